/*
 * Flag key with its own fixed key string that is never enabled, since isEnabled always returns
 * false; INSTANCE is a shared instance.
 */
package app.config;

import ms.FlagKey;

public final class FlagKeyBeta extends FlagKey {
    public static final FlagKeyBeta INSTANCE = new FlagKeyBeta();
    public static final String key = "f_51b";

    @Override // ms.FlagKey
    public final String getKey() {
        return key;
    }

    @Override // ms.FlagKey
    public final boolean isEnabled() {
        return false;
    }
}
