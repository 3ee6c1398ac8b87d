/*
 * Runs a list of image particles that drift, spin, grow and fade. p_Create4 centres the image
 * handle and appends a particle built by m_Particles_new. p_Update5 advances each particle in
 * m_particleList and drops faded or off-screen ones. p_Draw renders each particle with its own
 * opacity.
 */
package com.zensanix.Spacewhale;

class c_Particles{
	float m_x=.0f;
	float m_y=.0f;
	float m_ScaleRatio=.0f;
	c_Image m_particleImg=null;
	float m_opacity=.0f;
	float m_rotation=.0f;
	float m_rotSpeed=.0f;
	float m_moveX=.0f;
	float m_moveY=.0f;
	public final c_Particles m_Particles_new(c_Image particle,float _x,float _y,float _xDir,float _yDir,float _ScaleRatio,float _rotSpeed){
		m_x=_x;
		m_y=_y;
		m_ScaleRatio=_ScaleRatio;
		m_particleImg=particle;
		m_opacity=1.0f;
		m_rotation=.0f;
		m_rotSpeed=_rotSpeed;
		m_moveX=_xDir;
		m_moveY=_yDir;
		return this;
	}
	public final c_Particles m_Particles_new2(){
		return this;
	}
	c_List6 m_particleList=new c_List6().m_List_new();
	public final void p_Clear(){
		c_Enumerator5 t_=m_particleList.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_Particles t_myParticle=t_.p_NextObject();
			m_particleList.p_Remove6(t_myParticle);
		}
	}
	public static void m_MidHandle(c_Image t_img){
		t_img.p_SetHandle(t_img.p_Width()*0.5f,t_img.p_Height()*0.5f);
	}
	public final void p_Create4(c_Image _img,float _x,float _y,float _xDir,float _yDir,float _ScaleRatio,float _rotSpeed){
		m_MidHandle(_img);
		c_Particles t_tmpParticle=new c_Particles().m_Particles_new(_img,_x,_y,_xDir,_yDir,_ScaleRatio,_rotSpeed);
		m_particleList.p_AddLast6(t_tmpParticle);
	}
	public final void p_Update5(float _screenWidth,float _screenHeight,float _delta,float _timeDilationSpeed){
		c_Enumerator5 t_=m_particleList.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_Particles t_particle=t_.p_NextObject();
			// Rotation is scaled by time dilation and delta, but the x and y moves below are
			// applied once per call without scaling.
			t_particle.m_rotation+=t_particle.m_rotSpeed*_timeDilationSpeed*_delta;
			t_particle.m_x+=t_particle.m_moveX;
			t_particle.m_y+=t_particle.m_moveY;
			// Growth stops once the ratio passes 2.0, so a particle starting at 1.0 ends near
			// 2.02.
			if(t_particle.m_ScaleRatio<=2.0f){
				t_particle.m_ScaleRatio+=0.02f;
			}
			if(t_particle.m_opacity>0.0f){
				// Opacity drops 0.02 per update from 1.0, so a particle is removed after roughly
				// 50 updates, before it reaches full transparency.
				t_particle.m_opacity-=0.02f;
				if(t_particle.m_opacity<0.02f){
					m_particleList.p_Remove6(t_particle);
				}
			}
			// A particle is also removed once it is a full image width past the left edge.
			if(t_particle.m_x<-t_particle.m_particleImg.p_Width()){
				m_particleList.p_Remove6(t_particle);
			}
		}
	}
	public final void p_Draw(float _screenShake){
		c_Enumerator5 t_=m_particleList.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_Particles t_particle=t_.p_NextObject();
			bb_graphics.g_SetAlpha(t_particle.m_opacity);
			bb_graphics.g_DrawImage2(t_particle.m_particleImg,t_particle.m_x,t_particle.m_y+_screenShake,t_particle.m_rotation,t_particle.m_ScaleRatio,t_particle.m_ScaleRatio,0);
			// Alpha is reset so that drawing after this loop is not left faded.
			bb_graphics.g_SetAlpha(1.0f);
		}
	}
}
