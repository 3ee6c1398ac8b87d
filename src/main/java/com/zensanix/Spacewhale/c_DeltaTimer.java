/*
 * Measures time since the previous p_UpdateDelta call as a multiple of one frame at the target
 * rate, for scaling per-frame movement.
 */
package com.zensanix.Spacewhale;

class c_DeltaTimer {
	float m_targetfps;
	float m_lastticks;
	float m_currentticks;
	float m_frametime;
	float m_delta;
	public c_DeltaTimer() {
		m_targetfps = 60.0f;
		m_lastticks = .0f;
		m_currentticks = .0f;
		m_frametime = .0f;
		m_delta = .0f;
	}
	public final c_DeltaTimer m_DeltaTimer_new(float t_fps){
		m_targetfps=t_fps;
		m_lastticks=bb_app.g_Millisecs();
		return this;
	}
	public final c_DeltaTimer m_DeltaTimer_new2(){
		return this;
	}
	public final int p_UpdateDelta(){
		m_currentticks=bb_app.g_Millisecs();
		m_frametime=m_currentticks-m_lastticks;
		// E.g. 33 ms at 60 fps gives 33 / 16.67, about 1.98.
		m_delta=m_frametime/(1000.0f/m_targetfps);
		m_lastticks=m_currentticks;
		return 0;
	}
}
