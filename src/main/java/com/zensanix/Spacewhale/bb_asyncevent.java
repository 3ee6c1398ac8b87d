package com.zensanix.Spacewhale;

class bb_asyncevent
{
	static c_Stack3 g__sources=new c_Stack3().m_Stack_new();
	public static void g_AddAsyncEventSource( c_IAsyncEventSource t_source )
	{
		if(!g__sources.p_Contains2(t_source)){
			g__sources.p_Push7(t_source);
		}
	}
	/**
	 * Lets every registered source complete its finished operations, on the calling thread.
	 */
	public static void g_UpdateAsyncEvents()
	{
		for(int t_i=0;t_i<g__sources.p_Length2();t_i=t_i+1){
			g__sources.p_Get(t_i).p_UpdateAsyncEvents();
		}
	}
}
