/*
 * Callback contract taking a data buffer, offset, count and source socket.
 */
package com.zensanix.Spacewhale;

interface c_IOnReceiveComplete
{
	void p_OnReceiveComplete(c_DataBuffer t_data,int t_offset,int t_count,c_Socket t_source);
}
