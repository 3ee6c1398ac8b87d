/*
 * Runs c_Game frame by frame through BBGame's Step, Step(n), KeyPress and KeyRelease, then checks
 * spawning, shooting, pickups, missiles, bombs, bosses, banners, rendering and sound. Helpers read
 * the game's lists through their enumerators. Each test begins with start(), which resets the
 * random seed first. Enemy bullets, boss parts, floaty shapes and scroller lines live in static
 * lists that are reached without a game.
 */
package com.zensanix.Spacewhale;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/**
 * One test a job, driving c_Game through the headless host as the start joins it.
 */
public class GameTest
{
	static BBGame start(int t_width,int t_height)
	{
		// The seed is set before the host is built, so every test starts from seed 1 whatever test
		// ran before.
		bb_random.g_Seed=1;
		return new BBGame(t_width,t_height,true);
	}
	static BBGame start()
	{
		return start(800,480);
	}
	/**
	 * Returns the value of the first entry whose statID matches. An unknown id throws instead of
	 * returning a default, so a renamed stat fails the test.
	 */
	static int stat(c_Game t_g,String t_id)
	{
		c_Enumerator17 t_=t_g.m_stats.statList.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_Stats t_s=t_.p_NextObject();
			if(t_s.statID.equals(t_id)) return t_s.statValue;
		}
		throw new AssertionError("no stat "+t_id);
	}
	/**
	 * Collects the texts in list order. An empty result means no banner is queued or showing.
	 */
	static List<String> banners(c_Game t_g)
	{
		List<String> t_out=new ArrayList<>();
		c_Enumerator7 t_=t_g.m_showcase.m_show.p_ObjectEnumerator();
		while(t_.p_HasNext()) t_out.add(t_.p_NextObject().m_text);
		return t_out;
	}
	static boolean hasBanner(c_Game t_g,String t_part)
	{
		for(String t_text : banners(t_g)) if(t_text.contains(t_part)) return true;
		return false;
	}
	/**
	 * p_HasNext is never called here, so t_index must be below the list's length.
	 */
	static c_Enemy enemy(c_Game t_g,int t_index)
	{
		c_Enumerator12 t_=t_g.m_enemies.m_enemyList.p_ObjectEnumerator();
		for(int t_i=0;t_i<t_index;t_i++) t_.p_NextObject();
		return t_.p_NextObject();
	}
	static c_Boss part(int t_index)
	{
		// c_Boss.m_bossList is static, so the parts are read without a game.
		c_Enumerator14 t_=c_Boss.m_bossList.p_ObjectEnumerator();
		for(int t_i=0;t_i<t_index;t_i++) t_.p_NextObject();
		return t_.p_NextObject();
	}
	/**
	 * Each enumerator is its own class with no shared type, so counting needs one overload per
	 * class.
	 */
	static int count(c_Enumerator3 t_e){ int t_n=0; while(t_e.p_HasNext()){ t_e.p_NextObject(); t_n++; } return t_n; }
	static int count(c_Enumerator12 t_e){ int t_n=0; while(t_e.p_HasNext()){ t_e.p_NextObject(); t_n++; } return t_n; }
	static int count(c_Enumerator13 t_e){ int t_n=0; while(t_e.p_HasNext()){ t_e.p_NextObject(); t_n++; } return t_n; }
	static int count(c_Enumerator19 t_e){ int t_n=0; while(t_e.p_HasNext()){ t_e.p_NextObject(); t_n++; } return t_n; }
	static int bullets()
	{
		return count(c_EnemyBullet.m_bulletList.p_ObjectEnumerator());
	}
	/**
	 * Builds a player bullet by hand, 10 pixels left of the target with speed 10 and power 1. The
	 * tests below rely on the next Step carrying it onto the target, so no key press or ship
	 * alignment is needed.
	 */
	static void shoot(c_Game t_g,float t_x,float t_y)
	{
		c_Bullet t_shot=new c_Bullet().m_Bullet_new();
		t_shot.m_img=t_g.m_bulletImg;
		t_shot.m_x=t_x-10.0f;
		t_shot.m_y=t_y;
		t_shot.m_speed=10.0f;
		t_shot.m_power=1;
		t_g.m_bullets.p_AddLast11(t_shot);
	}
	/**
	 * Checks after each frame and returns the 1-based frame at which t_until first held. For
	 * example, it returns 1 if the first Step is enough. It throws after t_max frames.
	 */
	static int steps(BBGame t_h,int t_max,java.util.function.BooleanSupplier t_until)
	{
		for(int t_i=1;t_i<=t_max;t_i++){
			t_h.Step();
			if(t_until.getAsBoolean()) return t_i;
		}
		throw new AssertionError("not reached in "+t_max+" frames");
	}
	static int rgb(int t_x,int t_y)
	{
		// Masks off alpha so that results compare with 0xRRGGBB values.
		return bb_graphics.g_renderDevice.m_image.getRGB(t_x,t_y)&0xffffff;
	}
	static boolean screenHas(int t_rgb)
	{
		java.awt.image.BufferedImage t_img=bb_graphics.g_renderDevice.m_image;
		for(int t_y=0;t_y<t_img.getHeight();t_y++){
			for(int t_x=0;t_x<t_img.getWidth();t_x++){
				if((t_img.getRGB(t_x,t_y)&0xffffff)==t_rgb) return true;
			}
		}
		return false;
	}

	@Test
	public void startRendersThroughVirtualDisplayWithFadeStarsAndStats()
	{
		// 1600x1200 holds the 800x480 display at twice its size, with 120-pixel bars above and below.
		BBGame t_h=start(1600,1200);
		c_Game t_g=t_h.m_app;
		t_h.Step();
		assertTrue(t_g.m_fade.m_startFade);
		// The stats' first glyph, at virtual (10,10), is still under the fade.
		assertTrue((rgb(30,150)&0xff)<20);
		t_h.Step(60);
		assertFalse(t_g.m_fade.m_startFade);
		assertEquals(0xffffff,rgb(30,150));
		// Device rows 60 and 1140 lie in the 120-pixel top and bottom bars, and these stay black.
		assertEquals(0,rgb(800,60));
		assertEquals(0,rgb(800,1140));
		assertTrue(screenHas(0xc8c8ff) || screenHas(0xffffc8));
		assertEquals(0,stat(t_g,"score"));
		assertEquals(5,stat(t_g,"shield"));
	}

	@Test
	public void enemiesComeOnTheirTimersMoveFireAndCountAsMissed()
	{
		BBGame t_h=start();
		c_Game t_g=t_h.m_app;
		// A shield of 1000 keeps enemy fire from ending the game in the middle of the test.
		t_g.m_ship.m_shield=1000;
		t_h.Step(59);
		float t_spawn=enemy(t_g,0).m_baseX;
		t_h.Step(20);
		assertTrue(enemy(t_g,0).m_baseX<t_spawn);
		// After 79 frames the second enemy is still exactly at the first one's spawn x. This shows
		// that the enemies arrive one after another on timers.
		assertEquals(t_spawn,enemy(t_g,1).m_baseX,0.0f);
		steps(t_h,200,() -> bullets()>0);
		c_Enemy t_first=enemy(t_g,0);
		steps(t_h,600,() -> stat(t_g,"missed")>0);
		assertNotSame(t_first,enemy(t_g,0));
	}

	@Test
	public void playerShotsHitAndKillAnEnemy()
	{
		BBGame t_h=start();
		c_Game t_g=t_h.m_app;
		t_g.m_ship.m_shield=1000;
		t_g.m_ship.m_y=120.0f;
		// Space is never released, so the fire key stays down for the whole test.
		t_h.KeyPress(32);
		c_Enemy t_first=enemy(t_g,0);
		steps(t_h,400,() -> t_first.m_enemyShield<3);
		// The shield has fallen from 3 but the enemy lives, so one hit is not enough to kill it.
		assertFalse(t_first.m_death);
		steps(t_h,200,() -> t_g.m_score>0);
		// A kill is worth 3. The same kill also yields a "+3" floaty text, at least 7 debris
		// pieces and exactly one drop.
		assertEquals(3,t_g.m_score);
		assertEquals(3,stat(t_g,"score"));
		assertEquals("+3",t_g.m_floatyText.m_textList.p_ObjectEnumerator().p_NextObject().m_text);
		assertTrue(count(t_g.m_debris.tinyObjectList.p_ObjectEnumerator())>=7);
		assertEquals(1,count(t_g.m_enemies.m_tmpDropList.m_dropList.p_ObjectEnumerator()));
	}

	@Test
	public void enemyBulletsLowerTheShieldUntilGameOverAndEnterRestarts()
	{
		BBGame t_h=start();
		c_Game t_g=t_h.m_app;
		t_g.m_ship.m_y=120.0f;
		steps(t_h,400,() -> t_g.m_ship.m_shield<5);
		assertEquals(t_g.m_ship.m_shield,stat(t_g,"shield"));
		// A shield of 1 means the next hit that lowers it ends the game.
		t_g.m_ship.m_shield=1;
		steps(t_h,300,() -> t_g.m_gameOver);
		assertTrue(hasBanner(t_g,"game over"));
		// Enter is held for one Step. The restart resets the ticker, clears enemy bullets and
		// banners, spawns 9 enemies and rebuilds the 3 boss parts.
		t_h.KeyPress(13);
		t_h.Step();
		t_h.KeyRelease(13);
		assertFalse(t_g.m_gameOver);
		assertEquals(0,t_g.m_ticker);
		assertEquals(0,bullets());
		assertEquals(9,count(t_g.m_enemies.m_enemyList.p_ObjectEnumerator()));
		assertTrue(banners(t_g).isEmpty());
		assertEquals(0,stat(t_g,"score"));
		assertEquals(5,stat(t_g,"shield"));
		assertEquals(3,c_Boss.m_bossList.p_Count());
	}

	@Test
	public void pickupsChangeTypeWhenShotGiveTheirEffectAndCountWhenMissed()
	{
		BBGame t_h=start();
		c_Game t_g=t_h.m_app;
		c_EnemyDrop t_drops=t_g.m_enemies.m_tmpDropList;
		// This makes a type-0 drop that takes 3 hits. Three shots, one per frame, turn it into
		// type 1 with its hit count back at 3 and m_dropImg[1] as its image.
		t_drops.p_Create2(400.0f,240.0f,0,t_g.m_dropImg[0],3,0);
		for(int t_i=0;t_i<3;t_i++){
			c_EnemyDrop t_drop=t_drops.m_dropList.p_ObjectEnumerator().p_NextObject();
			shoot(t_g,t_drop.m_x,t_drop.m_y);
			t_h.Step();
		}
		c_EnemyDrop t_changed=t_drops.m_dropList.p_ObjectEnumerator().p_NextObject();
		assertEquals(1,t_changed.m_dropType);
		assertEquals(3,t_changed.m_totalHits);
		assertSame(t_g.m_dropImg[1],t_changed.m_img);
		// A type-1 drop placed on the ship is picked up on the next Step. Bombs end at 3, one
		// above the 2 implied by the bomb test, where one use leaves 1.
		t_drops.p_Create2(t_g.m_ship.m_x,t_g.m_ship.m_y,1,t_g.m_dropImg[1],3,0);
		t_h.Step();
		assertEquals(3,t_g.m_ship.m_bombs);
		assertEquals(3,stat(t_g,"bombs"));
		assertTrue(hasBanner(t_g,"bomb +1"));
		// A drop at x=5 leaves the screen within 60 frames and is counted in dropsMissed. Only the
		// changed drop remains.
		t_drops.p_Create2(5.0f,240.0f,2,t_g.m_dropImg[2],3,0);
		steps(t_h,60,() -> stat(t_g,"dropsMissed")==1);
		assertEquals(1,count(t_drops.m_dropList.p_ObjectEnumerator()));
	}

	@Test
	public void homingMissileFliesToTheNearestEnemyAndHurtsIt()
	{
		BBGame t_h=start();
		c_Game t_g=t_h.m_app;
		t_g.m_ship.m_shield=1000;
		t_g.m_ship.m_y=400.0f;
		t_h.Step(150);
		c_Enemy t_nearest=enemy(t_g,0);
		// Key 77 fires one missile and lowers the missiles stat to 2. The missile kills only the
		// nearest enemy, then leaves the list, and the score becomes 3.
		t_h.KeyPress(77);
		t_h.Step();
		assertEquals(1,t_g.m_missiles.m_missileList.p_Count());
		assertEquals(2,stat(t_g,"missiles"));
		steps(t_h,200,() -> t_nearest.m_death);
		assertFalse(enemy(t_g,1).m_death);
		assertEquals(0,t_g.m_missiles.m_missileList.p_Count());
		assertEquals(3,t_g.m_score);
	}

	@Test
	public void bombBlastKillsOnScreenEnemiesAndClearsTheirBullets()
	{
		BBGame t_h=start();
		c_Game t_g=t_h.m_app;
		t_g.m_ship.m_shield=1000;
		t_h.Step(200);
		assertTrue(bullets()>0);
		// Key 66 sets the bomb off after 200 frames. The first two enemies die and the first one
		// crashes, the third survives, all enemy bullets go, and bombs fall to 1.
		t_h.KeyPress(66);
		t_h.Step();
		assertTrue(enemy(t_g,0).m_death && enemy(t_g,0).m_isCrashing);
		assertTrue(enemy(t_g,1).m_death);
		assertFalse(enemy(t_g,2).m_death);
		assertEquals(0,bullets());
		assertEquals(1,stat(t_g,"bombs"));
	}

	@Test
	public void enemyBossIsAnnouncedShowsItsBarAndIsDismissed()
	{
		BBGame t_h=start();
		c_Game t_g=t_h.m_app;
		t_g.m_ship.m_shield=1000;
		// Jumping the ticker to 1015 puts the boss announcement within 10 frames. m_bossState
		// stays 0 while the banner shows and becomes 1 once the red bar (0xff2828) is drawn.
		t_g.m_ticker=1015;
		steps(t_h,10,() -> hasBanner(t_g,"boss approaching"));
		assertEquals(0,t_g.m_bossState);
		steps(t_h,500,() -> t_g.m_bossState==1 && screenHas(0xff2828));
		c_Enemy t_boss=enemy(t_g,8);
		assertTrue(t_boss.m_enBoss);
		// Killing the boss, the ninth enemy, sets m_bossState to 2 on the next Step, queues "boss
		// dismissed" and removes the red bar.
		t_boss.m_death=true;
		t_h.Step();
		assertEquals(2,t_g.m_bossState);
		assertTrue(hasBanner(t_g,"boss dismissed"));
		assertFalse(screenHas(0xff2828));
	}

	@Test
	public void multiPartBossFollowsWaypointsFiresAndFallsToCompleteTheLevel()
	{
		BBGame t_h=start();
		c_Game t_g=t_h.m_app;
		// Clearing the enemies leaves only the boss parts. A ticker of 1495 brings them in within
		// 200 frames.
		t_g.m_enemies.p_Clear();
		t_g.m_ship.m_shield=1000;
		t_g.m_ticker=1495;
		c_Boss t_top=part(0);
		c_Boss t_core=part(1);
		// Part 0 settles at (620,90) on the same frame that part 1 is at (680,200).
		steps(t_h,200,() -> t_top.m_x==620.0f && t_top.m_y==90.0f);
		assertTrue(t_core.m_x==680.0f && t_core.m_y==200.0f);
		// After this shot, part 1 reports a hit, its shield reads 20 and the player's bullet is
		// gone.
		shoot(t_g,t_core.m_x+10.0f,t_core.m_y);
		t_h.Step();
		assertTrue(t_core.m_detectBulletHit);
		assertEquals(20,t_core.m_shield);
		assertFalse(t_g.m_bullets.p_ObjectEnumerator().p_HasNext());
		steps(t_h,300,() -> bullets()>0);
		// A fresh shot is fired at part 0 every frame until it dies. After one more Step the score
		// is 20 and part 1 is crashing. The level completes once the boss list is empty.
		steps(t_h,60,() -> {
			shoot(t_g,t_top.m_x+10.0f,t_top.m_y);
			return t_top.m_death;
		});
		t_h.Step();
		assertEquals(20,t_g.m_score);
		assertTrue(t_core.m_isCrashing);
		steps(t_h,800,() -> t_g.m_levelComplete);
		assertEquals(0,c_Boss.m_bossList.p_Count());
		assertTrue(hasBanner(t_g,"level complete"));
	}

	@Test
	public void bannersQueueAndTextsShapesAndScrollerLinesGo()
	{
		BBGame t_h=start();
		c_Game t_g=t_h.m_app;
		t_h.Step();
		// Two banners queue up, and at most one is ever past its startY. "two" still reaches maxY,
		// and after 400 frames the floaty text, the shapes and the scroller lines are all gone.
		t_g.p_Banner("one");
		t_g.p_Banner("two");
		t_g.m_floatyText.p_Create7(t_g.m_font,"+5",100.0f,100.0f,1.0f);
		t_g.m_shapes.p_Create16(t_g.m_shapeImg,100.0f,100.0f,1.0f,1.0f,0.02f);
		boolean t_twoShown=false;
		for(int t_i=0;t_i<400;t_i++){
			t_h.Step();
			int t_visible=0;
			c_Enumerator7 t_=t_g.m_showcase.m_show.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_Showcase t_s=t_.p_NextObject();
				if(t_s.m_y>t_s.m_startY) t_visible++;
				if(t_s.m_text.equals("two") && t_s.m_y>=t_s.m_maxY) t_twoShown=true;
			}
			assertTrue(t_visible<=1);
			if(t_i==30) assertTrue(t_g.m_floatyText.m_textList.p_ObjectEnumerator().p_NextObject().m_opacity<1.0f);
		}
		assertTrue(t_twoShown);
		assertTrue(banners(t_g).isEmpty());
		assertFalse(t_g.m_floatyText.m_textList.p_ObjectEnumerator().p_HasNext());
		assertFalse(c_FloatyShapes.m_shapeList.p_ObjectEnumerator().p_HasNext());
		assertEquals(0,c_ScrollerText.m_textList.p_Count());
	}

	@Test
	public void queuedSoundsReachTheAudioDeviceOnRotatingChannels()
	{
		BBGame t_h=start();
		c_Game t_g=t_h.m_app;
		gxtkAudio t_device=bb_audio.g_device;
		t_g.m_audio.p_Create(t_g.m_sndHit,0.0f,0.5f);
		t_g.m_audio.p_Create(t_g.m_sndPickup,0.0f,1.0f);
		t_h.Step();
		// The first two sounds land on channels 1 and 2. The next 20 fill channels 3 to 21 and
		// then wrap to 1, so channel 2 still holds pickup.
		assertEquals("sounds/hit.wav",t_device.m_sample[1].m_name);
		assertEquals(0.5f,t_device.m_volume[1],0.0f);
		assertEquals("sounds/pickup.wav",t_device.m_sample[2].m_name);
		assertEquals(1.0f,t_device.m_volume[2],0.0f);
		for(int t_i=0;t_i<20;t_i++) t_g.m_audio.p_Create(t_g.m_sndShoot,0.0f,1.0f);
		t_h.Step();
		assertEquals("sounds/shoot.wav",t_device.m_sample[21].m_name);
		assertEquals("sounds/shoot.wav",t_device.m_sample[1].m_name);
		assertEquals("sounds/pickup.wav",t_device.m_sample[2].m_name);
	}
}
