/*
 * Steps an animation frame index up or down over time. Each p_Update3 call either adds 0.1 times
 * delta to a counter, or, once the counter has passed m_timerLimit, resets it and moves the frame
 * by one. p_isLastFrame reports when the index has run past its end. p_Draw2 returns the current
 * index.
 */
package com.zensanix.Spacewhale;

class c_AnimationTimer
{
	float m_timerCounter = 0.0f;
	float m_timerLimit = 0.0f;
	int m_animationLimit = 0;
	boolean m_countDown = false;
	int m_animationFrame = 0;
	public final c_AnimationTimer m_AnimationTimer_new( float t_timerLimit,int t_animFrames,boolean t_countDown )
	{
		this.m_timerCounter = 0.0f;
		this.m_timerLimit = t_timerLimit;
		this.m_animationLimit = t_animFrames;
		this.m_countDown = t_countDown;
		if(!t_countDown){
			this.m_animationFrame = 0;
		}else{
			this.m_animationFrame = t_animFrames;
		}
		return this;
	}
	public final c_AnimationTimer m_AnimationTimer_new2()
	{
		return this;
	}
	/**
	 * A call that pushes the counter over the limit only adds to it; the frame moves on the next
	 * call. Counting up with limit 3, the frames run 0 to 3. Stepping past 3 wraps to 0 when
	 * t_repeatFrame is set; otherwise the index keeps climbing and no new frame is reported.
	 */
	public final boolean p_Update3( float t_delta,boolean t_repeatFrame )
	{
		boolean t_madeNewFrame=false;
		if(this.m_timerCounter>this.m_timerLimit){
			this.m_timerCounter = 0.0f;
			if(this.m_countDown){
				this.m_animationFrame -= 1;
				if(this.m_animationFrame<0){
					// After this wrap back to m_animationLimit, the call still returns false.
					if(t_repeatFrame){this.m_animationFrame = this.m_animationLimit;}
				}else{
					t_madeNewFrame = true;
				}//Countdown logic
			}else{
				this.m_animationFrame += 1;
				if(this.m_animationFrame>this.m_animationLimit){
					if(t_repeatFrame){this.m_animationFrame = 0;t_madeNewFrame = true;}
				}else{
					t_madeNewFrame = true;
				}
			}//Countup Logic
		}else{
			this.m_timerCounter += 0.1f*t_delta;
		}
		return t_madeNewFrame;
	}
	public final boolean p_isLastFrame()
	{
		boolean t_isLastFrame=false;
		if(this.m_countDown){
			if(this.m_animationFrame<0){t_isLastFrame = true;}
		}else{
			if(this.m_animationFrame>this.m_animationLimit){t_isLastFrame = true;}
		}
		return t_isLastFrame;
	}
	public final int p_Draw2()
	{
		return this.m_animationFrame;
	}
}
