/*
 * Reads the package list on the AsyncTask worker thread and reports the result on the main thread.
 * A null list means failure and calls onTaskFailure. Any other list, an empty one too, goes to
 * onTaskSuccess. The TaskMessage arguments are passed along but never read. As with any AsyncTask,
 * an instance can be executed only once.
 */
package com.selnedor.lib.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the installed apps off the main thread and hands the List of AppInfo to the listener.
 */
public class AppsLoaderTask extends AsyncTask<TaskMessage, Void, List<AppInfo>> {
	private final Context context;
	private final TaskListener listener;

	public AppsLoaderTask(Context context, TaskListener listener) {
		this.context = context;
		this.listener = listener;
	}

	public void executeTask(TaskMessage[] messages) {
		// The array goes in as AsyncTask's varargs.
		execute(messages);
	}

	@Override
	protected List<AppInfo> doInBackground(TaskMessage... messages) {
		try {
			List<AppInfo> apps = new ArrayList<AppInfo>();
			// Flags 0 ask for basic package info only; the package name is all that is kept.
			for (PackageInfo p : context.getPackageManager().getInstalledPackages(0)) {
				apps.add(new AppInfo(p.packageName));
			}
			return apps;
		} catch (Exception e) {
			// Any failure while listing becomes null, which onPostExecute turns into
			// onTaskFailure.
			return null;
		}
	}

	@Override
	protected void onPostExecute(List<AppInfo> apps) {
		if (apps == null) {
			listener.onTaskFailure();
		} else {
			listener.onTaskSuccess(apps);
		}
	}
}
