package com.zensanix.Spacewhale;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Stand-in for the engine runtime's socket, over java.net.Socket. Only the stream protocol (1)
 * opens. Send and Receive return the byte counts, 0 on failure or at end of stream.
 */
class BBSocket
{
	Socket m__socket=null;
	public final boolean Open( int t_proto )
	{
		if(t_proto!=1) return false;
		m__socket=new Socket();
		return true;
	}
	public final boolean Connect( String t_host,int t_port )
	{
		try{
			m__socket.connect(new InetSocketAddress(t_host,t_port));
			return true;
		}catch(IOException|IllegalArgumentException t_e){
			return false;
		}
	}
	public final int Send( BBDataBuffer t_buf,int t_offset,int t_count )
	{
		try{
			m__socket.getOutputStream().write(t_buf.m__data,t_offset,t_count);
			return t_count;
		}catch(IOException t_e){
			return 0;
		}
	}
	public final int Receive( BBDataBuffer t_buf,int t_offset,int t_count )
	{
		try{
			int t_n=m__socket.getInputStream().read(t_buf.m__data,t_offset,t_count);
			return t_n<0 ? 0 : t_n;
		}catch(IOException t_e){
			return 0;
		}
	}
	public final void Close()
	{
		try{
			m__socket.close();
		}catch(IOException t_e){
		}
	}
}
