package com.zensanix.Spacewhale;

class c_Node12
{
	c_Node12 m__succ=null;
	c_Node12 m__pred=null;
	public final c_Node12 m_Node_new2()
	{
		return this;
	}
}
