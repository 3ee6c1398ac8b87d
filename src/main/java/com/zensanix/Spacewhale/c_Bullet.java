/*
 * Sprite holding an image, a power value and vertical speed for a bullet.
 */
package com.zensanix.Spacewhale;

class c_Bullet extends c_Sprite {
	c_Image m_img;
	int m_power;
	float m_moveY;
	public c_Bullet() {
		m_img = null;
		m_power = 0;
		m_moveY = .0f;
	}
	public final c_Bullet m_Bullet_new(){
		super.m_Sprite_new();
		return this;
	}
}
