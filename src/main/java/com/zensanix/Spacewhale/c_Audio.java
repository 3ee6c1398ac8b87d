/*
 * Queues sounds in one static list shared by all instances, which must be assigned before use.
 * p_Create appends an entry holding its sound, timer and volume. Each p_Update gives every entry
 * the next channel, sets pan and volume, then plays and removes each entry whose timer is 0 or
 * equals the passed timer. p_Clear removes every entry.
 */
package com.zensanix.Spacewhale;

class c_Audio
{
	c_Sound m_theSound=null;
	float m_timer=.0f;
	float m_volume=.0f;
	int m_theChannel=0;
	static c_List3 m_audioList;
	int m_endChannel=20;
	int m_startChannel=0;
	public final c_Audio m_Audio_new( c_Sound t_theSound,float t_timer,float t_volume )
	{
		this.m_theSound = t_theSound;
		this.m_timer = t_timer;
		this.m_volume = t_volume;
		return this;
	}
	public final c_Audio m_Audio_new2()
	{
		return this;
	}
	public final void p_Create( c_Sound t_theSound,float t_timer,float t_volume )
	{
		c_Audio t_tmp=(new c_Audio()).m_Audio_new(t_theSound,t_timer,t_volume);
		m_audioList.p_AddLast3(t_tmp);
	}
	final public void p_Update( int t_timer,float t_volume )
	{
		c_Enumerator t_=m_audioList.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_Audio t_i=t_.p_NextObject();
			// Channels cycle from 1 to 21 because the reset comes before the increment: 20 becomes
			// 21, and 21 wraps to 1.
			if(this.m_theChannel>this.m_endChannel){
				this.m_theChannel = this.m_startChannel;
			}
			this.m_theChannel += 1;
			bb_audio.g_SetChannelPan(this.m_theChannel,0.0f);
			if(t_i.m_volume!=t_volume){
				bb_audio.g_SetChannelVolume(this.m_theChannel,t_i.m_volume);
			}else{
				bb_audio.g_SetChannelVolume(this.m_theChannel,t_volume);
			}//Allow last volume to override previous
			if(t_i.m_timer==0 || t_i.m_timer==t_timer){
				if(t_i.m_timer!=0){
					float t_thePan=bb_random.g_Rnd2(-0.5f,0.5f);
					bb_audio.g_SetChannelPan(this.m_theChannel,t_thePan);
					// Casting a pan in [-0.5, 0.5) to int gives 0.
					bb_audio.g_PlaySound(t_i.m_theSound,this.m_theChannel,(int)t_thePan);
				}else{
					bb_audio.g_PlaySound(t_i.m_theSound,this.m_theChannel,0);
				}
				m_audioList.p_Remove3(t_i);
			}
		}
	}
	final public void p_Clear()
	{
		c_Enumerator t_=m_audioList.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_Audio t_i=t_.p_NextObject();
			m_audioList.p_Remove3(t_i);
		}
	}
}
