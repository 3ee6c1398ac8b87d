/*
 * Queued send. The execute step writes from the buffer at the offset and replaces m__count with
 * what Send returns. p_Complete then hands the buffer, offset and that count to the callback.
 */
package com.zensanix.Spacewhale;

class c_AsyncSendOp extends c_AsyncSocketIoOp
{
	c_IOnSendComplete m__onComplete=null;
	public final c_AsyncSendOp m_AsyncSendOp_new( BBSocket t_socket,c_DataBuffer t_data,int t_offset,int t_count,c_IOnSendComplete t_onComplete )
	{
		super.m_AsyncSocketIoOp_new(t_socket,t_data,t_offset,t_count);
		this.m__onComplete=t_onComplete;
		return this;
	}
	public final c_AsyncSendOp m_AsyncSendOp_new2()
	{
		super.m_AsyncSocketIoOp_new2();
		return this;
	}
	public final void p_Execute__UNSAFE__( c_Socket t_source )
	{
		this.m__count=this.m__socket.Send(this.m__data,this.m__offset,this.m__count);
	}
	public final void p_Complete( c_Socket t_source )
	{
		this.m__onComplete.p_OnSendComplete(this.m__data,this.m__offset,this.m__count,t_source);
	}
}
