/*
 * Creates the one SDK layer and hands it to GameActivity and to the game.
 */
package com.velvato.game.sdks;

public class GameSDKManager {
	private static GameSDKInterface _sdk;

	public static GameSDKInterface getInstance() {
		if (_sdk == null) {
			_sdk = new GameSDKQuick();
		}
		return _sdk;
	}

	public static String getSDKType() {
		return getInstance().getSdkType();
	}
}
