/*
 * Circular doubly linked list of c_Explosion values, closed through m__head; every walk stops on
 * reaching the head again.
 */
package com.zensanix.Spacewhale;

class c_List7
{
	c_Node8 m__head=(new c_HeadNode7().m_HeadNode_new());
	public final c_List7 m_List_new()
	{
		return this;
	}
	public final c_Node8 p_AddLast7(c_Explosion t_data)
	{
		// Using the head as successor and its predecessor as predecessor puts the new node at the
		// tail.
		return new c_Node8().m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final c_Enumerator6 p_ObjectEnumerator()
	{
		return new c_Enumerator6().m_Enumerator_new(this);
	}
	/**
	 * Removes every node holding the value, compared by identity.
	 */
	public final void p_Remove7(c_Explosion t_value)
	{
		c_Node8 t_node=m__head.m__succ;
		while(t_node!=m__head){
			// The successor is saved before unlinking, so the walk continues past a removed node.
			c_Node8 t_succ=t_node.m__succ;
			if(t_node.m__data==t_value){
				t_node.p_Remove();
			}
			t_node=t_succ;
		}
	}
}
