/*
 * Circular doubly linked list of c_EnemyBullet values, closed through m__head; appends land before
 * the head, and walks in either direction stop on returning to it.
 */
package com.zensanix.Spacewhale;

class c_List14
{
	c_Node15 m__head=(new c_HeadNode14().m_HeadNode_new());
	public final c_List14 m_List_new()
	{
		return this;
	}
	public final c_Node15 p_AddLast14(c_EnemyBullet t_data)
	{
		return new c_Node15().m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final c_Enumerator13 p_ObjectEnumerator()
	{
		return new c_Enumerator13().m_Enumerator_new(this);
	}
	/**
	 * Removes every node holding the value, compared by identity.
	 */
	public final void p_Remove13(c_EnemyBullet t_value)
	{
		c_Node15 t_node=m__head.m__succ;
		while(t_node!=m__head){
			// The successor is saved before unlinking, so the walk continues past a removed node.
			c_Node15 t_succ=t_node.m__succ;
			if(t_node.m__data==t_value){
				t_node.p_Remove();
			}
			t_node=t_succ;
		}
	}
	/**
	 * Unlinks only the first match from the front; later duplicates stay.
	 */
	public final void p_RemoveFirst5(c_EnemyBullet t_value)
	{
		c_Node15 t_node=m__head.m__succ;
		while(t_node!=m__head){
			if(t_node.m__data==t_value){
				t_node.p_Remove();
				return;
			}
			t_node=t_node.m__succ;
		}
	}
	/**
	 * Starts at the tail, the head's predecessor, and walks backward, so only the last matching
	 * node is unlinked.
	 */
	public final void p_RemoveLast3(c_EnemyBullet t_value)
	{
		c_Node15 t_node=m__head.m__pred;
		while(t_node!=m__head){
			if(t_node.m__data==t_value){
				t_node.p_Remove();
				return;
			}
			t_node=t_node.m__pred;
		}
	}
}
