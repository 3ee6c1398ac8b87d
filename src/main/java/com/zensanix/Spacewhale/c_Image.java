package com.zensanix.Spacewhale;

import java.awt.image.BufferedImage;

/**
 * One or more frames of equal size cut side by side from a surface, drawn with the handle at the
 * given position.
 */
class c_Image
{
	static int m_DefaultFlags=0;
	/**
	 * Flag that puts the handle in the middle of each frame.
	 */
	static final int m_MidHandle=1;
	BufferedImage m_surface=null;
	int m_width=0;
	int m_height=0;
	float m_tx=0.0f;
	float m_ty=0.0f;
	c_Frame[] m_frames=new c_Frame[0];
	public final c_Image m_Image_new()
	{
		return this;
	}
	public final c_Image p_Init(BufferedImage t_surface,int t_x,int t_y,int t_width,int t_height,int t_frameCount,int t_flags)
	{
		this.m_surface=t_surface;
		this.m_width=t_width;
		this.m_height=t_height;
		this.m_frames=new c_Frame[t_frameCount];
		for(int t_i=0;t_i<t_frameCount;t_i=t_i+1){
			this.m_frames[t_i]=new c_Frame().m_Frame_new(t_x+t_i*t_width,t_y);
		}
		if((t_flags&m_MidHandle)!=0){
			p_SetHandle(t_width/2.0f,t_height/2.0f);
		}
		return this;
	}
	/**
	 * The new image shares this one's surface; x and y are relative to its first frame.
	 */
	public final c_Image p_GrabImage(int t_x,int t_y,int t_width,int t_height,int t_frameCount,int t_flags)
	{
		return new c_Image().m_Image_new().p_Init(m_surface,m_frames[0].m_x+t_x,m_frames[0].m_y+t_y,t_width,t_height,t_frameCount,t_flags);
	}
	public final int p_Width()
	{
		return m_width;
	}
	public final int p_Height()
	{
		return m_height;
	}
	public final int p_SetHandle(float t_tx,float t_ty)
	{
		this.m_tx=t_tx;
		this.m_ty=t_ty;
		return 0;
	}
}
