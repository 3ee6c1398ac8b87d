/*
 * Base type holding a position and speed, which c_Ship extends.
 */
package com.zensanix.Spacewhale;

class c_Sprite{
	float m_x=.0f;
	float m_y=.0f;
	float m_speed=.0f;
	public final c_Sprite m_Sprite_new(){
		return this;
	}
}
