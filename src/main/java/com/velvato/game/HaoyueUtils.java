/*
 * Tells the Unity object "driver" of the account: "2_" with the UID and token of the player who
 * signed in or switched to, "3_logout" when the player logged out.
 */
package com.velvato.game;

import com.unity3d.player.UnityPlayer;

public class HaoyueUtils {
	public static void unitySendLoginInfo(String userId, String token) {
		UnityPlayer.UnitySendMessage("driver", "SDKKitOnResponse",
				"2_" + userId + "_" + token);
	}

	public static void logout() {
		UnityPlayer.UnitySendMessage("driver", "SDKKitOnResponse", "3_logout");
	}
}
