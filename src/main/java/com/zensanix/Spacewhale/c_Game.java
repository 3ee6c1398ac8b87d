/*
 * p_OnCreate makes the shared static lists, loads sounds and images, builds one manager per kind
 * of entity and calls p_StartLevel, which resets the ship and counters and schedules the enemies
 * and boss parts. Each p_OnUpdate steps the delta timer and m_ticker, then either runs
 * p_UpdatePlay or, once the game is over or the level is done, fades out and waits for Enter.
 * p_UpdatePlay reads keys, then moves missiles, enemies, shots and pickups before p_UpdateBosses,
 * and it decides how the level ends. Shield, score and ammo live on this object and are mirrored
 * into the stats display by key; p_OnRender draws it all back to front.
 */
package com.zensanix.Spacewhale;

/**
 * The start: creates every part of the game, runs one level on a frame ticker, and joins the
 * parts each frame. The play area is the 800x480 virtual display. A finished game posts its score
 * to the URL that the system property score.url names, if any.
 */
class c_Game implements c_IOnHttpRequestComplete
{
	float m_screenWidth=800.0f;
	float m_screenHeight=480.0f;
	float m_volume=1.0f;
	/**
	 * Shield at each level start, and the level that the full-shield pickup refills to.
	 */
	int m_startShield=5;
	int m_warningTime=180;
	c_VirtualDisplay m_display=null;
	c_DeltaTimer m_dt=null;
	c_Fade m_fade=null;
	c_Font m_font=null;
	c_Sound m_sndShoot=null;
	c_Sound m_sndHit=null;
	c_Sound m_sndExplode=null;
	c_Sound m_sndPickup=null;
	c_Sound m_sndBomb=null;
	c_Image[] m_starImg=new c_Image[0];
	c_Image m_shipImg=null;
	c_Image m_bulletImg=null;
	c_Image m_enemyImg=null;
	c_Image m_enemyHitImg=null;
	c_Image m_enemyBulletImg=null;
	c_Image m_asteroidImg=null;
	c_Image m_bossImg=null;
	c_Image m_bossHitImg=null;
	c_Image[] m_energyBar=new c_Image[0];
	c_Image m_smokeImg=null;
	c_Image[] m_explodeImg=new c_Image[0];
	c_Image[] m_dropImg=new c_Image[0];
	c_Image m_missileImg=null;
	c_Image m_bombImg=null;
	c_Image m_debrisImg=null;
	c_Image m_shapeImg=null;
	c_Image m_showcaseImg=null;
	c_Ship m_ship=null;
	c_List11 m_bullets=null;
	/**
	 * Counted down once per update, not by delta, and reset to 8 on each shot, so holding space
	 * fires at most once every 8 updates.
	 */
	int m_fireTimer=0;
	int m_missilesLeft=0;
	int m_score=0;
	int m_ticker=0;
	/**
	 * Where the latest hit landed; p_DetectDeath returns only points, so score text, debris,
	 * shapes and drops are placed here.
	 */
	float m_lastHitX=.0f;
	float m_lastHitY=.0f;
	/**
	 * Last p_DetectBoss result; 1 makes p_OnRender draw the boss bar, and a change to 2 shows a
	 * banner once.
	 */
	int m_bossState=0;
	/**
	 * Set once a boss part has been on screen; until then boss updates are skipped and the level
	 * cannot complete.
	 */
	boolean m_bossSeen=false;
	boolean m_gameOver=false;
	boolean m_levelComplete=false;
	c_Star m_stars=null;
	c_Enemy m_enemies=null;
	c_Boss m_bosses=null;
	c_Audio m_audio=null;
	c_FloatyText m_floatyText=null;
	c_FloatyShapes m_shapes=null;
	c_ScrollerText m_scroller=null;
	c_Showcase m_showcase=null;
	c_TinyObject m_debris=null;
	c_HomingMissile m_missiles=null;
	c_PlayerBomb m_bomb=null;
	c_Stats m_stats=null;
	public final c_Game m_Game_new()
	{
		return this;
	}
	public final c_Image p_Load(String t_name,int t_frames,int t_flags)
	{
		return bb_graphics.g_LoadImage("graphics/"+t_name+".png",t_frames,t_flags);
	}
	public final void p_OnCreate()
	{
		// These static lists and holders are made anew on each call, before any manager or level
		// setup below.
		c_Audio.m_audioList=new c_List3().m_List_new();
		c_FloatyText.m_textList=new c_List9().m_List_new();
		c_FloatyShapes.m_shapeList=new c_List18().m_List_new();
		c_ScrollerText.m_textList=new c_List16().m_List_new();
		c_EnemyBullet.m_bulletList=new c_List14().m_List_new();
		c_Boss.m_bossList=new c_List15().m_List_new();
		c_Boss.m_tmpBullet=new c_EnemyBullet().m_EnemyBullet_new2();
		c_Boss.m_explosionList=new c_Explosion().m_Explosion_new2();
		c_Boss.m_audioList=new c_Audio().m_Audio_new2();
		m_display=new c_VirtualDisplay().m_VirtualDisplay_new((int)m_screenWidth,(int)m_screenHeight,1.0f);
		m_dt=new c_DeltaTimer().m_DeltaTimer_new(60.0f);
		m_font=new c_Font().m_Font_new("graphics/font.png",16,2);
		m_sndShoot=bb_audio.g_LoadSound("sounds/shoot.wav");
		m_sndHit=bb_audio.g_LoadSound("sounds/hit.wav");
		m_sndExplode=bb_audio.g_LoadSound("sounds/explode.wav");
		m_sndPickup=bb_audio.g_LoadSound("sounds/pickup.wav");
		m_sndBomb=bb_audio.g_LoadSound("sounds/bomb.wav");
		int t_mid=c_Image.m_MidHandle;
		m_starImg=new c_Image[]{p_Load("star_small",1,0),p_Load("star_big",1,0)};
		m_shipImg=p_Load("ship",1,t_mid);
		m_bulletImg=p_Load("bullet",1,t_mid);
		// An AnimationTimer made with N frames shows frames 0 to N, so each strip holds N+1.
		m_enemyImg=p_Load("enemy",4,t_mid);
		m_enemyHitImg=p_Load("enemy_hit",1,t_mid);
		m_enemyBulletImg=p_Load("enemy_bullet",2,t_mid);
		m_asteroidImg=p_Load("asteroid",4,t_mid);
		// Boss parts are hit right of m_x and around m_y, so their handle sits at the left middle.
		m_bossImg=p_Load("boss",4,0);
		m_bossImg.p_SetHandle(0.0f,m_bossImg.p_Height()/2);
		m_bossHitImg=p_Load("boss_hit",1,0);
		m_bossHitImg.p_SetHandle(0.0f,m_bossHitImg.p_Height()/2);
		// Index 0 is the boss bar image that p_AddBossPart passes; the whole array goes to every
		// enemy.
		m_energyBar=new c_Image[]{p_Load("bar_boss",1,0),p_Load("bar_boss_frame",1,0),p_Load("bar",1,0),p_Load("bar_frame",1,0)};
		m_smokeImg=p_Load("smoke",1,0);
		m_explodeImg=new c_Image[]{p_Load("explosion0",11,t_mid),p_Load("explosion1",13,t_mid),p_Load("explosion2",5,t_mid)};
		// One strip per pickup type, 0 to 4; a drop's type indexes this array for its image.
		m_dropImg=new c_Image[5];
		for(int t_i=0;t_i<5;t_i=t_i+1){
			m_dropImg[t_i]=p_Load("drop"+String.valueOf(t_i),4,t_mid);
		}
		m_missileImg=p_Load("missile",1,t_mid);
		m_bombImg=p_Load("bomb",1,t_mid);
		m_debrisImg=p_Load("debris",1,t_mid);
		m_shapeImg=p_Load("shape",1,t_mid);
		m_showcaseImg=p_Load("showcase",1,0);
		m_stars=new c_Star().m_Star_new2();
		m_stars.p_Create10(60,90,m_starImg,m_screenWidth,m_screenHeight);
		m_enemies=new c_Enemy().m_Enemy_new2();
		m_bosses=new c_Boss().m_Boss_new2();
		m_audio=new c_Audio().m_Audio_new2();
		m_floatyText=new c_FloatyText().m_FloatyText_new2();
		m_shapes=new c_FloatyShapes().m_FloatyShapes_new2();
		m_scroller=new c_ScrollerText().m_ScrollerText_new2();
		m_showcase=new c_Showcase().m_Showcase_new2();
		m_missiles=new c_HomingMissile().m_HomingMissile_new2();
		m_bomb=new c_PlayerBomb().m_PlayerBomb_new2();
		m_stats=new c_Stats().m_Stats_new2();
		p_StartLevel();
	}
	/**
	 * A regular enemy entering from the right edge.
	 */
	public final void p_AddEnemy(int t_timer,float t_y,float t_hSpeed,float t_vSpeed,float t_movePosition,boolean t_aim,boolean t_hell,int t_shield,int t_radius,float t_angleSpeed,float t_bulletTimer,float t_groupTimer)
	{
		// Supplies the fixed p_Create11 arguments for regular enemies: x at the screen width, the
		// enemy strips, an AnimationTimer of 3 frames and the energy bars.
		m_enemies.p_Create11(t_timer,0.5f,m_screenWidth,t_y,t_hSpeed,t_vSpeed,t_movePosition,t_aim,4.0f,t_hell,t_shield,m_enemyImg,m_enemyHitImg,m_enemyBulletImg,1,new c_AnimationTimer().m_AnimationTimer_new(0.5f,3,false),t_bulletTimer,false,m_energyBar,t_radius,t_angleSpeed,false,m_smokeImg,5,null,-24.0f,0.0f,0.0f,0.0f,t_groupTimer);
	}
	public final void p_StartLevel()
	{
		// Resets only per-level state; the managers made in p_OnCreate keep their contents, which
		// is why p_Restart clears them before calling this.
		m_ticker=0;
		m_score=0;
		m_bossState=0;
		m_bossSeen=false;
		m_gameOver=false;
		m_levelComplete=false;
		// Starts at 1.0, and p_OnUpdate fades it in during play; p_EndGame replaces it with one
		// starting at 0.0 for the fade-out.
		m_fade=new c_Fade().m_Fade_new(1.0f,true);
		m_ship=new c_Ship().m_Ship_new();
		m_ship.m_img=m_shipImg;
		m_ship.m_x=100.0f;
		m_ship.m_y=m_screenHeight/2.0f;
		m_ship.m_speed=4.0f;
		m_ship.m_shield=m_startShield;
		m_ship.m_bombs=2;
		m_missilesLeft=3;
		m_bullets=new c_List11().m_List_new();
		m_debris=new c_TinyObject().m_TinyObject_new2();
		// The second argument is the key that p_Update14 later adds to, so it must match the
		// strings used there, such as dropsMissed; the first is the label.
		m_stats.p_Create15("score","score",0,m_font);
		m_stats.p_Create15("shield","shield",m_ship.m_shield,m_font);
		m_stats.p_Create15("bombs","bombs",m_ship.m_bombs,m_font);
		m_stats.p_Create15("missiles","missiles",m_missilesLeft,m_font);
		m_stats.p_Create15("missed","missed",0,m_font);
		m_stats.p_Create15("drops missed","dropsMissed",0,m_font);
		m_scroller.p_Create14(m_font,"get ready!",300.0f,m_screenHeight/2.0f,-1.0f,false);
		m_scroller.p_Create14(m_font,"arrows move, space fires",200.0f,m_screenHeight/2.0f+20.0f,-1.0f,false);
		m_scroller.p_Create14(m_font,"b bomb, m missile",250.0f,m_screenHeight/2.0f+40.0f,-1.0f,false);
		// straight shots, aimed shots, the three-shot spread, bursts and pauses
		p_AddEnemy(60,120.0f,-2.0f,0.0f,0.0f,false,false,3,0,0.0f,60.0f,0.0f);
		// Each entry's first argument is its timer; they rise from 60 to 1200 here, and 1500 for
		// the boss parts.
		p_AddEnemy(120,360.0f,-2.0f,0.0f,0.0f,false,false,3,0,0.0f,60.0f,0.0f);
		p_AddEnemy(240,240.0f,-1.5f,0.0f,0.0f,true,false,4,0,0.0f,70.0f,0.0f);
		p_AddEnemy(360,160.0f,-1.5f,0.0f,0.0f,false,true,5,0,0.0f,90.0f,0.0f);
		p_AddEnemy(480,320.0f,-1.5f,0.0f,0.0f,true,false,5,0,0.0f,8.0f,3.0f);
		// orbiting, then a diagonal mover that turns down past 60% of the width
		p_AddEnemy(600,220.0f,-1.5f,0.0f,0.0f,false,false,4,50,3.0f,80.0f,0.0f);
		p_AddEnemy(720,80.0f,-2.0f,1.5f,0.6f,true,false,4,0,0.0f,80.0f,0.0f);
		// an environment enemy whose bullets spin around their path
		m_enemies.p_Create11(840,0.5f,m_screenWidth,300.0f,-1.0f,0.0f,0.0f,true,3.0f,false,12,m_asteroidImg,m_enemyHitImg,m_enemyBulletImg,1,new c_AnimationTimer().m_AnimationTimer_new(0.8f,3,false),100.0f,false,m_energyBar,0,0.0f,true,m_smokeImg,5,null,0.0f,0.0f,20.0f,8.0f,0.0f);
		// the enemy boss, with the boss energy bar
		m_enemies.p_Create11(1200,0.5f,m_screenWidth,200.0f,-1.0f,1.0f,0.7f,true,4.0f,true,40,m_bossImg,m_bossHitImg,m_enemyBulletImg,1,new c_AnimationTimer().m_AnimationTimer_new(0.5f,3,false),50.0f,true,m_energyBar,0,0.0f,false,m_smokeImg,4,null,0.0f,0.0f,0.0f,0.0f,2.0f);
		// the three-part boss: the middle part cannot be hurt
		p_AddBossPart(140.0f,"560,140,1,1|620,90,1,0|600,200,0,0",false);
		p_AddBossPart(240.0f,"640,240,1,0|680,200,0,0|660,280,1,0",true);
		p_AddBossPart(340.0f,"560,340,1,1|620,390,1,0|600,280,0,0",false);
	}
	public final void p_AddBossPart(float t_y,String t_waypoints,boolean t_invincible)
	{
		// Every part shares timer 1500, starts at x 850 just past the right edge, and uses the
		// boss images and bar; the waypoint string goes to p_Create13 unchanged.
		m_bosses.p_Create13(1500,m_screenWidth+50.0f,t_y,m_bossImg,m_bossHitImg,m_enemyBulletImg,1,m_smokeImg,m_energyBar[0],20,new c_AnimationTimer().m_AnimationTimer_new(0.5f,3,false),t_waypoints,t_invincible,0.0f,0.0f,4.0f,false);
	}
	public final void p_Banner(String t_text)
	{
		// Shown for 90 ticks from now; callers separate parts of the text with a backslash, as the
		// boss warning does.
		m_showcase.p_Create6(m_font,m_showcaseImg,m_ticker,90.0f,t_text);
	}
	public final void p_AddScore(int t_points)
	{
		m_score+=t_points;
		m_stats.p_Update14("","score",t_points);
	}
	public final void p_Restart()
	{
		// Clears each manager and the static boss holders so nothing from the last run stays; the
		// star field is kept.
		m_enemies.p_Clear();
		m_bosses.p_Clear();
		c_Boss.m_explosionList.p_Clear();
		c_Boss.m_tmpBullet.p_Clear();
		m_audio.p_Clear();
		m_floatyText.p_Clear();
		m_shapes.p_Clear();
		m_scroller.p_Clear();
		m_showcase.p_Clear();
		m_missiles.p_Clear();
		m_bomb.p_Clear();
		m_stats.p_Clear();
		p_StartLevel();
	}
	public final void p_EndGame(String t_title)
	{
		// Play has already stopped, because the caller sets m_gameOver or m_levelComplete first,
		// so this runs once per ending and its result shows for 600 ticks.
		m_fade=new c_Fade().m_Fade_new(0.0f,true);
		m_showcase.p_Create6(m_font,m_showcaseImg,m_ticker,600.0f,t_title+"\\score "+String.valueOf(m_score)+"\\press enter");
		// With the property unset, the empty default sends nothing; otherwise the body is a form
		// field such as score=1250, and this object receives the reply.
		String t_url=System.getProperty("score.url","");
		if(t_url.length()!=0){
			new c_HttpRequest().m_HttpRequest_new2("POST",t_url,this).p_Send2("score="+String.valueOf(m_score),"application/x-www-form-urlencoded","utf8");
		}
	}
	/**
	 * Shows the score server's reply; a failed connect shows status -1.
	 */
	@Override
	public final void p_OnHttpRequestComplete(c_HttpRequest t_req)
	{
		p_Banner("score server\\"+String.valueOf(t_req.p_Status())+" "+t_req.p_ResponseText());
	}
	public final void p_OnUpdate()
	{
		// m_ticker rises by exactly one per update whatever the delta, so timers count updates,
		// not time.
		m_dt.p_UpdateDelta();
		float t_delta=m_dt.m_delta;
		m_ticker+=1;
		c_FPSCounterAbstract.m_Update();
		// Finished async operations, such as the score post, complete here on the update thread.
		bb_asyncevent.g_UpdateAsyncEvents();
		m_stars.p_Update10(100,t_delta,m_screenWidth,m_screenHeight);
		// After an ending, only the stars and effects run; Enter, key 13, rebuilds the level
		// through p_Restart.
		if(m_gameOver || m_levelComplete){
			m_fade.p_FadeOut(0.01f,t_delta);
			if(bb_input.g_KeyHit(13)!=0){
				p_Restart();
			}
		}else{
			m_fade.p_FadeIn(0.02f,t_delta);
			p_UpdatePlay(t_delta);
		}
		// Floaty text and shapes step by a fixed 1.0 rather than delta; all these effects keep
		// running after the game ends.
		m_floatyText.p_Update6(1.0f);
		m_shapes.p_Update13(1.0f,0.01f);
		m_scroller.p_Update13(m_screenHeight,m_screenWidth);
		m_showcase.p_Update7(m_ticker,t_delta,m_screenHeight);
		m_debris.p_Update15(m_screenWidth,m_screenHeight,t_delta,1.0f,m_smokeImg);
		m_audio.p_Update(m_ticker,m_volume);
	}
	public final void p_UpdatePlay(float t_delta)
	{
		c_Ship t_ship=m_ship;
		// keys: arrows move, space fires, B bombs, M launches a missile
		float t_step=t_ship.m_speed*t_delta;
		if(bb_input.g_KeyDown(37)!=0){
			t_ship.m_x=bb_math.g_Max2(t_ship.m_x-t_step,m_shipImg.p_Width()/2);
		}
		if(bb_input.g_KeyDown(39)!=0){
			t_ship.m_x=bb_math.g_Min2(t_ship.m_x+t_step,m_screenWidth-m_shipImg.p_Width()/2);
		}
		if(bb_input.g_KeyDown(38)!=0){
			t_ship.m_y=bb_math.g_Max2(t_ship.m_y-t_step,m_shipImg.p_Height()/2);
		}
		if(bb_input.g_KeyDown(40)!=0){
			t_ship.m_y=bb_math.g_Min2(t_ship.m_y+t_step,m_screenHeight-m_shipImg.p_Height()/2);
		}
		m_fireTimer-=1;
		if(bb_input.g_KeyDown(32)!=0 && m_fireTimer<=0){
			m_fireTimer=8;
			c_Bullet t_shot=new c_Bullet().m_Bullet_new();
			t_shot.m_img=m_bulletImg;
			// Shots start at the ship's front edge, half its width right of centre, and move right
			// 10 per delta.
			t_shot.m_x=t_ship.m_x+m_shipImg.p_Width()/2;
			t_shot.m_y=t_ship.m_y;
			t_shot.m_speed=10.0f;
			t_shot.m_power=1;
			m_bullets.p_AddLast11(t_shot);
			m_audio.p_Create(m_sndShoot,0.0f,m_volume);
		}
		// Any number of presses in one update drops a single bomb, and the stat mirrors the count.
		if(bb_input.g_KeyHit(66)!=0 && t_ship.m_bombs>0){
			t_ship.m_bombs-=1;
			m_stats.p_Update14("","bombs",-1);
			m_bomb.p_Create8(t_ship.m_x,t_ship.m_y,m_bombImg,0.1f,0.05f);
			m_audio.p_Create(m_sndBomb,0.0f,m_volume);
		}
		if(bb_input.g_KeyHit(77)!=0 && m_missilesLeft>0 && m_missiles.m_missileList.p_Count()<m_missiles.m_maxMissiles){
			m_missilesLeft-=1;
			m_stats.p_Update14("","missiles",-1);
			m_missiles.p_Create3(6.0f,t_ship.m_x,t_ship.m_y,m_missileImg,m_smokeImg);
		}
		// the bomb's blast clears the screen
		if(m_bomb.p_Update8()){
			m_enemies.p_Destroy(m_screenWidth,m_screenHeight,m_explodeImg);
			m_enemies.m_tmpBullet.p_Destroy2(m_screenWidth,m_screenHeight);
			m_audio.p_Create(m_sndExplode,0.0f,m_volume);
		}
		// The nearest enemy's x and y, in slots 0 and 1, steer the missiles.
		float[] t_target=m_enemies.p_GetNearestEnemy(m_screenWidth,m_screenHeight,t_ship.m_x,t_ship.m_y);
		float[] t_missileHit=m_missiles.p_Update4(t_delta,1.0f,m_screenWidth,m_screenHeight,t_target[0],t_target[1]);
		// Only a two-element reply counts as a missile hit, and it is applied to enemies at power
		// 5.
		if(bb_std_lang.length(t_missileHit)==2 && m_enemies.p_DetectHit(t_missileHit[0],t_missileHit[1],5,m_screenWidth,m_explodeImg)){
			m_lastHitX=t_missileHit[0];
			m_lastHitY=t_missileHit[1];
			m_audio.p_Create(m_sndHit,0.0f,m_volume);
		}
		// enemies
		m_enemies.p_Update11(t_delta,m_ticker,m_screenWidth,m_screenHeight,t_ship.m_x,t_ship.m_y,m_shipImg.p_Height(),1.0f);
		m_enemies.p_AnimateDeath(t_delta,1.0f);
		m_enemies.p_AnimateExplosions(t_delta,m_explodeImg);
		int t_missed=m_enemies.p_CheckPos(m_screenWidth,m_screenHeight);
		if(t_missed>0){
			m_stats.p_Update14("","missed",t_missed);
		}
		p_UpdateBullets(t_delta);
		// Deaths are read after this update's missile and bullet hits.
		int t_points=m_enemies.p_DetectDeath();
		if(t_points>0){
			p_AddScore(t_points);
			m_floatyText.p_Create7(m_font,"+"+String.valueOf(t_points),m_lastHitX,m_lastHitY,1.0f);
			m_debris.p_Create17(m_lastHitX,m_lastHitY,m_debrisImg);
			m_shapes.p_Create16(m_shapeImg,m_lastHitX,m_lastHitY,1.0f,1.0f,0.02f);
			// A random value from 0 to 5, truncated to an int, picks both the drop type and its
			// image.
			int t_type=(int)bb_random.g_Rnd2(0.0f,5.0f);
			m_enemies.m_tmpDropList.p_Create2(m_lastHitX,m_lastHitY,t_type,m_dropImg[t_type],3,0);
			m_audio.p_Create(m_sndExplode,0.0f,m_volume);
		}
		// enemy bullets against the ship
		if(m_enemies.m_tmpBullet.p_DetectHit2(t_ship.m_x,t_ship.m_y,m_shipImg,1)){
			// p_DetectHit2 returns one boolean, so the ship loses at most one shield point per
			// update.
			t_ship.m_shield-=1;
			m_stats.p_Update14("","shield",-1);
			m_audio.p_Create(m_sndHit,0.0f,m_volume);
		}
		// pickups
		c_EnemyDrop t_drops=m_enemies.m_tmpDropList;
		t_drops.p_Update2(t_delta,1.0f,m_stats,t_ship.m_y);
		int t_drop=t_drops.p_GetDrop(t_ship.m_x,t_ship.m_y,m_shipImg);
		if(t_drop!=-1){
			p_Collect(t_drop);
		}
		p_UpdateBosses(t_delta);
		// Game over is tested first, so losing the last shield on the update the boss falls still
		// ends as game over.
		if(t_ship.m_shield<=0){
			m_gameOver=true;
			p_EndGame("game over");
		}else{
			// Needs a boss seen and none left, so the level cannot end before the boss arrives.
			if(m_bossSeen && !m_bosses.p_BossExists(m_ticker)){
				m_levelComplete=true;
				p_EndGame("level complete");
			}
		}
	}
	/**
	 * Moves the player's shots and tests each against enemies, boss parts and pickups.
	 */
	public final void p_UpdateBullets(float t_delta)
	{
		// The enumerator skips removed nodes, so the current shot can be removed mid-walk.
		c_Enumerator10 t_=m_bullets.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_Bullet t_shot=t_.p_NextObject();
			t_shot.m_x+=t_shot.m_speed*t_delta;
			if(t_shot.m_x>m_screenWidth){
				m_bullets.p_Remove11(t_shot);
				continue;
			}
			// Tests run against enemies, then boss parts, then pickups; a shot that hits stops at
			// the first.
			if(m_enemies.p_DetectHit(t_shot.m_x,t_shot.m_y,t_shot.m_power,m_screenWidth,m_explodeImg)){
				m_bullets.p_Remove11(t_shot);
				m_lastHitX=t_shot.m_x;
				m_lastHitY=t_shot.m_y;
				// The hit enemy's type picks the feedback: 0 shows clang text, 1 plays a
				// half-volume explosion, and any other plays a hit sound.
				int t_type=m_enemies.p_GetEnemyType(t_shot.m_x,t_shot.m_y);
				if(t_type==0){
					m_floatyText.p_Create7(m_font,"clang",t_shot.m_x,t_shot.m_y,1.0f);
				}else{
					if(t_type==1){
						m_audio.p_Create(m_sndExplode,0.0f,m_volume*0.5f);
					}else{
						m_audio.p_Create(m_sndHit,0.0f,m_volume);
					}
				}
				continue;
			}
			if(m_bosses.p_DetectHit3(t_shot.m_x,t_shot.m_y,t_shot.m_power,m_explodeImg,m_screenWidth)){
				m_bullets.p_Remove11(t_shot);
				m_audio.p_Create(m_sndHit,0.0f,m_volume);
				continue;
			}
			// Five numbers come back: [0] a new drop type or -1, [1] and [2] its position, [3] 1
			// when the shot is spent, and [4] passed on as the last p_Create2 argument.
			float[] t_shotDrop=m_enemies.m_tmpDropList.p_DetectShot(t_shot.m_x,t_shot.m_y,t_delta,m_explodeImg);
			if(t_shotDrop[3]==1.0f){
				m_bullets.p_Remove11(t_shot);
			}
			if(t_shotDrop[0]!=-1.0f){
				int t_type=(int)t_shotDrop[0];
				m_enemies.m_tmpDropList.p_Create2(t_shotDrop[1],t_shotDrop[2],t_type,m_dropImg[t_type],3,(int)t_shotDrop[4]);
			}
		}
	}
	/**
	 * Gives the pickup's effect: 0 a shield point, 1 a bomb, 2 a homing missile, 3 points, 4 a full
	 * shield.
	 */
	public final void p_Collect(int t_type)
	{
		m_audio.p_Create(m_sndPickup,0.0f,m_volume);
		if(t_type==0){
			m_ship.m_shield+=1;
			m_stats.p_Update14("","shield",1);
			p_Banner("shield +1");
		}else if(t_type==1){
			m_ship.m_bombs+=1;
			m_stats.p_Update14("","bombs",1);
			p_Banner("bomb +1");
		}else if(t_type==2){
			m_missilesLeft+=1;
			m_stats.p_Update14("","missiles",1);
			p_Banner("missile +1");
		}else if(t_type==3){
			p_AddScore(100);
			p_Banner("points +100");
		}else{
			// Refills up to m_startShield and never lowers a higher shield: at 2 of 5 it adds 3,
			// at 7 it adds 0. Any type above 3 lands here.
			int t_refill=bb_math.g_Max(m_startShield-m_ship.m_shield,0);
			m_ship.m_shield+=t_refill;
			m_stats.p_Update14("","shield",t_refill);
			p_Banner("shield full");
		}
	}
	public final void p_UpdateBosses(float t_delta)
	{
		if(m_enemies.p_ReturnBossTimer(m_warningTime,m_ticker)){
			p_Banner("warning!\\boss approaching");
		}
		int t_bossState=m_enemies.p_DetectBoss(m_ticker);
		// Compared with the stored state so the banner shows only on the update the state becomes
		// 2.
		if(t_bossState==2 && m_bossState!=2){
			p_Banner("boss dismissed");
		}
		m_bossState=t_bossState;
		if(m_bosses.p_BossOnScreen(m_ticker)){
			m_bossSeen=true;
		}
		// Until a boss part has been on screen, bosses are neither updated nor scored.
		if(!m_bossSeen){
			return;
		}
		m_bosses.p_Update12(m_screenWidth,m_screenHeight,t_delta,m_ticker,m_ship.m_x,m_ship.m_y,1.0f,m_volume);
		int t_points=m_bosses.p_DetectBossDeath();
		if(t_points>0){
			p_AddScore(t_points);
			m_floatyText.p_Create7(m_font,"+"+String.valueOf(t_points),m_lastHitX,m_lastHitY,1.0f);
		}
		m_bosses.p_AnimateDeath(t_delta,m_screenHeight);
		m_bosses.p_AnimateExplosions2(t_delta,m_explodeImg,m_sndExplode,m_volume,m_screenHeight);
	}
	public final void p_OnRender()
	{
		// Draw order sets layering: stars, enemies, bosses, pickups and weapons, the ship and its
		// shots, effects, then the HUD and the fade on top.
		m_display.p_UpdateVirtualDisplay(true,true);
		m_stars.p_Draw(0.0f);
		m_enemies.p_Draw5(m_screenWidth,m_screenHeight,0.0f,false);
		m_bosses.p_Draw6(m_ticker,0.0f);
		if(m_bossState==1){
			m_enemies.p_DrawBossBar(m_ticker,m_screenWidth,m_screenHeight,0.0f);
		}
		m_enemies.m_tmpDropList.p_Draw(0.0f);
		m_missiles.p_Draw(0.0f);
		m_bomb.p_Draw(0.0f);
		bb_graphics.g_DrawImage(m_ship.m_img,m_ship.m_x,m_ship.m_y,0);
		c_Enumerator10 t_=m_bullets.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_Bullet t_shot=t_.p_NextObject();
			bb_graphics.g_DrawImage(t_shot.m_img,t_shot.m_x,t_shot.m_y,0);
		}
		m_debris.p_Draw(0.0f);
		m_floatyText.p_Draw2();
		m_shapes.p_Draw2();
		m_scroller.p_Draw2();
		m_showcase.p_Draw3(m_ticker,m_screenWidth);
		m_stats.p_Draw3(10.0f,10.0f);
		m_font.p_DrawText("fps "+String.valueOf(c_FPSCounterAbstract.m_totalFPS),m_screenWidth-100.0f,10.0f,1.0f,0.0f);
		if(m_fade.m_startFade){
			m_fade.p_drawFade(m_screenWidth,m_screenHeight);
		}
	}
}
