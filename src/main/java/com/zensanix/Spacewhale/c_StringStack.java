/*
 * Keeps strings in an array that grows when full; p_Push4 appends, p_Get reads by index, p_Join
 * puts the separator only between entries, and p_Clear drops references but keeps the capacity.
 */
package com.zensanix.Spacewhale;

class c_StringStack{
	String[] m_data=new String[0];
	int m_length=0;
	public final c_StringStack m_StringStack_new2(){
		return this;
	}
	public final void p_Push4(String t_value){
		if(m_length==bb_std_lang.length(m_data)){
			// The requested size is m_length*2+10, so capacity goes 0, 10, 30, 70.
			m_data=(String[])bb_std_lang.resize(m_data,m_length*2+10,String.class);
		}
		m_data[m_length]=t_value;
		m_length+=1;
	}
	public final String p_Join(String t_separator){
		StringBuilder t_sb=new StringBuilder();
		for(int t_i=0;t_i<m_length;t_i=t_i+1){
			if(t_i>0){
				t_sb.append(t_separator);
			}
			t_sb.append(m_data[t_i]);
		}
		return t_sb.toString();
	}
	public final void p_Clear(){
		for(int t_i=0;t_i<m_length;t_i=t_i+1){
			m_data[t_i]=null;
		}
		m_length=0;
	}
	public final int p_Length2(){
		return m_length;
	}
	public final String p_Get(int t_index){
		return m_data[t_index];
	}
}
