/*
 * Static helpers shared across the SDK: averages over point and event lists, list trimming, screen
 * metrics, view id and application lookup, string formatting and hashing, and pattern checks. The
 * methods hold no state. Several of them catch exceptions, log them through Logger2 and fall back
 * to null, false or the unchanged input.
 */
package com.teltatec.signalssdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Point;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teltatec.signalssdk.model.behavioral.BaseEvent;
import com.teltatec.signalssdk.model.behavioral.PointInterface;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * Utility functions.
 */

public class SignalsUtils {

    /**
     * Mean distance between consecutive points; fewer than two points give 0. Points (0,0), (3,4)
     * and (3,8) have steps of 5 and 4, so the result is 4.5.
     */
    public static <T extends PointInterface> double averageStepLength(@NonNull List<T> delta_points) {
        double sl = 0;
        if (delta_points.size() > 1) {
            for (int i = 1; i < delta_points.size(); i++) {
                sl += distance(delta_points.get(i - 1), delta_points.get(i));
            }
            sl /= delta_points.size() - 1;
        }
        return sl;
    }

    public static double distance(@NonNull PointInterface a, @NonNull PointInterface b) {
        return Math.sqrt(Math.pow(a.getX() - b.getX(), 2) + Math.pow(a.getY() - b.getY(), 2));
    }

    public static SignalMetrics getScreenInfo(@NonNull Context context) {
        SignalMetrics signalMetrics = new SignalMetrics();
        // Each value is set only when its source is available, so missing metrics or a missing
        // display leave those slots at the SignalMetrics defaults.
        DisplayInfo2 displayInfoManager = new DisplayInfo2(context);

        // screen's physical pixel count
        if (displayInfoManager.getMetrics() != null) {
            signalMetrics
                    .setFirstValue(displayInfoManager.getMetrics().widthPixels)
                    .setSecondValue(displayInfoManager.getMetrics().heightPixels);
        }

        // real screen dimensions
        try {
            // The real size is read in its own try block, so a failure here still lets orientation
            // be recorded.
            if (displayInfoManager.getDisplay() != null) {
                Point p = new Point();
                displayInfoManager.getDisplay().getRealSize(p);
                signalMetrics
                        .setThirdValue(p.x)
                        .setFourthValue(p.y);
            }
        } catch (Exception e) {
            Logger2.error(e, "Failed to put real screen dimensions");
        }

        //device orientation
        try {
            signalMetrics.setFifthValue(context.getResources().getConfiguration().orientation);
        } catch (Exception e) {
            Logger2.error(e, "Failed to put device orientation");
        }

        return signalMetrics;
    }

    @NonNull
    public static String newRandomId() {
        return "Id-" + UUID.randomUUID().toString();
    }

    public static String getViewId(@NonNull Context context, int viewId) {
        // Resource names have the form package:id/name, and the part after :id/ is returned. NO_ID
        // or a failed lookup gives null.
        if (viewId != View.NO_ID) {
            try {
                String res = context.getResources().getResourceName(viewId);
                int index = res.indexOf(":id/");
                return res.substring(index + 4);
            } catch (Exception e) {
                Logger2.error(e, "failed to get view ID");
            }
        }
        return null;
    }

    public static String toNullableString(CharSequence charSequence) {
        return charSequence == null ? null : charSequence.toString();
    }

    @NonNull
    public static String ensureHttps(@NonNull String url) {
        return (url.startsWith("http://") || url.startsWith("https://")) ? url :
                "https://" + url;
    }

    @NonNull
    public static String truncate(@NonNull String text, int maxLength) {
        try {
            // A negative maxLength leaves the text untouched.
            if ((maxLength >= 0) && (text.length() > maxLength)) {
                text = text.substring(0, maxLength);
            }
        } catch (Exception e) {
            Logger2.error(e, "failed to get substring");
        }
        return text;
    }

    public static String sha256Base64(String salt, String data) throws NoSuchAlgorithmException {
        MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
        // The salt is prepended to the data, encoded as UTF-8, hashed, and Base64-encoded with
        // NO_WRAP, giving 44 characters with no line break.
        return Base64.encodeToString(messageDigest.digest((salt + data).getBytes(Charset.forName("UTF-8")))
                , Base64.NO_WRAP);
    }

    @NonNull
    public static String replaceRegex(@NonNull String input, @Nullable String regexPattern,
                                      @NonNull String replaceWith) {

        // A null pattern returns the input unchanged. Otherwise every match is replaced, and $ and
        // backslashes in replaceWith follow replaceAll rules.
        return regexPattern == null ? input : input.replaceAll(regexPattern, replaceWith);

    }

    @NonNull
    public static <T extends PointInterface> List<T> trimByDistance(@NonNull List<T> points,
                                                                    double dSpread,
                                                                    int iMinPoints,
                                                                    int iMaxPoints) {

        // A list no longer than iMinPoints comes back untouched.
        if (points.size() <= iMinPoints) {
            return points;
        }

        PointInterface firstPoint = points.get(0);

        int i = 1;
        // The scan continues while i is below iMaxPoints and the larger of the x and y offsets
        // from the first point stays below dSpread.
        while ((i < points.size()) && (i < iMaxPoints) && (!(Math.max(
                Math.abs(points.get(i).getX() - firstPoint.getX()),
                Math.abs(points.get(i).getY() - firstPoint.getY())) >= dSpread))) {
            i++;
        }

        // Keeps points up to and including the first one that reached the spread, at least
        // iMinPoints, capped at the list size. With x values 0, 1, 2, 5, 6, a dSpread of 4 and an
        // iMinPoints of 2, the scan stops at index 3 and four points are kept.
        int trim = Math.max(i + 1, iMinPoints);

        // subList returns a view backed by the input list, not a copy.
        return points.subList(0, trim > points.size() ? points.size() : trim);

    }

    // always keep first and last
    @NonNull
    public static <T> List<T> keepFirstAndLast(@NonNull List<T> sequence, int iMaxPoints) {

        // Within the limit, the same list is returned. Otherwise a new list holds the first
        // iMaxPoints items plus the last one, so iMaxPoints + 1 items.
        if (sequence.size() <= iMaxPoints) {
            return sequence;
        }

        List<T> trimmed = new ArrayList<>(sequence.subList(0, iMaxPoints));
        trimmed.add(sequence.get(sequence.size() - 1));
        return trimmed;
    }

    public static <T extends BaseEvent> double averageTimeGap(@NonNull List<T> sequence) {
        double avg = 0;
        // Mean gap between consecutive eventTs values, which equals (last - first) / (n - 1);
        // timestamps 100, 150 and 250 give 75. Fewer than two events give 0.
        if (sequence.size() > 1) {
            long prev = sequence.get(0).getEventTs();
            for (int i = 1; i < sequence.size(); i++) {
                avg += sequence.get(i).getEventTs() - prev;
                prev = sequence.get(i).getEventTs();
            }
            avg /= sequence.size() - 1;
        }
        return avg;
    }

    public static Application getApplication3(@NonNull Context javaObject) {

        // Tries the activity's application, then the context itself, then its application context;
        // the result is null if none of these is an Application.
        if (javaObject instanceof Activity) {
            // return the application instance associated with this activity
            return ((Activity) javaObject).getApplication();
        }

        if (javaObject instanceof Application) {
            return (Application) javaObject;
        }

        if (javaObject.getApplicationContext() instanceof Application) {
            return (Application) javaObject.getApplicationContext();
        }

        return null;
    }

    public static Looper getMainLooper() {
        try {
            // Returns null if getting the main looper throws.
            return Looper.getMainLooper();
        } catch (Exception e) {
            Logger2.error(e, "failed to get Looper");
        }
        return null;
    }

    //get email domain value
    public static String getEmailDomain(String val) {
        try {
            if (TextUtils.isEmpty(val)) {
                return null;
            } else {
                // Only a value with exactly one @ and a non-empty part after it yields a domain.
                // split drops trailing empty strings, so a trailing @ gives null, and a@b@c gives
                // null.
                String splitVal[] = val.split("@");
                if (splitVal.length == 2) {
                    return splitVal[1];
                }
            }
        } catch (Exception e1) {
            Logger2.error(e1, "failed to get email domain");
        }
        return null;
    }

    //check if pattern match value
    public static boolean matchesPattern(String val, String pattern) {
        try {
            // find matches anywhere in the value, not only the whole string; empty inputs and
            // invalid patterns give false.
            if (!TextUtils.isEmpty(val) && !TextUtils.isEmpty(pattern)
                    && Pattern.compile(pattern).matcher(val).find()) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * @return the hash bucket for given string
     */
    public static String hashBucket(@NonNull String str) {
        // hashCode can be negative, so adding 1000 before the second modulo keeps the bucket
        // between 0 and 999. A hash of -1234 gives -234, then 766.
        return String.valueOf((str.hashCode() % 1000 + 1000) % 1000);
    }

    public static boolean isDebuggable(Context context) {
        // True when the application's FLAG_DEBUGGABLE bit is set.
        return (0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
    }

    /**
     * remove whitespaces before and after
     */
    public static String trimOrNull(String name) {
        // A null name stays null instead of throwing.
        return name != null ? name.trim() : null;
    }
}
