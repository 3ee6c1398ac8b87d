/*
 * Circular doubly linked list of c_Boss values, closed through m__head; appends land before the
 * head, and walks stop on returning to it.
 */
package com.zensanix.Spacewhale;

class c_List15
{
	c_Node16 m__head=(new c_HeadNode15().m_HeadNode_new());
	public final c_List15 m_List_new()
	{
		return this;
	}
	public final c_Node16 p_AddLast15(c_Boss t_data)
	{
		return new c_Node16().m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final c_Enumerator14 p_ObjectEnumerator()
	{
		return new c_Enumerator14().m_Enumerator_new(this);
	}
	/**
	 * Counts by walking the whole ring, so cost grows with length; an empty list, whose head
	 * follows itself, gives 0.
	 */
	public final int p_Count()
	{
		int t_n=0;
		c_Node16 t_node=m__head.m__succ;
		while(t_node!=m__head){
			t_node=t_node.m__succ;
			t_n+=1;
		}
		return t_n;
	}
	/**
	 * Removes every node holding the value, compared by identity.
	 */
	public final void p_Remove14(c_Boss t_value)
	{
		c_Node16 t_node=m__head.m__succ;
		while(t_node!=m__head){
			// The successor is saved before unlinking, so the walk continues past a removed node.
			c_Node16 t_succ=t_node.m__succ;
			if(t_node.m__data==t_value){
				t_node.p_Remove();
			}
			t_node=t_succ;
		}
	}
	/**
	 * Unlinks only the first match from the front; later duplicates stay.
	 */
	public final void p_RemoveFirst6(c_Boss t_value)
	{
		c_Node16 t_node=m__head.m__succ;
		while(t_node!=m__head){
			if(t_node.m__data==t_value){
				t_node.p_Remove();
				return;
			}
			t_node=t_node.m__succ;
		}
	}
}
