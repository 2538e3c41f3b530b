/*
 * Stand-in for the com.lejuuc SDK's init callback.
 */
package com.lejuuc.notifier;

public interface InitNotifier {
	void onSuccess();

	void onFailed(String message, String trace);
}
