/*
 * Wraps a BBSocket with a bit-flag state and two async queues. Connect and receive operations go
 * through m__rthread, and sends go through m__wthread. p_Start registers the socket as an async
 * event source, and p_UpdateAsyncEvents drives both queues. Each async call checks the state bits
 * first and returns without queuing if they do not allow the call.
 */
package com.zensanix.Spacewhale;

class c_Socket implements c_IAsyncEventSource{
	BBSocket m__sock=null;
	int m__proto=0;
	/**
	 * Bit 1 means open, 4 connected and 8 listening. A completed connect ORs in 6, so an open
	 * socket goes from state 1 to 7.
	 */
	int m__state=0;
	c_AsyncQueue m__rthread=null;
	c_AsyncQueue m__wthread=null;
	public final void p_Start(){
		m__rthread=new c_AsyncQueue().m_AsyncQueue_new(this);
		m__wthread=new c_AsyncQueue().m_AsyncQueue_new(this);
		bb_asyncevent.g_AddAsyncEventSource(this);
	}
	public final c_Socket m_Socket_new(String t_proto){
		int t_proto2=0;
		String t_2=t_proto;
		// stream, server and datagram map to protocol codes 1, 2 and 3, and any other string is
		// reported through bb_std_lang.error.
		if(t_2.compareTo("stream")==0){
			t_proto2=1;
		}else{
			if(t_2.compareTo("server")==0){
				t_proto2=2;
			}else{
				if(t_2.compareTo("datagram")==0){
					t_proto2=3;
				}else{
					bb_std_lang.error("Illegal socket protocol");
				}
			}
		}
		m__sock=new BBSocket();
		if(!m__sock.Open(t_proto2)){
			bb_std_lang.error("Socket open failed");
		}
		m__proto=t_proto2;
		m__state=1;
		p_Start();
		return this;
	}
	/**
	 * Adopts an existing BBSocket with the given protocol and state instead of opening a new one.
	 */
	public final c_Socket m_Socket_new2(BBSocket t_sock,int t_proto,int t_state){
		m__sock=t_sock;
		m__proto=t_proto;
		m__state=t_state;
		p_Start();
		return this;
	}
	public final boolean p_IsOpen(){
		return (m__state&1)!=0;
	}
	public final boolean p_IsConnected(){
		return (m__state&4)!=0;
	}
	public final boolean p_IsListening(){
		return (m__state&8)!=0;
	}
	public final void p_ConnectAsync(String t_host,int t_port,c_IOnConnectComplete t_onComplete){
		if(!p_IsOpen() || p_IsConnected() || p_IsListening()){
			return;
		}
		m__rthread.p_Enqueue(new c_AsyncConnectOp().m_AsyncConnectOp_new(m__sock,t_host,t_port,t_onComplete));
	}
	public final void p_UpdateAsyncEvents(){
		if((m__rthread)!=null){
			m__rthread.p_UpdateAsyncEvents();
		}
		if((m__wthread)!=null){
			m__wthread.p_UpdateAsyncEvents();
		}
	}
	public final void p_OnConnectComplete2(){
		m__state|=6;
	}
	public final void p_Close(){
		m__sock.Close();
		m__state=0;
	}
	public final void p_SendAsync(c_DataBuffer t_buf,int t_offset,int t_count,c_IOnSendComplete t_onComplete){
		if(!p_IsConnected()){
			return;
		}
		m__wthread.p_Enqueue(new c_AsyncSendOp().m_AsyncSendOp_new(m__sock,t_buf,t_offset,t_count,t_onComplete));
	}
	public final void p_ReceiveAsync(c_DataBuffer t_buf,int t_offset,int t_count,c_IOnReceiveComplete t_onComplete){
		if(!p_IsConnected()){
			return;
		}
		m__rthread.p_Enqueue(new c_AsyncReceiveOp().m_AsyncReceiveOp_new(m__sock,t_buf,t_offset,t_count,t_onComplete));
	}
}
