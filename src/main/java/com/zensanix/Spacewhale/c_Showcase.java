/*
 * Shows image-and-text banners that slide down from y -20, hold, slide back up and are then
 * removed. p_Create6 queues a banner behind any that are still running. p_Update7 drives each
 * banner through its descend, hold and retract phases against the caller's timer, and p_Draw3
 * renders the text lines centred with the image to their left.
 */
package com.zensanix.Spacewhale;

class c_Showcase{
	c_Font m_tmpFont=null;
	c_Image m_img=null;
	float m_startY=-20.0f;
	float m_y=.0f;
	float m_startTimer=.0f;
	float m_timerLength=.0f;
	boolean m_countDownStarted=false;
	boolean m_isVisible=false;
	float m_moveY=.0f;
	float m_maxY=.0f;
	String m_text="";
	public final c_Showcase m_Showcase_new(c_Font _font,c_Image _img,float _startTimer,float _timerLength,String _text){
		m_tmpFont=_font;
		m_img=_img;
		m_y=m_startY;
		m_startTimer=_startTimer;
		m_timerLength=_timerLength;
		m_countDownStarted=false;
		m_isVisible=false;
		m_moveY=5.0f;
		m_maxY=(_img.p_Height()/2)+10.0f;
		m_text=_text;
		return this;
	}
	public final c_Showcase m_Showcase_new2(){
		return this;
	}
	c_List8 m_show=new c_List8().m_List_new();
	public final void p_Clear(){
		c_Enumerator7 t_=m_show.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_Showcase t_showcase=t_.p_NextObject();
			m_show.p_Remove8(t_showcase);
		}
	}
	public final void p_Create6(c_Font _font,c_Image _img,float _startTimer,float _timerLength,String _text){
		c_Enumerator7 t_=m_show.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_Showcase t_showcase=t_.p_NextObject();
			// If an earlier banner has not finished by the new start time, the new start moves to
			// that banner's end, and the earlier banner's hold is cut to zero so it retracts at
			// once. For example, an existing start of 100 with length 180 and a new start of 150
			// give a new start of 280.
			if(_startTimer<t_showcase.m_startTimer+t_showcase.m_timerLength){
				_startTimer=t_showcase.m_startTimer+t_showcase.m_timerLength;
				t_showcase.m_countDownStarted=true;
				t_showcase.m_timerLength=.0f;
			}
		}
		c_Showcase t_tmpShowcase=new c_Showcase().m_Showcase_new(_font,_img,_startTimer,_timerLength,_text);
		m_show.p_AddLast8(t_tmpShowcase);
	}
	public final void p_Update7(float _timer,float _delta,float _screenHeight){
		c_Enumerator7 t_=m_show.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_Showcase t_showCase=t_.p_NextObject();
			if((_timer>t_showCase.m_startTimer)){
				// Reaching m_maxY, which is half the image height plus 10, ends the descent and
				// starts the hold countdown.
				if(t_showCase.m_y>=t_showCase.m_maxY){
					t_showCase.m_countDownStarted=true;
				}
				if(!t_showCase.m_countDownStarted){
					t_showCase.m_y+=t_showCase.m_moveY*_delta;
				}
				if(t_showCase.m_countDownStarted){
					if(t_showCase.m_timerLength<=.0f){
						t_showCase.m_y-=t_showCase.m_moveY*_delta;
						// The check uses this manager's m_startY of -20, the same value each
						// banner starts from.
						if(t_showCase.m_y<=m_startY){
							m_show.p_Remove8(t_showCase);
						}
					}else{
						t_showCase.m_timerLength-=1.0f*_delta;
					}
				}
			}
		}
	}
	public final void p_Draw3(float _timer,float _screenWidth){
		c_Enumerator7 t_=m_show.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_Showcase t_showCase=t_.p_NextObject();
			float t_currY=t_showCase.m_y-26.0f;
			// Lines are split at a backslash, but centring uses the width of the whole unsplit
			// text, and the image sits just left of that span.
			String[] t_tmp=bb_std_lang.split(t_showCase.m_text,"\\");
			float t_showCaseTextLength=t_showCase.m_tmpFont.p_GetWidth(t_showCase.m_text);
			bb_graphics.g_DrawImage(t_showCase.m_img,_screenWidth/2.0f-t_showCaseTextLength/2.0f-t_showCase.m_img.p_Width(),t_currY+14.0f,0);
			String[] t_2=t_tmp;
			int t_3=0;
			while(t_3<bb_std_lang.length(t_tmp)){
				String t_i=t_2[t_3];
				t_3=t_3+1;
				t_showCase.m_tmpFont.p_DrawText(t_i,_screenWidth/2.0f-t_showCaseTextLength/2.0f,t_currY,1.0f,0.0f);
				t_currY+=20.0f;
			}
		}
	}
}
