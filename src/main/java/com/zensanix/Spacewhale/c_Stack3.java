/*
 * Growable array-backed stack of async event sources. m_length counts the used slots of m_data,
 * which is resized as values are pushed.
 */
package com.zensanix.Spacewhale;

class c_Stack3{
	c_IAsyncEventSource[] m_data;
	int m_length;
	public c_Stack3(){
		m_data=new c_IAsyncEventSource[0];
		m_length=0;
	}
	public final c_Stack3 m_Stack_new(){
		return this;
	}
	public final c_Stack3 m_Stack_new2(c_IAsyncEventSource[] t_data){
		this.m_data=(c_IAsyncEventSource[])bb_std_lang.sliceArray(t_data,0);
		this.m_length=bb_std_lang.length(t_data);
		return this;
	}
	public final boolean p_Equals3(c_IAsyncEventSource t_lhs,c_IAsyncEventSource t_rhs){
		return t_lhs==t_rhs;
	}
	public final boolean p_Contains2(c_IAsyncEventSource t_value){
		boolean t_=false;
		int t_2=0;
		while(t_2<m_length){
			// Matches by reference through p_Equals3.
			if(p_Equals3(m_data[t_2],t_value)){
				t_=true;
				break;
			}
			t_2=t_2+1;
		}
		return t_;
	}
	public final void p_Push7(c_IAsyncEventSource t_value){
		// Capacity grows to twice the length plus 10, so it goes 0, 10, 30, 70 as the stack fills.
		if(m_length==bb_std_lang.length(m_data)){
			m_data=(c_IAsyncEventSource[])bb_std_lang.resize(m_data,m_length*2+10,c_IAsyncEventSource.class);
		}
		m_data[m_length]=t_value;
		m_length+=1;
	}
	public final void p_Push8(c_IAsyncEventSource[] t_values,int t_offset,int t_count){
		for(int t_i=0;t_i<t_count;t_i=t_i+1){
			p_Push7(t_values[t_offset+t_i]);
		}
	}
	public final void p_Push9(c_IAsyncEventSource[] t_values,int t_offset){
		// Pushes every element from t_offset to the end of the array.
		p_Push8(t_values,t_offset,bb_std_lang.length(t_values)-t_offset);
	}
	public final void p_Length(int t_newlength){
		// Shrinking overwrites the dropped slots with m_NIL. Growing past capacity resizes to the
		// larger of length*2+10 and the new length.
		if(t_newlength<m_length){
			for(int t_i=t_newlength;t_i<m_length;t_i=t_i+1){
				m_data[t_i]=m_NIL;
			}
		}else{
			if(t_newlength>bb_std_lang.length(m_data)){
				m_data=(c_IAsyncEventSource[])bb_std_lang.resize(m_data,bb_math.g_Max(m_length*2+10,t_newlength),c_IAsyncEventSource.class);
			}
		}
		m_length=t_newlength;
	}
	public final int p_Length2(){
		return m_length;
	}
	static c_IAsyncEventSource m_NIL;
	public final c_IAsyncEventSource p_Get(int t_index){
		return m_data[t_index];
	}
}
