/*
 * Circular doubly linked list of c_ScrollerText values, closed through m__head; appends land
 * before the head, and walks stop on returning to it.
 */
package com.zensanix.Spacewhale;

class c_List16
{
	c_Node17 m__head=(new c_HeadNode16().m_HeadNode_new());
	public final c_List16 m_List_new()
	{
		return this;
	}
	public final c_Node17 p_AddLast16(c_ScrollerText t_data)
	{
		return new c_Node17().m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final c_Enumerator15 p_ObjectEnumerator()
	{
		return new c_Enumerator15().m_Enumerator_new(this);
	}
	/**
	 * Counts by walking the whole ring, so cost grows with length; an empty list gives 0.
	 */
	public final int p_Count()
	{
		int t_n=0;
		c_Node17 t_node=m__head.m__succ;
		while(t_node!=m__head){
			t_node=t_node.m__succ;
			t_n+=1;
		}
		return t_n;
	}
	/**
	 * Removes every node holding the value, compared by identity.
	 */
	public final void p_Remove15(c_ScrollerText t_value)
	{
		c_Node17 t_node=m__head.m__succ;
		while(t_node!=m__head){
			// The successor is saved before unlinking, so the walk continues past a removed node.
			c_Node17 t_succ=t_node.m__succ;
			if(t_node.m__data==t_value){
				t_node.p_Remove();
			}
			t_node=t_succ;
		}
	}
}
