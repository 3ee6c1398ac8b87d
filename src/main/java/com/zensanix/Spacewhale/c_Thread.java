/*
 * Thread subclass with a no-op constructor and an identity string helper.
 */
package com.zensanix.Spacewhale;

class c_Thread extends BBThread
{
	public final c_Thread m_Thread_new(){
		return this;
	}
	
	public static String m_Strdup(String value) {
		return value;
	}
}
