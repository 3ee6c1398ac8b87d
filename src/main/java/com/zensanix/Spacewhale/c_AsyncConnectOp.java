/*
 * Connect operation for the async queue. p_Execute__UNSAFE__ runs Connect with the host passed
 * through c_Thread.m_Strdup and stores the result. p_Complete, run later, notifies the socket only
 * on success and then always passes the result to the callback.
 */
package com.zensanix.Spacewhale;

class c_AsyncConnectOp extends c_AsyncOp
{
	BBSocket m__socket=null;
	String m__host="";
	int m__port=0;
	c_IOnConnectComplete m__onComplete=null;
	boolean m__result=false;
	public final c_AsyncConnectOp m_AsyncConnectOp_new( BBSocket t_socket,String t_host,int t_port,c_IOnConnectComplete t_onComplete )
	{
		super.m_AsyncOp_new();
		this.m__socket=t_socket;
		this.m__host=t_host;
		this.m__port=t_port;
		this.m__onComplete=t_onComplete;
		return this;
	}
	public final c_AsyncConnectOp m_AsyncConnectOp_new2()
	{
		super.m_AsyncOp_new();
		return this;
	}
	public final void p_Execute__UNSAFE__( c_Socket t_source )
	{
		this.m__result=this.m__socket.Connect(c_Thread.m_Strdup(this.m__host),this.m__port);
	}
	public final void p_Complete( c_Socket t_source )
	{
		if(this.m__result){
			t_source.p_OnConnectComplete2();
		}
		this.m__onComplete.p_OnConnectComplete(this.m__result,t_source);
	}
}
