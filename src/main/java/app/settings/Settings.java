/*
 * A read-only view of configuration: version, Region, Context, package name, and string lookup by
 * key, optionally with a type.
 */
package app.settings;

import android.content.Context;

public interface Settings {

    String getVersion();

    Region getRegion();

    Context getContext();

    String getPackageName();

    String getString(String key);

    String getString(String key, String type);
}
