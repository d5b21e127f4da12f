// Stand-in for Play services Pay's Pay (com.google.android.gms:play-services-pay is not served by any
// registry): only the members this app calls. Google Play services are not on this machine, so the
// availability task fails with an ApiException (API_NOT_CONNECTED), as a Play services client does
// on a device without them.
package com.google.android.gms.pay;

import android.content.Context;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Tasks;

public final class Pay {

    private Pay() {
    }

    public static PayClient getClient(Context context) {
        return requestType -> Tasks.forException(new ApiException(new Status(
                CommonStatusCodes.API_NOT_CONNECTED,
                "Google Play services are not available on this device")));
    }
}
