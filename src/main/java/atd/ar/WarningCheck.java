/*
 * Decides whether a warning applies by asking a checker object about a collection of names and an
 * optional single name for a given Context. getDeviceData and getSDKReferenceNumber each pack
 * their arguments into an Object array and pass them to dispatch. dispatch then calls runCheck or
 * getWarning, depending on an arithmetic test on its integer arguments. The two static counters
 * are shared by all instances and rewritten on each call, always modulo 128.
 */
package atd.ar;

import android.content.Context;

import androidx.annotation.NonNull;

import atd.ap.getSDKEphemeralPublicKey;
import atd.bb.setImportantForAccessibility;
import atd.bb.setImportantForContentCapture;
import atd.bb.setKeepScreenOn;
import atd.bb.setKeyboardNavigationCluster;
import atd.d.getDeviceData$3;
import atd.u.ChallengeResultCompleted;
import atd.u.ChallengeResultKt;

import com.adyen.threeds2.Warning;

import java.util.Collection;

final class WarningCheck extends AuthenticationRequestParameters {

    /**
     * Starts at 1 and, after each update, stays within 0 to 127.
     */
    private static int primaryCounter = 1;

    private static int secondaryCounter;

    private final atd.as.getSDKReferenceNumber checker;

    /**
     * May be null, in which case runCheck skips the per-name check.
     */
    private final String name;

    private final Collection<String> names;


    // Routes to the warning or to the check depending on the value computed from the keys.
    public static Object dispatch(int i, Object[] objArr, int i2, int i3, int i4, int i5, int i6) {
        int i7 = ~i6;
        int i8 = ~i5;
        int i9 = ~i4;
        int i10 = ~(i8 | i9);
        int i11 = ~(i7 | i8) | i10;
        int i12 = ~(i4 | (i8 | i6)) | (~(i7 | i5) | ~(i9 | i7));
        int i13 = i6 + i5 + i2 + -1336646162 * i + 1706069763 * i3;
        int i14 = i13 * i13;
        int i15 = i6 * 112646815 - 831444653 + i5 * 112646815 + i11 * 520 + i10 * -260 + i12 * 260 + i2 * 112647075
                + i * -2078048118 + i3 * -2015059991 + i14 * -829161472;
        // The branch depends only on the integer arguments; objArr is passed through untouched, so
        // each caller must supply the array shape that the chosen method casts.
        if (i6 * -1709230891 - 203685888 + -1709230891 * i5 + -1137600936 * i11 + 568800468 * i10 + -568800468 * i12
                + 2016935936 * i2 + -602931200 * i + -1331167232 * i3 + -1604583424 * i14 + i15 * i15 * -1266417664 != 1) {
            return getWarning(objArr);
        }
        return runCheck(objArr);
    }

    private static Object getWarning(Object[] objArr) {
        WarningCheck warningCheck = (WarningCheck) objArr[0];
        int i = primaryCounter;
        int i2 = i & 105;
        int i3 = i ^ 105 | i2;
        // Because i2's bits are a subset of i3's, this sum equals i plus 105: with primaryCounter
        // at 1, i4 is 106 and secondaryCounter becomes 106.
        int i4 = (i2 & i3) + (i3 | i2);
        secondaryCounter = i4 % 128;
        int i5 = i4 % 2;
        // Returns a shared static value, not one built from this instance.
        getSDKEphemeralPublicKey warning = getSDKEphemeralPublicKey.getSDKReferenceNumber;
        if (i5 != 0) {
            int i6 = 61 / 0;
        }
        return warning;
    }

    private static Object runCheck(Object[] objArr) {
        WarningCheck warningCheck = (WarningCheck) objArr[0];
        Context context = (Context) objArr[1];
        primaryCounter = (secondaryCounter + 13) % 128;
        atd.as.getSDKReferenceNumber checker = warningCheck.checker;
        Collection<String> collection = warningCheck.names;
        // The name is consulted only when the checker accepts the whole collection; otherwise the
        // method falls through and returns true.
        if (checker.AuthenticationRequestParameters(context, collection)) {
            int i = primaryCounter;
            // Same pattern as in getWarning: the sum equals i plus 19.
            int i2 = (i & 19) + (i | 19);
            secondaryCounter = i2 % 128;
            int i3 = i2 % 2;
            String name = warningCheck.name;
            if (i3 != 0) {
                throw null;
            }
            // A null name counts as a pass, so the result is false when the collection check
            // succeeds and the name is either absent or also accepted.
            if (name == null || warningCheck.checker.getSDKTransactionID(context, name)) {
                int i4 = secondaryCounter + 87;
                primaryCounter = i4 % 128;
                if (i4 % 2 == 0) {
                    int i5 = 14 / 0;
                    return false;
                }
                return false;
            }
        }
        primaryCounter = (secondaryCounter + 53) % 128;
        return true;
    }

    /**
     * Stores the given references as they are, without null checks.
     */
    public WarningCheck(String str, Collection<String> collection, atd.as.getSDKReferenceNumber checker) {
        this.name = str;
        this.names = collection;
        this.checker = checker;
    }

    @Override
    public final boolean getDeviceData(Context context) {
        // The order matters because runCheck reads the instance at index 0 and the Context at
        // index 1.
        Object[] objArr = {this, context};
        int deviceData = setKeyboardNavigationCluster.getDeviceData();
        int deviceData1 = setKeyboardNavigationCluster.getDeviceData();
        // The result is unboxed as a Boolean, so these arguments must make dispatch take the
        // runCheck path.
        return ((Boolean) dispatch(setKeepScreenOn.getSDKReferenceNumber(),
                objArr, deviceData1, ChallengeResultKt.getSDKTransactionID.getSDKTransactionID(),
                deviceData, -587707958, 587707959)).booleanValue();
    }

    @Override
    @NonNull
    public final Warning getSDKReferenceNumber() {
        // Only the instance is passed, matching getWarning, which reads index 0 alone.
        Object[] objArr = {this};
        int sdkAppID = ChallengeResultCompleted.AuthenticationRequestParameters.getSDKAppID();
        int sdkTransactionID = setImportantForAccessibility.getSDKTransactionID();
        // The cast to Warning relies on dispatch taking the getWarning path for these arguments.
        return (Warning) dispatch(getDeviceData$3.getSDKAppID(),
                objArr, sdkTransactionID,
                setImportantForContentCapture.getSDKTransactionID(),
                sdkAppID, -1647004806, 1647004806);
    }
}
