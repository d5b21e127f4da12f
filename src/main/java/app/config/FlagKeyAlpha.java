/*
 * Flag key with a fixed key string that is never enabled, since isEnabled always returns false;
 * INSTANCE is a shared instance.
 */
package app.config;

import ms.FlagKey;

public final class FlagKeyAlpha extends FlagKey {
    public static final FlagKeyAlpha INSTANCE = new FlagKeyAlpha();
    public static final String key = "bz03";

    @Override // ms.FlagKey
    public final boolean isEnabled() {
        return false;
    }

    @Override // ms.FlagKey
    public final String getKey() {
        return key;
    }
}
