/*
 * What the game and GameActivity call on the SDK layer. Its own quitGame ends the game by
 * finishing GameActivity.
 */
package com.velvato.game.sdks;

import android.content.Intent;
import android.os.Bundle;

import com.velvato.game.GameActivity;

public abstract class GameSDKInterface {
	public abstract void init();

	/**
	 * GameActivity.onCreate calls this after setting This and passes its saved state, which is
	 * null on a first launch.
	 */
	public abstract void init2(Bundle savedInstanceState);

	public abstract String getSdkType();

	public abstract void login();

	public abstract void logout();

	public abstract void pay(String data);

	public abstract void createRole(String data);

	public abstract void enterScene(String data);

	public abstract void roleUpgrade(String data);

	public void quitGame() {
		// runOnUiThread lets the game call this from any thread. It needs This to be set, so
		// GameActivity.onCreate must have run first.
		GameActivity.This.runOnUiThread(new Runnable() {
			public void run() {
				GameActivity.This.finish();
			}
		});
	}

	/**
	 * GameActivity calls this, and each lifecycle method below, from its callback of the same name
	 * after the super call.
	 */
	public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

	public abstract void onNewIntent(Intent intent);

	public abstract void restart();

	public abstract void start();

	public abstract void stop();

	public abstract void resume();

	public abstract void pause();

	public abstract void destroy();
}
