/*
 * Application class that logs its creation, then runs the SDK's GameApplication startup.
 */
package com.velvato.game.sdks;

import android.util.Log;

import com.lejuuc.GameApplication;

public class QuickGameApplication extends GameApplication {
	@Override
	public void onCreate() {
		Log.e("Unity", "QuickGameApplication onCreate");

		super.onCreate();
	}
}
