/*
 * Implemented by objects whose pending asynchronous events are polled through p_UpdateAsyncEvents.
 */
package com.zensanix.Spacewhale;

interface c_IAsyncEventSource
{
	void p_UpdateAsyncEvents();
}
