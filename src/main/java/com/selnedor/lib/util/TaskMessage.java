/*
 * Holds one byte code for a task.
 */
package com.selnedor.lib.util;

/**
 * What a task is asked to do.
 */
public class TaskMessage {
	public final byte what;

	public TaskMessage(byte what) {
		this.what = what;
	}
}
