/*
 * Queued receive. The execute step reads into the buffer at the offset and replaces m__count with
 * what Receive returns. p_Complete then passes the buffer, offset and that count to the callback.
 */
package com.zensanix.Spacewhale;

class c_AsyncReceiveOp extends c_AsyncSocketIoOp
{
	c_IOnReceiveComplete m__onComplete=null;
	public final c_AsyncReceiveOp m_AsyncReceiveOp_new( BBSocket t_socket,c_DataBuffer t_data,int t_offset,int t_count,c_IOnReceiveComplete t_onComplete )
	{
		super.m_AsyncSocketIoOp_new(t_socket,t_data,t_offset,t_count);
		this.m__onComplete=t_onComplete;
		return this;
	}
	public final c_AsyncReceiveOp m_AsyncReceiveOp_new2()
	{
		super.m_AsyncSocketIoOp_new2();
		return this;
	}
	public final void p_Execute__UNSAFE__( c_Socket t_source )
	{
		this.m__count=this.m__socket.Receive(this.m__data,this.m__offset,this.m__count);
	}
	public final void p_Complete( c_Socket t_source )
	{
		this.m__onComplete.p_OnReceiveComplete(this.m__data,this.m__offset,this.m__count,t_source);
	}
}
