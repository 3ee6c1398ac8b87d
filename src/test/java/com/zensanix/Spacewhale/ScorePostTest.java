package com.zensanix.Spacewhale;

import static org.junit.Assert.*;

import java.net.ServerSocket;
import org.junit.After;
import org.junit.Test;

public class ScorePostTest
{
	@After
	public void clearSetting()
	{
		System.clearProperty("score.url");
	}
	static void endAndWaitForReply(BBGame t_h,String t_reply) throws InterruptedException
	{
		t_h.m_app.m_ship.m_shield=0;
		for(int t_i=0;t_i<500 && !GameTest.hasBanner(t_h.m_app,"score server"+"\\"+t_reply);t_i++){
			t_h.Step();
			Thread.sleep(5);
		}
		assertTrue(GameTest.banners(t_h.m_app).toString(),GameTest.hasBanner(t_h.m_app,"score server"+"\\"+t_reply));
	}

	@Test
	public void finishedGamePostsItsScoreAndShowsTheReplyOrTheFailure() throws Exception
	{
		ScoreServer t_server=new ScoreServer(0);
		try{
			System.setProperty("score.url","http://localhost:"+t_server.Port()+"/score");
			BBGame t_h=GameTest.start();
			t_h.Step();
			t_h.m_app.m_score=7;
			endAndWaitForReply(t_h,"200 rank 1 of 1");
			t_h.KeyPress(13);
			t_h.Step();
			endAndWaitForReply(t_h,"200 rank 2 of 2");
		}finally{
			t_server.Stop();
		}
		int t_closedPort;
		try(ServerSocket t_free=new ServerSocket(0)){
			t_closedPort=t_free.getLocalPort();
		}
		System.setProperty("score.url","http://localhost:"+t_closedPort+"/score");
		BBGame t_h=GameTest.start();
		t_h.Step();
		endAndWaitForReply(t_h,"-1 ");
	}
}
