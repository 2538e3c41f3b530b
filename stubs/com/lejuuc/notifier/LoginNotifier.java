/*
 * Stand-in for the com.lejuuc SDK's login callback.
 */
package com.lejuuc.notifier;

import com.lejuuc.entity.UserInfo;

public interface LoginNotifier {
	void onSuccess(UserInfo userInfo);

	void onCancel();

	void onFailed(String message, String trace);
}
