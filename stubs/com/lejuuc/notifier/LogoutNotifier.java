/*
 * Stand-in for the com.lejuuc SDK's logout callback.
 */
package com.lejuuc.notifier;

public interface LogoutNotifier {
	void onSuccess();

	void onFailed(String message, String trace);
}
