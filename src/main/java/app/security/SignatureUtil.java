/*
 * Turns the signing certificates of an installed package into lowercase hex digests:
 * getSigningHashes reads the package's SigningInfo, hashSignature digests each certificate's bytes
 * with the algorithm named in hashAlgorithm, and toHex formats the result. hashAlgorithm is filled
 * by initStrings when the class loads, so it is set before any hash is taken.
 */
package app.security;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;

import com.cyberfend.cyfsecurity.CircleProgressBar;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

public class SignatureUtil {
    static String hashAlgorithm;
    private static final String TAG = "";
    public static List<String> getSigningHashes(Context context, String packageName) {
        List<String> signatures = new ArrayList<>();
        try {
            PackageManager packageManager = context.getPackageManager();
            // A missing package or an unavailable digest algorithm yields an empty list rather
            // than an exception.
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES);
            SigningInfo signingInfo = packageInfo.signingInfo;
            boolean hasMultipleSigners = signingInfo.hasMultipleSigners();

            Signature[] signatureArray;
            // With several signers the current APK signers are used; with one, the whole
            // certificate history is hashed, so a rotated key gives one hash per certificate in
            // the lineage.
            if (hasMultipleSigners) {
                signatureArray = signingInfo.getApkContentsSigners();
            } else {
                signatureArray = signingInfo.getSigningCertificateHistory();
            }

            for (Signature signature : signatureArray) {
                String hash = hashSignature(signature);
                signatures.add(hash);
            }

            return signatures;

        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            return new ArrayList<>();
        }
    }

    public static String hashSignature(Signature signature) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance(hashAlgorithm);
        digest.update(signature.toByteArray());
        byte[] hashBytes = digest.digest();
        return toHex(hashBytes);
    }

    public static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 0xFF stops sign extension: byte -1 becomes ff, and byte 10 becomes a,
            // padded to 0a so every byte gives two digits.
            String hex = Integer.toHexString(b & 0xFF);
            if (hex.length() == 1) {
                sb.append('0');
            }
            sb.append(hex);
        }
        return sb.toString();
    }

    static { initStrings(false); }

    public static void initStrings(boolean v){
        if (v) initStrings(false);
        hashAlgorithm = CircleProgressBar.h("");
    }
}
