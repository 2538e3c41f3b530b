/*
 * Stand-in for the com.lejuuc SDK's exit callback.
 */
package com.lejuuc.notifier;

public interface ExitNotifier {
	void onSuccess();

	void onFailed(String message, String trace);
}
