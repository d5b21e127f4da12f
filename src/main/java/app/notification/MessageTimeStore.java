/*
 * Reads and writes one timestamp string in the app's default SharedPreferences, under a single key
 * that both methods use.
 */
package app.notification;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

public class MessageTimeStore {

    public static final String NOTIFICATION_HUB_LAST_UPDATE_TIMESTAMP = "NOTIFICATION_HUB_LAST_UPDATE_TIME";

    public static String getLastUpdateTime(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Until the first set, this returns the fixed default string instead of null.
        return prefs.getString(NOTIFICATION_HUB_LAST_UPDATE_TIMESTAMP, "2000-01-01T00:00:00.000");
    }

    public static void setLastUpdateTime(Context context, String date) {
        SharedPreferences refs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = refs.edit();
        editor.putString(NOTIFICATION_HUB_LAST_UPDATE_TIMESTAMP, date);
        // commit writes synchronously and blocks until it finishes, so a read right after sees the
        // new value. Its boolean result is ignored.
        editor.commit();
    }
}
