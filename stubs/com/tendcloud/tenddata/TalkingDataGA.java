// Stand-in for the TalkingData SDK: a device id made once and kept.
package com.tendcloud.tenddata;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class TalkingDataGA {
	public static String getDeviceId(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("TalkingDataGA", Context.MODE_PRIVATE);
		if (!prefs.contains("deviceId")) {
			prefs.edit().putString("deviceId", UUID.randomUUID().toString()).commit();
		}
		return prefs.getString("deviceId", null);
	}
}
