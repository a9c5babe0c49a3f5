// Stand-in for the KTPlay service: accounts and scores kept in the process.
package com.ktplay.open;

import android.content.Context;

import java.util.LinkedHashMap;

public class KTPlay {
	static LinkedHashMap<String, KTUser> users;
	static KTUser current;

	public static void startWithAppKey(Context context, String appKey, String appSecret) {
		users = new LinkedHashMap<>();
		current = null;
	}
}
