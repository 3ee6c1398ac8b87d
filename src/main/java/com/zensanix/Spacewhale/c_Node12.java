package com.zensanix.Spacewhale;

class c_Node12
{
	c_Node12 m__succ=null;
	c_Node12 m__pred=null;
	c_Bullet m__data=null;
	/**
	 * Links the new node in between t_pred and t_succ.
	 */
	public final c_Node12 m_Node_new(c_Node12 t_succ,c_Node12 t_pred,c_Bullet t_data)
	{
		this.m__succ=t_succ;
		this.m__pred=t_pred;
		this.m__succ.m__pred=this;
		this.m__pred.m__succ=this;
		this.m__data=t_data;
		return this;
	}
	public final c_Node12 m_Node_new2()
	{
		return this;
	}
	/**
	 * Unlinks the node; it keeps its own links, so an enumerator standing on it can walk on.
	 */
	public final void p_Remove()
	{
		this.m__succ.m__pred=this.m__pred;
		this.m__pred.m__succ=this.m__succ;
	}
}
