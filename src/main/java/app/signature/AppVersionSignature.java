/*
 * Builds Glide cache keys from the installed package's versionCode and caches one key per package
 * name in a process-wide concurrent map. getPackageSignature checks the map first. On a miss it
 * calls createVersionSignature, which reads PackageInfo through getPackageInfo2 and wraps the
 * string from getVersionString in an ObjectKey. Because the key is cached, it reflects the version
 * seen at its first creation in the process.
 */
package app.signature;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class AppVersionSignature {

    private static final String TAG = "AppVersionSignature";

    private static final ConcurrentMap<String, Key> PACKAGE_NAME_TO_KEY =
            new ConcurrentHashMap<>();

    public static PackageInfo getPackageInfo2(@NonNull Context context) {
        PackageInfo info;
        try {
            PackageManager packageManager = context.getPackageManager();
            // Flag 0 requests no extra package details; only the basic fields such as versionCode
            // are needed.
            info = packageManager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package yields null, which getVersionString turns into a random UUID
            // version.
            info = null;
            context.getPackageName();
        }
        return info;
    }

    @NonNull
    public static String getVersionString(PackageInfo info) {
        String version;
        if (info != null) {
            version = String.valueOf(info.versionCode);
        } else {
            // A random version forces invalidation rather than reusing one key for different versions.
            version = UUID.randomUUID().toString();
        }
        return version;
    }

    /**
     * Returns a cached signature for the installed version of the context's package.
     *
     * @param context A {@link Context} to retrieve application info from.
     */
    @NonNull
    public static Key getPackageSignature(@NonNull Context context) {
        String packageName = context.getPackageName();
        Key key = PACKAGE_NAME_TO_KEY.get(packageName);
        if (key == null) {
            Key toPut = createVersionSignature(context);
            // putIfAbsent settles races. If another thread stored a key first, that key is
            // returned and toPut is dropped, so all callers share one key per package.
            key = PACKAGE_NAME_TO_KEY.putIfAbsent(packageName, toPut);
            if (key == null) {
                key = toPut;
            }
        }
        return key;
    }

    @NonNull
    public static Key createVersionSignature(@NonNull Context context) {
        PackageInfo info = getPackageInfo2(context);
        String versionCode = getVersionString(info);
        return new ObjectKey(versionCode);
    }
}
