/*
 * Stand-in for the com.lejuuc SDK's sign-in: signs in a local player with a generated UID and
 * token, switches to another such player as one would in the SDK's window, signs out, and keeps
 * the last role info reported.
 */
package com.lejuuc;

import android.app.Activity;
import android.util.Log;

import com.lejuuc.entity.GameRoleInfo;
import com.lejuuc.entity.UserInfo;

import java.util.UUID;

public class User {
	private static final User instance = new User();
	public UserInfo player;
	public GameRoleInfo roleInfo;
	public boolean roleCreated;

	public static User getInstance() {
		return instance;
	}

	private UserInfo newPlayer() {
		String uid = String.valueOf(Math.abs(UUID.randomUUID().getLeastSignificantBits() % 100000000));
		player = new UserInfo(uid, UUID.randomUUID().toString().replace("-", ""), "player" + uid);
		return player;
	}

	public void login(Activity activity) {
		Platform.getInstance().loginNotifier.onSuccess(newPlayer());
	}

	public void switchAccount(Activity activity) {
		Platform.getInstance().switchAccountNotifier.onSuccess(newPlayer());
	}

	public void logout(Activity activity) {
		Log.e("lejuuc", "logout:" + player.getUID());
		player = null;
		Platform.getInstance().logoutNotifier.onSuccess();
	}

	public void setGameRoleInfo(Activity activity, GameRoleInfo info, boolean isCreate) {
		Log.e("lejuuc", "setGameRoleInfo:" + info.gameRoleID + "," + isCreate);
		roleInfo = info;
		roleCreated = isCreate;
	}
}
