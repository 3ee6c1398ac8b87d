/*
 * Minimal asynchronous HTTP/1.0 client over a stream socket. p_Open builds the request line and
 * Host header, and p_Send or p_Send2 (which adds a body) starts the connect. From there the socket
 * drives the object through its callbacks: the headers are written, any body follows, and the
 * response headers are parsed into a status code. p_Finish then closes the socket, joins the body
 * text and notifies the listener. p_Open must run before either send.
 */
package com.zensanix.Spacewhale;

class c_HttpRequest implements c_IOnConnectComplete,c_IOnSendComplete,c_IOnReceiveComplete
{
	String m__req="";
	c_Url m__url=null;
	c_IOnHttpRequestComplete m__onComplete=null;
	c_DataBuffer m__data=null;
	int m__dataLength=0;
	int m__status=0;
	c_StringStack m__response=null;
	String m__responseText="";
	int m__bytesReceived=0;
	c_StringStack m__header=null;
	c_Socket m__sock=null;
	c_DataBuffer m__wbuf=(new c_DataBuffer().m_DataBuffer_new(4096));
	c_DataBuffer m__rbuf=(new c_DataBuffer().m_DataBuffer_new(16384));
	public final c_HttpRequest m_HttpRequest_new()
	{
		return this;
	}
	public final void p_Open(String t_req,String t_url,c_IOnHttpRequestComplete t_onComplete)
	{
		this.m__req=t_req;
		this.m__url=new c_Url().m_Url_new(t_url,"http",80);
		this.m__onComplete=t_onComplete;
		this.m__data=null;
		this.m__dataLength=0;
		// Stays -1 if the connection fails or no valid status line arrives.
		this.m__status=-1;
		this.m__response=null;
		this.m__responseText="";
		this.m__bytesReceived=0;
		this.m__header=new c_StringStack().m_StringStack_new2();
		this.m__header.p_Push4(this.m__req+" "+this.m__url.p_FullPath()+" HTTP/1.0");
		this.m__header.p_Push4("Host: "+this.m__url.p_Domain());
	}
	public final c_HttpRequest m_HttpRequest_new2(String t_req,String t_url,c_IOnHttpRequestComplete t_onComplete)
	{
		p_Open(t_req,t_url,t_onComplete);
		return this;
	}
	public final void p_Send()
	{
		this.m__sock=new c_Socket().m_Socket_new("stream");
		this.m__sock.p_ConnectAsync(this.m__url.p_Domain(),this.m__url.p_Port(),this);
	}
	public final void p_Send2(String t_data,String t_mimeType,String t_encoding)
	{
		// Three bytes per character leaves room for UTF-8; the actual encoded length comes back
		// from p_PokeString.
		this.m__data=new c_DataBuffer().m_DataBuffer_new(t_data.length()*3);
		this.m__dataLength=this.m__data.p_PokeString(0,t_data,t_encoding);
		if(t_mimeType.length()!=0){
			this.m__header.p_Push4("Content-Type: "+t_mimeType);
		}
		this.m__header.p_Push4("Content-Length: "+String.valueOf(this.m__dataLength));
		p_Send();
	}
	public final void p_Finish()
	{
		this.m__sock.p_Close();
		if(this.m__response!=null){
			this.m__responseText=this.m__response.p_Join("");
		}
		this.m__onComplete.p_OnHttpRequestComplete(this);
	}
	@Override
	public final void p_OnConnectComplete(boolean t_connected,c_Socket t_source)
	{
		if(!t_connected){
			p_Finish();
		}else{
			// Two empty entries make the CRLF join end in a blank line, which closes the header
			// block.
			this.m__header.p_Push4("");
			this.m__header.p_Push4("");
			String t_t=this.m__header.p_Join(String.valueOf((char)13)+String.valueOf((char)10));
			int t_n=this.m__wbuf.p_PokeString(0,t_t,"ascii");
			this.m__header.p_Clear();
			this.m__sock.p_SendAsync(this.m__wbuf,0,t_n,this);
			// Receiving starts right away; the header stack, emptied above, now collects response
			// header lines.
			this.m__sock.p_ReceiveAsync(this.m__rbuf,0,this.m__rbuf.Length(),this);
		}
	}
	public final int p_Status()
	{
		return this.m__status;
	}
	public final String p_ResponseText()
	{
		return this.m__responseText;
	}
	@Override
	public final void p_OnReceiveComplete(c_DataBuffer t_buf,int t_offset,int t_count,
		c_Socket t_source)
	{
		// A zero-byte receive means the peer closed the connection, so the request finishes with
		// whatever arrived.
		if(t_count==0){
			p_Finish();
		}else{
			if(this.m__response==null){
				// Header phase: bytes are scanned for line feeds, trim strips each line's carriage
				// return, and non-empty lines are stored.
				int t_start=0;
				int t_i=t_offset;
				int t_term=t_i+t_count;
				while(t_i<t_term){
					t_i+=1;
					if(t_buf.PeekByte(t_i-1)==10){
						int t_len=t_i-t_start-1;
						String t_t=t_buf.p_PeekString(t_start,t_len,"ascii").trim();
						t_start=t_i;
						if(t_t.length()!=0){
							this.m__header.p_Push4(t_t);
							continue;
						}
						// The blank line ends the headers. Example: "HTTP/1.0 200 OK" splits into
						// three parts, so the status becomes 200 and any bytes left in this chunk
						// start the body.
						if(this.m__header.p_Length2()!=0){
							String[] t_bits=bb_std_lang.split(this.m__header.p_Get(0).toUpperCase()," ");
							if(bb_std_lang.length(t_bits)>2){
								if(t_bits[0].startsWith("HTTP/")){
									this.m__status=Integer.parseInt(t_bits[1].trim());
									this.m__response=new c_StringStack().m_StringStack_new2();
									if(t_start<t_term){
										this.m__bytesReceived+=t_term-t_start;
										this.m__response.p_Push4(t_buf.p_PeekString(t_start,t_term-t_start,"utf8"));
									}
									this.m__sock.p_ReceiveAsync(t_buf,0,t_buf.Length(),this);
									return;
								}
							}
						}
						// An empty or malformed status line ends the request with status -1.
						p_Finish();
						return;
					}
				}
				// No blank line yet: the unfinished line moves to the buffer start and the next
				// read appends after it, so t_start at 0 covers the carried bytes.
				int t_n=t_term-t_start;
				if(t_start!=0){
					t_buf.p_CopyBytes(t_start,t_buf,0,t_n);
				}
				this.m__sock.p_ReceiveAsync(t_buf,t_n,t_buf.Length()-t_n,this);
				return;
			}
			// Body phase: each chunk is decoded as UTF-8 and kept for p_Finish to join;
			// m__bytesReceived counts body bytes only.
			this.m__bytesReceived+=t_count;
			this.m__response.p_Push4(t_buf.p_PeekString(t_offset,t_count,"utf8"));
			this.m__sock.p_ReceiveAsync(t_buf,0,t_buf.Length(),this);
		}
	}
	@Override
	public final void p_OnSendComplete(c_DataBuffer t_buf,int t_offset,int t_count,
		c_Socket t_source)
	{
		// Runs after the header send. A pending body is sent once, and zeroing the length makes
		// the body's own completion do nothing.
		if(this.m__dataLength!=0){
			this.m__sock.p_SendAsync(this.m__data,0,this.m__dataLength,this);
			this.m__dataLength=0;
		}
	}
}
