// Stand-in for Play services Wallet's PaymentsClient (com.google.android.gms:play-services-wallet is
// not served by any registry): only the members this app calls. Google Play services are not on this
// machine, so each call's task fails with an ApiException (API_NOT_CONNECTED), as a Play services
// client does on a device without them.
package com.google.android.gms.wallet;

import android.content.Context;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PaymentsClient {
    private final Context context;
    private final Wallet.WalletOptions options;

    PaymentsClient(Context context, Wallet.WalletOptions options) {
        this.context = context;
        this.options = options;
    }

    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        return Tasks.forException(servicesMissing());
    }

    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        return Tasks.forException(servicesMissing());
    }

    private static ApiException servicesMissing() {
        return new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED,
                "Google Play services are not available on this device"));
    }
}
