/*
 * Request interceptor that holds a connectivity object (a new d_2 used as b_2) and a flag for
 * whether cellular access is allowed. toString prints both fields.
 */
package network.interceptor;

import com.belritra.datacapture.core.internal.module.https.b_2;
import com.belritra.datacapture.core.internal.module.https.d_2;

import networking.RequestInterceptor;

public final class NetworkTypeInterceptor implements RequestInterceptor {
    public final b_2 connectivity = new d_2();
    public final boolean allowCellularAccess;


    public NetworkTypeInterceptor(boolean allowCellularAccess) {
        this.allowCellularAccess = allowCellularAccess;
    }

    @Override
    public String toString() {
        return "NetworkTypeInterceptor{" +
                "connectivity=" + connectivity +
                ", allowCellularAccess=" + allowCellularAccess +
                '}';
    }
}
