/*
 * Spawns, moves, fires for, damages, scores, removes and draws the game's enemies. One instance
 * acts as a manager that holds a list of enemy records, which are other instances of this same
 * class, together with shared collections of explosions, drops, smoke particles and enemy bullets.
 * An enemy's screen position is its base point plus an orbit offset. The base drifts by the
 * horizontal and vertical speeds, and the offset circles at the given radius once the level ticker
 * reaches the enemy's timer. Death uses two flags: p_DetectHit or p_Destroy set m_death, and
 * p_DetectDeath or p_Destroy set m_isCrashing. Only enemies with both flags fall in p_AnimateDeath
 * and keep exploding in p_AnimateExplosions.
 */
package com.zensanix.Spacewhale;

class c_Enemy {

    //Timer
    int m_timer = 0;

    //x position
    float m_x = 0;

    //enemy bullet timer
    float m_bulletTimerSpeed = 0;

    /**
     * Frame count given to the animation timer of every bullet this enemy fires.
     */
    int m_bulletFrames = 0;

    /**
     * Passed unchanged to each enemy bullet created in p_Update11, together with m_bulletAngleSpd.
     * The bullet code decides what they do.
     */
    float m_bulletRadius = 0;

    float m_bulletAngleSpd = 0;

    /**
     * Burst counter, reduced once per firing cycle rather than per frame. While it is zero or
     * above, each cycle fires. Below zero it keeps counting down without firing until it falls
     * under minus m_bulletGroupMaxTimer, and then it is reset to the maximum.
     */
    float m_bulletGroupTimer = 0.0f;

    /**
     * Reset value for m_bulletGroupTimer. It also sets the length of the silent phase, which runs
     * down to its negative.
     */
    float m_bulletGroupMaxTimer = 0.0f;

    //y position
    float m_y = 0;

    //keep starting position
    float m_baseX = 0;

    /**
     * Together with m_baseX this is the moving anchor point. The drawn position is the base plus
     * the orbit offset m_x, m_y.
     */
    float m_baseY = 0;

    //enemy Variables rotate around angle
    int m_radius = 50;

    /**
     * Orbit angle in degrees, turned into radians with D2R. p_Update11 puts it back to 0 once it
     * reaches 360.
     */
    float m_angle = 0.0f;

    /**
     * Amount added to m_angle each update, scaled there by time dilation and delta.
     */
    float m_angleSpeed = 0.0f;

    /**
     * Rotation passed to the sprite draw. The constructor sets it to 0.
     */
    float m_rotation = 0.0f;

    //general
    float m_hSpeed = 0.0f;

    /**
     * Besides drifting the base, this is the falling speed in p_AnimateDeath, and its sign flips
     * when a live boss leaves the top or bottom edge.
     */
    float m_vSpeed = 0.0f;

    /**
     * Fraction of screenWidth. When an enemy has both speeds, it moves only horizontally until its
     * base X passes this point, and then it also moves vertically.
     */
    float m_MovePosition = 0.0f;

    /**
     * When true, bullets head for the player's position. Otherwise they head for a point just off
     * the left edge at the spawn height.
     */
    boolean m_bulletAim = false;

    /**
     * Speed handed to each bullet this enemy creates.
     */
    float m_bulletSpeed = 0.0f;

    /**
     * When true, each shot is a spread of three bullets spaced two player heights apart
     * vertically, instead of one.
     */
    boolean m_bulletHell = false;

    /**
     * Offset from the enemy's drawn position at which its bullets spawn; m_bulletY is the vertical
     * part.
     */
    float m_bulletX = 0.0f;

    float m_bulletY = 0.0f;

    /**
     * Countdown between firing cycles. When it reaches 0 or below, it is refilled from
     * m_enemyBulletMaxTimer and a cycle runs.
     */
    float m_enemyBulletTimer = 0.0f;

    /**
     * Refill value for the shot countdown. A boss below half shield lowers it on every cycle, so
     * it fires faster over time.
     */
    float m_enemyBulletMaxTimer = 0.0f;

    /**
     * Current shield. Hits subtract from it, and at 0 or below the enemy is marked dead.
     */
    int m_enemyShield = 0;

    /**
     * Normal sprite. Its width and height also set the hit radius, the off-screen limits and the
     * energy bar placement.
     */
    c_Image m_enemySpriteImg = null;

    /**
     * Sprite drawn instead of the normal one while the hit flash runs.
     */
    c_Image m_enemyHitSpriteImage = null;

    /**
     * Bullet image. Its width also gives the off-screen target x of unaimed bullets.
     */
    c_Image m_enemyBulletImg = null;

    /**
     * Per-enemy animation clock, advanced each update. Its current frame picks the sprite frame
     * when drawing.
     */
    c_AnimationTimer m_animTimer = null;

    /**
     * Set once the shield is used up. From then on the enemy can no longer be hit and no longer
     * fires.
     */
    boolean m_death = false;

    /**
     * Set when the death has been processed. It stops the same enemy from being scored twice and
     * enables the falling and explosion animations.
     */
    boolean m_isCrashing = false;

    /**
     * Shield at spawn. It is the denominator of the energy bar fill and the score returned by
     * p_DetectDeath.
     */
    int m_enemyMaxShield = 0;

    /**
     * Bosses cannot leave the screen while alive, lose only half their shield to p_Destroy, and
     * have their bar drawn by p_DrawBossBar.
     */
    boolean m_enBoss = false;

    /**
     * Bosses use entries 0 (fill) and 1 (frame); other enemies use entries 2 (fill) and 3 (frame).
     * The array must reach index 3 for any non-boss enemy that is drawn alive.
     */
    c_Image[] m_enemyEnergyBar = new c_Image[0];

    /**
     * Environment enemies stay at their base point with no orbit, emit no smoke, use a box hit
     * test and draw no energy bar.
     */
    boolean m_environmentEnemy = false;

    //Particles
    c_Image m_smokePlume = null;

    /**
     * Frames between smoke puffs, randomized slightly per enemy in the constructor.
     */
    int m_particleTimerValue = 0;

    /**
     * Countdown to the next smoke puff, reduced by delta without time dilation.
     */
    float m_particleTimer = 0.0f;

    /**
     * Countdown between the repeated explosions of a crashing enemy, restarted at 20 after each
     * one.
     */
    float m_explosionTimer = 0.0f;

    c_Image m_engineEffectsImg = null;

    //boss warning system
    boolean m_userWarned = false;

    /**
     * Set by p_DetectHit and cleared by p_Draw5 when the flash ends. p_GetEnemyType only considers
     * enemies with this flag.
     */
    boolean m_detectBulletHit = false;

    /**
     * Number of draws the hit sprite is shown for each hit. p_Draw5 reads it from the manager
     * instance.
     */
    float m_detectBulletHitCounterMax = 5.0f;

    /**
     * Counts down once per draw call, not per unit of delta.
     */
    float m_detectBulletHitCounter = 0.0f;

    /**
     * Enemy records owned by the manager. Every loop in this class walks this list.
     */
    c_List13 m_enemyList = (new c_List13()).m_List_new();

    /**
     * Explosions spawned by kills, environment hits and crashes. They are updated in p_Update11
     * and drawn last in p_Draw5.
     */
    c_Explosion m_explosionList = (new c_Explosion()).m_Explosion_new2();

    c_EnemyDrop m_tmpDropList = (new c_EnemyDrop()).m_EnemyDrop_new2();

    /**
     * Smoke puffs emitted behind moving enemies, drawn before the enemies so they appear beneath
     * them.
     */
    c_Particles m_tmpParticles = (new c_Particles()).m_Particles_new2();

    /**
     * All enemy bullets share this one collection, updated once per p_Update11 after every enemy
     * has had its turn to fire.
     */
    c_EnemyBullet m_tmpBullet = (new c_EnemyBullet()).m_EnemyBullet_new2();

    /**
     * Builds one enemy record from spawn settings. The shield, shot timer and burst timer are each
     * stored twice, as a current value and as the maximum or reset value.
     */
    public final c_Enemy m_Enemy_new(int timer, float bulletTimerSpeed, float x, float y, float hSpeed, float vSpeed,
                                     float movePosition, boolean bulletAim, float bulletSpeed, boolean bulletHell, int enemyShield,
                                     c_Image enemySpriteImg, c_Image enemyHitSpriteImage, c_Image enemyBulletImg, int bulletFrames,
                                     c_AnimationTimer animTimer, float enemyBulletTimer, boolean enBoss, c_Image[] enemyEnergyBar,
                                     int radius, float angleSpeed, boolean environmentEnemy, c_Image smokePlume, int particleTimerValue, c_Image engineEffectsImg,
                                     float bulletStartX, float bulletStartY,
                                     float bulletRadius, float bulletAngleSpd, float bulletGroupTimer) {

        this.m_timer = timer;

        //negative number
        if (x < 0) {

            // A negative x is pushed one sprite width further left and a positive x one width
            // further right. With a 64-wide sprite, x = 800 gives 864 and x = -10 gives -74.
            this.m_x = -enemySpriteImg.p_Width() + x;

        } else {

            this.m_x = enemySpriteImg.p_Width() + x;
        }

        this.m_bulletTimerSpeed = bulletTimerSpeed;

        this.m_bulletFrames = bulletFrames;

        this.m_bulletRadius = bulletRadius;

        this.m_bulletAngleSpd = bulletAngleSpd;

        //Enemy Bullet Hell mechanic
        this.m_bulletGroupTimer = bulletGroupTimer;

        // The burst counter starts full, so the first cycles after activation fire.
        this.m_bulletGroupMaxTimer = bulletGroupTimer;

        this.m_y = y;

        //keep starting position
        this.m_baseX = this.m_x;

        // The base starts at the adjusted spawn point. Until the ticker reaches m_timer, m_x keeps
        // this value, so the drawn position is the base plus the same value.
        this.m_baseY = this.m_y;

        //enemy Variables rotate around angle
        this.m_radius = radius;

        this.m_angle = 0.0f;

        this.m_angleSpeed = angleSpeed;

        this.m_rotation = 0.0f;

        this.m_hSpeed = hSpeed;

        this.m_vSpeed = vSpeed;

        //Move enemies along screen at certain point
        this.m_MovePosition = movePosition;

        //Bullet should aim at player
        this.m_bulletAim = bulletAim;

        //enemy Bullet modifiers
        this.m_bulletSpeed = bulletSpeed;

        //Fire a spread of three bullets
        this.m_bulletHell = bulletHell;

        //Bullet starting position
        this.m_bulletX = bulletStartX;

        this.m_bulletY = bulletStartY;

        this.m_enemyBulletTimer = enemyBulletTimer;

        // The shot countdown starts full, so the first shot waits one whole interval after
        // activation.
        this.m_enemyBulletMaxTimer = enemyBulletTimer;

        this.m_enemyShield = enemyShield;

        this.m_enemySpriteImg = enemySpriteImg;

        this.m_enemyHitSpriteImage = enemyHitSpriteImage;

        this.m_enemyBulletImg = enemyBulletImg;

        this.m_animTimer = animTimer;

        //alive or dead or crashing
        this.m_death = false;

        this.m_isCrashing = false;

        // The spawn shield becomes the maximum used for bar scaling and scoring.
        this.m_enemyMaxShield = enemyShield;

        this.m_enBoss = enBoss;

        //Energy bar images
        this.m_enemyEnergyBar = enemyEnergyBar;

        this.m_environmentEnemy = environmentEnemy;

        this.m_smokePlume = smokePlume;

        //Smoke particle interval
        this.m_particleTimerValue = (int)(particleTimerValue + bb_random.g_Rnd2(0.0f, 2.0f));

        // A random amount between 0 and 2 is added and the sum truncated to int, so enemies
        // spawned with the same value can puff at slightly different intervals. The countdown
        // starts at that interval.
        this.m_particleTimer = this.m_particleTimerValue;

        this.m_explosionTimer = 20.0f;

        this.m_engineEffectsImg = engineEffectsImg;

        this.m_userWarned = false;

        this.m_detectBulletHit = false;

        // The counter starts full, so the first hit shows the flash for the whole count.
        this.m_detectBulletHitCounter = this.m_detectBulletHitCounterMax;

        return this;
    }

    public final c_Enemy m_Enemy_new2() {

        return this;
    }

    /**
     * Empties the enemy list and the explosion, drop and particle collections. The bullet
     * collection is not touched here.
     */
    public final void p_Clear() {
        c_Enumerator12 eLister = this.m_enemyList.p_ObjectEnumerator();

        while (eLister.p_HasNext()) {
            c_Enemy obj = eLister.p_NextObject();

            // Each record is removed through p_RemoveFirst4 while the enumerator is still walking
            // the list.
            this.m_enemyList.p_RemoveFirst4(obj);
        }

        this.m_explosionList.p_Clear();

        this.m_tmpDropList.p_Clear();

        this.m_tmpParticles.p_Clear();
    }

    /**
     * Creates one enemy record and appends it to the manager's list. The argument named angle is
     * passed into the constructor's angleSpeed slot.
     */
    public final void p_Create11(int timer, float bulletTimerSpeed, float x, float y, float hSpeed, float vSpeed,
                                 float movePosition, boolean bulletAim, float bulletSpeed, boolean bulletHell,
                                 int enemyShield, c_Image enemySpriteImg, c_Image enemyHitSpriteImage,
                                 c_Image enemyBulletImg, int bulletFrames, c_AnimationTimer animTimer, float enemyBulletTimer,
                                 boolean enBoss, c_Image[] enemyEnergyBar, int radius, float angle, boolean environmentEnemy,
                                 c_Image smokePlume, int particleTimerValue, c_Image engineEffectsImg, float bulletStartX, float bulletStartY,
                                 float bulletRadius, float bulletAngleSpd, float bulletGroupTimer) {
        c_Enemy tmp = (new c_Enemy()).m_Enemy_new(timer, bulletTimerSpeed, x, y, hSpeed, vSpeed, movePosition,
                bulletAim, bulletSpeed, bulletHell, enemyShield, enemySpriteImg, enemyHitSpriteImage,
                enemyBulletImg, bulletFrames, animTimer, enemyBulletTimer, enBoss, enemyEnergyBar, radius, angle,
                environmentEnemy, smokePlume, particleTimerValue, engineEffectsImg,
                bulletStartX, bulletStartY,
                bulletRadius, bulletAngleSpd, bulletGroupTimer);

        this.m_enemyList.p_AddLast13(tmp);
    }

    /**
     * Applies a screen-wide strike. On-screen enemies have their shield reduced, then every enemy
     * whose shield is 0 or below is killed and gets one explosion.
     */
    public final void p_Destroy(float screenWidth, float screenHeight, c_Image[] explodeImg) {
        c_AnimationTimer explosionAnimationTimer;
        int xPlodeFrames;
        int rndExplosionImg;
        float rndX;
        float rndY;

        c_Enumerator12 eLister = this.m_enemyList.p_ObjectEnumerator();

        while (eLister.p_HasNext()) {
            c_Enemy obj = eLister.p_NextObject();

            // On screen means the drawn position lies strictly inside 0..screenWidth and
            // 0..screenHeight.
            if ((obj.m_baseX + obj.m_x) > 0.0f && (obj.m_baseX + obj.m_x) < screenWidth &&
                    (obj.m_baseY + obj.m_y) > 0.0f && (obj.m_baseY + obj.m_y) < screenHeight) {    //Enemy needs to be within the game
                //must kill ALL other enemies within the game
                if (obj.m_enBoss == false) {
                    obj.m_enemyShield = 0;
                } else {    //remove half of the shields of the boss
                    // A boss loses half its maximum shield on each call. Example: max 100 and
                    // shield 70 leaves 20 after one call, and -30 after a second call, which kills
                    // it.
                    obj.m_enemyShield = obj.m_enemyShield - (obj.m_enemyMaxShield / 2);
                }
            }

            // This test runs for every enemy, including those off screen or already dead, so a
            // dead enemy with shield 0 gets another explosion on each call.
            if (obj.m_enemyShield <= 0) {
                //if energy bar is less than zero
                obj.m_enemyShield = 0;

                obj.m_death = true;

                // Setting the crashing flag here means these kills are not counted later by
                // p_DetectDeath.
                obj.m_isCrashing = true;

                rndX = bb_random.g_Rnd2(-20.0f, 20.0f);
                rndY = bb_random.g_Rnd2(-30.0f, 30.0f);

                // A random value below 19 divided by 10 truncates to 0 or 1. For example, 7.3
                // gives 0 and 14.0 gives 1. This picks the explosion image and its frame count.
                rndExplosionImg = (int) (bb_random.g_Rnd2(0.0f, 19.0f) / 10.0f);

                if (rndExplosionImg == 0) {
                    xPlodeFrames = 10;
                } else {
                    xPlodeFrames = 12;
                }

                explosionAnimationTimer = (new c_AnimationTimer()).m_AnimationTimer_new(
                        bb_random.g_Rnd2(0.05f, 0.2f), xPlodeFrames, false
                );

                this.m_explosionList.p_Create5((obj.m_baseX + obj.m_x) + rndX, (obj.m_baseY + obj.m_y) + rndY,
                        explosionAnimationTimer, explodeImg[rndExplosionImg]);
            }
        }
    }

    /**
     * Tests one player bullet against the live enemies in list order and applies damage to the
     * first one hit. It returns true if any enemy was hit, so a single bullet never damages two
     * enemies.
     */
    public final boolean p_DetectHit(float playerBulletX, float playerBulletY, int hitAmount, float screenWidth,
                                     c_Image[] explodeImg) {
        c_AnimationTimer explosionAnimationTimer;
        float enLeft;
        float enRight;
        float enTop;
        float enBottom;

        boolean result = false;
        c_Enumerator12 eLister = this.m_enemyList.p_ObjectEnumerator();

        while (eLister.p_HasNext()) {
            c_Enemy obj = eLister.p_NextObject();

            boolean localHit = false;

            // Dead enemies are skipped, so bullets pass through crashing wrecks.
            if (obj.m_death) {
                continue;
            }

            if (!obj.m_environmentEnemy) {

                if (playerBulletX < screenWidth) {
                    // The distance must be below both half the width and half the height, which
                    // makes the hit area a circle with radius of half the smaller side. A 64x48
                    // sprite gives a radius of 24.
                    if (bb_missiles.g_emDistance(playerBulletX, playerBulletY, obj.m_baseX + obj.m_x, obj.m_baseY + obj.m_y) < obj.m_enemySpriteImg.p_Width() / 2) {
                        if (bb_missiles.g_emDistance(playerBulletX, playerBulletY, obj.m_baseX + obj.m_x, obj.m_baseY + obj.m_y) < obj.m_enemySpriteImg.p_Height() / 2) {
                            localHit = true;
                        }
                    }
                }
                
            } else {

                if (playerBulletX < screenWidth) {
                    // The box is centred on the base point only, because environment enemies have
                    // no orbit offset.
                    enLeft = obj.m_baseX - obj.m_enemySpriteImg.p_Width() / 2;
                    enRight = obj.m_baseX + obj.m_enemySpriteImg.p_Width() / 2;
                    enTop = obj.m_baseY - obj.m_enemySpriteImg.p_Height() / 2;
                    enBottom = obj.m_baseY + obj.m_enemySpriteImg.p_Height() / 2;

                    if (playerBulletX > enLeft && playerBulletX < enRight &&
                            playerBulletY > enTop && playerBulletY < enBottom) {
                        localHit = true;
                    }
                }

            }

            if (localHit) {
                obj.m_detectBulletHit = true;
                if (obj.m_environmentEnemy) {
                    // Only environment hits spawn an impact explosion here, at the bullet
                    // position, always using image index 2 with 4 frames.
                    explosionAnimationTimer = new c_AnimationTimer().m_AnimationTimer_new(0.2f, 4, false);

                    this.m_explosionList.p_Create5(playerBulletX, playerBulletY, explosionAnimationTimer, explodeImg[2]);
                }

                // A hitAmount of 0 or less still registers the hit and the flash but leaves the
                // shield unchanged.
                if (hitAmount > 0) {
                    obj.m_enemyShield -= hitAmount;

                    if (obj.m_enemyShield <= 0) {
                        obj.m_death = true;
                    }
                }

                result = true;
                break;
            }
        }

        return result;
    }

    /**
     * Scores each newly killed enemy once. It sets the crashing flag on enemies that are dead but
     * not yet crashing and returns the sum of their maximum shields. A later call therefore
     * returns 0 for the same kills.
     */
    public final int p_DetectDeath() {
        int result = 0;
        c_Enumerator12 eLister = this.m_enemyList.p_ObjectEnumerator();

        while (eLister.p_HasNext()) {
            c_Enemy obj = eLister.p_NextObject();

            if ((obj.m_death) && (!obj.m_isCrashing)) {
                obj.m_isCrashing = true;

                result += obj.m_enemyMaxShield;
            }
        }

        return result;
    }

    /**
     * Returns 0 if no boss has reached its timer yet, 1 if one is active, and 2 if it is dead.
     * With several bosses, the last boss in the list that has reached its timer decides the
     * result.
     */
    public final int p_DetectBoss(float ticker) {
        int bossType = 0; // NO_BOSS
        c_Enumerator12 eLister = this.m_enemyList.p_ObjectEnumerator();

        while (eLister.p_HasNext()) {
            c_Enemy obj = eLister.p_NextObject();

            if (obj.m_enBoss) {
                //boss activates once the level ticker reaches its timer
                if (ticker >= obj.m_timer) {
                    bossType = 1; // SUMMON_BOSS

                    if (obj.m_death) {
                        bossType = 2; // DISMISS_BOSS
                    }
                }
            }

        }

        return bossType;
    }

    /**
     * Returns true exactly once per boss, on the first call where the ticker has passed the boss
     * timer minus warningTime. Example: timer 3000 and warningTime 300 fire at the first ticker
     * above 2700. Each call reports at most one boss.
     */
    public final boolean p_ReturnBossTimer(float warningTime, float ticker) {
        c_Enumerator12 eLister = this.m_enemyList.p_ObjectEnumerator();

        while (eLister.p_HasNext()) {
            c_Enemy obj = eLister.p_NextObject();

            if (obj.m_enBoss) {
                //warn once when the ticker gets within warningTime of the boss timer
                if (!obj.m_userWarned) {
                    if ((obj.m_timer - warningTime) < ticker) {
                        obj.m_userWarned = true;

                        return true;
                    }
                }
            }

        }

        return false;
    }

    /**
     * Finds the closest live, on-screen enemy to (x, y) and returns its drawn position as a new
     * two-element array. The search starts with the best distance set to screenWidth, so enemies
     * at that distance or farther are never chosen. With no candidate, the result is {-1, -1}.
     */
    public final float[] p_GetNearestEnemy(float screenWidth, float screenHeight, float x, float y) {
        float tmpX;
        float tmpY;
        float finalDistance;
        float currentDistance;

        finalDistance = screenWidth;
        float[] arrayResults = new float[]{-1, -1};
        c_Enumerator12 eLister = this.m_enemyList.p_ObjectEnumerator();

        while (eLister.p_HasNext()) {
            c_Enemy obj = eLister.p_NextObject();

            //need alive enemies that are inside game world
            if (!obj.m_death && !obj.m_isCrashing) {
                if ((obj.m_baseX + obj.m_x) > 0.0f && (obj.m_baseX + obj.m_x) < screenWidth &&
                        (obj.m_baseY + obj.m_y) > 0.0f && (obj.m_baseY + obj.m_y) < screenHeight) {
                    tmpX = obj.m_baseX + obj.m_x;
                    tmpY = obj.m_baseY + obj.m_y;

                    currentDistance = bb_missiles.g_emDistance(x, y, tmpX, tmpY);

                    if (finalDistance > currentDistance) {
                        finalDistance = currentDistance;

                        arrayResults = new float[]{tmpX, tmpY};
                    }
                }
            }
        }

        return arrayResults;
    }

    /**
     * Classifies the enemy a bullet just hit. Only enemies flagged by p_DetectHit are considered,
     * and the match radius here is the full sprite size, twice the one in p_DetectHit. The flag is
     * cleared when the hit flash ends in p_Draw5, so after that the result falls back to 2.
     */
    public final int p_GetEnemyType(float playerBulletX, float playerBulletY) {
        // 0: environment object, 1: boss, 2: other
        int enemyType = 2;
        c_Enumerator12 eLister = this.m_enemyList.p_ObjectEnumerator();

        while (eLister.p_HasNext()) {
            c_Enemy obj = eLister.p_NextObject();

            if (obj.m_detectBulletHit) {
                if (bb_missiles.g_emDistance(playerBulletX, playerBulletY, obj.m_baseX + obj.m_x, obj.m_baseY + obj.m_y) < obj.m_enemySpriteImg.p_Width()) {
                    if (bb_missiles.g_emDistance(playerBulletX, playerBulletY, obj.m_baseX + obj.m_x, obj.m_baseY + obj.m_y) < obj.m_enemySpriteImg.p_Height()) {
                        if (obj.m_environmentEnemy) {
                            enemyType = 0;
                        } else {
                            if (obj.m_enBoss) {
                                enemyType = 1;
                            }
                        }

                        // The first flagged enemy within range decides the result. A normal
                        // non-boss enemy keeps the default of 2.
                        break;
                    }
                }
            }

        }

        return enemyType;
    }

    /**
     * Moves dead, crashing enemies. The orbit offset keeps running, and the base falls with a
     * vertical speed that grows by 0.1 times the dilation on each call. With zero start speed and
     * delta and dilation at 1, three calls move the base down 0.1 + 0.2 + 0.3 = 0.6.
     */
    public final void p_AnimateDeath(float delta, float timeDilationSpeed) {
        c_Enumerator12 eLister = this.m_enemyList.p_ObjectEnumerator();

        while (eLister.p_HasNext()) {

            c_Enemy obj = eLister.p_NextObject();

            if (obj.m_death && obj.m_isCrashing) {
                if (obj.m_hSpeed != 0) {
                    obj.m_x = (float)Math.cos(obj.m_angle * bb_std_lang.D2R) * obj.m_radius;
                }

                if (obj.m_vSpeed != 0) {
                    obj.m_y = (float)Math.sin(obj.m_angle * bb_std_lang.D2R) * obj.m_radius;
                }

                if (obj.m_angle < 360.0f) {
                    // Unlike the live update, this increment is not scaled by delta or dilation,
                    // and the angle stops growing once it reaches 360.
                    obj.m_angle += obj.m_angleSpeed;
                }

                obj.m_vSpeed += (0.1f * timeDilationSpeed);

                obj.m_baseY += (obj.m_vSpeed * timeDilationSpeed) * delta;
            }
        }
    }

    /**
     * Per-frame update for every enemy: smoke emission, orbit and drift movement, and timed
     * firing. After that it advances the shared bullet, particle and explosion collections.
     * Movement and firing start only once the level ticker reaches the enemy's timer.
     */
    public final void p_Update11(float delta, int ticker, float screenWidth, float screenHeight, float playerX, float playerY,
                                 int playerHeight, float timeDilationSpeed) {
        float ySpd = 0.0f;
        float xSpd = 0.0f;

        c_Enumerator12 eLister = this.m_enemyList.p_ObjectEnumerator();

        while (eLister.p_HasNext()) {
            float posX;
            c_Enemy obj = eLister.p_NextObject();

            //don't animate environment enemies
            if (!obj.m_environmentEnemy) {
                //need to be within game to render (animation) listen for updates
                if ((obj.m_baseX + obj.m_x) < screenWidth && (obj.m_baseX + obj.m_x) > 0) {
                    if (obj.m_hSpeed > 0) {
                        // The puff comes from the trailing edge: the left edge for an enemy moving
                        // right, otherwise the right edge.
                        posX = obj.m_baseX + obj.m_x - (obj.m_enemySpriteImg.p_Width() / 2);
                    } else {
                        posX = (obj.m_baseX + obj.m_x) + (obj.m_enemySpriteImg.p_Width() / 2);
                    }

                    //Emit smoke particles
                    if (obj.m_particleTimer <= 0.0f) {
                        //Reset timer
                        obj.m_particleTimer = obj.m_particleTimerValue;

                        // When the timer runs out on a dead or crashing enemy, the timer still
                        // resets but no puff is created.
                        if (!obj.m_death && !obj.m_isCrashing) {
                            xSpd = 0.0f;
                            ySpd = 0.0f;
                            if (obj.m_hSpeed != 0.0f) {
                                // Each puff drifts opposite to the enemy's own motion.
                                xSpd = -obj.m_hSpeed;
                            }

                            if (obj.m_vSpeed != 0.0f) {
                                ySpd = -obj.m_vSpeed;
                            }

                            this.m_tmpParticles.p_Create4(obj.m_smokePlume, posX,
                                    obj.m_baseY + obj.m_y, xSpd, ySpd, 0.1f, 8.0f);
                        }

                    } else {
                        obj.m_particleTimer -= (1.0f * delta);
                    }


                }
            }

            if (ticker >= obj.m_timer) {
                //if our hSpeed is not zero (so x is moving) and we are NOT an environmental enemy
                if ((obj.m_hSpeed != 0) && (!obj.m_environmentEnemy)) {
                    // The orbit applies only on the axes that have a speed. An axis with zero
                    // speed, or any environment enemy, has its offset forced to 0.
                    obj.m_x = (float)Math.cos(obj.m_angle * bb_std_lang.D2R) * obj.m_radius;
                } else {
                    obj.m_x = 0.0f;
                }

                if ((obj.m_vSpeed != 0) && (!obj.m_environmentEnemy)) {
                    obj.m_y = (float)Math.sin(obj.m_angle * bb_std_lang.D2R) * obj.m_radius;
                } else {
                    obj.m_y = 0.0f;
                }

                if ((obj.m_angle < 360.0f) && (!obj.m_environmentEnemy)) {
                    obj.m_angle += (obj.m_angleSpeed * timeDilationSpeed) * delta;
                } else {
                    // Environment enemies and angles that have reached 360 drop back to 0.
                    // Example: with an angle speed of 2, delta 1 and dilation 1, the angle reaches
                    // 360 after 180 updates and resets on the next one.
                    obj.m_angle = 0.0f;

                }

                if (obj.m_hSpeed != 0.0f && obj.m_vSpeed == 0.0f) {
                    obj.m_baseX += (obj.m_hSpeed * timeDilationSpeed) * delta;
                }

                if (obj.m_hSpeed == 0.0f && obj.m_vSpeed != 0.0f) {
                    obj.m_baseY += obj.m_vSpeed * timeDilationSpeed * delta;
                }

                // With both speeds set, the horizontal drift always runs, and the vertical drift
                // is gated by m_MovePosition. Example: screenWidth 800, m_MovePosition 0.5 and
                // hSpeed -2 start the vertical movement once baseX is below 400.
                if (obj.m_hSpeed != 0 && obj.m_vSpeed != 0) {
                    obj.m_baseX += (obj.m_hSpeed * timeDilationSpeed) * delta;

                    //move vertically once past the move position
                    if (obj.m_hSpeed < 0.0f && obj.m_baseX < (obj.m_MovePosition * screenWidth)) {
                        obj.m_baseY += (obj.m_vSpeed * timeDilationSpeed) * delta;
                    } else if (obj.m_hSpeed > 0.0f && obj.m_baseX > (obj.m_MovePosition * screenWidth)) {
                        obj.m_baseY +=  (obj.m_vSpeed * timeDilationSpeed) * delta;
                    }
                }

                if (!obj.m_death) {
                    if (obj.m_enemyBulletTimer > 0.0f) {
                        obj.m_enemyBulletTimer -= (1.0f * timeDilationSpeed) * delta;
                    } else {
                        // The countdown refills at the start of every cycle, so an enemy off to
                        // the right still waits a full interval before its next check.
                        obj.m_enemyBulletTimer = obj.m_enemyBulletMaxTimer;

                        //make sure enemy is 50% within the level
                        if (obj.m_baseX < screenWidth) {
                            c_AnimationTimer bulletAnimationTimer = (new c_AnimationTimer()).m_AnimationTimer_new(obj.m_bulletTimerSpeed,
                                    obj.m_bulletFrames, false);

                            // This reduction repeats on every firing cycle while the boss is under
                            // half shield, so its interval keeps shrinking.
                            if (obj.m_enBoss && obj.m_enemyShield < (obj.m_enemyMaxShield / 2)) {
                                obj.m_enemyBulletMaxTimer -= (0.02f * delta) * timeDilationSpeed;
                            }

                            // Burst pattern traced with m_bulletGroupMaxTimer 3 and a decrement of
                            // 1 per cycle: the values 3, 2, 1 and 0 fire, then -1, -2 and -3 only
                            // count down, then -4 triggers the reset to 3. That gives four firing
                            // cycles and four silent ones. With a maximum of 0, the enemy fires on
                            // every other cycle.
                            if (obj.m_bulletGroupTimer >= 0.0f) {
                                obj.m_bulletGroupTimer -= (1.0f * timeDilationSpeed) * delta;

                                if (!obj.m_bulletHell) {
                                    if (!obj.m_bulletAim) {
                                        // An unaimed shot targets a point just past the left edge
                                        // at the spawn height, so it travels straight left.
                                        this.m_tmpBullet.p_Create12(obj.m_baseX + obj.m_x + obj.m_bulletX, obj.m_baseY + obj.m_y + obj.m_bulletY,
                                                -obj.m_enemyBulletImg.p_Width(), obj.m_baseY + obj.m_y + obj.m_bulletY, obj.m_bulletSpeed,
                                                obj.m_enemyBulletImg, bulletAnimationTimer, obj.m_environmentEnemy, obj.m_bulletRadius, obj.m_bulletAngleSpd);
                                    } else {
                                        this.m_tmpBullet.p_Create12(obj.m_baseX + obj.m_x + obj.m_bulletX, obj.m_baseY + obj.m_y + obj.m_bulletY,
                                                playerX, playerY, obj.m_bulletSpeed,
                                                obj.m_enemyBulletImg, bulletAnimationTimer, obj.m_environmentEnemy, obj.m_bulletRadius, obj.m_bulletAngleSpd);
                                    }
                                } else {
                                    if (!obj.m_bulletAim) {
                                        // The spread targets three points past the left edge: at
                                        // the spawn height and two player heights above and below
                                        // it. All three bullets share one animation timer.
                                        this.m_tmpBullet.p_Create12(obj.m_baseX + obj.m_x + obj.m_bulletX, obj.m_baseY + obj.m_y + obj.m_bulletY,
                                                -obj.m_enemyBulletImg.p_Width(), (obj.m_baseY + obj.m_y + obj.m_bulletY) - ((float)playerHeight * 2), obj.m_bulletSpeed,
                                                obj.m_enemyBulletImg, bulletAnimationTimer, obj.m_environmentEnemy, obj.m_bulletRadius, obj.m_bulletAngleSpd);

                                        this.m_tmpBullet.p_Create12(obj.m_baseX + obj.m_x + obj.m_bulletX, obj.m_baseY + obj.m_y + obj.m_bulletY,
                                                -obj.m_enemyBulletImg.p_Width(), obj.m_baseY + obj.m_y + obj.m_bulletY, obj.m_bulletSpeed,
                                                obj.m_enemyBulletImg, bulletAnimationTimer, obj.m_environmentEnemy, obj.m_bulletRadius, obj.m_bulletAngleSpd);

                                        this.m_tmpBullet.p_Create12(obj.m_baseX + obj.m_x + obj.m_bulletX, obj.m_baseY + obj.m_y + obj.m_bulletY,
                                                -obj.m_enemyBulletImg.p_Width(), (obj.m_baseY + obj.m_y + obj.m_bulletY) + ((float)playerHeight * 2), obj.m_bulletSpeed,
                                                obj.m_enemyBulletImg, bulletAnimationTimer, obj.m_environmentEnemy, obj.m_bulletRadius, obj.m_bulletAngleSpd);
                                    } else {
                                        // The aimed spread targets the player and points two
                                        // player heights above and below the player.
                                        this.m_tmpBullet.p_Create12(obj.m_baseX + obj.m_x + obj.m_bulletX, obj.m_baseY + obj.m_y + obj.m_bulletY,
                                                playerX, playerY - ((float)playerHeight * 2), obj.m_bulletSpeed,
                                                obj.m_enemyBulletImg, bulletAnimationTimer, obj.m_environmentEnemy, obj.m_bulletRadius, obj.m_bulletAngleSpd);

                                        this.m_tmpBullet.p_Create12(obj.m_baseX + obj.m_x + obj.m_bulletX, obj.m_baseY + obj.m_y + obj.m_bulletY,
                                                playerX, playerY, obj.m_bulletSpeed,
                                                obj.m_enemyBulletImg, bulletAnimationTimer, obj.m_environmentEnemy, obj.m_bulletRadius, obj.m_bulletAngleSpd);

                                        this.m_tmpBullet.p_Create12(obj.m_baseX + obj.m_x + obj.m_bulletX, obj.m_baseY + obj.m_y + obj.m_bulletY,
                                                playerX, playerY + ((float)playerHeight * 2), obj.m_bulletSpeed,
                                                obj.m_enemyBulletImg, bulletAnimationTimer, obj.m_environmentEnemy, obj.m_bulletRadius, obj.m_bulletAngleSpd);
                                    }
                                }

                            } else {
                                if (obj.m_bulletGroupTimer >= -obj.m_bulletGroupMaxTimer) {
                                    obj.m_bulletGroupTimer -= (1.0f * timeDilationSpeed) * delta;
                                } else {
                                    obj.m_bulletGroupTimer = obj.m_bulletGroupMaxTimer;
                                }
                            }

                        }
                    }

                }

            }

            // Animation clocks advance for every enemy on every update, whether it is active, dead
            // or off screen.
            obj.m_animTimer.p_Update3(delta, true);

        }

        this.m_tmpBullet.p_Update4(delta, screenWidth, screenHeight, playerX, playerY, timeDilationSpeed);

        this.m_tmpParticles.p_Update5(screenWidth, screenHeight, delta, timeDilationSpeed);

        // The explosion collection is given a fresh random value between 1 and 5 on each update.
        this.m_explosionList.p_Update6(bb_random.g_Rnd2(1.0f, 5.0f));
    }

    /**
     * Keeps spawning explosions on dead, crashing enemies. Each one starts a countdown from 20
     * reduced by delta, and when it falls below 0 an explosion appears at a random offset of up to
     * 20 horizontally and 30 vertically. With delta 1, that is roughly one explosion every 21
     * calls.
     */
    public final void p_AnimateExplosions(float delta, c_Image[] explodeImg) {
        int xPlodeFrames;
        int rndExplosionImg;
        float rndX;
        float rndY;
        c_AnimationTimer explosionAnimationTimer;

        c_Enumerator12 eLister = this.m_enemyList.p_ObjectEnumerator();

        while (eLister.p_HasNext()) {

            c_Enemy obj = eLister.p_NextObject();

            //#region "Branded as dead"
            if (obj.m_death && obj.m_isCrashing) {
                if (obj.m_explosionTimer < 0.0f) {
                    //Reset timer
                    obj.m_explosionTimer = 20.0f;

                    //Determine explosion variation
                    rndX = bb_random.g_Rnd2(-20.0f, 20.0f);
                    rndY = bb_random.g_Rnd2(-30.0f, 30.0f);

                    //Explosion settings
                    rndExplosionImg = (int)(bb_random.g_Rnd2(0.0f, 19.0f) / 10.0f);

                    if (rndExplosionImg == 0) {
                        xPlodeFrames = 10;
                    } else {
                        xPlodeFrames = 12;
                    }

                    //Spawn random explosions
                    explosionAnimationTimer = (new c_AnimationTimer()).m_AnimationTimer_new(bb_random.g_Rnd2(0.05f, 0.2f),
                            xPlodeFrames, false);

                    this.m_explosionList.p_Create5((obj.m_baseX + obj.m_x) + rndX, (obj.m_baseY + obj.m_y) + rndY,
                            explosionAnimationTimer, explodeImg[rndExplosionImg]);
                } else {
                    obj.m_explosionTimer -= (1.0f * delta);
                }
            }
            //#endregion
        }

    }

    /**
     * Removes enemies that have left the screen in the direction they are moving and returns how
     * many of them were not marked crashing. A live boss is instead wrapped horizontally or
     * bounced vertically, and a dead boss is removed.
     */
    public final int p_CheckPos(float screenWidth, float screenHeight) {
        int qty = 0;
        c_Enumerator12 eLister = this.m_enemyList.p_ObjectEnumerator();

        while (eLister.p_HasNext()) {
            c_Enemy obj = eLister.p_NextObject();

            // An enemy counts as gone once it is a full sprite width past the edge. The speed test
            // means an enemy entering from that side is not removed.
            if ((obj.m_baseX + obj.m_x) < -obj.m_enemySpriteImg.p_Width() && obj.m_hSpeed < 0.0f) {
                if (!obj.m_enBoss) {
                    // The record stays in the enumeration loop, so the later edge tests in this
                    // pass still read its fields.
                    this.m_enemyList.p_Remove12(obj);

                    if (!obj.m_isCrashing) {
                        qty++;
                    }
                } else {    //prevent boss from escaping
                    if (!obj.m_death) { //hasn't been killed by player
                        // A live boss that exits left reappears at the right edge, and one that
                        // exits right reappears one sprite width past the left edge.
                        obj.m_baseX = screenWidth;
                    } else {    //dead boss left the screen
                        this.m_enemyList.p_Remove12(obj);
                    }

                }
            }

            if ((obj.m_baseX + obj.m_x) > (obj.m_enemySpriteImg.p_Width() + screenWidth) && obj.m_hSpeed > 0.0f) {
                if (!obj.m_enBoss) {
                    this.m_enemyList.p_Remove12(obj);

                    if (!obj.m_isCrashing) {
                        qty++;
                    }
                } else {    //prevent boss from escaping
                    if (!obj.m_death) { //hasn't been killed by player
                        obj.m_baseX = -obj.m_enemySpriteImg.p_Width();
                    } else {    //dead boss left the screen
                        this.m_enemyList.p_Remove12(obj);
                    }

                }
            }

            if ((obj.m_baseY + obj.m_y) < -obj.m_enemySpriteImg.p_Height() && obj.m_vSpeed < 0.0f) {
                if (!obj.m_enBoss) {
                    this.m_enemyList.p_Remove12(obj);

                    if (!obj.m_isCrashing) {
                        qty++;
                    }
                } else {    //prevent boss from escaping
                    if (!obj.m_death) { //hasn't been killed by player
                        // Vertical exits reverse a live boss's vertical speed rather than moving
                        // it.
                        obj.m_vSpeed = -obj.m_vSpeed;
                    } else {    //dead boss left the screen
                        this.m_enemyList.p_Remove12(obj);
                    }

                }
            }

            if ((obj.m_baseY + obj.m_y) > (
                    obj.m_enemySpriteImg.p_Height() + screenHeight) && obj.m_vSpeed > 0.0f) {
                if (!obj.m_enBoss) {
                    this.m_enemyList.p_Remove12(obj);

                    if (!obj.m_isCrashing) {
                        qty++;
                    }
                } else {    //prevent boss from escaping
                    if (!obj.m_death) { //hasn't been killed by player
                        obj.m_vSpeed = -obj.m_vSpeed;
                    } else {    //dead boss left the screen
                        this.m_enemyList.p_Remove12(obj);
                    }

                }
            }

        }

        return qty;
    }

    /**
     * Draws particles and bullets first, then the enemies with their energy bars and hit flashes,
     * then the explosions on top.
     */
    public final void p_Draw5(float screenWidth, float screenHeight, float screenShake, boolean isGamePaused) {
        float localYPos;
        float xScale;
        float alpha;
        int flip;

        this.m_tmpParticles.p_Draw(screenShake);

        this.m_tmpBullet.p_Draw(screenShake);

        c_Enumerator12 eLister = this.m_enemyList.p_ObjectEnumerator();

        while (eLister.p_HasNext()) {
            c_Enemy obj = eLister.p_NextObject();

            if (obj.m_environmentEnemy) {
                // Environment enemies are drawn at their base point without flipping, and only
                // while within one sprite width of either horizontal edge.
                if (obj.m_baseX < (obj.m_enemySpriteImg.p_Width() + screenWidth) && obj.m_baseX > -obj.m_enemySpriteImg.p_Width()) {
                    bb_graphics.g_DrawImage2(obj.m_enemySpriteImg, obj.m_baseX, obj.m_baseY + screenShake, 1.0f, 1.0f, 1.0f,
                            obj.m_animTimer.p_Draw2());
                }

            } else {
                if ((obj.m_baseX + obj.m_x) < (obj.m_enemySpriteImg.p_Width() + screenWidth) &&
                        (obj.m_baseX + obj.m_x) > -obj.m_enemySpriteImg.p_Width() && (obj.m_baseY + obj.m_y) >
                        -obj.m_enemySpriteImg.p_Height() && (obj.m_baseY + obj.m_y) < screenHeight) {
                    if (obj.m_hSpeed > 0.0f) {
                        // A horizontal scale of -1 mirrors the sprite for enemies moving right.
                        flip = -1;
                    } else {
                        flip = 1;
                    }

                    if ((!obj.m_death) && (!obj.m_enBoss)) {
                        //want energy bar to go above enemy unless near top of screen
                        if ((obj.m_baseY + obj.m_y) < obj.m_enemySpriteImg.p_Height()) {
                            localYPos = ((obj.m_baseY + obj.m_y) + screenShake) + (obj.m_enemySpriteImg.p_Height() / 2) + 10.0f;
                        } else {
                            localYPos = ((obj.m_baseY + obj.m_y) + screenShake) - (obj.m_enemySpriteImg.p_Height() / 2) - 10.0f;
                        }

                        //Draw energy bars
                        bb_graphics.g_DrawImage(obj.m_enemyEnergyBar[3], (obj.m_baseX + obj.m_x) - (obj.m_enemySpriteImg.p_Width() / 4),
                                localYPos, 0);

                        // The fill width is the share of shield left. A shield of 3 out of 12
                        // draws the fill at 0.25 scale.
                        xScale = (float) obj.m_enemyShield / obj.m_enemyMaxShield;

                        bb_graphics.g_DrawImage2(obj.m_enemyEnergyBar[2], ((obj.m_baseX + obj.m_x) - (obj.m_enemySpriteImg.p_Width() / 4)) + 2.0f,
                                localYPos, 0.0f, xScale, 1.0f, 0);
                    }

                    //Flash the hit sprite after a bullet hit
                    if (obj.m_detectBulletHit) {
                        // The flash lasts a set number of draw calls: with the default of 5, the
                        // hit sprite shows while the counter is 4 down to 0. The next draw clears
                        // the flag and refills the counter.
                        obj.m_detectBulletHitCounter--;

                        if (obj.m_detectBulletHitCounter >= 0) {
                            //draw hit sprite
                            alpha = 1.0f;

                            bb_graphics.g_DrawImage2(obj.m_enemyHitSpriteImage,
                                    (obj.m_baseX + obj.m_x),
                                    ((obj.m_baseY + obj.m_y) + screenShake), obj.m_rotation, flip, alpha, 0);
                        } else {
                            obj.m_detectBulletHit = false;

                            //reset our counter
                            obj.m_detectBulletHitCounter = this.m_detectBulletHitCounterMax;
                        }
                    } else {
                        //draw normal enemy sprite
                        bb_graphics.g_DrawImage2(obj.m_enemySpriteImg, (obj.m_baseX + obj.m_x),
                                (obj.m_baseY + obj.m_y) + screenShake, obj.m_rotation, flip, 1.0f,
                                obj.m_animTimer.p_Draw2());
                    }
                }
            }
        }
        this.m_explosionList.p_Draw2();
    }

    /**
     * Draws each boss's energy bar once the ticker reaches its timer, always 10 pixels above the
     * sprite. Entry 1 is the frame and entry 0 is the fill scaled by shield over maximum.
     */
    public final void p_DrawBossBar(float ticker, float screenWidth, float screenHeight, float screenShake) {
        float xScale;

        c_Enumerator12 eLister = this.m_enemyList.p_ObjectEnumerator();

        while (eLister.p_HasNext()) {
            c_Enemy obj = eLister.p_NextObject();

            if (obj.m_enBoss) {
                //boss bar shows once the level ticker reaches the boss timer
                if (ticker >= obj.m_timer) {

                    bb_graphics.g_DrawImage(obj.m_enemyEnergyBar[1], (obj.m_baseX + obj.m_x) - (obj.m_enemySpriteImg.p_Width() / 4),
                            ((((obj.m_baseY + obj.m_y) + screenShake) - (obj.m_enemySpriteImg.p_Height() / 2)) - 10.0f),
                            0);

                    xScale = (float) obj.m_enemyShield / obj.m_enemyMaxShield;

                    bb_graphics.g_DrawImage2(obj.m_enemyEnergyBar[0], ((obj.m_baseX + obj.m_x) - (obj.m_enemySpriteImg.p_Width() / 4)) + 2.0f,
                            ((((obj.m_baseY + obj.m_y) + screenShake) - (obj.m_enemySpriteImg.p_Height() / 2)) - 10.0f),
                            0.0f, xScale, 1.0f, 0);

                }
            }
        }
    }
}
