/*
 * Launches RetrieveTravelDocumentActivity for a result and holds the status codes and appId checks
 * around it. init and getConnectionPath both hash the appId with sha256String and compare it to
 * three stored digests. init forwards a match as 0 and a miss as -1, while getConnectionPath
 * returns that appId's gateway URL.
 */
package com.zenlabex.sbd.RetrieveTravelDocument;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.zenlabex.sbd.Domain.PassportDetail;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

public class RetrieveTravelDocument {

    /**
     * Callers match this in onActivityResult to recognise the launch made by init.
     */
    public static final int REQUEST_CODE = 2834;

    /**
     * Status codes: 0 means normal and each failure is a distinct negative. GENERAL_ERROR doubles
     * as the failed appId flag in init.
     */
    public static final int NORMAL = 0;

    public static final int GENERAL_ERROR = -1;

    public static final int INVALID_INPUT = -2;

    public static final int CONNECTION_ERROR = -3;

    public static final int INVALID_APPID_OR_APIKEY = -4;

    public static final int NAME_NOT_MATCH = -5;

    public static final int TD_NOT_ELIGIBLE = -6;

    public static final int CAMERA_OR_STORAGE_PERMISSION_DENIED = -7;

    public static final int OUT_OF_RETRY = -8;

    public static final int TIMEOUT = -9;

    public static final int NFC_NOT_FOUND = -10;

    public static final int CANCEL = -99;


    /**
     * Lowercase 64-character hex, the same form sha256String produces, so plain string equality
     * works.
     */
    public static final String exbdKeyDigest = "d818e584e9123b21b79d1fe578750f38c3b09fbd3182e8954f34860e5016f447";
    public static final String humaneKeyDigest = "91ffaccee6684f088755b1f8962cc531c0aa7e2de7734f7db1cd1a06f76b31a4";
    public static final String dsbdKeyDigest = "f28ea35520e9f3e7c743b9e9bedbd69e9578a59dda5dc7c225ed7548c6625b2d";


    public static void init(@NonNull PassportDetail passportDetail, @NonNull String appId, @NonNull String hashedAPIKey, @NonNull String timestamp,
                            @NonNull Activity srcActivity, @NonNull String lang, @NonNull String surname, @NonNull String givenName, @NonNull String packageName) {

        int appIdValidate;
        // A null digest, which happens when SHA-256 is unavailable, matches no list entry and
        // yields GENERAL_ERROR.
        String digest = sha256String(appId);

        ArrayList<String> AppIDList = new ArrayList<String>();
        AppIDList.add(humaneKeyDigest);
        AppIDList.add(exbdKeyDigest);
        AppIDList.add(dsbdKeyDigest);

        // A miss does not stop the launch; it only travels to the activity as the APPIDValidate
        // extra.
        if (AppIDList.contains(digest)) {
            appIdValidate = 0;
        } else {
            appIdValidate = GENERAL_ERROR;
        }

        // A package mismatch returns with no activity and no result callback, so the caller hears
        // nothing.
        if (!srcActivity.getPackageName().equals(packageName)) {
            return;
        }
        Intent intent = new Intent(srcActivity, RetrieveTravelDocumentActivity.class);
        intent.putExtra("APPIDValidate", appIdValidate);
        intent.putExtra("appId", appId);
        intent.putExtra("hashedAPIKey", hashedAPIKey);
        intent.putExtra("timestamp", timestamp);
        intent.putExtra("language", lang);
        intent.putExtra("surname", surname);
        intent.putExtra("givenName", givenName);
        intent.putExtra("isGroup", false);
        intent.putExtra("packageName", packageName);
        // The detail object goes through a static field rather than the intent, so it must be set
        // before the start; a later call overwrites it.
        RetrieveTravelDocumentActivity.passportDetail = passportDetail;
        ActivityCompat.startActivityForResult(srcActivity, intent, REQUEST_CODE, null);
    }

    public static String getConnectionPath(String appId) {


        String digest = sha256String(appId);
        // An appId matching no digest yields an empty path.
        String path = "";

        if (digest.equals(humaneKeyDigest))
            path = "https://gateway1.example:2053/FRSMobileGateway/";
        else if (digest.equals(exbdKeyDigest))
            path = "https://gateway2.example:2053/FRSMobileGateway/";
        else if (digest.equals(dsbdKeyDigest))
            path = "https://gateway3.example:2053/FRSMobileGateway/";

        return path;
    }

    public static String sha256String(String vaule) {
        byte[] digest = null;
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            // getBytes() uses the platform default charset, so the digest depends on it for
            // non-ASCII ids.
            digest = md.digest(vaule.getBytes());
        } catch (NoSuchAlgorithmException e) {
        }

        // A NoSuchAlgorithmException is swallowed above, leaving digest null and falling through
        // to return null.
        if (digest != null) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < digest.length; i++) {
                // toHexString sign-extends negative bytes, so a byte of -1 gives "ffffffff" and
                // the last two characters "ff" are kept. A byte of 10 gives "a" and is padded to
                // "0a".
                String hex = Integer.toHexString(digest[i]);
                if (hex.length() == 1) {
                    // 在前面补上一个0
                    sb.append("0");
                    sb.append(hex.charAt(hex.length() - 1));
                } else {
                    sb.append(hex.substring(hex.length() - 2));
                }
            }
            return sb.toString();

        }
        return null;
    }

}
