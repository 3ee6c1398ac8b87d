/*
 * Circular doubly linked list of c_Star values, closed through m__head; appends land just before
 * the head, at the tail.
 */
package com.zensanix.Spacewhale;

class c_List12
{
	c_Node13 m__head=(new c_HeadNode12().m_HeadNode_new());
	public final c_List12 m_List_new()
	{
		return this;
	}
	public final c_Node13 p_AddLast12(c_Star t_data)
	{
		return new c_Node13().m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final c_Enumerator11 p_ObjectEnumerator()
	{
		return new c_Enumerator11().m_Enumerator_new(this);
	}
	/**
	 * Unlinks only the first identical value found from the front; later duplicates stay, and no
	 * match leaves the list unchanged.
	 */
	public final void p_RemoveFirst3(c_Star t_value)
	{
		c_Node13 t_node=m__head.m__succ;
		while(t_node!=m__head){
			if(t_node.m__data==t_value){
				t_node.p_Remove();
				return;
			}
			t_node=t_node.m__succ;
		}
	}
}
