package com.zensanix.Spacewhale;

/**
 * Stand-in for the engine runtime's thread: Start runs Run__UNSAFE__ on a real daemon thread, and
 * does nothing while one is still running.
 */
class BBThread
{
	Thread m__thread=null;
	public void Run__UNSAFE__()
	{
	}
	public final void Start()
	{
		if(IsRunning()) return;
		m__thread=new Thread(this::Run__UNSAFE__);
		m__thread.setDaemon(true);
		m__thread.start();
	}
	public final boolean IsRunning()
	{
		return m__thread!=null && m__thread.isAlive();
	}
}
