package com.zensanix.Spacewhale;

class bb_boss
{
	/**
	 * Eases from t_from to t_to as t_t goes from 0 to 1, slow at both ends (smoothstep).
	 */
	public static float g_TweenSmooth( float t_from,float t_to,float t_t )
	{
		return t_from+(t_to-t_from)*t_t*t_t*(3.0f-2.0f*t_t);
	}
}
