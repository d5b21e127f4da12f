package app.signature;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public final class EmptySignature implements Key {

    /**
     * This is the only instance handed out. equals is not overridden, so comparison is by
     * identity.
     */
    private static final EmptySignature EMPTY_KEY = new EmptySignature();

    @NonNull
    public static EmptySignature getInstance() {
        return EMPTY_KEY;
    }

    /**
     * Adding no bytes leaves the digest exactly as the other parts of the key made it.
     */
    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Do nothing.
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}
