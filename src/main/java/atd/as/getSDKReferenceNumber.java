package atd.as;

import android.content.Context;

import java.util.Collection;

/** Tests device names for a security check (see atd.ar.WarningCheck): true means all clear. */
public interface getSDKReferenceNumber {

    /** True when the device is clear for every one of the names. */
    boolean AuthenticationRequestParameters(Context context, Collection<String> names);

    /** True when the device is clear for the one name. */
    boolean getSDKTransactionID(Context context, String name);
}
