package com.zensanix.Spacewhale;

class c_Enumerator3
{
	c_List4 m__list=null;
	c_Node5 m__curr=null;
	public final c_Enumerator3 m_Enumerator_new(c_List4 t_list)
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
	public final c_EnemyDrop p_NextObject()
	{
		c_EnemyDrop t_data=this.m__curr.m__data;
		this.m__curr=this.m__curr.m__succ;
		return t_data;
	}
}
