/*
 * Stand-in for the com.lejuuc SDK's splash: a plain full-screen view in getBackgroundColor(), and
 * onSplashStop() after a second on the main looper.
 */
package com.lejuuc;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public abstract class GameSplashActivity extends Activity {
	public abstract int getBackgroundColor();

	public abstract void onSplashStop();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View view = new View(this);
		view.setBackgroundColor(getBackgroundColor());
		setContentView(view);
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			public void run() {
				onSplashStop();
			}
		}, 1000);
	}
}
