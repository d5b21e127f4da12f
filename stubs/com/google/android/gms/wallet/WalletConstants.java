// Stand-in for Play services Wallet's WalletConstants (com.google.android.gms:play-services-wallet is
// not served by any registry): only the members this app calls, with the SDK's values.
package com.google.android.gms.wallet;

public final class WalletConstants {
    public static final int ENVIRONMENT_PRODUCTION = 1;
    public static final int ENVIRONMENT_TEST = 3;

    private WalletConstants() {
    }
}
