/*
 * Handles collectible drops that drift left and move vertically toward the player's y. Shooting a
 * drop can change its type or blow it up, and the player collects it on contact. Each instance
 * owns its own drop list and explosion manager, so a drop must be created, updated, shot,
 * collected and drawn through the same instance. p_DetectShot returns its outcome packed into a
 * float array, and p_Update2 also advances the explosions that shots spawn.
 */
package com.zensanix.Spacewhale;

class c_EnemyDrop
{
	//Variables
	float m_x=0.0f;
	float m_y=0.0f;
	int m_dropType=0;
	c_Image m_img=null;
	c_AnimationTimer m_animTimer=null;
	float m_rotation=0.0f;
	/**
	 * Hits on this drop object; at 3 the drop is removed and its next type is reported.
	 */
	int m_beenShot=0;
	/**
	 * Running hit count, seeded from the totalHits given at creation and returned by p_DetectShot;
	 * once it exceeds 9 the drop explodes and is removed.
	 */
	int m_totalHits=0;
	c_List4 m_dropList;
	c_Explosion m_explosionList;
	
	public c_EnemyDrop(){
		m_dropList=(new c_List4()).m_List_new();
		m_explosionList=(new c_Explosion()).m_Explosion_new2();
	}
	
	//Objects	
	public final c_EnemyDrop m_EnemyDrop_new( float x, float y, int dropType, c_Image img, c_AnimationTimer animTimer, int totalHits ){
		m_x=x;
		m_y=y;
		m_dropType=dropType;
		m_img=img;
		m_animTimer=animTimer;
		m_rotation=0.0f;
		m_beenShot=0;
		m_totalHits=totalHits;
		
		return this;
	}
	
	public final c_EnemyDrop m_EnemyDrop_new2(){
		return this;
	}
	
	//Methods
	public final void p_Clear(){
		c_Enumerator3 enumerator = m_dropList.p_ObjectEnumerator();
		while(enumerator.p_HasNext()){
			c_EnemyDrop drop = enumerator.p_NextObject();
			m_dropList.p_Remove4( drop );
		}
	}
	
	public final float[] p_DetectShot( float bulX, float bulY, float delta, c_Image[] explosionImg ){
		// Result layout: [0] is the new type or -1, [1]/[2] the drop position, [3] is 1 if the
		// bullet should be removed or else -1, and [4] the total hits; [1], [2] and [4] stay 0
		// unless a type change happened.
		float returnType=-1.0f;
		float localX=0.0f;
		float localY=0.0f;
		float removeBullet=-1.0f;
		int totalHits=0;
		c_Enumerator3 enumerator = m_dropList.p_ObjectEnumerator();
		while(enumerator.p_HasNext()){
			c_EnemyDrop drop = enumerator.p_NextObject();
			float left=drop.m_x-drop.m_img.p_Width()/2;
			float right=drop.m_x+drop.m_img.p_Width()/2;
			float top=drop.m_y-drop.m_img.p_Height()/2;
			float bottom=drop.m_y+drop.m_img.p_Height()/2;
			// Strict test against the drop's full image size centred on its position, so a bullet
			// exactly on an edge misses.
			if(bulX>left && bulX<right && bulY>top && bulY<bottom){
				drop.m_beenShot+=1;
				drop.m_totalHits+=1;
				removeBullet=1.0f;
				// Example: a drop created with totalHits 4 and hit three times reaches beenShot 3
				// and totalHits 7, so its type rises by one (4 wraps to 0) and it is removed with
				// the report filled in.
				if(drop.m_beenShot>=3){
				
					//Make drop change
					drop.m_dropType+=1;
					if(drop.m_dropType>=5){
						drop.m_dropType=0;
					}
				
					//Setup info to send
					returnType=drop.m_dropType;
					localX=drop.m_x;
					localY=drop.m_y;
					totalHits=drop.m_totalHits;
					m_dropList.p_Remove4( drop );
				}
				// If this hit also pushed the total above 9, the drop explodes and removeBullet
				// goes back to -1, while any type report set just above is still returned.
				if(drop.m_totalHits>9){
					m_dropList.p_Remove4( drop );
					removeBullet=-1.0f;
					// With a roll between 0 and 19, dividing by 10 and truncating picks index 0 or
					// 1, which selects the 10-frame or 12-frame explosion image.
					int rndExplosionImg=(int)(bb_random.g_Rnd2( 0.0f,19.0f )/10.0f);
					int xPlodeFrames=4;
					if(rndExplosionImg==0){
						xPlodeFrames=10;
					}else{
						xPlodeFrames=12;
					}
					c_AnimationTimer animTimer = new c_AnimationTimer().m_AnimationTimer_new( bb_random.g_Rnd2( .05f,.2f ),xPlodeFrames,false );
					m_explosionList.p_Create5( drop.m_x,drop.m_y,animTimer,explosionImg[rndExplosionImg] );
				}else{
					int xPlodeFrames=4;
					c_AnimationTimer animTimer = new c_AnimationTimer().m_AnimationTimer_new( .2f,xPlodeFrames,false );
					// Ordinary hits show a 4-frame effect from explosionImg[2], so the array needs
					// at least three images.
					m_explosionList.p_Create5( drop.m_x,drop.m_y,animTimer,explosionImg[2] );
				}
			}
		}
		
		//store return values in an array
		return new float[]{returnType,localX,localY,removeBullet,totalHits};
	}
	
	public final void p_Create2( float x, float y, int dropType, c_Image img, int frames, int totalHits ){
		// The new timer is also stored in this manager's m_animTimer, replacing the one from the
		// previous call.
		m_animTimer = new c_AnimationTimer().m_AnimationTimer_new( .3f,frames,false);
		c_EnemyDrop tmp = new c_EnemyDrop().m_EnemyDrop_new( x, y, dropType, img, m_animTimer, totalHits );
		m_dropList.p_AddLast4( tmp );
	}
	
	public final int p_GetDrop( float playerX, float playerY, c_Image playerImg ){
		int result=-1;
		float left=playerX-playerImg.p_Width()/2;
		float right=playerX+playerImg.p_Width()/2;
		float top=playerY-playerImg.p_Height()/2;
		float bottom=playerY+playerImg.p_Height()/2;
		c_Enumerator3 enumerator = m_dropList.p_ObjectEnumerator();
		while(enumerator.p_HasNext()){
			c_EnemyDrop drop = enumerator.p_NextObject();
			// Pickup tests the drop's centre against a box the size of the player image; at most
			// one drop is taken per call, and -1 means none.
			if(drop.m_x>left && drop.m_x<right && drop.m_y>top && drop.m_y<bottom){
				m_dropList.p_Remove4( drop );
				result=drop.m_dropType;
				break;
			}
		}
		
		return result;
	}
	
	public final void p_Update2( float delta, float timeDilationSpeed, c_Stats stats, float playerY ){		
		c_Enumerator3 enumerator = m_dropList.p_ObjectEnumerator();
		while(enumerator.p_HasNext()){
			c_EnemyDrop drop = enumerator.p_NextObject();
			// A drop counts as missed once x plus its image width is below 0.
			if(drop.m_x+drop.m_img.p_Width()<0.0){
				m_dropList.p_Remove4( drop );
				stats.p_Update14( "","dropsMissed",1 );
			}else{
				drop.m_animTimer.p_Update3( delta,true );
				
				// Vertical homing runs only while y is above minus the image height; otherwise the
				// drop is counted as missed and removed.
				if(drop.m_y>-drop.m_img.p_Height()){
					if(drop.m_y>playerY){
						drop.m_y-=.1f*timeDilationSpeed*delta;
					}else{
						drop.m_y+=.1f*timeDilationSpeed*delta;
					}
				}else{
					stats.p_Update14( "","dropsMissed",1 );
					m_dropList.p_Remove4( drop );
				}
				// Leftward drift is 1 unit per delta, ten times the vertical rate of .1.
				drop.m_x-=1.0f*timeDilationSpeed*delta;
			}
		}
		
		// One random step from 1 to 5 is rolled per call and shared by every explosion in it.
		m_explosionList.p_Update6( bb_random.g_Rnd2( 1.0f,5.0f ) );
	}
	
	public final void p_Draw( float screenShake ){
		c_Enumerator3 enumerator = m_dropList.p_ObjectEnumerator();
		while(enumerator.p_HasNext()){
			c_EnemyDrop drop = enumerator.p_NextObject();
			bb_graphics.g_DrawImage2( drop.m_img,drop.m_x,drop.m_y+screenShake,drop.m_rotation,1.0f,1.0f,drop.m_animTimer.p_Draw2() );
		}
		
		//explosions if drop has been destroyed
		m_explosionList.p_Draw2();
	}
}
