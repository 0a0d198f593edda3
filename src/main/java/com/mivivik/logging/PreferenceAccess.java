/*
 * Reads values that SettingFragment's screen stores in the app's default shared preferences, using
 * the keys that class defines.
 */
package com.mivivik.logging;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceAccess {
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor mEditor;

    public PreferenceAccess(Context context) {
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        mEditor = mSharedPreferences.edit();
    }

    public String getLogDirectory() {
        // When the path was never set, this falls back to /sdcard/deviceLog.
        return mSharedPreferences.getString(SettingFragment.KEY_DIR_PATH, LogManager.DIR_LOG_DEFAULT);
    }

    public boolean isNotificationEnabled() {
       // Defaults to true, so the logging notification shows until the user turns it off.
       return mSharedPreferences.getBoolean(SettingFragment.KEY_NOTIFICATION, true);
    }
}
