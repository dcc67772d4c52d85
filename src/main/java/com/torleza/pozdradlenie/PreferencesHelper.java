package com.torleza.pozdradlenie;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings. MainActivity opens them once; nothing in the app writes them.
 */
public class PreferencesHelper {

	static final String PREFERENCES_NAME = "settings";
	static final String ADS_DISABLED_KEY = "ads_disabled";

	private static SharedPreferences sPreferences;

	public static void init(Context context) {
		sPreferences = context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
	}

	//реклама отключена, только если это записано в настройках
	public static boolean isAdsDisabled() {
		return sPreferences != null && sPreferences.getBoolean(ADS_DISABLED_KEY, false);
	}
}
