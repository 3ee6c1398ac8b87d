package com.zensanix.Spacewhale;

class bb_input
{
	/**
	 * 1 while the key is held, else 0.
	 */
	public static int g_KeyDown( int t_key )
	{
		return BBGame.g_game.m_keyDown[t_key] ? 1 : 0;
	}
	/**
	 * How many times the key went down since the last update.
	 */
	public static int g_KeyHit( int t_key )
	{
		return BBGame.g_game.m_keyHits[t_key];
	}
}
