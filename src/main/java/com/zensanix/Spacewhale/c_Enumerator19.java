package com.zensanix.Spacewhale;

class c_Enumerator19
{
	c_List19 m__list=null;
	c_Node20 m__curr=null;
	public final c_Enumerator19 m_Enumerator_new(c_List19 t_list)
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
	public final c_TinyObject p_NextObject()
	{
		c_TinyObject t_data=this.m__curr.m__data;
		this.m__curr=this.m__curr.m__succ;
		return t_data;
	}
}
