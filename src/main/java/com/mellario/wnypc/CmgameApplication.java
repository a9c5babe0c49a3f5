/*
 * Loads the native library megjb when the application process is created.
 */
package com.mellario.wnypc;

import android.app.Application;

public class CmgameApplication extends Application {

	@Override
	public void onCreate() {

		System.loadLibrary("megjb");
		
	}
}
