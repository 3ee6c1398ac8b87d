/*
 * Builds a sentinel node whose successor and predecessor are itself.
 */
package com.zensanix.Spacewhale;

class c_HeadNode16 extends c_Node17
{
	public final c_HeadNode16 m_HeadNode_new()
	{
		super.m_Node_new2();
		this.m__succ=this;
		this.m__pred=this;
		return this;
	}
}
