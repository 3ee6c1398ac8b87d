package com.zensanix.Spacewhale;

class bb_app
{
	/**
	 * Counts from the start of the game, on the host's clock.
	 */
	public static int g_Millisecs()
	{
		return BBGame.g_game.Millisecs();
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
