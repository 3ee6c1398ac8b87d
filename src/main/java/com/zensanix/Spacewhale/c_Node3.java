/*
 * Payload-free node whose constructor sets no links, leaving both null.
 */
package com.zensanix.Spacewhale;

class c_Node3
{
	c_Node3 m__succ=null;
	c_Node3 m__pred=null;
	public final c_Node3 m_Node_new2()
	{
		return this;
	}
}
