/*
 * Homing missiles that steer toward a target point, trail smoke and report hits. One instance acts
 * as manager: its m_missileList holds up to m_maxMissiles other instances, and each of those uses
 * only its own position, speed, rotation and smoke timer. The manager's m_tmpParticles carries all
 * the smoke. p_Update4 moves, prunes and hit-tests every missile, then updates the smoke. p_Draw
 * paints the smoke first so missiles appear over it.
 */
package com.zensanix.Spacewhale;

class c_HomingMissile
{
	float m_speed=.0f;
	float m_x=.0f;
	float m_y=.0f;
	int m_particleTimerValue=1;
	int m_particleTimer=0;
	c_Image m_smokePlume=null;
	c_Image m_missileImg=null;
	float m_rotation=.0f;
	c_List5 m_missileList=(new c_List5().m_List_new());
	c_Particles m_tmpParticles=(new c_Particles().m_Particles_new2());
	int m_maxMissiles=3;
	public final c_HomingMissile m_HomingMissile_new(float t_speed,float t_x,float t_y,
		c_Image t_missileImg,c_Image t_smokePlume)
	{
		this.m_speed=t_speed;
		this.m_x=t_x;
		this.m_y=t_y;
		this.m_particleTimer=this.m_particleTimerValue;
		this.m_smokePlume=t_smokePlume;
		this.m_missileImg=t_missileImg;
		this.m_rotation=0.0f;
		return this;
	}
	public final c_HomingMissile m_HomingMissile_new2()
	{
		return this;
	}
	public final void p_Clear()
	{
		c_Enumerator4 t_=this.m_missileList.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_HomingMissile t_i=t_.p_NextObject();
			this.m_missileList.p_Remove5(t_i);
		}
		this.m_tmpParticles.p_Clear();
	}
	public final float[] p_Update4(float t_delta,float t_timeDilationSpeed,float t_screenWidth,
		float t_screenHeight,float t_enemyX,float t_enemyY)
	{
		float[] t_returnArray=bb_std_lang.emptyFloatArray;
		c_Enumerator4 t_=this.m_missileList.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_HomingMissile t_i=t_.p_NextObject();
			// When the countdown runs out, one smoke puff is emitted and the countdown restarts at
			// 1 plus a random amount from g_Rnd3(2), truncated to int. Otherwise it drops by one
			// per update.
			if(t_i.m_particleTimer<=0){
				this.m_tmpParticles.p_Create4(t_i.m_smokePlume,t_i.m_x,t_i.m_y,0.0f,0.0f,0.1f,bb_random.g_Rnd2(-8.0f,8.0f));
				t_i.m_particleTimer=(int)(this.m_particleTimerValue+bb_random.g_Rnd3(2.0f));
			}else{
				t_i.m_particleTimer-=1;
			}
			// An enemy x of -1 means no target, so the missile flies straight right by m_speed per
			// call, unscaled by delta or dilation.
			if(t_enemyX!=-1.0){
				// Example: a target 30 right and 40 below gives about 53.13 degrees. With speed 5,
				// dilation 1 and delta 1, the missile moves by (3, 4) and its rotation becomes the
				// negated angle.
				float t_angle=(float)(Math.atan2(t_enemyY-t_i.m_y,t_enemyX-t_i.m_x)*bb_std_lang.R2D);
				t_i.m_rotation=-t_angle;
				t_i.m_x+=(float)Math.cos(bb_std_lang.D2R*t_angle)*t_i.m_speed*t_timeDilationSpeed*t_delta;
				t_i.m_y+=(float)Math.sin(bb_std_lang.D2R*t_angle)*t_i.m_speed*t_timeDilationSpeed*t_delta;
			}else{
				t_i.m_rotation=0.0f;
				t_i.m_x+=t_i.m_speed;
			}
			// Removed once it lies beyond any screen edge by more than its image size.
			if(t_i.m_x-t_i.m_missileImg.p_Width()>t_screenWidth || t_i.m_x+t_i.m_missileImg.p_Width()<0.0 || t_i.m_y-t_i.m_missileImg.p_Height()>t_screenHeight || t_i.m_y+t_i.m_missileImg.p_Height()<0.0){
				this.m_missileList.p_Remove5(t_i);
			}
			// Closer than 20 counts as a hit: the hit position is returned and the missile
			// removed. If several hit in one call, only the last position is kept. An empty array
			// means no hit.
			if(bb_missiles.g_emDistance(t_i.m_x,t_i.m_y,t_enemyX,t_enemyY)<20.0){
				t_returnArray=new float[2];
				t_returnArray[0]=t_i.m_x;
				t_returnArray[1]=t_i.m_y;
				this.m_missileList.p_Remove5(t_i);
			}
		}
		this.m_tmpParticles.p_Update5(t_screenWidth,t_screenHeight,t_delta,t_timeDilationSpeed);
		return t_returnArray;
	}
	public final void p_Create3(float t_speed,float t_x,float t_y,c_Image t_missileImg,
		c_Image t_smokePlume)
	{
		int t_missileCount=this.m_missileList.p_Count();
		// Requests beyond m_maxMissiles live missiles are ignored.
		if(t_missileCount<this.m_maxMissiles){
			c_HomingMissile t_tmp=(new c_HomingMissile().m_HomingMissile_new(t_speed,t_x,t_y,t_missileImg,t_smokePlume));
			this.m_missileList.p_AddLast5(t_tmp);
		}
	}
	public final void p_Draw(float t_screenShake)
	{
		this.m_tmpParticles.p_Draw(t_screenShake);
		c_Enumerator4 t_=this.m_missileList.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_HomingMissile t_i=t_.p_NextObject();
			bb_graphics.g_DrawImage2(t_i.m_missileImg,t_i.m_x,t_i.m_y+t_screenShake,t_i.m_rotation,1.0f,1.0f,0);
		}
	}
}
