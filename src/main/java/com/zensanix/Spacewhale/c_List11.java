/*
 * Circular doubly linked list of c_Bullet values, closed through the head node m__head; every walk
 * stops on reaching the head again.
 */
package com.zensanix.Spacewhale;

class c_List11
{
	c_Node12 m__head=(new c_HeadNode11().m_HeadNode_new());
	public final c_List11 m_List_new()
	{
		return this;
	}
	public final c_Node12 p_AddLast11(c_Bullet t_data)
	{
		// Using the head as successor and its predecessor as predecessor puts the new node at the
		// tail.
		return new c_Node12().m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final c_Enumerator10 p_ObjectEnumerator()
	{
		return new c_Enumerator10().m_Enumerator_new(this);
	}
	/**
	 * Removes every node holding the value, compared by identity.
	 */
	public final void p_Remove11(c_Bullet t_value)
	{
		c_Node12 t_node=m__head.m__succ;
		while(t_node!=m__head){
			// The successor is saved before unlinking, so the walk continues past a removed node.
			c_Node12 t_succ=t_node.m__succ;
			if(t_node.m__data==t_value){
				t_node.p_Remove();
			}
			t_node=t_succ;
		}
	}
}
