/*
 * Keeps a list of expanding blasts. p_Create8 adds one, and p_Update8 grows each blast's scale at
 * an accelerating rate and reports when one first exceeds its starting size. p_Draw renders each
 * blast at its current scale.
 */
package com.zensanix.Spacewhale;

class c_PlayerBomb{
	float m_x=.0f;
	float m_y=.0f;
	c_Image m_playerBombExplosionImg=null;
	float m_scale=.0f;
	float m_startScale=.0f;
	float m_scaleSpeed=.0f;
	float m_scaleAcceleration=.0f;
	boolean m_hasTriggered=false;
	public final c_PlayerBomb m_PlayerBomb_new(float _x,float _y,c_Image _img,float _scale,float _scaleSpeed){
		m_x=_x;
		m_y=_y;
		m_playerBombExplosionImg=_img;
		m_scale=_scale;
		m_startScale=_scale;
		m_scaleSpeed=_scaleSpeed;
		// m_scaleAcceleration is half the starting speed and is added to the speed each update, so
		// growth speeds up: a speed of 0.1 gives steps of 0.1, 0.15, 0.2 and so on.
		m_scaleAcceleration=_scaleSpeed/2.0f;
		m_hasTriggered=false;
		return this;
	}
	public final c_PlayerBomb m_PlayerBomb_new2(){
		return this;
	}
	c_List10 m_bombList=new c_List10().m_List_new();
	public final void p_Clear(){
		c_Enumerator9 t_=m_bombList.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_PlayerBomb t_bomb=t_.p_NextObject();
			m_bombList.p_Remove10(t_bomb);
		}
	}
	public final boolean p_Update8(){
		boolean t_bombExploded=false;
		c_Enumerator9 t_=m_bombList.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_PlayerBomb t_bombExplosion=t_.p_NextObject();
			// Scale adds the current speed before the speed grows. Start scale 1.0 with speed 0.1
			// gives 1.1, 1.25, 1.45 and so on, and reaches 5.5 on the twelfth update.
			t_bombExplosion.m_scale+=t_bombExplosion.m_scaleSpeed;
			t_bombExplosion.m_scaleSpeed+=t_bombExplosion.m_scaleAcceleration;
			// m_hasTriggered lets each blast report at most once, and with a positive speed it
			// reports on its first update.
			if(t_bombExplosion.m_scale>t_bombExplosion.m_startScale && !t_bombExplosion.m_hasTriggered){
				t_bombExplosion.m_hasTriggered=true;
				t_bombExploded=true;
			}
			// The 5.0 cut-off is an absolute scale, not one relative to the start scale.
			if(t_bombExplosion.m_scale>=5.0f){
				m_bombList.p_Remove10(t_bombExplosion);
			}
		}
		return t_bombExploded;
	}
	public final void p_Create8(float _x,float _y,c_Image _img,float _scale,float _scaleSpeed){
		c_PlayerBomb t_tmpPlayerBomb=new c_PlayerBomb().m_PlayerBomb_new(_x,_y,_img,_scale,_scaleSpeed);
		m_bombList.p_AddLast10(t_tmpPlayerBomb);
	}
	public final void p_Draw(float _screenShake){
		c_Enumerator9 t_=m_bombList.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_PlayerBomb t_bombExplosion=t_.p_NextObject();
			bb_graphics.g_DrawImage2(t_bombExplosion.m_playerBombExplosionImg,t_bombExplosion.m_x,t_bombExplosion.m_y+_screenShake,0.0f,t_bombExplosion.m_scale,t_bombExplosion.m_scale,0);
		}
	}
}
