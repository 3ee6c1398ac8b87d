package com.zensanix.Spacewhale;

class c_Enumerator10
{
	c_List11 m__list=null;
	c_Node12 m__curr=null;
	public final c_Enumerator10 m_Enumerator_new(c_List11 t_list)
	{
		this.m__list=t_list;
		this.m__curr=t_list.m__head.m__succ;
		return this;
	}
	/**
	 * A node removed during the walk is no longer its predecessor's successor, so it is skipped.
	 */
	public final boolean p_HasNext()
	{
		while(this.m__curr!=this.m__list.m__head && this.m__curr.m__pred.m__succ!=this.m__curr){
			this.m__curr=this.m__curr.m__succ;
		}
		return this.m__curr!=this.m__list.m__head;
	}
	public final c_Bullet p_NextObject()
	{
		c_Bullet t_data=this.m__curr.m__data;
		this.m__curr=this.m__curr.m__succ;
		return t_data;
	}
}
