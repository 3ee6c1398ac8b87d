/*
 * Plays one-shot spinning explosion animations. A manager instance keeps its own list: p_Create5
 * adds explosions, p_Update6 rotates, animates, moves and retires them, and p_Draw2 renders the
 * rest. Animation runs on the manager's own delta timer, independent of any delta the caller uses.
 */
package com.zensanix.Spacewhale;

class c_Explosion
{
	//Variables
	float m_x=0.0f;
	float m_y=0.0f;
	c_Image m_explosionImg=null;
	c_AnimationTimer m_animTimer=null;
	float m_rotation=0.0f;
	float m_rotationSpeed=0.0f;
	c_List7 m_explosionList=(new c_List7()).m_List_new();
	c_DeltaTimer m_dt=(new c_DeltaTimer()).m_DeltaTimer_new( 60.0f );
	
	public c_Explosion(){}
	
	//Objects	
	public final c_Explosion m_Explosion_new( float x, float y, c_AnimationTimer animTimer, c_Image explodeImg ){
		m_x=x;
		m_y=y;
		m_explosionImg=explodeImg;
		m_animTimer=animTimer;
		m_rotation=0.0f;
		// Each explosion gets a random spin from -20 to 20, added once per update without delta
		// scaling.
		m_rotationSpeed=bb_random.g_Rnd2( -20.0f,20.0f );
		
		return this;
	}
	
	public final c_Explosion m_Explosion_new2(){
		return this;
	}
	
	//Methods
	public final void p_Clear(){
		c_Enumerator6 enumerator = m_explosionList.p_ObjectEnumerator();
		while(enumerator.p_HasNext()){
			c_Explosion explosion = enumerator.p_NextObject();
			m_explosionList.p_Remove7( explosion );
		}
	}
	
	public final void p_Create5( float x, float y, c_AnimationTimer animTimer, c_Image explosionImg ){
		c_Explosion tmp = new c_Explosion().m_Explosion_new( x,y,animTimer,explosionImg );
		m_explosionList.p_AddLast7( tmp );
	}
	
	public final void p_Update6( float movementSpeed ){
		m_dt.p_UpdateDelta();
		
		c_Enumerator6 enumerator = m_explosionList.p_ObjectEnumerator();
		while(enumerator.p_HasNext()){
			c_Explosion explosion = enumerator.p_NextObject();
			
			//rotate the explosion
			explosion.m_rotation+=explosion.m_rotationSpeed;
			
			//Update animation
			explosion.m_animTimer.p_Update3( m_dt.m_delta,false );
			
			//Delete if the animation is finished
			if(explosion.m_animTimer.p_isLastFrame()){
				m_explosionList.p_Remove7( explosion );
			}
			
			// movementSpeed is added to x once per call, not scaled by delta.
			explosion.m_x+=movementSpeed;
		}
	}
	
	public final void p_Draw2(){
		c_Enumerator6 enumerator = m_explosionList.p_ObjectEnumerator();
		while(enumerator.p_HasNext()){
			c_Explosion explosion = enumerator.p_NextObject();
			bb_graphics.g_DrawImage2( explosion.m_explosionImg,explosion.m_x,explosion.m_y,explosion.m_rotation,1.0f,1.0f,explosion.m_animTimer.p_Draw2() );
		}
	}
}
