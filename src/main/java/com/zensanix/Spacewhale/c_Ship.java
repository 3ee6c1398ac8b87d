/*
 * Holds ship state such as shield, bombs, rotation and timers on top of c_Sprite's position and
 * speed.
 */
package com.zensanix.Spacewhale;

class c_Ship extends c_Sprite{
	c_Image m_img=null;
	int m_shield=0;
	int m_bombs=0;
	float m_crashSpeed=.0f;
	int m_maxSpeed=0;
	int m_daveFrame=0;
	float m_radius=.0f;
	float m_rotatorX=.0f;
	float m_rotatorY=.0f;
	int m_timerValue=5;
	int m_particleDaveTimer=0;
	float m_rotateTime=.0f;
	float m_shieldAngle=.0f;
	public final c_Ship m_Ship_new(){
		super.m_Sprite_new();
		return this;
	}
}
