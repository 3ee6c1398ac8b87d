/*
 * Circular doubly linked list of c_Enemy values, closed through m__head; appends land just before
 * the head, and walks stop on returning to it.
 */
package com.zensanix.Spacewhale;

class c_List13
{
	c_Node14 m__head=(new c_HeadNode13().m_HeadNode_new());
	public final c_List13 m_List_new()
	{
		return this;
	}
	public final c_Node14 p_AddLast13(c_Enemy t_data)
	{
		return new c_Node14().m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final c_Enumerator12 p_ObjectEnumerator()
	{
		return new c_Enumerator12().m_Enumerator_new(this);
	}
	/**
	 * Removes every node holding the value, compared by identity.
	 */
	public final void p_Remove12(c_Enemy t_value)
	{
		c_Node14 t_node=m__head.m__succ;
		while(t_node!=m__head){
			// The successor is saved before unlinking, so the walk continues past a removed node.
			c_Node14 t_succ=t_node.m__succ;
			if(t_node.m__data==t_value){
				t_node.p_Remove();
			}
			t_node=t_succ;
		}
	}
	/**
	 * Unlike p_Remove12, this stops after the first match from the front, so later duplicates stay
	 * linked.
	 */
	public final void p_RemoveFirst4(c_Enemy t_value)
	{
		c_Node14 t_node=m__head.m__succ;
		while(t_node!=m__head){
			if(t_node.m__data==t_value){
				t_node.p_Remove();
				return;
			}
			t_node=t_node.m__succ;
		}
	}
}
