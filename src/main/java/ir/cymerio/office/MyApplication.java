/*
 * Application that initialises MUtilConfig at startup and keeps the application context in a
 * static field.
 */
package ir.cymerio.office;

import android.app.Application;
import android.content.Context;

import ir.misalia.tools.ExceptionHandler;
import ir.misalia.tools.MUtilConfig;

public class MyApplication extends Application implements ExceptionHandler.UncaughtExceptionListener {

	public static Context Context;

	@Override
	public void onCreate() {
		super.onCreate();
		MUtilConfig.init(false, "NabakOffice", true, this);
		Context = getApplicationContext();
	}

	/**
	 * The uncaught-exception callback has an empty body, so it takes no action.
	 */
	@Override
	public void uncaughtException(Thread t, Throwable e) {
	}
}
