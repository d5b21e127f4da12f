// Stand-in for Play services Wallet's AutoResolvableResult (com.google.android.gms:play-services-wallet
// is not served by any registry): a result that AutoResolveHelper can put into a result Intent.
package com.google.android.gms.wallet;

import android.content.Intent;

public interface AutoResolvableResult {
    void putIntoIntent(Intent data);
}
