/*
 * Static helpers for absolute value, maximum and minimum. Each one compares its arguments
 * directly, without a library call. The versions ending in 2 take floats and the plain ones take
 * ints. On a tie, the maximum and minimum helpers return the second argument.
 */
package com.zensanix.Spacewhale;

class bb_math
{
	/***** Math *****/
	public static int g_Abs( int t_x )
	{
		if( t_x<0 ) return -t_x;
		return t_x;
	}
	
	public static float g_Abs2( float t_x )
	{
		if( t_x>=0.0f ) return t_x;
		return -t_x;
	}
	
	public static float g_Max2( float t_x, float t_y )
	{
		if( t_x>t_y ) return t_x;
		return t_y;
	}
	
	public static int g_Max( int t_x, int t_y )
	{
		if( t_x>t_y ) return t_x;
		return t_y;
	}
	
	public static float g_Min2( float t_x, float t_y )
	{
		if( t_x<t_y ) return t_x;
		return t_y;
	}
	
	public static int g_Min( int t_x, int t_y )
	{
		if( t_x<t_y ) return t_x;
		return t_y;
	}
}
