/*
 * Manages enemy bullets kept in one shared static list. p_Create12 aims each new bullet from a
 * start point toward a target. p_Update4 moves it along that heading and can swing it around its
 * path. p_Draw renders it at its path point plus that offset. Any instance can act as the manager,
 * because every list method reads the static m_bulletList; it has no initializer here, so it must
 * be assigned before any of them is called.
 */
package com.zensanix.Spacewhale;

class c_EnemyBullet
{
	//Variables
	static c_List14 m_bulletList;
	/**
	 * m_sx/m_sy is the point moving along the straight path, and m_bullX/m_bullY is a circular
	 * offset from it; drawing, p_DetectHit2 and p_Destroy2 all use the sum of the two.
	 */
	float m_sx=0.0f;
	float m_sy=0.0f;
	float m_ex=0.0f;
	float m_ey=0.0f;
	float m_bullX=0.0f;
	float m_bullY=0.0f;
	/**
	 * Heading in degrees from atan2; bullets move along it, and non-environment bullets are drawn
	 * rotated by its negation.
	 */
	float m_angle=0.0f;
	float m_speed=.0f;
	float m_bulletRadius=0.0f;
	float m_bulletAngleSpd=0.0f;
	c_Image m_img=null;
	c_AnimationTimer m_animTimer=null;
	/**
	 * Angle around the orbit in degrees; environment bullets also use it as their drawn rotation.
	 */
	float m_bulletAngle=0.0f;
	float m_rotation=0.0f;
	boolean m_environmentEnemy=false;
	
	public c_EnemyBullet(){}
	
	//Objects	
	public final c_EnemyBullet m_EnemyBullet_new( float sx, float sy, float ex, float ey, float angle, float speed, c_Image img, c_AnimationTimer animTimer, boolean environmentEnemy, float bulletRadius, float bulletAngleSpd ){
		m_sx=sx;
		m_sy=sy;
		m_ex=ex;
		m_ey=ey;
		m_bullX=0.0f;
		m_bullY=0.0f;
		m_angle=angle;
		m_speed=speed;
		m_bulletRadius=bulletRadius;
		m_bulletAngleSpd=bulletAngleSpd;
		m_img=img;
		m_animTimer=animTimer;
		
		if (environmentEnemy){
			// Environment bullets start at a random orbit angle and get a random spin from -5 to
			// 5, added every update without delta scaling.
			m_bulletAngle=bb_random.g_Rnd2( 0.0f,350.0f );
			m_rotation=bb_random.g_Rnd2( -5.0f,5.0f );
		}else{
			m_rotation=0.0f;
		}
		m_environmentEnemy=environmentEnemy;
		
		return this;
	}
	
	public final c_EnemyBullet m_EnemyBullet_new2(){
		return this;
	}
	
	//Methods
	public final void p_Clear(){
		c_Enumerator13 enumerator = m_bulletList.p_ObjectEnumerator();
		while(enumerator.p_HasNext()){
			c_EnemyBullet bullet = enumerator.p_NextObject();
			m_bulletList.p_RemoveFirst5( bullet);
		}
	}
	
	public final void p_Destroy2( float screenWidth, float screenHeight ){
		c_Enumerator13 enumerator = m_bulletList.p_ObjectEnumerator();
		while(enumerator.p_HasNext()){
			c_EnemyBullet bullet = enumerator.p_NextObject();
			// The test keeps only points strictly inside the screen, so bullets inside are the
			// ones removed and those on or past an edge stay.
			if(bullet.m_sx+bullet.m_bullX>0.0 && bullet.m_sx+bullet.m_bullX<screenWidth && bullet.m_sy+bullet.m_bullY>0.0 && bullet.m_sy+bullet.m_bullY<screenHeight){
				m_bulletList.p_Remove13( bullet);
			}
		}
	}

	public final boolean p_DetectHit2( float x, float y, c_Image img, int difficulty ){
		// The box is centred on (x, y) with half-extents of a quarter of the image size times
		// difficulty; for example, a 64-wide image at difficulty 2 gives 64/4*2 = 32, so x-32 to
		// x+32.
		float left=x-(img.p_Width()/4*difficulty);
		float right=x+(img.p_Width()/4*difficulty);
		float top=y-(img.p_Height()/4*difficulty);
		float bottom=y+(img.p_Height()/4*difficulty);
		c_Enumerator13 enumerator = m_bulletList.p_ObjectEnumerator();
		while(enumerator.p_HasNext()){
			c_EnemyBullet bullet = enumerator.p_NextObject();
			if(bullet.m_sx+bullet.m_bullX>left && bullet.m_sx+bullet.m_bullX<right && bullet.m_sy+bullet.m_bullY>top && bullet.m_sy+bullet.m_bullY<bottom){
				// Only the first bullet found inside the box is removed and reported, so one call
				// consumes at most one bullet.
				m_bulletList.p_Remove13( bullet );
				return true;
			}
		}
		
		return false;
	}
	
	public final void p_Create12( float sx, float sy, float ex, float ey, float speed, c_Image img, c_AnimationTimer animTimer, boolean environmentEnemy, float bulletRadius, float bulletAngleSpd ){
		// atan2 gives the radians from start to target, converted to degrees; a target straight
		// right gives 0, and one straight below (larger y) gives 90.
		float angle = (float)(Math.atan2(ey-sy,ex-sx)*bb_std_lang.R2D);
		c_EnemyBullet tmp = new c_EnemyBullet().m_EnemyBullet_new( sx, sy, ex, ey, angle, speed, img, animTimer, environmentEnemy, bulletRadius, bulletAngleSpd );
		m_bulletList.p_AddLast14( tmp );
	}
	
	public final void p_Update4( float delta, float screenWidth, float screenHeight, float playerX, float playerY, float timeDilationSpeed ){
		c_Enumerator13 enumerator = m_bulletList.p_ObjectEnumerator();
		while(enumerator.p_HasNext()){
			c_EnemyBullet bullet = enumerator.p_NextObject();
			// Each axis advances by cos/sin of the heading times speed, time dilation and delta,
			// so speed is distance per unit of delta.
			bullet.m_sx+=(float)Math.cos(bullet.m_angle*bb_std_lang.D2R)*bullet.m_speed*timeDilationSpeed*delta;
			bullet.m_sy+=(float)Math.sin(bullet.m_angle*bb_std_lang.D2R)*bullet.m_speed*timeDilationSpeed*delta;
			
			//If beyond screen, delete the object
			if(bullet.m_sx<0.0 || bullet.m_sx>screenWidth){
				// Both edge checks use only the path point, not the orbit offset, and a bullet
				// past both axes gets two removal calls.
				m_bulletList.p_RemoveLast3( bullet );
			}
			if(bullet.m_sy<0.0 || bullet.m_sy>screenHeight){
				m_bulletList.p_RemoveLast3( bullet );
			}
			
			//spinning while lateral movement applied
			if(bullet.m_bulletRadius!=0.0){
				// The offset is computed from the angle before the angle advances, so the offset
				// drawn this frame trails the angle by one step; a zero radius leaves the offset
				// at 0.
				bullet.m_bullX=(float)Math.cos(bullet.m_bulletAngle*bb_std_lang.D2R)*bullet.m_bulletRadius;
				bullet.m_bullY=(float)Math.sin(bullet.m_bulletAngle*bb_std_lang.D2R)*bullet.m_bulletRadius;
				
				// At 360 or more the angle resets to 0 on that update instead of subtracting 360,
				// so that update adds no orbit step.
				if(bullet.m_bulletAngle<360.0){
					bullet.m_bulletAngle+=bullet.m_bulletAngleSpd*timeDilationSpeed*delta;
				}else{
					bullet.m_bulletAngle=0.0f;
				}
			}
			
			//rotation for environment enemies
			bullet.m_bulletAngle+=bullet.m_rotation;
			
			//animations
			bullet.m_animTimer.p_Update3( delta, true );
		}
	}
	
	public final void p_Draw( float screenShake ){
		c_Enumerator13 enumerator = m_bulletList.p_ObjectEnumerator();
		while(enumerator.p_HasNext()){
			c_EnemyBullet bullet = enumerator.p_NextObject();
			if(bullet.m_environmentEnemy){
				// Environment bullets rotate by the orbit/spin angle, others by the negated
				// heading; screenShake moves only y.
				bb_graphics.g_DrawImage2( bullet.m_img,bullet.m_sx+bullet.m_bullX,bullet.m_sy+bullet.m_bullY+screenShake,bullet.m_bulletAngle,1.0f,1.0f,bullet.m_animTimer.p_Draw2() );
			}else{
				bb_graphics.g_DrawImage2( bullet.m_img,bullet.m_sx+bullet.m_bullX,bullet.m_sy+bullet.m_bullY+screenShake,-bullet.m_angle,1.0f,1.0f,bullet.m_animTimer.p_Draw2() );
			}
		}
	}
}
