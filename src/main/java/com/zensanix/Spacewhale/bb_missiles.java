/*
 * Returns the straight-line distance between two points as a float; for example, (0,0) to (3,4)
 * gives 5.
 */
package com.zensanix.Spacewhale;

class bb_missiles
{
	/***** Distance between two points *****/
	public static float g_emDistance( float t_p1x, float t_p1y, float t_p2x, float t_p2y )
	{
		float t_diff2x=t_p1x-t_p2x;
		float t_diff2y=t_p1y-t_p2y;
		return (float)Math.sqrt(t_diff2x*t_diff2x+t_diff2y*t_diff2y);
	}
}
