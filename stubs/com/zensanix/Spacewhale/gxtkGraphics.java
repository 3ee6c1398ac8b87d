package com.zensanix.Spacewhale;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import javax.imageio.ImageIO;

/**
 * Stand-in for the engine's render device: draws with Java2D into a BufferedImage of the device's
 * size, and loads image files from the classpath as its surfaces.
 */
class gxtkGraphics
{
	BufferedImage m_image;
	Graphics2D m_g;
	AffineTransform m_matrix=new AffineTransform();
	Color m_color=Color.WHITE;
	float m_alpha=1.0f;
	gxtkGraphics( int t_width,int t_height )
	{
		Resize(t_width,t_height);
	}
	final void Resize( int t_width,int t_height )
	{
		m_image=new BufferedImage(t_width,t_height,BufferedImage.TYPE_INT_RGB);
		m_g=m_image.createGraphics();
	}
	final int Width()
	{
		return m_image.getWidth();
	}
	final int Height()
	{
		return m_image.getHeight();
	}
	final BufferedImage LoadSurface( String t_path )
	{
		try(InputStream t_in=gxtkGraphics.class.getResourceAsStream("/"+t_path)){
			return t_in==null ? null : ImageIO.read(t_in);
		}catch(IOException t_e){
			return null;
		}
	}
	final void SetMatrix( float t_ix,float t_iy,float t_jx,float t_jy,float t_tx,float t_ty )
	{
		m_matrix=new AffineTransform(t_ix,t_iy,t_jx,t_jy,t_tx,t_ty);
	}
	final void SetColor( float t_r,float t_g,float t_b )
	{
		m_color=new Color(Math.round(t_r),Math.round(t_g),Math.round(t_b));
	}
	final void SetAlpha( float t_alpha )
	{
		m_alpha=Math.max(0.0f,Math.min(1.0f,t_alpha));
	}
	final void SetScissor( int t_x,int t_y,int t_width,int t_height )
	{
		m_g.setClip(t_x,t_y,t_width,t_height);
	}
	final void Cls( float t_r,float t_g,float t_b )
	{
		m_g.setComposite(AlphaComposite.Src);
		m_g.setColor(new Color(Math.round(t_r),Math.round(t_g),Math.round(t_b)));
		m_g.fillRect(0,0,Width(),Height());
	}
	final void DrawRect( float t_x,float t_y,float t_width,float t_height )
	{
		m_g.setTransform(m_matrix);
		m_g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,m_alpha));
		m_g.setColor(m_color);
		m_g.fill(new Rectangle2D.Float(t_x,t_y,t_width,t_height));
		m_g.setTransform(new AffineTransform());
	}
	final void DrawSurface2( BufferedImage t_surface,float t_x,float t_y,int t_srcx,int t_srcy,int t_srcw,int t_srch )
	{
		m_g.setTransform(m_matrix);
		m_g.translate(t_x,t_y);
		m_g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,m_alpha));
		m_g.drawImage(t_surface,0,0,t_srcw,t_srch,t_srcx,t_srcy,t_srcx+t_srcw,t_srcy+t_srch,null);
		m_g.setTransform(new AffineTransform());
	}
}
