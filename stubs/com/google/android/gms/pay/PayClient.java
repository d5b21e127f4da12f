// Stand-in for Play services Pay's PayClient (com.google.android.gms:play-services-pay is not served
// by any registry): only the members this app calls.
package com.google.android.gms.pay;

import com.google.android.gms.tasks.Task;

public interface PayClient {
    Task<Integer> getPayApiAvailabilityStatus(int requestType);
}
