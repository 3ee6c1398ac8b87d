package com.zensanix.Spacewhale;

/**
 * Stand-in for the engine runtime's data buffer: a fixed-size byte array.
 */
class BBDataBuffer
{
	byte[] m__data=new byte[0];
	public final boolean _New( int t_length )
	{
		if(t_length<0) return false;
		m__data=new byte[t_length];
		return true;
	}
	public final int Length()
	{
		return m__data.length;
	}
	public final void PokeByte( int t_address,int t_value )
	{
		m__data[t_address]=(byte)t_value;
	}
	/**
	 * From 0 to 255.
	 */
	public final int PeekByte( int t_address )
	{
		return m__data[t_address]&255;
	}
}
