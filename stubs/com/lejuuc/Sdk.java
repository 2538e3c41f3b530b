/*
 * Stand-in for the com.lejuuc SDK's entry point: init succeeds half a second later on the main
 * looper, exit answers as a player who confirms, and each lifecycle call is logged under "lejuuc".
 */
package com.lejuuc;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class Sdk {
	private static final Sdk instance = new Sdk();

	public static Sdk getInstance() {
		return instance;
	}

	public void init(Activity activity, String productCode, String productKey) {
		Log.e("lejuuc", "init:" + productCode + "," + productKey);
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			public void run() {
				Platform.getInstance().initNotifier.onSuccess();
			}
		}, 500);
	}

	public void exit(Activity activity) {
		Log.e("lejuuc", "exit");
		Platform.getInstance().exitNotifier.onSuccess();
	}

	public void onCreate(Activity activity) {
		Log.e("lejuuc", "onCreate");
	}

	public void onStart(Activity activity) {
		Log.e("lejuuc", "onStart");
	}

	public void onRestart(Activity activity) {
		Log.e("lejuuc", "onRestart");
	}

	public void onResume(Activity activity) {
		Log.e("lejuuc", "onResume");
	}

	public void onPause(Activity activity) {
		Log.e("lejuuc", "onPause");
	}

	public void onStop(Activity activity) {
		Log.e("lejuuc", "onStop");
	}

	public void onDestroy(Activity activity) {
		Log.e("lejuuc", "onDestroy");
	}

	public void onNewIntent(Intent intent) {
		Log.e("lejuuc", "onNewIntent");
	}

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		Log.e("lejuuc", "onActivityResult:" + requestCode + "," + resultCode);
	}
}
