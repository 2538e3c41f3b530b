/*
 * Stand-in for the com.lejuuc SDK's Platform: keeps the notifiers the other stand-ins answer
 * through, and whether the SDK shows its own exit dialog (by default it does).
 */
package com.lejuuc;

import android.util.Log;

import com.lejuuc.notifier.ExitNotifier;
import com.lejuuc.notifier.InitNotifier;
import com.lejuuc.notifier.LoginNotifier;
import com.lejuuc.notifier.LogoutNotifier;
import com.lejuuc.notifier.PayNotifier;
import com.lejuuc.notifier.SwitchAccountNotifier;

public class Platform {
	private static final Platform instance = new Platform();
	InitNotifier initNotifier;
	LoginNotifier loginNotifier;
	LogoutNotifier logoutNotifier;
	SwitchAccountNotifier switchAccountNotifier;
	PayNotifier payNotifier;
	ExitNotifier exitNotifier;
	private boolean showExitDialog = true;

	public static Platform getInstance() {
		return instance;
	}

	public void setIsLandScape(boolean isLandScape) {
		Log.e("lejuuc", "setIsLandScape:" + isLandScape);
	}

	public boolean isShowExitDialog() {
		return showExitDialog;
	}

	public void setShowExitDialog(boolean showExitDialog) {
		this.showExitDialog = showExitDialog;
	}

	public Platform setInitNotifier(InitNotifier notifier) {
		initNotifier = notifier;
		return this;
	}

	public Platform setLoginNotifier(LoginNotifier notifier) {
		loginNotifier = notifier;
		return this;
	}

	public Platform setLogoutNotifier(LogoutNotifier notifier) {
		logoutNotifier = notifier;
		return this;
	}

	public Platform setSwitchAccountNotifier(SwitchAccountNotifier notifier) {
		switchAccountNotifier = notifier;
		return this;
	}

	public Platform setPayNotifier(PayNotifier notifier) {
		payNotifier = notifier;
		return this;
	}

	public Platform setExitNotifier(ExitNotifier notifier) {
		exitNotifier = notifier;
		return this;
	}
}
