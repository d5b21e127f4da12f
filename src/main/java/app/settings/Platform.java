/*
 * Static entry points hand work to PlatformImpl: initialize passes it a Context, getDefault
 * returns its shared instance, and create builds a new one from the given Settings.
 */
package app.settings;

import android.content.Context;

import impl.PlatformImpl;

public abstract class Platform {

    public static Platform getDefault() {
        return PlatformImpl.getInstance();
    }

    public static Platform create(Settings settings) {
        return PlatformImpl.newInstance(settings);
    }

    public static void initialize(Context context) {
        PlatformImpl.init(context);
    }

    public abstract Settings getSettings();

    public abstract String getName();

    public abstract Context getContext();

    public abstract <T> T unwrap(Class<? super T> type);
}
