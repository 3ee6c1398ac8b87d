/*
 * Short-lived text labels that drift upward, fade and grow. All labels sit in one static list that
 * every instance shares. p_Create7 adds a label at full opacity, p_Update6 moves and prunes the
 * labels once per call, and p_Draw2 paints those still visible. The delta timer used is the one on
 * the instance that calls p_Update6.
 */
package com.zensanix.Spacewhale;

class c_FloatyText
{
	c_Font m_tmpFont=null;
	float m_x=.0f;
	float m_y=.0f;
	float m_opacity=.0f;
	String m_text="";
	float m_theScale=1.0f;
	c_DeltaTimer m_dt=(new c_DeltaTimer().m_DeltaTimer_new(60.0f));
	static c_List9 m_textList;
	public final c_FloatyText m_FloatyText_new(c_Font t_tmpFont,String t_text,float t_x,
		float t_y,float t_theScale)
	{
		this.m_tmpFont=t_tmpFont;
		this.m_x=t_x;
		this.m_y=t_y;
		this.m_opacity=1.0f;
		this.m_text=t_text;
		this.m_theScale=t_theScale;
		return this;
	}
	public final c_FloatyText m_FloatyText_new2()
	{
		return this;
	}
	public final void p_Clear()
	{
		c_Enumerator8 t_=m_textList.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_FloatyText t_i=t_.p_NextObject();
			m_textList.p_Remove9(t_i);
		}
	}
	public final void p_Create7(c_Font t_tmpFont,String t_text,float t_x,float t_y,
		float t_theScale)
	{
		c_FloatyText t_tmp=(new c_FloatyText().m_FloatyText_new(t_tmpFont,t_text,t_x,t_y,t_theScale));
		m_textList.p_AddLast9(t_tmp);
	}
	public final void p_Update6(float t_timeDilationSpeed)
	{
		m_dt.p_UpdateDelta();
		c_Enumerator8 t_=m_textList.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_FloatyText t_i=t_.p_NextObject();
			// A label is dropped on the call after its opacity reaches zero. Starting at 1.0 and
			// losing 0.01 per call, that takes about 100 updates.
			if(t_i.m_opacity<=0.0){
				m_textList.p_Remove9(t_i);
				continue;
			}
			t_i.m_y-=1.0f*t_timeDilationSpeed*m_dt.m_delta;
			t_i.m_opacity-=0.01f;
			t_i.m_theScale+=0.02f;
		}
	}
	public final void p_Draw2()
	{
		c_Enumerator8 t_=m_textList.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_FloatyText t_i=t_.p_NextObject();
			if(t_i.m_opacity>0.0){
				bb_graphics.g_SetAlpha(t_i.m_opacity);
				// A y scale of 0 sends c_Font.p_DrawText down its g_Transform path whenever the
				// scale is not 1.
				t_i.m_tmpFont.p_DrawText(t_i.m_text,t_i.m_x,t_i.m_y,t_i.m_theScale,0.0f);
				bb_graphics.g_SetAlpha(1.0f);
			}
		}
	}
}
