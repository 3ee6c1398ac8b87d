package com.zensanix.Spacewhale;

class bb_app
{
	static long g__start=System.currentTimeMillis();
	public static int g_Millisecs()
	{
		return (int)(System.currentTimeMillis()-g__start);
	}
	public static int g_DeviceWidth()
	{
		return bb_graphics.g_renderDevice.Width();
	}
	public static int g_DeviceHeight()
	{
		return bb_graphics.g_renderDevice.Height();
	}
}
