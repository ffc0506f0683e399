/*
 * Holds an AppStateListener and registers a lifecycle callback object, built with this monitor, on
 * the Application. The listener is set before registering, so it is already in place when
 * callbacks start.
 */
package com.obdeno.bookkeeping;

import android.app.Application;

public class AppForegroundMonitor {
	AppStateListener listener;
	private Application.ActivityLifecycleCallbacks lifecycleCallbacks = new ForegroundLifecycleCallbacks(this);

	public void register(Application application, AppStateListener listener) {
		this.listener = listener;
		application.registerActivityLifecycleCallbacks(this.lifecycleCallbacks);
	}

	public interface AppStateListener {
		void onForeground();

		void onBackground();
	}
}
