package atd.ar;

import android.content.Context;

import androidx.annotation.NonNull;

import com.adyen.threeds2.Warning;

/** One of the SDK's security checks: whether its condition is present, and the warning that reports it. */
abstract class AuthenticationRequestParameters {

    /** True when the condition this check looks for is present on the device. */
    public abstract boolean getDeviceData(Context context);

    /** The warning reported when the condition is present. */
    @NonNull
    public abstract Warning getSDKReferenceNumber();
}
