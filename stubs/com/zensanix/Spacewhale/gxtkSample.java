package com.zensanix.Spacewhale;

/**
 * Stand-in for the engine's loaded sound sample: only its name, since nothing is played.
 */
class gxtkSample
{
	final String m_name;
	gxtkSample( String t_name )
	{
		m_name=t_name;
	}
}
