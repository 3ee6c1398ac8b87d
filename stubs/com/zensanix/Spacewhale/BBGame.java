package com.zensanix.Spacewhale;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * Stand-in for the engine's game loop, window and input. main opens a window and runs c_Game at
 * 60 updates a second; a headless host does the same without a window, one Step call a frame, on a
 * clock that advances 1/60 s a frame. Keys are kept by the codes Java's key events give.
 */
public class BBGame
{
	static BBGame g_game=null;
	final boolean m_headless;
	final long m_start=System.nanoTime();
	int m_frames=0;
	boolean[] m_keyDown=new boolean[256];
	int[] m_keyHits=new int[256];
	c_Game m_app;
	BBGame( int t_width,int t_height,boolean t_headless )
	{
		m_headless=t_headless;
		g_game=this;
		bb_graphics.g_renderDevice=new gxtkGraphics(t_width,t_height);
		bb_audio.g_device=new gxtkAudio();
		m_app=new c_Game().m_Game_new();
		m_app.p_OnCreate();
	}
	final int Millisecs()
	{
		if(m_headless) return (int)(m_frames*1000L/60);
		return (int)((System.nanoTime()-m_start)/1000000L);
	}
	/**
	 * One frame: update, then render from the identity matrix, full alpha and white.
	 */
	final void Step()
	{
		m_frames+=1;
		m_app.p_OnUpdate();
		java.util.Arrays.fill(m_keyHits,0);
		bb_graphics.g_SetMatrix(1.0f,0.0f,0.0f,1.0f,0.0f,0.0f);
		bb_graphics.g_SetAlpha(1.0f);
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		m_app.p_OnRender();
	}
	final void Step( int t_frames )
	{
		for(int t_i=0;t_i<t_frames;t_i++) Step();
	}
	final void KeyPress( int t_key )
	{
		if(t_key<0 || t_key>=256) return;
		m_keyDown[t_key]=true;
		m_keyHits[t_key]+=1;
	}
	final void KeyRelease( int t_key )
	{
		if(t_key<0 || t_key>=256) return;
		m_keyDown[t_key]=false;
	}
	public static void main( String[] t_args )
	{
		SwingUtilities.invokeLater(() -> {
			BBGame t_host=new BBGame(800,480,false);
			JFrame t_frame=new JFrame("Shooter");
			JPanel t_panel=new JPanel(){
				@Override
				protected void paintComponent( Graphics t_g )
				{
					t_g.drawImage(bb_graphics.g_renderDevice.m_image,0,0,getWidth(),getHeight(),null);
				}
			};
			t_panel.setPreferredSize(new Dimension(800,480));
			t_frame.add(t_panel);
			t_frame.addKeyListener(new KeyAdapter(){
				// Java gives Enter as 10; the game reads it as 13.
				@Override
				public void keyPressed( KeyEvent t_e ){ t_host.KeyPress(t_e.getKeyCode()==KeyEvent.VK_ENTER ? 13 : t_e.getKeyCode()); }
				@Override
				public void keyReleased( KeyEvent t_e ){ t_host.KeyRelease(t_e.getKeyCode()==KeyEvent.VK_ENTER ? 13 : t_e.getKeyCode()); }
			});
			t_frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			t_frame.pack();
			t_frame.setVisible(true);
			new Timer(1000/60,t_e -> {
				gxtkGraphics t_device=bb_graphics.g_renderDevice;
				if(t_panel.getWidth()>0 && (t_panel.getWidth()!=t_device.Width() || t_panel.getHeight()!=t_device.Height())){
					t_device.Resize(t_panel.getWidth(),t_panel.getHeight());
				}
				t_host.Step();
				t_panel.repaint();
			}).start();
		});
	}
}
