/*
 * Stand-in for the com.lejuuc SDK's extras: a config that is empty unless set, and no channel.
 */
package com.lejuuc;

import java.util.HashMap;
import java.util.Map;

public class Extend {
	private static final Extend instance = new Extend();
	private final Map<String, String> extrasConfig = new HashMap<String, String>();

	public static Extend getInstance() {
		return instance;
	}

	public String getExtrasConfig(String key) {
		return extrasConfig.get(key);
	}

	public void setExtrasConfig(String key, String value) {
		extrasConfig.put(key, value);
	}

	public int getChannelType() {
		return 0;
	}
}
