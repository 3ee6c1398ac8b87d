/*
 * Manages a shared static list of boss parts: creating them, moving each along a looping list of
 * waypoints, firing enemy bullets at chosen waypoints, testing player bullets against them, and
 * running the crash, explosion and sound sequence once one is destroyed. Every method works on the
 * static lists, so any instance can serve as the manager. Per frame, p_Update12 moves parts and
 * p_Draw6 draws them. After a hit, p_DetectHit3, p_DetectBossDeath, p_AnimateDeath and
 * p_AnimateExplosions2 take a part from hit, to score counted once, to falling off screen and
 * removal. Invincible parts never lose shield and don't keep p_BossExists true once active.
 */
package com.zensanix.Spacewhale;

class c_Boss {
	c_Image m_bossImg;
	c_Image m_hitImage;
	/**
	 * Game timer value a part must pass before p_Update12, p_GetNextWayPoint and p_BossOnScreen
	 * treat it as active.
	 */
	int m_timer;
	int m_shield;
	int m_maxShield;
	c_Image m_enemyEnergyBar;
	float m_bulletSpeed;
	c_Image m_enemyBulletImg;
	int m_bossBulletFrames;
	boolean m_isCrashing;
	boolean m_death;
	c_AnimationTimer m_animTimer;
	float m_explosionTimer;
	float m_waypointTimer;
	/**
	 * Waypoints written as "x,y,fire,aim" entries joined by "|"; fire and aim equal to "1" shoot a
	 * bullet and aim it at the player.
	 */
	String m_trackingArray;
	/**
	 * Index of the waypoint last chosen, or -1 once a tween has arrived and the next waypoint must
	 * be picked.
	 */
	int m_currentWayPoint;
	float m_x;
	float m_y;
	/**
	 * Start point of the current tween; m_nextX and m_nextY are its end point.
	 */
	float m_currentX;
	float m_currentY;
	float m_nextX;
	float m_nextY;
	c_Image m_smokePlume;
	boolean m_invincible;
	float m_shootX;
	float m_shootY;
	boolean m_detectBulletHit;
	float m_detectBulletHitCounterMax;
	/**
	 * Draw calls left for the hit flash; reset to m_detectBulletHitCounterMax when it runs out.
	 */
	float m_detectBulletHitCounter;
	boolean m_gravityShot;
	/**
	 * Shared by all instances; holds every boss part in play.
	 */
	static c_List15 m_bossList;
	static c_EnemyBullet m_tmpBullet;
	static c_Explosion m_explosionList;
	int m_audioTimer;
	static c_Audio m_audioList;
	public c_Boss() {
		m_bossImg = null;
		m_hitImage = null;
		m_timer = 0;
		m_shield = 0;
		m_maxShield = 0;
		m_enemyEnergyBar = null;
		m_bulletSpeed = .0f;
		m_enemyBulletImg = null;
		m_bossBulletFrames = 0;
		m_isCrashing = false;
		m_death = false;
		m_animTimer = null;
		m_explosionTimer = .0f;
		m_waypointTimer = .0f;
		m_trackingArray = "";
		m_currentWayPoint = 0;
		m_x = .0f;
		m_y = .0f;
		m_currentX = .0f;
		m_currentY = .0f;
		m_nextX = .0f;
		m_nextY = .0f;
		m_smokePlume = null;
		m_invincible = false;
		m_shootX = .0f;
		m_shootY = .0f;
		m_detectBulletHit = false;
		m_detectBulletHitCounterMax = 5.0f;
		m_detectBulletHitCounter = .0f;
		m_gravityShot = false;
		m_audioTimer = 30;
	}
	/**
	 * Before any waypoint is chosen, p_Update12 tweens from the start position toward (999,0) and
	 * only then asks for a waypoint. m_explosionTimer starts at 30, so the first crash explosion
	 * waits 30 delta units.
	 */
	public final c_Boss m_Boss_new(int t_timer,float t_x,float t_y,c_Image t_img,c_Image t_hitImage,c_Image t_enemyBulletImg,int t_bossBulletFrames,c_Image t_smokePlume,c_Image t_enemyEnergyBar,int t_shield,c_AnimationTimer t_animTimer,String t_waypointArray,boolean t_invincible,float t_shootX,float t_shootY,float t_bulletSpeed,boolean t_gravityShot){
		m_bossImg=t_img;
		m_hitImage=t_hitImage;
		m_timer=t_timer;
		m_shield=t_shield;
		m_maxShield=m_shield;
		m_enemyEnergyBar=t_enemyEnergyBar;
		m_bulletSpeed=t_bulletSpeed;
		m_enemyBulletImg=t_enemyBulletImg;
		m_bossBulletFrames=t_bossBulletFrames;
		m_isCrashing=false;
		m_death=false;
		m_animTimer=t_animTimer;
		m_explosionTimer=30.0f;
		m_waypointTimer=0.0f;
		m_trackingArray=t_waypointArray;
		m_currentWayPoint=0;
		m_x=t_x;
		m_y=t_y;
		m_currentX=t_x;
		m_currentY=t_y;
		m_nextX=999.0f;
		m_nextY=0.0f;
		m_smokePlume=t_smokePlume;
		m_invincible=t_invincible;
		m_shootX=t_shootX;
		m_shootY=t_shootY;
		m_detectBulletHit=false;
		m_detectBulletHitCounter=m_detectBulletHitCounterMax;
		m_gravityShot=t_gravityShot;
		return this;
	}
	public final c_Boss m_Boss_new2(){
		return this;
	}
	/**
	 * Empties the shared list by removing each part as it is enumerated.
	 */
	public final void p_Clear(){
		c_Enumerator14 t_=m_bossList.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_Boss t_i=t_.p_NextObject();
			m_bossList.p_RemoveFirst6(t_i);
		}
	}
	/**
	 * Builds a part and appends it to the shared list; the calling instance's own fields are
	 * untouched.
	 */
	public final void p_Create13(int t_timer,float t_x,float t_y,c_Image t_img,c_Image t_hitImage,c_Image t_bossBulletImg,int t_bossBulletFrames,c_Image t_smokePlume,c_Image t_enemyEnergyBar,int t_shield,c_AnimationTimer t_animTimer,String t_waypointArray,boolean t_invincible,float t_shootX,float t_shootY,float t_bulletSpeed,boolean t_gravityShot){
		c_Boss t_tmp=new c_Boss().m_Boss_new(t_timer,t_x,t_y,t_img,t_hitImage,t_bossBulletImg,t_bossBulletFrames,t_smokePlume,t_enemyEnergyBar,t_shield,t_animTimer,t_waypointArray,t_invincible,t_shootX,t_shootY,t_bulletSpeed,t_gravityShot);
		m_bossList.p_AddLast15(t_tmp);
	}
	/**
	 * True when any part whose start time has passed is still alive.
	 */
	public final boolean p_BossOnScreen(int t_timer){
		c_Enumerator14 t_=m_bossList.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_Boss t_i=t_.p_NextObject();
			if(t_timer>t_i.m_timer && !t_i.m_death){
				return true;
			}
		}
		return false;
	}
	/**
	 * The hit box's left edge is m_x and it has no right edge, so any bullet right of m_x and left
	 * of the screen edge can hit. Vertically it spans the full image height for invincible parts
	 * and the middle half for others; e.g. height 200 at y 300 gives 250 to 350. Only the first
	 * part hit in list order is handled per call.
	 */
	public final boolean p_DetectHit3(float t_playerBulletX,float t_playerBulletY,int t_hitAmount,c_Image[] t_explodeImg,float t_screenWidth){
		boolean t_result=false;
		boolean t_localHit=false;
		int t_xPlodeFrames=0;
		int t_rndExplosionImg=0;
		float t_enLeft=0.0f;
		float t_enTop=0.0f;
		float t_enBottom=0.0f;
		c_Enumerator14 t_=m_bossList.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_Boss t_i=t_.p_NextObject();
			if(t_i.m_death){
				continue;
			}
			t_localHit=false;
			if(t_playerBulletX<t_screenWidth){
				t_enLeft=t_i.m_x;
				if(t_i.m_invincible){
					t_enTop=t_i.m_y-t_i.m_bossImg.p_Height()/2;
					t_enBottom=t_i.m_y+t_i.m_bossImg.p_Height()/2;
				}else{
					t_enTop=t_i.m_y-t_i.m_bossImg.p_Height()/4;
					t_enBottom=t_i.m_y+t_i.m_bossImg.p_Height()/4;
				}
				if(t_playerBulletX>t_enLeft && t_playerBulletY>t_enTop && t_playerBulletY<t_enBottom){
					t_localHit=true;
				}
			}
			if(t_localHit){
				t_i.m_detectBulletHit=true;
				if(t_i.m_invincible){
					t_xPlodeFrames=4;
					t_rndExplosionImg=2;
				}else{
					t_xPlodeFrames=12;
					t_rndExplosionImg=1;
				}
				// Invincible parts get a 4-frame explosion from image 2, others a 12-frame one
				// from image 1, so t_explodeImg needs at least three entries.
				c_AnimationTimer t_explosionAnimationTimer=new c_AnimationTimer().m_AnimationTimer_new(bb_random.g_Rnd2(0.05f,0.2f),t_xPlodeFrames,false);
				m_explosionList.p_Create5(t_enLeft+bb_random.g_Rnd2(-30.0f,30.0f),t_playerBulletY+bb_random.g_Rnd2(-10.0f,10.0f),t_explosionAnimationTimer,t_explodeImg[t_rndExplosionImg]);
				if(!t_i.m_invincible){
					// Shield can go below zero; death is set at zero or less.
					t_i.m_shield=t_i.m_shield-t_hitAmount;
					if(t_i.m_shield<=0){
						t_i.m_death=true;
					}
				}
				t_result=true;
				break;
			}
		}
		return t_result;
	}
	/**
	 * Returns the summed max shield of parts that died since the last call. Setting m_isCrashing
	 * counts each part only once and starts its crash in the two animation methods.
	 */
	public final int p_DetectBossDeath(){
		int t_result=0;
		c_Enumerator14 t_=m_bossList.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_Boss t_i=t_.p_NextObject();
			if(t_i.m_death && !t_i.m_isCrashing){
				t_i.m_isCrashing=true;
				t_result=t_result+t_i.m_maxShield;
			}
		}
		return t_result;
	}
	/**
	 * Counts all parts minus invincible ones whose start time is reached; e.g. three parts with
	 * two active invincible ones leaves one, so true. An empty list gives false.
	 */
	public final boolean p_BossExists(int t_timer){
		int t_totalParts=m_bossList.p_Count();
		if(t_totalParts>0){
			c_Enumerator14 t_=m_bossList.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_Boss t_i=t_.p_NextObject();
				if(t_timer>=t_i.m_timer && t_i.m_invincible){
					t_totalParts-=1;
				}
			}
		}
		return t_totalParts!=0;
	}
	/**
	 * Crashing parts sink 1 unit per delta with sideways jitter until y passes the screen bottom
	 * by half the image height, then are removed.
	 */
	public final void p_AnimateDeath(float t_delta,float t_screenHeight){
		c_Enumerator14 t_2;
		boolean t_checkForDeath=false;
		c_Enumerator14 t_=m_bossList.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_Boss t_i=t_.p_NextObject();
			if(t_i.m_death && t_i.m_isCrashing){
				t_checkForDeath=true;
				if(t_i.m_y<t_i.m_bossImg.p_Height()/2+t_screenHeight){
					t_i.m_y+=1.0f*t_delta;
					t_i.m_x+=bb_random.g_Rnd2(-2.0f,2.0f);
				}else{
					m_bossList.p_Remove14(t_i);
				}
			}
		}
		// Once any part is crashing, every part in the list is marked dead and crashing, so the
		// whole boss falls together, invincible parts included.
		t_2=m_bossList.p_ObjectEnumerator();
		while(t_2.p_HasNext()){
			c_Boss t_i2=t_2.p_NextObject();
			if(t_checkForDeath){
				t_i2.m_death=true;
				t_i2.m_isCrashing=true;
			}
		}
	}
	/**
	 * Each crashing part adds an explosion whenever m_explosionTimer drops below zero, then waits
	 * 10 delta units before the next.
	 */
	public final void p_AnimateExplosions2(float t_delta,c_Image[] t_explodeImg,c_Sound t_explode,float t_theVolume,float t_screenHeight){
		int t_rndExplosionImg=0;
		int t_xPlodeFrames=0;
		c_Enumerator14 t_=m_bossList.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_Boss t_i=t_.p_NextObject();
			if(t_i.m_death && t_i.m_isCrashing){
				if(t_i.m_explosionTimer<0.0f){
					// Truncating g_Rnd2(0,19)/10 gives 0 or 1, e.g. 7.3 gives 0 and 14.2 gives 1,
					// so only the first two images are used; image 0 gets 10 frames, image 1 gets
					// 12.
					t_rndExplosionImg=(int)(bb_random.g_Rnd2(0.0f,19.0f)/10.0f);
					if(t_rndExplosionImg==0){
						t_xPlodeFrames=10;
					}else{
						t_xPlodeFrames=12;
					}
					c_AnimationTimer t_explosionAnimationTimer=new c_AnimationTimer().m_AnimationTimer_new(bb_random.g_Rnd2(0.1f,0.3f),t_xPlodeFrames,false);
					m_explosionList.p_Create5(t_i.m_x+bb_random.g_Rnd2(-50.0f,50.0f),t_i.m_y+bb_random.g_Rnd2(-50.0f,50.0f),t_explosionAnimationTimer,t_explodeImg[t_rndExplosionImg]);
					t_i.m_explosionTimer=10.0f;
				}else{
					t_i.m_explosionTimer-=1.0f*t_delta;
				}
				// m_audioTimer belongs to the calling instance, not to each part, so all crashing
				// parts share one 30-unit cooldown; the int cast truncates, e.g. 30 minus a delta
				// of 0.5 stores 29.
				if(m_audioTimer<=0){
					// Sound plays only for destructible parts still within one image height below
					// the screen bottom.
					if(t_i.m_y<t_i.m_bossImg.p_Height()+t_screenHeight && !t_i.m_invincible){
						m_audioList.p_Create(t_explode,0.0f,t_theVolume);
					}
					m_audioTimer=30;
				}else{
					m_audioTimer=(int)(m_audioTimer-1.0f*t_delta);
				}
			}
		}
	}
	/**
	 * Counts destructible parts not yet crashing; when none remain, no part picks a waypoint or
	 * fires.
	 */
	public final void p_GetNextWayPoint(int t_timer,float t_playerX,float t_playerY){
		int t_destructibles=0;
		c_Enumerator14 t_=m_bossList.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_Boss t_i=t_.p_NextObject();
			if(!t_i.m_invincible && !t_i.m_isCrashing){
				t_destructibles+=1;
			}
		}
		// Walks the whole shared list, so every active part whose stored target matches an entry
		// advances, not only the part that led to the call.
		c_Enumerator14 t_2=m_bossList.p_ObjectEnumerator();
		while(t_2.p_HasNext()){
			c_Boss t_i2=t_2.p_NextObject();
			if(t_timer>t_i2.m_timer){
				if(t_destructibles>0){
					String[] t_positionArray=bb_std_lang.split(t_i2.m_trackingArray,"|");
					// The new target is the entry after the one matching the current target,
					// wrapping from last to first; e.g. with three entries, a target equal to
					// entry 2 becomes entry 0.
					for(int t_j=0;t_j<=bb_std_lang.length(t_positionArray)-1;t_j=t_j+1){
						String[] t_coords=bb_std_lang.split(t_positionArray[t_j],",");
						// 999 marks a boss that has not reached any waypoint yet
						if(t_i2.m_nextX==999.0f || (t_i2.m_nextX==Float.parseFloat(t_coords[0].trim()) && t_i2.m_nextY==Float.parseFloat(t_coords[1].trim()))){
							String[] t_coordsNew=bb_std_lang.emptyStringArray;
							if(t_j==bb_std_lang.length(t_positionArray)-1){
								t_coordsNew=bb_std_lang.split(t_positionArray[0],",");
							}else{
								t_coordsNew=bb_std_lang.split(t_positionArray[t_j+1],",");
							}
							t_i2.m_nextX=Float.parseFloat(t_coordsNew[0].trim());
							t_i2.m_nextY=Float.parseFloat(t_coordsNew[1].trim());
							t_i2.m_currentWayPoint=t_j;
							t_i2.m_waypointTimer=0.0f;
							// Each entry needs at least three fields, and four where the fire
							// field is "1". Aim "1" targets the player's position. Otherwise a
							// part without gravity shot fires level toward x equal to minus the
							// bullet width, just past the left edge.
							if(t_coordsNew[2].compareTo("1")==0 && t_destructibles>0){
								c_AnimationTimer t_bulletAnimationTimer=new c_AnimationTimer().m_AnimationTimer_new(0.5f,t_i2.m_bossBulletFrames,false);
								if(t_coordsNew[3].compareTo("1")==0){
									m_tmpBullet.p_Create12(t_i2.m_x+t_i2.m_shootX,t_i2.m_y+t_i2.m_shootY,t_playerX,t_playerY,t_i2.m_bulletSpeed,t_i2.m_enemyBulletImg,t_bulletAnimationTimer,false,0.0f,0.0f);
									break;
								}else{
									if(!t_i2.m_gravityShot){
										m_tmpBullet.p_Create12(t_i2.m_x+t_i2.m_shootX,t_i2.m_y+t_i2.m_shootY,-t_i2.m_enemyBulletImg.p_Width(),t_i2.m_y,t_i2.m_bulletSpeed,t_i2.m_enemyBulletImg,t_bulletAnimationTimer,false,0.0f,0.0f);
										break;
									}
								}
							}
							break;
						}
					}
				}
			}
		}
	}
	/**
	 * Active living parts tween from the start point to the target while m_waypointTimer rises by
	 * 0.03 times the dilation speed, clamped at 1; at speed 1 that takes 34 updates. The next
	 * update snaps to the target, makes it the new start and sets -1. The update after that picks
	 * the next waypoint. Dead active parts still advance their animation.
	 */
	public final void p_Update12(float t_screenWidth,float t_screenHeight,float t_delta,int t_timer,float t_playerX,float t_playerY,float t_timeDilationSpeed,float t_theVolume){
		c_Enumerator14 t_=m_bossList.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_Boss t_i=t_.p_NextObject();
			if(t_timer>t_i.m_timer){
				t_i.m_animTimer.p_Update3(t_delta,true);
				if(!t_i.m_death){
					if(t_i.m_currentWayPoint!=-1){
						if(t_i.m_waypointTimer<1.0f){
							t_i.m_x=bb_boss.g_TweenSmooth(t_i.m_currentX,t_i.m_nextX,t_i.m_waypointTimer);
							t_i.m_y=bb_boss.g_TweenSmooth(t_i.m_currentY,t_i.m_nextY,t_i.m_waypointTimer);
							t_i.m_waypointTimer=t_i.m_waypointTimer+0.03f*t_timeDilationSpeed;
							if(t_i.m_waypointTimer>1.0f){
								t_i.m_waypointTimer=1.0f;
							}
						}else{
							t_i.m_x=t_i.m_nextX;
							t_i.m_y=t_i.m_nextY;
							t_i.m_currentX=t_i.m_x;
							t_i.m_currentY=t_i.m_y;
							t_i.m_waypointTimer=0.0f;
							t_i.m_currentWayPoint=-1;
						}
					}else{
						p_GetNextWayPoint(t_timer,t_playerX,t_playerY);
					}
				}
			}
		}
		// Bullets, explosions and sounds update once per call, after all parts, whether or not any
		// part is active.
		m_tmpBullet.p_Update4(t_delta,t_screenWidth,t_screenHeight,t_playerX,t_playerY,t_timeDilationSpeed);
		m_explosionList.p_Update6(0.0f);
		m_audioList.p_Update(t_timer,t_theVolume);
	}
	/**
	 * Draws every part regardless of start time or death. A hit destructible part shows m_hitImage
	 * while the counter runs from 5 down to 0, six draws, then the counter resets; it counts draw
	 * calls, not delta.
	 */
	public final void p_Draw6(int t_timer,float t_screenShake){
		c_Enumerator14 t_=m_bossList.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_Boss t_i=t_.p_NextObject();
			if(t_i.m_invincible){
				bb_graphics.g_DrawImage(t_i.m_bossImg,t_i.m_x,t_i.m_y+t_screenShake,t_i.m_animTimer.p_Draw2());
				continue;
			}
			if(t_i.m_detectBulletHit){
				if(t_i.m_detectBulletHitCounter>=0.0f){
					bb_graphics.g_DrawImage(t_i.m_hitImage,t_i.m_x,t_i.m_y+t_screenShake,0);
					t_i.m_detectBulletHitCounter-=1.0f;
				}else{
					t_i.m_detectBulletHit=false;
					t_i.m_detectBulletHitCounter=m_detectBulletHitCounterMax;
				}
			}else{
				bb_graphics.g_DrawImage(t_i.m_bossImg,t_i.m_x,t_i.m_y+t_screenShake,t_i.m_animTimer.p_Draw2());
			}
		}
		m_tmpBullet.p_Draw(t_screenShake);
		m_explosionList.p_Draw2();
	}
}
