/*
 * A Glide Key that combines the app version key with the night-mode bits of the current UI
 * configuration, so cache keys differ between light and dark themes as well as between versions.
 * createFromContext gathers both values, and updateDiskCacheKey feeds the version key first and
 * then the night mode.
 */
package app.signature;

import android.content.Context;
import android.content.res.Configuration;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class NightModeSignature implements Key {

    private final int nightMode;

    private final Key applicationVersion;

    public NightModeSignature(int nightMode, Key applicationVersion) {
        this.nightMode = nightMode;
        this.applicationVersion = applicationVersion;
    }

    @NonNull
    public static Key createFromContext(@NonNull Context context) {
        Key applicationVersion = AppVersionSignature.getPackageSignature(context);
        // The mask keeps only the night bits and drops the UI mode type. For example, car and
        // normal modes with night off give the same value.
        int nightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return new NightModeSignature(nightMode, applicationVersion);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        applicationVersion.updateDiskCacheKey(messageDigest);
        // ByteBuffer writes the int as four big-endian bytes. Swapping this call with the one
        // above would change every digest.
        messageDigest.update(ByteBuffer.allocate(4).putInt(nightMode).array());
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof NightModeSignature) {
            NightModeSignature other = (NightModeSignature) o;
            return nightMode == other.nightMode && applicationVersion.equals(other.applicationVersion);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal keys hash alike.
        return Util.hashCode(applicationVersion, nightMode);
    }
}
