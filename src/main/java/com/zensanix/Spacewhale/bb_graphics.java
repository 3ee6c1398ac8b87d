/*
 * Keeps drawing state in one shared context and hands draw calls to the render device. The matrix
 * is six floats: the i and j axes and a translation. SetMatrix stores it, Transform, Translate and
 * Scale compose onto it, and PushMatrix and PopMatrix save and restore it on the context's float
 * stack. Colour, alpha and scissor are recorded in the context and sent to the device at once,
 * while the draw calls run p_Validate on the context first. g_renderDevice starts null here and
 * has to be set before any call that uses it.
 */
package com.zensanix.Spacewhale;

import java.awt.image.BufferedImage;

class bb_graphics
{
	static gxtkGraphics g_renderDevice=null;
	static c_GraphicsContext g_context=new c_GraphicsContext().m_GraphicsContext_new();
	/**
	 * The file holds t_frameCount frames side by side. Returns null when the file is missing.
	 */
	public static c_Image g_LoadImage(String t_path,int t_frameCount,int t_flags)
	{
		BufferedImage t_surface=g_renderDevice.LoadSurface(t_path);
		if(t_surface==null){
			return null;
		}
		// Frame width is the surface width divided by t_frameCount in integer arithmetic, so a
		// 256-pixel strip of 4 gives 64-pixel frames; the count must be above zero.
		return new c_Image().m_Image_new().p_Init(t_surface,0,0,t_surface.getWidth()/t_frameCount,t_surface.getHeight(),t_frameCount,t_flags);
	}
	public static int g_SetMatrix(float t_ix,float t_iy,float t_jx,float t_jy,float t_tx,float t_ty)
	{
		g_context.m_ix=t_ix;
		g_context.m_iy=t_iy;
		g_context.m_jx=t_jx;
		g_context.m_jy=t_jy;
		g_context.m_tx=t_tx;
		g_context.m_ty=t_ty;
		// Records whether the matrix differs from identity and flags it as changed.
		g_context.m_tformed=(t_ix!=1.0f || t_iy!=0.0f || t_jx!=0.0f || t_jy!=1.0f || t_tx!=0.0f || t_ty!=0.0f) ? 1 : 0;
		g_context.m_matDirty=1;
		return 0;
	}
	/**
	 * Applies the given matrix before the current one, so later drawing is transformed by it first.
	 */
	public static int g_Transform(float t_ix,float t_iy,float t_jx,float t_jy,float t_tx,float t_ty)
	{
		c_GraphicsContext t_c=g_context;
		// Example: after Translate(100,50), Scale(2,2) gives (2,0,0,2,100,50), so the point (10,0)
		// lands at (120,50).
		return g_SetMatrix(t_ix*t_c.m_ix+t_iy*t_c.m_jx,t_ix*t_c.m_iy+t_iy*t_c.m_jy,t_jx*t_c.m_ix+t_jy*t_c.m_jx,t_jx*t_c.m_iy+t_jy*t_c.m_jy,t_tx*t_c.m_ix+t_ty*t_c.m_jx+t_c.m_tx,t_tx*t_c.m_iy+t_ty*t_c.m_jy+t_c.m_ty);
	}
	public static int g_Translate(float t_x,float t_y)
	{
		return g_Transform(1.0f,0.0f,0.0f,1.0f,t_x,t_y);
	}
	public static int g_Scale(float t_x,float t_y)
	{
		return g_Transform(t_x,0.0f,0.0f,t_y,0.0f,0.0f);
	}
	public static int g_PushMatrix()
	{
		// Writes six floats at m_matrixSp and moves it on by 6; each push needs a matching pop, as
		// g_DrawImage2 does.
		int t_sp=g_context.m_matrixSp;
		float[] t_stack=g_context.m_matrixStack;
		t_stack[t_sp+0]=g_context.m_ix;
		t_stack[t_sp+1]=g_context.m_iy;
		t_stack[t_sp+2]=g_context.m_jx;
		t_stack[t_sp+3]=g_context.m_jy;
		t_stack[t_sp+4]=g_context.m_tx;
		t_stack[t_sp+5]=g_context.m_ty;
		g_context.m_matrixSp=t_sp+6;
		return 0;
	}
	public static int g_PopMatrix()
	{
		int t_sp=g_context.m_matrixSp-6;
		float[] t_stack=g_context.m_matrixStack;
		g_SetMatrix(t_stack[t_sp+0],t_stack[t_sp+1],t_stack[t_sp+2],t_stack[t_sp+3],t_stack[t_sp+4],t_stack[t_sp+5]);
		g_context.m_matrixSp=t_sp;
		return 0;
	}
	/**
	 * Colour components run from 0 to 255.
	 */
	public static int g_SetColor(float t_r,float t_g,float t_b)
	{
		g_context.m_color_r=t_r;
		g_context.m_color_g=t_g;
		g_context.m_color_b=t_b;
		g_renderDevice.SetColor(t_r,t_g,t_b);
		return 0;
	}
	public static int g_SetAlpha(float t_alpha)
	{
		g_context.m_alpha=t_alpha;
		g_renderDevice.SetAlpha(t_alpha);
		return 0;
	}
	/**
	 * In device pixels, not transformed by the matrix.
	 */
	public static int g_SetScissor(float t_x,float t_y,float t_width,float t_height)
	{
		g_context.m_scissor_x=t_x;
		g_context.m_scissor_y=t_y;
		g_context.m_scissor_width=t_width;
		g_context.m_scissor_height=t_height;
		g_renderDevice.SetScissor((int)t_x,(int)t_y,(int)t_width,(int)t_height);
		return 0;
	}
	public static int g_Cls(float t_r,float t_g,float t_b)
	{
		g_renderDevice.Cls(t_r,t_g,t_b);
		return 0;
	}
	public static int g_DrawRect(float t_x,float t_y,float t_width,float t_height)
	{
		g_context.p_Validate();
		g_renderDevice.DrawRect(t_x,t_y,t_width,t_height);
		return 0;
	}
	public static int g_DrawImage(c_Image t_image,float t_x,float t_y,int t_frame)
	{
		c_Frame t_f=t_image.m_frames[t_frame];
		g_context.p_Validate();
		// Subtracting the handle puts the image's handle point at (t_x, t_y); t_frame must index
		// an existing frame.
		g_renderDevice.DrawSurface2(t_image.m_surface,t_x-t_image.m_tx,t_y-t_image.m_ty,t_f.m_x,t_f.m_y,t_image.m_width,t_image.m_height);
		return 0;
	}
	/**
	 * Rotation is in degrees, counter-clockwise on screen; scaling and rotation pivot on the
	 * handle.
	 */
	public static int g_DrawImage2(c_Image t_image,float t_x,float t_y,float t_rotation,float t_scaleX,float t_scaleY,int t_frame)
	{
		c_Frame t_f=t_image.m_frames[t_frame];
		float t_cos=(float)Math.cos(t_rotation*bb_std_lang.D2R);
		float t_sin=(float)Math.sin(t_rotation*bb_std_lang.D2R);
		g_PushMatrix();
		// Rotation and scale are composed with a move to (t_x, t_y), so the handle sits at the
		// origin and the image is drawn at minus the handle; the pop restores the caller's matrix.
		g_Transform(t_cos*t_scaleX,-t_sin*t_scaleX,t_sin*t_scaleY,t_cos*t_scaleY,t_x,t_y);
		g_context.p_Validate();
		g_renderDevice.DrawSurface2(t_image.m_surface,-t_image.m_tx,-t_image.m_ty,t_f.m_x,t_f.m_y,t_image.m_width,t_image.m_height);
		g_PopMatrix();
		return 0;
	}
}
