/*
 * The game's Activity. It keeps the running instance in This, has the SDK layer's init2 run on
 * create, and passes its lifecycle events on to that layer.
 */
package com.velvato.game;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.velvato.game.sdks.GameSDKManager;

public class GameActivity extends Activity {
	public static GameActivity This;

	/**
	 * The value of the application's <meta-data> of that name in the manifest.
	 */
	public static String getMetaValue(String name) {
		try {
			return This.getPackageManager().getApplicationInfo(This.getPackageName(),
					PackageManager.GET_META_DATA).metaData.getString(name);
		} catch (PackageManager.NameNotFoundException exception) {
			Log.e("Unity", "getMetaValue excetion:" + name);
			return "";
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		This = this;
		GameSDKManager.getInstance().init2(savedInstanceState);
	}

	@Override
	protected void onStart() {
		super.onStart();
		GameSDKManager.getInstance().start();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		GameSDKManager.getInstance().restart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		GameSDKManager.getInstance().resume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		GameSDKManager.getInstance().pause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		GameSDKManager.getInstance().stop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		GameSDKManager.getInstance().destroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		GameSDKManager.getInstance().onNewIntent(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		GameSDKManager.getInstance().onActivityResult(requestCode, resultCode, data);
	}
}
