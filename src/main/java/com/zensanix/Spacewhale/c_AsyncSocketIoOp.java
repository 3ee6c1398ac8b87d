package com.zensanix.Spacewhale;

/**
 * Holds the shared state for queued socket reads and writes: socket, buffer, offset and count. The
 * no-argument constructor leaves these null and zero.
 */
abstract class c_AsyncSocketIoOp extends c_AsyncOp
{
	BBSocket m__socket=null;
	c_DataBuffer m__data=null;
	int m__offset=0;
	int m__count=0;
	public final c_AsyncSocketIoOp m_AsyncSocketIoOp_new( BBSocket t_socket,c_DataBuffer t_data,int t_offset,int t_count )
	{
		super.m_AsyncOp_new();
		this.m__socket=t_socket;
		this.m__data=t_data;
		this.m__offset=t_offset;
		this.m__count=t_count;
		return this;
	}
	public final c_AsyncSocketIoOp m_AsyncSocketIoOp_new2()
	{
		super.m_AsyncOp_new();
		return this;
	}
}
