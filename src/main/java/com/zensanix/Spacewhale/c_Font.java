/*
 * Bitmap font that draws lowercase text from fixed-size square glyph cells cut from one image. The
 * constructor grabs one cell per character of m_chars, row by row. p_DrawText then finds each
 * character's cell by its position in m_chars and steps right by width minus spacing. p_GetWidth
 * uses that same step, so measured and drawn widths agree. Upper case is folded to lower before
 * lookup.
 */
package com.zensanix.Spacewhale;

//Bitmap font cut from a grid image
class c_Font
{
	c_Image m_fontImage=null;
	int m_fontWidth=0;//width of character in px
	int m_fontHeight=0;//height of character in px
	int m_fontSpacing=0;//px taken off the character width when advancing
	/**
	 * 57 characters; the glyph cell at index n belongs to character n of this string.
	 */
	String m_chars="abcdefghijklmnopqrstuvwxyz0123456789!.,;:-+=()$'/?[]{}\\% ";
	int m_maxChars=0;
	c_Image[] m_fontImageArray=new c_Image[0];
	int m_letterCount=0;
	int m_startX=0;
	int m_startY=0;
	public final c_Font m_Font_new(String t_fileName,int t_fontSize,int t_kerning)
	{
		this.m_fontImage=bb_graphics.g_LoadImage(t_fileName,1,c_Image.m_DefaultFlags);
		this.m_fontWidth=t_fontSize;
		this.m_fontHeight=t_fontSize;
		this.m_fontSpacing=t_kerning;
		this.m_maxChars=this.m_chars.length();
		this.m_fontImageArray=(c_Image[])bb_std_lang.resize(this.m_fontImageArray,this.m_maxChars,c_Image.class);
		// Reads two rows of 32 cells, so row one holds 32 glyphs and row two holds the remaining
		// 25.
		for(int t_y=0;t_y<=1;t_y=t_y+1){
			for(int t_x=0;t_x<=31;t_x=t_x+1){
				if(this.m_letterCount<this.m_maxChars){
					this.m_fontImageArray[this.m_letterCount]=this.m_fontImage.p_GrabImage(this.m_startX,this.m_startY,this.m_fontWidth,this.m_fontHeight,1,c_Image.m_DefaultFlags);
					this.m_letterCount+=1;
					this.m_startX+=this.m_fontWidth;
				}
			}
			this.m_startX=0;
			this.m_startY+=this.m_fontHeight;
		}
		return this;
	}
	public final c_Font m_Font_new2()
	{
		return this;
	}
	public final float p_GetWidth(String t_str)
	{
		return (this.m_fontWidth-this.m_fontSpacing)*t_str.length();
	}
	public final float p_GetHeight()
	{
		return this.m_fontHeight;
	}
	public final void p_DrawText(String t_str,float t_x,float t_y,float t_xScale,float t_yScale)
	{
		String t_tmpString=t_str.toLowerCase();
		if(t_xScale!=1.0){
			bb_graphics.g_PushMatrix();
			if(t_yScale>0.0){
				bb_graphics.g_Translate(-140.0f,-90.0f);
				bb_graphics.g_Scale(t_xScale,t_yScale);
			}else{
				bb_graphics.g_Transform(1.0f,0.0f,0.0f,t_xScale,0.0f,0.0f);
			}
		}
		for(int t_i=0;t_i<t_tmpString.length();t_i=t_i+1){
			// Spaces and characters missing from m_chars draw nothing but still advance the pen.
			if(t_tmpString.charAt(t_i)!=32){
				for(int t_j=0;t_j<=bb_std_lang.length(this.m_fontImageArray)-1;t_j=t_j+1){
					if(this.m_chars.charAt(t_j)==t_tmpString.charAt(t_i)){
						bb_graphics.g_DrawImage(this.m_fontImageArray[t_j],t_x,t_y,0);
					}
				}
			}
			// Example: size 16 and kerning 4 give 12 px per character, so "abc" spans 36 px,
			// matching p_GetWidth.
			t_x+=this.m_fontWidth-this.m_fontSpacing;
		}
		// Pops only under the same test that pushed, keeping the matrix stack balanced.
		if(t_xScale!=1.0){
			bb_graphics.g_PopMatrix();
		}
	}
}
