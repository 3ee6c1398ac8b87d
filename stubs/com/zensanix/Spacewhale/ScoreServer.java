package com.zensanix.Spacewhale;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the game's score server. A POST to /score with "score=N" keeps the score with the
 * others it got and answers its rank among them, e.g. "rank 2 of 3"; other paths get 404.
 */
public class ScoreServer
{
	final List<Integer> m_scores=new ArrayList<>();
	HttpServer m_server;
	/**
	 * Listens on the given port (0 picks a free one) on all local addresses.
	 */
	ScoreServer( int t_port ) throws IOException
	{
		m_server=HttpServer.create(new InetSocketAddress(t_port),0);
		m_server.createContext("/",this::Handle);
		m_server.start();
	}
	final int Port()
	{
		return m_server.getAddress().getPort();
	}
	final void Stop()
	{
		m_server.stop(0);
	}
	final void Handle( HttpExchange t_ex ) throws IOException
	{
		int t_status=404;
		String t_reply="not found";
		if(t_ex.getRequestURI().getPath().equals("/score")){
			String t_body=new String(t_ex.getRequestBody().readAllBytes(),StandardCharsets.UTF_8).trim();
			if(!t_ex.getRequestMethod().equals("POST")){
				t_status=405;
				t_reply="post a score";
			}else if(!t_body.matches("score=-?\\d+")){
				t_status=400;
				t_reply="bad score";
			}else{
				int t_score=Integer.parseInt(t_body.substring(6));
				int t_rank=1;
				synchronized(m_scores){
					m_scores.add(t_score);
					for(int t_other : m_scores) if(t_other>t_score) t_rank++;
					t_reply="rank "+t_rank+" of "+m_scores.size();
				}
				t_status=200;
			}
		}
		byte[] t_bytes=t_reply.getBytes(StandardCharsets.UTF_8);
		t_ex.sendResponseHeaders(t_status,t_bytes.length);
		try(OutputStream t_out=t_ex.getResponseBody()){
			t_out.write(t_bytes);
		}
	}
	public static void main( String[] t_args ) throws IOException
	{
		ScoreServer t_server=new ScoreServer(t_args.length>0 ? Integer.parseInt(t_args[0]) : 8080);
		System.out.println("score server on port "+t_server.Port());
	}
}
