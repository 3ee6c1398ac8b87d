/*
 * Fixed 256-slot ring shared between the caller and a worker thread. p_Enqueue stores an op at
 * m_put and starts the thread. Run__UNSAFE__ executes ops from m_nxt up to m_put.
 * p_UpdateAsyncEvents restarts pending work and runs p_Complete from m_get up to m_nxt, so ops
 * complete in enqueue order.
 */
package com.zensanix.Spacewhale;

class c_AsyncQueue extends c_Thread implements c_IAsyncEventSource
{
	c_Socket m_source=null;
	c_AsyncOp[] m_queue=new c_AsyncOp[256];
	int m_put=0;
	int m_get=0;
	int m_nxt=0;
	public final c_AsyncQueue m_AsyncQueue_new( c_Socket t_source )
	{
		super.m_Thread_new();
		this.m_source=t_source;
		return this;
	}
	public final c_AsyncQueue m_AsyncQueue_new2()
	{
		super.m_Thread_new();
		return this;
	}
	public final void p_Enqueue( c_AsyncOp t_op )
	{
		this.m_queue[this.m_put]=t_op;
		this.m_put=(this.m_put+1)%256;
		// Overflow is detected after storing, when put catches get, so at most 255 ops may be
		// outstanding.
		if(this.m_put==this.m_get){
			bb_std_lang.error("AsyncQueue queue overflow!");
		}
		this.Start();
	}
	public final void Run__UNSAFE__()
	{
		while(this.m_nxt!=this.m_put){
			this.m_queue[this.m_nxt].p_Execute__UNSAFE__(this.m_source);
			this.m_nxt=(this.m_nxt+1)%256;
		}
	}
	public final void p_UpdateAsyncEvents()
	{
		if(this.m_nxt!=this.m_put){
			if(!this.IsRunning()){
				bb_std_lang.print("RACE!");
			}
			this.Start();
		}
		while(this.m_get!=this.m_nxt){
			c_AsyncOp t_op=this.m_queue[this.m_get];
			this.m_get=(this.m_get+1)%256;
			t_op.p_Complete(this.m_source);
		}
	}
}
