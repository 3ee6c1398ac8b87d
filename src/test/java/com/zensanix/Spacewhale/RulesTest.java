package com.zensanix.Spacewhale;

import static org.junit.Assert.*;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import org.junit.Test;

/**
 * The rules and error paths the jobs rest on, grouped by part.
 */
public class RulesTest
{
	@Test
	public void urlForms()
	{
		c_Url t_u=new c_Url().m_Url_new("https://ann:secret@example.org:8443/a/b?x=1&y=2#top","http",80);
		assertEquals("https",t_u.scheme);
		assertEquals("ann",t_u.username);
		assertEquals("secret",t_u.password);
		assertEquals("example.org",t_u.p_Domain());
		assertEquals(8443,t_u.p_Port());
		assertEquals("/a/b?x=1&y=2#top",t_u.p_FullPath());
		c_Url t_plain=new c_Url().m_Url_new("example.org/x:1#frag?not","http",80);
		assertEquals("http",t_plain.scheme);
		assertEquals(80,t_plain.p_Port());
		assertEquals("/x:1",t_plain.path);
		assertEquals("",t_plain.query);
		assertEquals("frag?not",t_plain.fragment);
		assertEquals("/",new c_Url().m_Url_new("example.org","http",80).p_FullPath());
		c_Url t_at=new c_Url().m_Url_new("http://example.org/u@x","http",80);
		assertEquals("",t_at.username);
		assertEquals("example.org",t_at.p_Domain());
		assertEquals("/u@x",t_at.p_FullPath());
	}

	@Test
	public void dataBufferStrings()
	{
		c_DataBuffer t_buf=new c_DataBuffer().m_DataBuffer_new(8);
		assertEquals(4,t_buf.p_PokeString(0,"a\u20ac","utf8"));
		assertArrayEquals(new int[]{97,0xe2,0x82,0xac},t_buf.p_PeekBytes2(0,4));
		assertEquals("a\u20ac",t_buf.p_PeekString(0,4,"utf8"));
		// A lead byte with no continuation falls back to the raw bytes.
		t_buf.p_PokeBytes(0,new int[]{0xc3,0x41},0,2);
		assertEquals("\u00c3A",t_buf.p_PeekString(0,2,"utf8"));
		// Writing and reading past the end are clamped to the buffer.
		assertEquals(6,t_buf.p_PokeString(6,"xyzuvw","ascii"));
		assertEquals("xy",t_buf.p_PeekString(6,10,"ascii"));
		try{
			t_buf.p_PeekString(0,1,"latin9");
			fail();
		}catch(RuntimeException t_e){
			assertEquals("Invalid string encoding:latin9",t_e.getMessage());
		}
	}

	@Test
	public void socketRefusesUnknownProtocolAndIgnoresCallsBeforeConnecting()
	{
		try{
			new c_Socket().m_Socket_new("pigeon");
			fail();
		}catch(RuntimeException t_e){
			assertEquals("Illegal socket protocol",t_e.getMessage());
		}
		c_Socket t_sock=new c_Socket().m_Socket_new("stream");
		boolean[] t_called={false};
		c_DataBuffer t_buf=new c_DataBuffer().m_DataBuffer_new(4);
		t_sock.p_SendAsync(t_buf,0,4,(t_b,t_o,t_c,t_s) -> t_called[0]=true);
		t_sock.p_ReceiveAsync(t_buf,0,4,(t_b,t_o,t_c,t_s) -> t_called[0]=true);
		t_sock.p_UpdateAsyncEvents();
		assertFalse(t_called[0]);
		assertEquals(0,t_sock.m__wthread.m_put);
		assertEquals(0,t_sock.m__rthread.m_put);
		assertFalse(t_sock.p_IsConnected());
	}

	/**
	 * Serves one request with the given chunks, pausing between them so they arrive as separate
	 * reads, and returns what the client sent.
	 */
	static c_HttpRequest request(String... t_chunks) throws Exception
	{
		try(ServerSocket t_server=new ServerSocket(0)){
			Thread t_peer=new Thread(() -> {
				try(Socket t_s=t_server.accept()){
					InputStream t_in=t_s.getInputStream();
					t_in.read(new byte[4096]);
					OutputStream t_out=t_s.getOutputStream();
					for(String t_chunk : t_chunks){
						t_out.write(t_chunk.getBytes(StandardCharsets.UTF_8));
						t_out.flush();
						Thread.sleep(150);
					}
				}catch(Exception t_e){
					throw new RuntimeException(t_e);
				}
			});
			t_peer.start();
			c_HttpRequest[] t_done={null};
			c_HttpRequest t_req=new c_HttpRequest().m_HttpRequest_new2("GET","http://localhost:"+t_server.getLocalPort()+"/x",t_r -> t_done[0]=t_r);
			t_req.p_Send();
			for(int t_i=0;t_i<400 && t_done[0]==null;t_i++){
				bb_asyncevent.g_UpdateAsyncEvents();
				Thread.sleep(5);
			}
			t_peer.join();
			assertSame(t_req,t_done[0]);
			return t_req;
		}
	}

	@Test
	public void httpReplySplitAcrossReads() throws Exception
	{
		c_HttpRequest t_req=request("HTTP/1.0 201 Cre","ated\r\nX-A: 1\r\n","\r\nhel","lo");
		assertEquals(201,t_req.p_Status());
		assertEquals("hello",t_req.p_ResponseText());
	}

	@Test
	public void httpReplyThatIsNotHttpFails() throws Exception
	{
		c_HttpRequest t_req=request("hello there\r\n\r\nbody");
		assertEquals(-1,t_req.p_Status());
		assertEquals("",t_req.p_ResponseText());
	}

	@Test
	public void animationTimerCountsUpAndDownWithAndWithoutRepeat()
	{
		// Limit 0: every second call moves a frame.
		c_AnimationTimer t_up=new c_AnimationTimer().m_AnimationTimer_new(0.0f,1,false);
		boolean[] t_made=new boolean[6];
		for(int t_i=0;t_i<6;t_i++) t_made[t_i]=t_up.p_Update3(1.0f,t_i>=4);
		assertArrayEquals(new boolean[]{false,true,false,false,false,true},t_made);
		assertEquals(0,t_up.p_Draw2());
		c_AnimationTimer t_end=new c_AnimationTimer().m_AnimationTimer_new(0.0f,1,false);
		for(int t_i=0;t_i<4;t_i++) t_end.p_Update3(1.0f,false);
		assertTrue(t_end.p_isLastFrame());
		assertEquals(2,t_end.p_Draw2());
		c_AnimationTimer t_down=new c_AnimationTimer().m_AnimationTimer_new(0.0f,1,true);
		assertEquals(1,t_down.p_Draw2());
		t_down.p_Update3(1.0f,true);
		assertTrue(t_down.p_Update3(1.0f,true));
		assertEquals(0,t_down.p_Draw2());
		t_down.p_Update3(1.0f,true);
		assertFalse(t_down.p_Update3(1.0f,true));
		assertEquals(1,t_down.p_Draw2());
		assertFalse(t_down.p_isLastFrame());
		c_AnimationTimer t_downEnd=new c_AnimationTimer().m_AnimationTimer_new(0.0f,0,true);
		t_downEnd.p_Update3(1.0f,false);
		t_downEnd.p_Update3(1.0f,false);
		assertTrue(t_downEnd.p_isLastFrame());
	}

	@Test
	public void statsUpdateEveryEntryWithTheId()
	{
		c_Stats t_stats=new c_Stats().m_Stats_new2();
		t_stats.p_Create15("hits","a",1,null);
		t_stats.p_Create15("more hits","a",2,null);
		t_stats.p_Create15("misses","b",0,null);
		t_stats.p_Update14("","a",5);
		t_stats.p_Update14("lost","b",1);
		c_Enumerator17 t_=t_stats.statList.p_ObjectEnumerator();
		c_Stats t_a1=t_.p_NextObject();
		c_Stats t_a2=t_.p_NextObject();
		c_Stats t_b=t_.p_NextObject();
		assertEquals(6,t_a1.statValue);
		assertEquals("hits",t_a1.statName);
		assertEquals(7,t_a2.statValue);
		assertEquals(1,t_b.statValue);
		assertEquals("lost",t_b.statName);
	}

	@Test
	public void bossWaypointsWrapToTheFirst()
	{
		c_Boss.m_bossList=new c_List15().m_List_new();
		c_Boss t_boss=new c_Boss().m_Boss_new2();
		t_boss.p_Create13(0,900.0f,100.0f,null,null,null,1,null,null,10,null,"10,20,0,0|30,40,0,0",false,0.0f,0.0f,4.0f,false);
		c_Boss t_part=c_Boss.m_bossList.p_ObjectEnumerator().p_NextObject();
		t_boss.p_GetNextWayPoint(1,0.0f,0.0f);
		assertEquals(30.0f,t_part.m_nextX,0.0f);
		assertEquals(40.0f,t_part.m_nextY,0.0f);
		t_boss.p_GetNextWayPoint(1,0.0f,0.0f);
		assertEquals(10.0f,t_part.m_nextX,0.0f);
		assertEquals(20.0f,t_part.m_nextY,0.0f);
		assertEquals(1,t_part.m_currentWayPoint);
	}
}
