/*
 * Stand-in for the com.lejuuc SDK's account switch callback.
 */
package com.lejuuc.notifier;

import com.lejuuc.entity.UserInfo;

public interface SwitchAccountNotifier {
	void onSuccess(UserInfo userInfo);

	void onCancel();

	void onFailed(String message, String trace);
}
