/*
 * Base for queued operations, each with an execute step and a later completion step.
 */
package com.zensanix.Spacewhale;

abstract class c_AsyncOp
{
	public final c_AsyncOp m_AsyncOp_new()
	{
		return this;
	}
	public abstract void p_Execute__UNSAFE__( c_Socket t_source );
	public abstract void p_Complete( c_Socket t_source );
}
