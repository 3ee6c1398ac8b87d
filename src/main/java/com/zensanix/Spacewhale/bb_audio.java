/*
 * Wraps one shared audio device: loaded samples become sounds, and play, volume and pan requests
 * go to it by channel.
 */
package com.zensanix.Spacewhale;

class bb_audio
{
	static gxtkAudio g_device=new gxtkAudio();
	/**
	 * Returns null when the file is missing.
	 */
	public static c_Sound g_LoadSound( String t_path )
	{
		gxtkSample t_sample=g_device.LoadSample(t_path);
		if(t_sample==null){
			return null;
		}
		return new c_Sound().m_Sound_new(t_sample);
	}
	public static int g_PlaySound( c_Sound t_sound,int t_channel,int t_flags )
	{
		// A null sound, or one without a sample, plays nothing, so the result of a failed load can
		// be passed straight in.
		if(t_sound!=null && t_sound.m_sample!=null){
			g_device.PlaySample(t_sound.m_sample,t_channel,t_flags);
		}
		return 0;
	}
	public static int g_SetChannelVolume( int t_channel,float t_volume )
	{
		g_device.SetVolume(t_channel,t_volume);
		return 0;
	}
	public static int g_SetChannelPan( int t_channel,float t_pan )
	{
		g_device.SetPan(t_channel,t_pan);
		return 0;
	}
}
