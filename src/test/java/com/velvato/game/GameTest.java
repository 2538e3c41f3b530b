package com.velvato.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.lejuuc.Extend;
import com.lejuuc.Payment;
import com.lejuuc.Platform;
import com.lejuuc.User;
import com.lejuuc.entity.GameRoleInfo;
import com.lejuuc.entity.OrderInfo;
import com.lejuuc.entity.UserInfo;
import com.velvato.game.sdks.GameSDKInterface;
import com.velvato.game.sdks.GameSDKManager;
import com.velvato.game.sdks.QuickGameApplication;
import com.velvato.game.sdks.SplashActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
	/**
	 * Tests edit this role by plain text replacement, so "500" must occur only as the diamond
	 * value and "\"10\"" only as the level, or other fields would change too.
	 */
	static final String ROLE = "{\"serverId\":\"3\",\"serverName\":\"S3\",\"roleId\":\"77\",\"roleName\":\"Ann\",\"level\":\"10\","
			+ "\"vipLevel\":\"2\",\"diamond\":\"500\",\"guildName\":\"Wolves\",\"regTime\":\"1700000000\"}";
	/**
	 * The first %s is the productName; the second goes just before the closing brace, so it must
	 * be empty or start with a comma. roleLevel is a number here, unlike the role's level.
	 */
	static final String ORDER = "{\"amount\":\"60\",\"serverId\":\"3\",\"serverName\":\"S3\",\"roleId\":\"77\",\"roleName\":\"Ann\","
			+ "\"roleLevel\":11,\"productName\":\"%s\",\"productNum\":\"600\"%s}";
	static final String INIT_SUCCESS = "driver.SDKKitOnResponse:1_success";

	/** The app's statics outlive a test in Robolectric, as they would a restart: start each anew. */
	@Before
	public void freshApp() throws Exception {
		// Clearing the cached layer makes the next GameSDKManager.getInstance build a new one;
		// without this, a test would reuse the previous test's layer and its state.
		Field layer = GameSDKManager.class.getDeclaredField("_sdk");
		layer.setAccessible(true);
		layer.set(null, null);
		Platform.getInstance().setShowExitDialog(true);
		Extend.getInstance().setExtrasConfig("yaogame_channelName", null);
		Payment.getInstance().order = null;
		User.getInstance().roleInfo = null;
	}

	static GameActivity startGame() {
		// setup() runs create, start and resume, so This is set and init2 has already reached the
		// SDK before the test continues.
		return Robolectric.buildActivity(GameActivity.class).setup().get();
	}

	static GameSDKInterface game() {
		return GameSDKManager.getInstance();
	}

	static void idle(int seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	/** "UnityPlayer": what "driver" receives; "lejuuc": what reached the SDK; "Unity": the app's log. */
	static List<String> logs(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	@Test
	public void appStartOpensGameActivityAndFinishesSplash() {
		SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
		assertTrue(RuntimeEnvironment.getApplication() instanceof QuickGameApplication);
		assertTrue(logs("Unity").contains("QuickGameApplication onCreate"));
		// Nothing has started yet, because the hand-over waits on the splash's delayed stop.
		assertNull(shadowOf(splash).getNextStartedActivity());
		idle(2);
		assertEquals(GameActivity.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void createRunsInit2WithManifestGameType() {
		GameActivity activity = startGame();
		assertEquals(activity, GameActivity.This);
		// Indices 0–2 hold what init2 logs on create; the lifecycle entries start at index 3, as
		// lifecycleReachesSdk expects.
		assertEquals(Arrays.asList("setIsLandScape:true", "init:YOUR_CWML_PRODUCT_CODE,YOUR_CWML_PRODUCT_KEY", "onCreate"),
				logs("lejuuc").subList(0, 3));
	}

	@Test
	public void initSuccessReachesDriverOnceWhicheverComesSecond() throws Exception {
		startGame();
		game().init();
		// The SDK has not answered yet, so calling init alone sends nothing to "driver".
		assertEquals(0, logs("UnityPlayer").size());
		idle(1);
		assertEquals(Arrays.asList(INIT_SUCCESS), logs("UnityPlayer"));

		// Starts a second app within the same test; clearing the log makes the second half count
		// only its own messages.
		freshApp();
		ShadowLog.clear();
		startGame();
		idle(1);
		// This time the SDK's success arrives before the game calls init, and "driver" still hears
		// nothing until init is called.
		assertEquals(0, logs("UnityPlayer").size());
		game().init();
		idle(1);
		assertEquals(Arrays.asList(INIT_SUCCESS), logs("UnityPlayer"));
	}

	@Test
	public void sdkTypeFromExtrasConfigElseGameTypeTable() {
		startGame();
		// With no channel name in the extras config, the layer reports 000200. Once a name is set,
		// the same call returns it, so the type is read on each call rather than cached.
		assertEquals("000200", GameSDKManager.getSDKType());
		Extend.getInstance().setExtrasConfig("yaogame_channelName", "009999");
		assertEquals("009999", GameSDKManager.getSDKType());
	}

	@Test
	public void loginSendsUidAndTokenToDriver() {
		startGame();
		game().login();
		UserInfo player = User.getInstance().player;
		// Only one message reaches "driver": init was never called and the looper never idled, so
		// 1_success cannot appear.
		assertEquals(Arrays.asList("driver.SDKKitOnResponse:2_" + player.getUID() + "_" + player.getToken()),
				logs("UnityPlayer"));
	}

	@Test
	public void accountSwitchSendsNewUidAndToken() {
		startGame();
		game().login();
		String first = User.getInstance().player.getUID();
		User.getInstance().switchAccount(GameActivity.This);
		UserInfo player = User.getInstance().player;
		assertNotEquals(first, player.getUID());
		// Index 0 holds the login's message, so the switch's message is at index 1.
		assertEquals("driver.SDKKitOnResponse:2_" + player.getUID() + "_" + player.getToken(),
				logs("UnityPlayer").get(1));
	}

	@Test
	public void logoutSignsOutThenTellsDriver() {
		startGame();
		game().login();
		String uid = User.getInstance().player.getUID();
		game().logout();
		assertTrue(logs("lejuuc").contains("logout:" + uid));
		assertEquals("driver.SDKKitOnResponse:3_logout", logs("UnityPlayer").get(1));
	}

	@Test
	public void payMonthCardAndDiamondsWithCachedRole() {
		startGame();
		// enterScene caches the role that pay later sends along with the order.
		game().enterScene(ROLE);
		game().pay(String.format(ORDER, "月卡", ""));
		OrderInfo order = Payment.getInstance().order;
		// Without a goodsCode, one unit is priced at the whole amount of 60, and goodsID falls
		// back to the amount as text.
		assertEquals(1, order.count);
		assertEquals(60, order.price, 0);
		assertEquals(60, order.amount, 0);
		assertEquals("60", order.goodsID);
		// The serverId, the roleId and the SDK type, joined by underscores.
		assertEquals("3_77_000200", order.extrasParams);
		assertEquals(32, order.cpOrderID.length());
		GameRoleInfo role = Payment.getInstance().role;
		// The VIP level, balance (diamond) and guild come from the cached role, but the level
		// comes from the order's roleLevel, 11, not from the role's 10.
		assertEquals("2,500,Wolves,11", role.vipLevel + "," + role.gameBalance + "," + role.partyName + "," + role.gameUserLevel);
		assertTrue(logs("Unity").contains("支付失败:pay failed,cpOrderID:" + order.cpOrderID + ",message:unpaid"));

		game().pay(String.format(ORDER, "钻石", ",\"goodsCode\":\"gem600\""));
		order = Payment.getInstance().order;
		// 600 units at 60 / 600 = 0.1 each; the total stays 60, and goodsID takes the goodsCode.
		assertEquals(600, order.count);
		assertEquals(0.1, order.price, 1e-9);
		assertEquals(60, order.amount, 0);
		assertEquals("gem600", order.goodsID);
	}

	@Test
	public void roleReportsReachSdkTrueOnlyForCreate() {
		startGame();
		game().createRole(ROLE);
		// Each report replaces the SDK's role, and only createRole passes true as the create flag.
		assertTrue(User.getInstance().roleCreated);
		game().enterScene(ROLE.replace("500", "800"));
		assertFalse(User.getInstance().roleCreated);
		assertEquals("800", User.getInstance().roleInfo.gameBalance);
		game().roleUpgrade(ROLE.replace("\"10\"", "\"11\""));
		assertFalse(User.getInstance().roleCreated);
		assertEquals("11", User.getInstance().roleInfo.gameUserLevel);
	}

	@Test
	public void badJsonIsLoggedAndReachesNoSdk() {
		startGame();
		game().pay("{\"amount\":\"60\"}");
		game().createRole("{}");
		game().enterScene("{}");
		game().roleUpgrade("{}");
		assertNull(Payment.getInstance().order);
		assertNull(User.getInstance().roleInfo);
		assertTrue(logs("Unity").containsAll(Arrays.asList("createRole excetion:{}", "enterScene excetion:{}",
				"roleUpgrade excetion:{}")));
	}

	@Test
	public void quitGameFinishesWithAndWithoutExitDialog() {
		GameActivity first = startGame();
		game().quitGame();
		// The test runs on the main thread, so runOnUiThread in quitGame finishes the activity at
		// once, with no idle needed.
		assertTrue(first.isFinishing());
		assertTrue(logs("lejuuc").contains("exit"));

		Platform.getInstance().setShowExitDialog(false);
		// The same layer is reused with a second activity. With the dialog off, it finishes
		// without calling the SDK's exit, so the log still holds just the first exit.
		GameActivity second = startGame();
		game().quitGame();
		assertTrue(second.isFinishing());
		assertEquals(1, logs("lejuuc").stream().filter("exit"::equals).count());
	}

	@Test
	public void lifecycleReachesSdk() {
		ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
		controller.newIntent(new Intent());
		controller.get().onActivityResult(7, Activity.RESULT_OK, null);
		controller.pause().stop().restart().destroy();
		// restart() logs onRestart followed by onStart, and RESULT_OK is logged as -1.
		assertEquals(Arrays.asList("onStart", "onResume", "onNewIntent", "onActivityResult:7,-1", "onPause", "onStop",
				"onRestart", "onStart", "onDestroy"), logs("lejuuc").subList(3, 12));
	}
}
