/*
 * Circular doubly linked list of c_PlayerBomb values, closed through the head node m__head; every
 * walk stops on reaching the head again.
 */
package com.zensanix.Spacewhale;

class c_List10
{
	c_Node11 m__head=(new c_HeadNode10().m_HeadNode_new());
	public final c_List10 m_List_new()
	{
		return this;
	}
	public final c_Node11 p_AddLast10(c_PlayerBomb t_data)
	{
		// Using the head as successor and its predecessor as predecessor puts the new node at the
		// tail.
		return new c_Node11().m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final c_Enumerator9 p_ObjectEnumerator()
	{
		return new c_Enumerator9().m_Enumerator_new(this);
	}
	/**
	 * Removes every node holding the value, compared by identity.
	 */
	public final void p_Remove10(c_PlayerBomb t_value)
	{
		c_Node11 t_node=m__head.m__succ;
		while(t_node!=m__head){
			// The successor is saved before unlinking, so the walk continues past a removed node.
			c_Node11 t_succ=t_node.m__succ;
			if(t_node.m__data==t_value){
				t_node.p_Remove();
			}
			t_node=t_succ;
		}
	}
}
