/*
 * Static wrapper around shared SdkStatus flags: init must run before isEnabled or getOuid, which
 * otherwise report an error and return false or null. Both init and getOuid pass the application
 * context to IdHelper.
 */
package app.ouid;

import android.content.Context;

import c3.IdHelper;
import c3.SdkStatus;

import errors.ErrorReporter;

public class OuidHelper {

    public static boolean isEnabled() {
        if (SdkStatus.initialized) {
            return SdkStatus.supported;
        } else {
            ErrorReporter.report("SDK Need Init First!");
            return false;
        }
    }

    public static String getOuid(Context context) {
        if (SdkStatus.initialized) {
            return IdHelper.Holder.INSTANCE.getId(context.getApplicationContext(), "OUID");
        } else {
            ErrorReporter.report("SDK Need Init First!");
            return null;
        }
    }

    public static void init(Context context) {
        // Support is stored before initialized is set, so initialized only turns true once support
        // has been recorded.
        SdkStatus.supported = IdHelper.Holder.INSTANCE.isSupported(context.getApplicationContext());
        SdkStatus.initialized = true;
    }
}
