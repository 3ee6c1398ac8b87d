/*
 * Tracks the opacity of a full-screen black overlay. p_FadeOut raises it toward 1 while a fade is
 * running, p_FadeIn lowers it toward 0, and p_drawFade clamps it and paints it.
 */
package com.zensanix.Spacewhale;

class c_Fade
{
	//Variables
	float m_opacity=0.0f;
	boolean m_startFade=false;
	
	public c_Fade(){}
	
	//Objects
	public final c_Fade m_Fade_new( float opacity, boolean startFade ){
		m_opacity=opacity;
		m_startFade=startFade;
		return this;
	}
	
	public final c_Fade m_Fade_new2(){
		return this;
	}

	//Methods
	public final void p_FadeOut( float fadeSpeed, float delta ){
		if(m_startFade){
			// After reaching full black, the next call ends the fade and drops opacity to 0.
			if(m_opacity<1.0){
				m_opacity+=fadeSpeed*delta;
			}else{
				m_startFade=false;
				m_opacity=0.0f;
			}
		}
	}
	
	public final void p_FadeIn( float fadeInSpeed, float delta ){
		// When opacity is at or below .01, or no fade is running, this sets opacity to 1, so
		// calling it with m_startFade false gives a fully black overlay.
		if(m_opacity>.01f && m_startFade){
			m_opacity-=fadeInSpeed*delta;
		}else{
			m_startFade=false;
			m_opacity=1.0f;
		}
	}
	
	public final void p_drawFade( float screenWidth, float screenHeight ){
		// Values under .01 draw as clear and values above 1 as 1; the clamp also changes the
		// stored opacity.
		if(m_opacity<.01f){
			m_opacity=0.0f;
		}else if(m_opacity>1.0){
			m_opacity=1.0f;
		}
		
		//Draw the screen 'opaque'
		bb_graphics.g_SetAlpha( m_opacity );
		bb_graphics.g_SetColor( 0.0f,0.0f,0.0f );
		bb_graphics.g_DrawRect( 0.0f,0.0f,screenWidth,screenHeight );
		
		//Set opacity back to 1.0 (full opacity)
		bb_graphics.g_SetAlpha( 1.0f );
	}
}
