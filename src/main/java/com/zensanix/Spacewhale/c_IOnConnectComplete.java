/*
 * Callback told whether an asynchronous socket connect succeeded, and on which socket.
 */
package com.zensanix.Spacewhale;

interface c_IOnConnectComplete
{
	void p_OnConnectComplete(boolean t_connected,c_Socket t_source);
}
