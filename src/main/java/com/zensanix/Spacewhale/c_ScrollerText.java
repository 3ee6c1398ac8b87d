/*
 * Scrolls lines of text vertically. p_Create14 adds a line to the static m_textList, and
 * p_Update13 moves each line by its speed, then recycles or drops lines that leave the top.
 * p_Draw2 renders them.
 */
package com.zensanix.Spacewhale;

class c_ScrollerText{
	c_Font m_tmpFont=null;
	float m_x=.0f;
	float m_y=.0f;
	float m_startX=.0f;
	float m_startY=.0f;
	String m_text="";
	float m_speed=.0f;
	boolean m_loop=false;
	c_DeltaTimer m_dt=new c_DeltaTimer().m_DeltaTimer_new(60.0f);
	public final c_ScrollerText m_ScrollerText_new(c_Font _tmpFont,String _text,float _x,float _y,float _speed,boolean _loop){
		m_tmpFont=_tmpFont;
		m_x=_x;
		m_y=_y;
		m_startX=_x;
		m_startY=_y;
		m_text=_text;
		m_speed=_speed;
		m_loop=_loop;
		return this;
	}
	public final c_ScrollerText m_ScrollerText_new2(){
		return this;
	}
	/**
	 * Static, so every instance reads and writes the same list.
	 */
	static c_List16 m_textList;
	public final void p_Clear(){
		c_Enumerator15 t_=m_textList.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_ScrollerText t_scrollerText=t_.p_NextObject();
			m_textList.p_Remove15(t_scrollerText);
		}
	}
	public final void p_Create14(c_Font _tmpFont,String _text,float _x,float _y,float _speed,boolean _loop){
		c_ScrollerText t_tmpScrollerText=new c_ScrollerText().m_ScrollerText_new(_tmpFont,_text,_x,_y,_speed,_loop);
		m_textList.p_AddLast16(t_tmpScrollerText);
	}
	public final void p_Update13(float _screenHeight,float _screenWidth){
		m_dt.p_UpdateDelta();
		c_Enumerator15 t_=m_textList.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_ScrollerText t_myScrollerText=t_.p_NextObject();
			t_myScrollerText.m_y+=t_myScrollerText.m_speed;
			// Only upward-moving text is checked, and only once it is a full font height above the
			// top edge.
			if(t_myScrollerText.m_y<-t_myScrollerText.m_tmpFont.p_GetHeight() && t_myScrollerText.m_speed<0.0f){
				if(!t_myScrollerText.m_loop){
					m_textList.p_Remove15(t_myScrollerText);
				}else{
					// Looping text restarts below mid-screen, offset by the list size: screen
					// height 600, three entries and font height 20 give y 360.
					t_myScrollerText.m_y=_screenHeight/2.0f+m_textList.p_Count()*t_myScrollerText.m_tmpFont.p_GetHeight();
				}
			}
		}
	}
	public final void p_Draw2(){
		c_Enumerator15 t_=m_textList.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_ScrollerText t_myScrollerText=t_.p_NextObject();
			t_myScrollerText.m_tmpFont.p_DrawText(t_myScrollerText.m_text,t_myScrollerText.m_x,t_myScrollerText.m_y,1.0f,0.0f);
		}
	}
}
