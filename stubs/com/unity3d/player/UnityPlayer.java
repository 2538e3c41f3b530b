/*
 * Stand-in for the Unity engine's UnityPlayer (the engine is not rebuilt here): it logs, under the
 * tag "UnityPlayer", each message that a game object would receive.
 */
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
	public static void UnitySendMessage(String gameObject, String method, String message) {
		Log.e("UnityPlayer", gameObject + "." + method + ":" + message);
	}
}
