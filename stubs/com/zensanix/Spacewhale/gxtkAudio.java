package com.zensanix.Spacewhale;

/**
 * Stand-in for the engine's audio device; there is no sound card here. It loads a sample by name,
 * keeps each channel's sample, volume and pan, and prints one line per sound played.
 */
class gxtkAudio
{
	gxtkSample[] m_sample=new gxtkSample[32];
	float[] m_volume=new float[32];
	float[] m_pan=new float[32];
	final gxtkSample LoadSample( String t_path )
	{
		if(gxtkAudio.class.getResource("/"+t_path)==null) return null;
		return new gxtkSample(t_path);
	}
	final void PlaySample( gxtkSample t_sample,int t_channel,int t_flags )
	{
		m_sample[t_channel]=t_sample;
		System.out.println("sound "+t_sample.m_name+" on channel "+t_channel+" volume "+m_volume[t_channel]+" pan "+m_pan[t_channel]);
	}
	final void SetVolume( int t_channel,float t_volume )
	{
		m_volume[t_channel]=t_volume;
	}
	final void SetPan( int t_channel,float t_pan )
	{
		m_pan[t_channel]=t_pan;
	}
}
