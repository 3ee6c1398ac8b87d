/*
 * Spawns and animates bursts of small falling debris sprites that leave particle trails. The
 * container instance owns the debris list and one shared particle system; p_Create17 fills the
 * list, then p_Update15 and p_Draw run each frame, and each drives the particle system after
 * handling the debris.
 */
package com.zensanix.Spacewhale;

class c_TinyObject extends Object
{
	float x = 0.0f;
	float y = 0.0f;
	float xSpeed = 0.0f;
	float ySpeed = 0.0f;
	float rotation = 0.0f;
	c_Image objectImage = null;
	/**
	 * Base number of updates between trail particles; each reset adds a random amount from
	 * bb_random.g_Rnd3(2.0f), truncated to int.
	 */
	int particleTimerValue = 10;
	int particleTimer = 0;
	c_List19 tinyObjectList = (new c_List19()).m_List_new();
	c_Particles tmpParticle = (new c_Particles()).m_Particles_new2();
	
	public final c_TinyObject m_TinyObject_new(float x, float y, c_Image objectImage) {
		this.x = x;
		this.y = y;
		
		// Random sideways speed and an upward start: negative y is up, since gravity raises ySpeed
		// and objects are dropped once y passes virtualHeight.
		this.xSpeed = bb_random.g_Rnd2(-5.0f, 5.0f);
		this.ySpeed = bb_random.g_Rnd2(-10.0f, -5.0f);
		
		this.rotation = 0.0f;
		this.objectImage = objectImage;
		
		this.particleTimer = particleTimerValue;
		
		return this;
	}
	
	public final c_TinyObject m_TinyObject_new2() {
		return this;
	}
	
	public final void p_Create17(float x, float y, c_Image objectImage) {
		// Burst size is a random value between 7 and 10 truncated to int.
		int objectQuantity = (int)bb_random.g_Rnd2(7.0f, 10.0f);
		
		for(int i = 1; i <= objectQuantity; i++) {
			c_TinyObject tmpObject = (new c_TinyObject()).m_TinyObject_new(x, y, objectImage);
			tinyObjectList.p_AddLast19(tmpObject);
		}
	}
	
	public final void p_Update15(float virtualWidth, float virtualHeight, float physicsSpeed, float slowdown, c_Image particleImage) {
		c_Enumerator19 enumerator = tinyObjectList.p_ObjectEnumerator();
		while(enumerator.p_HasNext()) {
			c_TinyObject tmpObject = enumerator.p_NextObject();
			if(tmpObject.y > virtualHeight) {
				tinyObjectList.p_RemoveFirst8(tmpObject);
			} else {
				tmpObject.x += tmpObject.xSpeed * slowdown * physicsSpeed;
				tmpObject.y += tmpObject.ySpeed * slowdown * physicsSpeed;
				
				// Gravity: with slowdown and physicsSpeed at 1, a start ySpeed of -8 rises by 8,
				// 7, 6 and so on, peaking after 8 updates before falling.
				tmpObject.ySpeed += 1.0f * slowdown * physicsSpeed;
				tmpObject.rotation += 1.0f * slowdown * physicsSpeed;
				
				if(tmpObject.particleTimer <= 0) {
					// The trail particle spawns half an image width left of the object's x.
					tmpParticle.p_Create4(particleImage, tmpObject.x - tmpObject.objectImage.p_Width() / 2, tmpObject.y, 0.0f, -6.0f, 0.1f, -2.0f);
					tmpObject.particleTimer = (int)(particleTimerValue + bb_random.g_Rnd3(2.0f));
				} else {
					tmpObject.particleTimer -= 1;
				}
			}
		}
		
		tmpParticle.p_Update5(virtualWidth, virtualHeight, physicsSpeed, slowdown);
	}
	
	public final void p_Draw(float screenShakeValue) {
		c_Enumerator19 enumerator = tinyObjectList.p_ObjectEnumerator();
		while(enumerator.p_HasNext()) {
			c_TinyObject tmpObject = enumerator.p_NextObject();
			
			bb_graphics.g_DrawImage2(tmpObject.objectImage, tmpObject.x, tmpObject.y, tmpObject.rotation, 1.0f, 1.0f, 0);
		}
		
		tmpParticle.p_Draw(screenShakeValue);
	}
}
