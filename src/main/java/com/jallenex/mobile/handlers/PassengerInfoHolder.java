/*
 * Holds passenger details read from Intent extras under the key constants below. It also has small
 * helpers for converting dp to pixels and turning HTML into displayable text.
 */
package com.jallenex.mobile.handlers;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Data holder for passenger information
 */

public class PassengerInfoHolder {

    /**
     * Extra names that readFromIntent looks up; a sender must use these exact strings for the
     * values to arrive.
     */
    public static final String RU_PASSENGERINFO_TITLE = "RUInfoTitle";
    public static final String RU_PASSENGERINFO_FAMILYNAME = "RUInfoFamilyNmae";
    public static final String RU_PASSENGERINFO_GIVENNAME = "RUInfoGivenName";
    public static final String RU_PASSENGERINFO_EMAIL = "RUInfoEmail";
    public static final String RU_PASSENGERINFO_FFP = "FFPNumber";
    public static final String RU_DEPARTINGCOUNTRY = "RUdepartingCountry";
    private String title;
    private String familyName;
    private String givenName;
    private String email;
    private String departingCountry;
    private String ffpNum;

    public static PassengerInfoHolder newInstance() {
        return new PassengerInfoHolder();
    }

    public int dpToPx(Context context, float dp) {
        float logicalDensity = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel: 3 dp at
        // density 1.5 gives 4.5 + 0.5 = 5.
        return (int) (dp * logicalDensity + 0.5F);
    }

    public Spanned fromHtml(String string) {
        // Legacy mode separates block elements such as paragraphs with blank lines.
        return Html.fromHtml(string, Html.FROM_HTML_MODE_LEGACY);
    }

    public String getTitle() {
        return title;
    }

    public String getDepartingCountry() {
        return departingCountry;
    }

    public String getEmail() {
        return email;
    }

    public String getFamilyName() {
        return familyName;
    }

    public String getGivenName() {
        return givenName;
    }

    public String[] parseHtmlBlocks(String contents) {
        String[] arrOfTempContents = {};
        if (!TextUtils.isEmpty(contents)) {
            // Splits only on the exact text <br><br>, so variants with spaces or <br/> do not
            // split, and String.split drops trailing empty blocks. Null or empty input returns an
            // empty array.
            arrOfTempContents = contents.split("<br><br>");
            for (int i = 0; i < arrOfTempContents.length; i++) {
                String temp = arrOfTempContents[i];
                // Removes img tags that have whitespace and then attributes after img, so
                // a<br><br><img src=x>b yields a and b. A bare <img> has no whitespace before >
                // and is kept.
                Pattern p = Pattern.compile("<\\s*img\\s+([^>]*)\\s*>");
                Matcher m = p.matcher(temp);
                if (m.find()) {
                    temp = temp.replaceAll("<\\s*img\\s+([^>]*)\\s*>", "");
                    arrOfTempContents[i] = temp;
                }
            }
        }
        return arrOfTempContents;
    }

    public void readFromIntent(final Intent intent) {
        // A null intent leaves all fields as they were; an absent extra sets its field to null.
        if (intent != null) {
            this.title = intent.getStringExtra(RU_PASSENGERINFO_TITLE);
            this.familyName = intent.getStringExtra(RU_PASSENGERINFO_FAMILYNAME);
            this.givenName = intent.getStringExtra(PassengerInfoHolder.RU_PASSENGERINFO_GIVENNAME);
            this.email = intent.getStringExtra(RU_PASSENGERINFO_EMAIL);
            this.departingCountry = intent.getStringExtra(PassengerInfoHolder.RU_DEPARTINGCOUNTRY);
            this.ffpNum = intent.getStringExtra(RU_PASSENGERINFO_FFP);
        }

    }

}
