/*
 * Circular doubly linked list of c_TinyObject values, closed through m__head; appends land just
 * before the head, at the tail.
 */
package com.zensanix.Spacewhale;

class c_List19
{
	c_Node20 m__head=(new c_HeadNode19().m_HeadNode_new());
	public final c_List19 m_List_new()
	{
		return this;
	}
	public final c_Node20 p_AddLast19(c_TinyObject t_data)
	{
		return new c_Node20().m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final c_Enumerator19 p_ObjectEnumerator()
	{
		return new c_Enumerator19().m_Enumerator_new(this);
	}
	/**
	 * Unlinks only the first identical value found from the front; later duplicates stay, and no
	 * match leaves the list unchanged.
	 */
	public final void p_RemoveFirst8(c_TinyObject t_value)
	{
		c_Node20 t_node=m__head.m__succ;
		while(t_node!=m__head){
			if(t_node.m__data==t_value){
				t_node.p_Remove();
				return;
			}
			t_node=t_node.m__succ;
		}
	}
}
