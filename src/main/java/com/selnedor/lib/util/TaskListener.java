/*
 * Receives the outcome of a task: the data when it succeeds, or a call with no data when it fails.
 */
package com.selnedor.lib.util;

/**
 * Told on the main thread when a background task ends.
 */
public interface TaskListener {
	/**
	 * AppsLoaderTask passes its List of AppInfo here.
	 */
	void onTaskSuccess(Object data);

	void onTaskFailure();
}
