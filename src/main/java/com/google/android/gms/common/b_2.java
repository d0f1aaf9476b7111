/*
 * Deprecated interface holding one nested deprecated interface with a single no-argument method.
 */
package com.google.android.gms.common;

@Deprecated
public interface b_2 {

	@Deprecated
	public static interface a_2 {

		public abstract void u_();
	}

}
