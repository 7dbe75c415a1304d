/*
 * Keeps two values in a private shared-preferences file: a launch counter and a flag for whether
 * the user has rated. Reads fall back to 0 and false when a key was never written. Writes use
 * apply, so they reach disk asynchronously while later reads already see the new value.
 */
package com.cyremex.startext.data.local;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {

    private final Context context;
    private final SharedPreferences preferences;

    public AppPreferences(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("star_text_pref_file", Context.MODE_PRIVATE);
    }

    public int getOpenCount() {
        return preferences.getInt("openCount", 0);
    }

    public void setOpenCount(int value) {
        preferences.edit().putInt("openCount", value).apply();
    }

    public void setRated(boolean rated) {
        preferences.edit().putBoolean("isRate", rated).apply();
    }

    public boolean isRated() {
        return preferences.getBoolean("isRate", false);
    }
}
