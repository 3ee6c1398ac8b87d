/*
 * Callback contract that receives a completed HTTP request object.
 */
package com.zensanix.Spacewhale;

interface c_IOnHttpRequestComplete
{
	void p_OnHttpRequestComplete(c_HttpRequest t_req);
}
