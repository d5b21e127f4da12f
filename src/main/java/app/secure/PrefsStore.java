/*
 * Reads and writes string and long values in one SharedPreferences file held in device-protected
 * storage, which Android makes readable before the user unlocks the device. Writes use apply, so
 * the disk write happens asynchronously after memory is updated.
 */
package app.secure;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore {

  private static final String PREF_NAME = "aegis";

  private static SharedPreferences cachedPrefs = null;

  public static String getString(String key, String defValue, Context context) {
    return PrefsStore.getPrefs(context).getString(key, defValue);
  }

  public static long getLong(String key, long defValue, Context context) {
    return PrefsStore.getPrefs(context).getLong(key, defValue);
  }

  public static void putString(String key, String value, Context context) {
    SharedPreferences prefs = PrefsStore.getPrefs(context);

    prefs.edit().putString(key, value).apply();
  }

  public static void putLong(String key, long value, Context context) {
    SharedPreferences prefs = PrefsStore.getPrefs(context);

    prefs.edit().putLong(key, value).apply();
  }

  /**
   * Synchronized so concurrent first calls create the cached instance only once. The context is
   * used only on the first call; contexts passed later are ignored.
   */
  public synchronized static SharedPreferences getPrefs(Context context) {
    if (cachedPrefs == null) {
      cachedPrefs = context
              .createDeviceProtectedStorageContext()
              .getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    return cachedPrefs;
  }
}
