/*
 * Connects the Unity game to the SDK. init2 registers the SDK's callbacks for init, login, logout,
 * account switch, payment and exit, then starts the SDK with a product code and key chosen from
 * the "game_type" meta value. The flags _inited and _initRequested are shared by init and the
 * init-success callback, so "1_success" reaches the Unity "driver" object whichever of the two
 * runs second. The role methods parse JSON from the game, report it to the SDK and cache VIP
 * level, diamond and guild name, which pay reuses. The lifecycle methods pass Activity events on
 * to the SDK.
 */
package com.velvato.game.sdks;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.velvato.game.GameActivity;
import com.velvato.game.HaoyueUtils;
import com.lejuuc.Extend;
import com.lejuuc.Payment;
import com.lejuuc.Platform;
import com.lejuuc.Sdk;
import com.lejuuc.User;
import com.lejuuc.entity.GameRoleInfo;
import com.lejuuc.entity.OrderInfo;
import com.lejuuc.entity.UserInfo;
import com.lejuuc.notifier.ExitNotifier;
import com.lejuuc.notifier.InitNotifier;
import com.lejuuc.notifier.LoginNotifier;
import com.lejuuc.notifier.LogoutNotifier;
import com.lejuuc.notifier.PayNotifier;
import com.lejuuc.notifier.SwitchAccountNotifier;
import com.unity3d.player.UnityPlayer;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class GameSDKQuick extends GameSDKInterface {
	/**
	 * Set by the SDK's init-success callback; init reads it to decide whether it can notify Unity
	 * itself.
	 */
	private boolean _inited = false;
	/**
	 * Set when the game calls init; the init-success callback reads it and sends the message if it
	 * is already true.
	 */
	private boolean _initRequested = false;
	/**
	 * These three fields start empty and are overwritten by createRole, enterScene and
	 * roleUpgrade; pay copies them into the role info it sends, so they hold whatever the last
	 * role event carried.
	 */
	private String vipLevel = "";
	private String diamond = "";
	private String guildName = "";

	// 只有 SDK 初始化完成后才通知 Unity
	public void init() {
		Log.d("Unity", "init now");

		// Runs on the UI thread. If SDK init has already succeeded, the message is sent here;
		// otherwise the flag lets onSuccess send it later.
		GameActivity.This.runOnUiThread(new Runnable() {
			public void run() {
				_initRequested = true;
				if (_inited == true) {
					UnityPlayer.UnitySendMessage("driver",
							"SDKKitOnResponse", "1_success");
					
					// Clearing the flag after sending means a later init-success callback sees
					// false and does not send a second message.
					_initRequested = false;
				}
			}
		});
	}

	/**
	 * Each of the four game_type checks compares the "game_type" meta value with one fixed tag.
	 */
	private boolean isChangWeiML() {
		return GameActivity.getMetaValue("game_type").equals("cwml");
	}

	private boolean isHyssz() {
		return GameActivity.getMetaValue("game_type").equals("hyssz");
	}

	private boolean isFnj() {
		return GameActivity.getMetaValue("game_type").equals("fnj");
	}

	private boolean isRzsj() {
		return GameActivity.getMetaValue("game_type").equals("rzsj");
	}

	/**
	 * Starts with the CWML code and lets each matching check overwrite it, so an unrecognised
	 * game_type falls back to CWML; e.g. "fnj" makes only isFnj true and returns the FNJ code.
	 */
	private String getProductCode() {
		String result = "YOUR_CWML_PRODUCT_CODE";
		if (isChangWeiML()) {
			result = "YOUR_CWML_PRODUCT_CODE";
		}
		if (isHyssz()) {
			result = "YOUR_HYSSZ_PRODUCT_CODE";
		}

		if (isFnj()) {
			result = "YOUR_FNJ_PRODUCT_CODE";
		}

		if (isRzsj()) {
			result = "YOUR_RZSJ_PRODUCT_CODE";
		}

		Log.e("Unity", "getProductCode:" + result);

		return result;
	}

	/**
	 * Uses the same selection as getProductCode, so code and key always come from the same
	 * game_type when both are passed to Sdk.init.
	 */
	private String getProductKey() {
		String result = "YOUR_CWML_PRODUCT_KEY";
		if (isChangWeiML()) {
			result = "YOUR_CWML_PRODUCT_KEY";
		}
		if (isHyssz()) {
			result = "YOUR_HYSSZ_PRODUCT_KEY";
		}

		if (isFnj()) {
			result = "YOUR_FNJ_PRODUCT_KEY";
		}

		if (isRzsj()) {
			result = "YOUR_RZSJ_PRODUCT_KEY";
		}

		Log.e("Unity", "getProductKey:" + result);

		return result;
	}

	public String getSdkType() {
		// The channel name from the SDK's extras config takes precedence; the game_type table is
		// used only when it is null or empty.
		String sdkType = Extend.getInstance().getExtrasConfig("yaogame_channelName");

		if (sdkType == null || sdkType.equals("")) {
			// Example: with an empty config and game_type "hyssz", sdkType starts at "000200" and
			// is overwritten with "007181".
			sdkType = "000200";
			if (isChangWeiML()) {
				sdkType = "000200";
			}

			if (isHyssz()) {
				sdkType = "007181";
			}

			if (isFnj()) {
				sdkType = "007183";
			}

			if (isRzsj()) {
				sdkType = "007280";
			}
		}

		Log.e("Unity", "getSdkType:" + sdkType + ":"
				+ Extend.getInstance().getChannelType());

		return sdkType;
	}

	public void init2(Bundle savedInstanceState) {
		Log.e("Unity", "init2 now");

		GameActivity.This.runOnUiThread(new Runnable() {
			public void run() {
				// Orientation and all notifiers are set before Sdk.init below, so callbacks fired
				// during initialisation find their handlers in place.
				Platform.getInstance().setIsLandScape(true);
				Platform.getInstance().setInitNotifier(new InitNotifier() {
					// 这个是实际初始化成功的回调
					@Override
					public void onSuccess() {
						Log.e("Unity", "初始化成功");

						// 记录 SDK 已初始化，若 init() 已被调用则立即通知 Unity
						_inited = true;
						if (_initRequested == true) {
							UnityPlayer.UnitySendMessage("driver",
									"SDKKitOnResponse", "1_success");
						}
					}

					public void onFailed(String message, String trace) {
						Log.e("Unity", "初始化失败:" + message);
					}

				}).setLoginNotifier(new LoginNotifier() {
					public void onSuccess(UserInfo userInfo) {
						// A null user is dropped, and Unity receives nothing for that login.
						if (userInfo == null) {
							return;
						}
						// The UID and token are the values handed to Unity.
						String userId = userInfo.getUID();
						String token = userInfo.getToken();
						Log.e("Unity", "登陆成功\n\r" + "UserID:  " + userId
								+ "\n\rUserName:  " + userInfo.getUserName());

						// 通知Unity 玩家登录成功
						HaoyueUtils.unitySendLoginInfo(userId, token);
					}

					public void onCancel() {
						Log.e("Unity", "取消登陆");
					}

					public void onFailed(String message, String trace) {
						Log.e("Unity", "登陆失败:" + message);
					}

				}).setLogoutNotifier(new LogoutNotifier() {
					public void onSuccess() {
						Log.e("Unity", "退出登陆成功");

						// After an SDK-side logout succeeds, the game-side logout is run through
						// HaoyueUtils.
						HaoyueUtils.logout();
					}

					public void onFailed(String message, String trace) {
						Log.e("Unity", "退出登陆失败:" + message);
					}
				}).setSwitchAccountNotifier(new SwitchAccountNotifier() {
					public void onSuccess(UserInfo userInfo) {
						// A successful switch sends the new UID and token through the same call
						// that login uses.
						if (userInfo != null) {
							String userId = userInfo.getUID();
							String token = userInfo.getToken();
							Log.e("Unity",
									"切换账号成功\n\r" + "UserID:  "
											+ userInfo.getUID()
											+ "\n\rUserName:  "
											+ userInfo.getUserName());

							// 通知Unity 切换账号成功
							HaoyueUtils.unitySendLoginInfo(userId, token);
						}
					}

					public void onFailed(String message, String trace) {
						Log.e("Unity", "切换账号失败:" + message);
					}

					public void onCancel() {
						Log.e("Unity", "取消切换账号");
					}

				}).setPayNotifier(new PayNotifier() {
					// Payment outcomes are only logged here; no result is forwarded to Unity from
					// these callbacks.
					public void onSuccess(String sdkOrderID, String cpOrderID,
							String extrasParams) {
						Log.e("Unity", "支付成功，sdkOrderID:" + sdkOrderID
								+ ",cpOrderID:" + cpOrderID);
					}

					public void onCancel(String cpOrderID) {
						Log.e("Unity", "支付取消，cpOrderID:" + cpOrderID);
					}

					public void onFailed(String cpOrderID, String message,
							String trace) {
						Log.e("Unity", "支付失败:pay failed,cpOrderID:"
								+ cpOrderID + ",message:" + message);
					}
				}).setExitNotifier(new ExitNotifier() {
					public void onSuccess() {
						// A successful SDK exit closes the game activity.
						GameActivity.This.finish();
					}

					public void onFailed(String message, String trace) {
						Log.e("Unity", "退出失败：" + message);
					}
				});

				// The SDK is initialised with the game_type credentials, and its onCreate hook is
				// forwarded straight after.
				Sdk.getInstance().init(GameActivity.This, getProductCode(),
						getProductKey());
				Sdk.getInstance().onCreate(GameActivity.This);
			}
		});

	}

	/**
	 * The login result comes back through the LoginNotifier set in init2, so init2 must have run
	 * first.
	 */
	public void login() {
		Log.e("Unity", "login now");

		GameActivity.This.runOnUiThread(new Runnable() {
			public void run() {
				Log.e("Unity", "login after");
				User.getInstance().login(GameActivity.This);
			}
		});
	}

	public void logout() {
		Log.e("Unity", "logout");

		GameActivity.This.runOnUiThread(new Runnable() {
			public void run() {
				Log.e("Unity", "logout");
				User.getInstance().logout(GameActivity.This);
			}
		});

	}

	/**
	 * Required keys are amount, serverId, serverName, roleId, roleName, an int roleLevel,
	 * productName and productNum; goodsCode is optional. A missing key or a non-int roleLevel
	 * raises JSONException, which is logged, and no payment starts.
	 */
	public void pay(String data) {
		try {
			JSONObject json = new JSONObject(data);
			final String tempAmount = json.getString("amount");
			final String tempServerId = json.getString("serverId");
			final String tempServerName = json.getString("serverName");
			final String tempRoleId = json.getString("roleId");
			final String tempRoleName = json.getString("roleName");
			final int roleLevel = json.getInt("roleLevel");
			final String tempProductName = json.getString("productName");
			final String tempProductNum = json.getString("productNum");

			String tempGoodsCode = "";
			if (json.has("goodsCode")) {
				tempGoodsCode = json.getString("goodsCode");
			}

			// This is a final copy so the UI-thread Runnable can capture it.
			final String tempGoodsCode1 = tempGoodsCode;

			GameActivity.This.runOnUiThread(new Runnable() {
				public void run() {
					GameRoleInfo gameRoleInfo = new GameRoleInfo();
					gameRoleInfo.setServerID(tempServerId);
					gameRoleInfo.setServerName(tempServerName);
					gameRoleInfo.setGameRoleName(tempRoleName);
					gameRoleInfo.setGameRoleID(tempRoleId);
					gameRoleInfo.setGameUserLevel(String.valueOf(roleLevel));
					gameRoleInfo.setVipLevel(vipLevel);
					gameRoleInfo.setGameBalance(diamond);
					gameRoleInfo.setPartyName(guildName);

					final OrderInfo orderInfo = new OrderInfo();
					// The game-side order ID is a random UUID with its dashes removed, giving 32
					// hex characters.
					orderInfo.setCpOrderID(UUID.randomUUID().toString()
							.replace("-", ""));

					int productNum = 1;
					// The month card is sold as one unit priced at the full amount. Anything else
					// counts as diamonds: the count is productNum and the unit price is amount /
					// productNum. Example: amount "60" and productNum "600" give count 600, price
					// 0.1 and a total of 60.
					if (tempProductName.equals("月卡")) {
						orderInfo.setGoodsName("月卡");
						orderInfo.setQuantifier("张");
						orderInfo.setGoodsDesc("月卡");

						productNum = 1;
						orderInfo.setCount(productNum);
						orderInfo.setPrice(Double.valueOf(tempAmount));
					} else {
						orderInfo.setGoodsName("钻石");
						orderInfo.setQuantifier("个");
						orderInfo.setGoodsDesc("钻石");

						productNum = Integer.valueOf(tempProductNum);
						orderInfo.setCount(productNum);
						orderInfo.setPrice(Double.valueOf(tempAmount)
								/ productNum);
					}

					// Extras joins server ID, role ID and SDK type with underscores; e.g. server
					// "3" and role "77" give "3_77_" followed by the SDK type.
					String extra = tempServerId + "_" + tempRoleId + "_"
							+ GameSDKManager.getSDKType();

					Log.e("Unity", "pay->:" + Double.valueOf(tempAmount)
							/ productNum + "," + productNum + "," + tempAmount
							+ "," + tempGoodsCode1);

					orderInfo.setAmount(Double.valueOf(tempAmount));
					// Example: with no goodsCode and amount "30", the goods ID is "30".
					orderInfo.setGoodsID(GetGoodsID(tempGoodsCode1, tempAmount));
					orderInfo.setCallbackUrl("callback url");
					orderInfo.setExtrasParams(extra);

					Payment.getInstance().pay(GameActivity.This, orderInfo,
							gameRoleInfo);
				}
			});

		} catch (JSONException exception) {
			Log.d("Unity", "pay excetion:" + data);
		}
	}

	/**
	 * A null or empty goods code falls back to the amount string; otherwise the code is used
	 * unchanged.
	 */
	private String GetGoodsID(String goodsCode, String amount) {
		return (goodsCode == null || goodsCode.equals(""))
				? amount
				: goodsCode;
	}
	
	public void quitGame() {
		Log.e("Unity", "quitGame");
		// When the platform shows its own exit dialog, Sdk.exit is called and the ExitNotifier's
		// onSuccess finishes the activity; otherwise the base class's quitGame runs.
		if (Platform.getInstance().isShowExitDialog()) {
			GameActivity.This.runOnUiThread(new Runnable() {
				public void run() {
					Sdk.getInstance().exit(GameActivity.This);
				}
			});
		} else {
			super.quitGame();
		}
	}

	// 创建角色
	public void createRole(String data) {
		try {
			Log.e("Unity", "createRole:" + data);

			// The role level is read here from the "level" key as a string, whereas pay reads an
			// int "roleLevel".
			JSONObject obj = new JSONObject(data);
			String serverId = obj.getString("serverId");
			String serverName = obj.getString("serverName");
			String roleId = obj.getString("roleId");
			String roleName = obj.getString("roleName");
			String roleLevel = obj.getString("level");
			// Fields are updated one by one, so if a later key is missing, the earlier cached
			// values have already changed before the exception.
			vipLevel = obj.getString("vipLevel");
			diamond = obj.getString("diamond");
			guildName = obj.getString("guildName");
			String regTime = obj.getString("regTime");

			Log.e("Unity", "createRole->" + "serverId:" + serverId
					+ ",serverName:" + serverName + ",roleId:" + roleId
					+ ",roleName:" + roleName + ",roleLevel:" + roleLevel
					+ ",vipLevel:" + vipLevel + ",diamond:" + diamond
					+ ",guildName:" + guildName + ",regTime:" + regTime);

			GameRoleInfo gameRoleInfo = new GameRoleInfo();
			gameRoleInfo.setServerID(serverId);
			gameRoleInfo.setServerName(serverName);
			gameRoleInfo.setGameRoleName(roleName);
			gameRoleInfo.setGameRoleID(roleId);
			gameRoleInfo.setGameUserLevel(roleLevel);
			gameRoleInfo.setVipLevel(vipLevel);
			gameRoleInfo.setGameBalance(diamond);
			gameRoleInfo.setPartyName(guildName);
			gameRoleInfo.setRoleCreateTime(regTime);

			// Passes true here, while enterScene and roleUpgrade pass false for the same call.
			User.getInstance().setGameRoleInfo(GameActivity.This, gameRoleInfo,
					true);

		} catch (JSONException exception) {
			Log.e("Unity", "createRole excetion:" + data);
		}
	}

	// 进入游戏
	public void enterScene(String data) {
		try {
			Log.e("Unity", "enterScene:" + data);

			JSONObject json = new JSONObject(data);
			String roleId = json.getString("roleId");
			String roleLevel = json.getString("level");
			String roleName = json.getString("roleName");
			String serverId = json.getString("serverId");
			String serverName = json.getString("serverName");
			// This overwrites the cached diamond, guild and VIP values that later payments send.
			diamond = json.getString("diamond");
			guildName = json.getString("guildName");
			vipLevel = json.getString("vipLevel");
			String regTime = json.getString("regTime");

			Log.e("Unity", "enterScene->" + "serverId:" + serverId
					+ ",serverName:" + serverName + ",roleId:" + roleId
					+ ",roleName:" + roleName + ",roleLevel:" + roleLevel
					+ ",vipLevel:" + vipLevel + ",diamond:" + diamond
					+ ",guildName:" + guildName + ",regTime:" + regTime);

			GameRoleInfo gameRoleInfo = new GameRoleInfo();
			gameRoleInfo.setServerID(serverId);
			gameRoleInfo.setServerName(serverName);
			gameRoleInfo.setGameRoleName(roleName);
			gameRoleInfo.setGameRoleID(roleId);
			gameRoleInfo.setGameUserLevel(roleLevel);
			gameRoleInfo.setVipLevel(vipLevel);
			gameRoleInfo.setGameBalance(diamond);
			gameRoleInfo.setPartyName(guildName);
			gameRoleInfo.setRoleCreateTime(regTime);

			User.getInstance().setGameRoleInfo(GameActivity.This, gameRoleInfo,
					false);
		} catch (JSONException exception) {
			Log.e("Unity", "enterScene excetion:" + data);
		}
	}

	// 角色升级
	public void roleUpgrade(String data) {
		try {
			Log.e("Unity", "roleUpgrade:" + data);

			JSONObject json = new JSONObject(data);
			String roleId = json.getString("roleId");
			String roleLevel = json.getString("level");
			String roleName = json.getString("roleName");
			String serverId = json.getString("serverId");
			String serverName = json.getString("serverName");
			diamond = json.getString("diamond");
			guildName = json.getString("guildName");
			// The role level is passed as the raw string from "level".
			vipLevel = json.getString("vipLevel");
			String regTime = json.getString("regTime");

			Log.e("Unity", "roleUpgrade->" + "serverId:" + serverId
					+ ",serverName:" + serverName + ",roleId:" + roleId
					+ ",roleName:" + roleName + ",roleLevel:" + roleLevel
					+ ",vipLevel:" + vipLevel + ",diamond:" + diamond
					+ ",guildName:" + guildName + ",regTime:" + regTime);

			GameRoleInfo gameRoleInfo = new GameRoleInfo();
			gameRoleInfo.setServerID(serverId);
			gameRoleInfo.setServerName(serverName);
			gameRoleInfo.setGameRoleName(roleName);
			gameRoleInfo.setGameRoleID(roleId);
			gameRoleInfo.setGameUserLevel(roleLevel);
			gameRoleInfo.setVipLevel(vipLevel);
			gameRoleInfo.setGameBalance(diamond);
			gameRoleInfo.setPartyName(guildName);
			gameRoleInfo.setRoleCreateTime(regTime);

			User.getInstance().setGameRoleInfo(GameActivity.This, gameRoleInfo,
					false);
		} catch (JSONException exception) {
			Log.e("Unity", "roleUpgrade excetion:" + data);
		}
	}

	// SDK 生命周期转发
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Each lifecycle hook below forwards to the matching SDK method, with GameActivity.This as
		// the activity.
		Sdk.getInstance().onActivityResult(GameActivity.This, requestCode, resultCode, data);
	}

	public void onNewIntent(Intent intent) {
		// Only onNewIntent forwards without an activity argument.
		Sdk.getInstance().onNewIntent(intent);
	}

	public void restart() {
		Sdk.getInstance().onRestart(GameActivity.This);
	}

	@Override
	public void start() {
		Sdk.getInstance().onStart(GameActivity.This);
	}

	public void stop() {
		Sdk.getInstance().onStop(GameActivity.This);
	}

	public void resume() {
		Sdk.getInstance().onResume(GameActivity.This);
	}

	public void pause() {
		Sdk.getInstance().onPause(GameActivity.This);
	}

	public void destroy() {
		Sdk.getInstance().onDestroy(GameActivity.This);
	}

}
