/*
 * Payload-free node whose constructor sets no links, leaving both null.
 */
package com.zensanix.Spacewhale;

class c_Node2
{
	c_Node2 m__succ=null;
	c_Node2 m__pred=null;
	public final c_Node2 m_Node_new2()
	{
		return this;
	}
}
