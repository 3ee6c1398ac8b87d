package com.zensanix.Spacewhale;

import java.lang.reflect.Array;
import java.util.regex.Pattern;

/**
 * Stand-in for the translator's language runtime: the string, array and error helpers the
 * translated files call.
 */
class bb_std_lang
{
	static final float[] emptyFloatArray=new float[0];
	static final String[] emptyStringArray=new String[0];
	static final double R2D=180.0/Math.PI;
	static final double D2R=Math.PI/180.0;
	public static void error( String t_message )
	{
		throw new RuntimeException(t_message);
	}
	public static void print( String t_message )
	{
		System.out.println(t_message);
	}
	public static int length( Object[] t_array )
	{
		return t_array.length;
	}
	public static int length( int[] t_array )
	{
		return t_array.length;
	}
	public static int length( float[] t_array )
	{
		return t_array.length;
	}
	public static int[] toChars( String t_str )
	{
		int[] t_chars=new int[t_str.length()];
		for(int t_i=0;t_i<t_chars.length;t_i++) t_chars[t_i]=t_str.charAt(t_i);
		return t_chars;
	}
	public static String fromChars( int[] t_chars )
	{
		StringBuilder t_sb=new StringBuilder(t_chars.length);
		for(int t_c : t_chars) t_sb.append((char)t_c);
		return t_sb.toString();
	}
	/**
	 * Bounds are clamped to the string, so a range past the end gives what is there.
	 */
	public static String slice( String t_str,int t_from,int t_to )
	{
		int t_len=t_str.length();
		t_from=Math.max(0,Math.min(t_from,t_len));
		t_to=Math.max(t_from,Math.min(t_to,t_len));
		return t_str.substring(t_from,t_to);
	}
	public static String slice( String t_str,int t_from )
	{
		return slice(t_str,t_from,t_str.length());
	}
	public static Object sliceArray( Object t_array,int t_from,int t_to )
	{
		Object t_out=Array.newInstance(t_array.getClass().getComponentType(),t_to-t_from);
		System.arraycopy(t_array,t_from,t_out,0,t_to-t_from);
		return t_out;
	}
	public static Object sliceArray( Object t_array,int t_from )
	{
		return sliceArray(t_array,t_from,Array.getLength(t_array));
	}
	public static Object resize( Object[] t_array,int t_length,Class<?> t_elementClass )
	{
		Object[] t_out=(Object[])Array.newInstance(t_elementClass,t_length);
		System.arraycopy(t_array,0,t_out,0,Math.min(t_length,t_array.length));
		return t_out;
	}
	/**
	 * Splits on every occurrence of the separator, keeping empty fields.
	 */
	public static String[] split( String t_str,String t_separator )
	{
		return t_str.split(Pattern.quote(t_separator),-1);
	}
}
