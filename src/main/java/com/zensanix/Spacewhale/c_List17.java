/*
 * Circular doubly linked list of c_Stats values, closed through m__head; appends land just before
 * the head, at the tail.
 */
package com.zensanix.Spacewhale;

class c_List17
{
	c_Node18 m__head=(new c_HeadNode17().m_HeadNode_new());
	public final c_List17 m_List_new()
	{
		return this;
	}
	public final c_Node18 p_AddLast17(c_Stats t_data)
	{
		return new c_Node18().m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final c_Enumerator17 p_ObjectEnumerator()
	{
		return new c_Enumerator17().m_Enumerator_new(this);
	}
	/**
	 * Unlinks only the first identical value found from the front; later duplicates stay, and no
	 * match leaves the list unchanged.
	 */
	public final void p_RemoveFirst7(c_Stats t_value)
	{
		c_Node18 t_node=m__head.m__succ;
		while(t_node!=m__head){
			if(t_node.m__data==t_value){
				t_node.p_Remove();
				return;
			}
			t_node=t_node.m__succ;
		}
	}
}
