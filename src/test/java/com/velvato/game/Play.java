/*
 * The start: does the host's part (launches the app in Robolectric and lets the splash hand over to
 * GameActivity), then the Unity game's part, calling the SDK layer as the game would. It prints the
 * log, with each message the Unity object "driver" receives under the tag UnityPlayer.
 */
package com.velvato.game;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.lejuuc.User;
import com.velvato.game.sdks.GameSDKInterface;
import com.velvato.game.sdks.GameSDKManager;
import com.velvato.game.sdks.SplashActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class Play {
	@Test
	public void play() {
		ShadowLog.stream = System.out;
		SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		Intent next = shadowOf(splash).getNextStartedActivity();
		System.out.println("splash finished: " + splash.isFinishing() + ", opens " + next.getComponent().getClassName());
		Robolectric.buildActivity(GameActivity.class, next).setup();

		GameSDKInterface game = GameSDKManager.getInstance();
		game.init();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		game.login();
		String role = "{\"serverId\":\"3\",\"serverName\":\"S3\",\"roleId\":\"77\",\"roleName\":\"Ann\",\"level\":\"10\",\"vipLevel\":\"2\",\"diamond\":\"500\",\"guildName\":\"Wolves\",\"regTime\":\"1700000000\"}";
		game.createRole(role);
		game.enterScene(role);
		game.roleUpgrade(role.replace("\"level\":\"10\"", "\"level\":\"11\""));
		String order = "{\"amount\":\"30\",\"serverId\":\"3\",\"serverName\":\"S3\",\"roleId\":\"77\",\"roleName\":\"Ann\",\"roleLevel\":11,\"productName\":\"%s\",\"productNum\":\"%s\"}";
		game.pay(String.format(order, "月卡", "1"));
		game.pay(String.format(order, "钻石", "300"));
		User.getInstance().switchAccount(GameActivity.This);
		game.logout();
		game.quitGame();
		System.out.println("game finished: " + GameActivity.This.isFinishing());
	}
}
