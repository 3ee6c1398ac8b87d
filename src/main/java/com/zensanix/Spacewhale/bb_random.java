/*
 * Keeps one static seed and steps it with a linear congruential rule. g_Rnd masks 24 bits of the
 * seed and divides them by 2^24, giving a value in [0,1). g_Rnd3 scales that value by a range, and
 * g_Rnd2 shifts it into [low, high).
 */
package com.zensanix.Spacewhale;

class bb_random
{
	static int g_Seed=0;
	public static float g_Rnd3( float t_range )
	{
		return g_Rnd()*t_range;
	}
	public static float g_Rnd()
	{
		g_Seed=g_Seed*1664525+1013904223|0;
		return (int)(g_Seed>>8&16777215)/1.6777216E7f;
	}
	public static float g_Rnd2( float t_low,float t_high )
	{
		return g_Rnd3(t_high-t_low)+t_low;
	}
}
