/*
 * Holds one locale choice for a selector list and marks where a search keyword matches its label.
 * The region group index is computed once in the constructor from the code value through
 * LocaleRegionMapper. getHighlightedLabel returns the plain label for an empty keyword and
 * otherwise wraps the first word-start match in a font tag using the medium font name.
 */
package com.jallenex.mobile.viewModel;

import android.content.Context;
import android.text.TextUtils;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.utils.LocaleRegionMapper;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HighlightedLabelItem {

    public String codeValue;
    public String label;
    public Context context;
    public int groupID;

    public HighlightedLabelItem(String value, String label, Context context) {
        this.codeValue = value;
        this.label = label;
        this.context = context;
        // Computed once here, so it does not follow later changes to codeValue.
        this.groupID = LocaleRegionMapper.getInstance(context).getRegionIndex(this.codeValue);
    }

    public static String highlightMatch(String keyword, String fullString, Context context) {
        // A cheap case-insensitive contains check runs first; only when it passes is the regex
        // built.
        if (fullString.toLowerCase(Locale.getDefault()).contains(keyword.toLowerCase(Locale.getDefault()))) {
            // the keyword is matched literally, at the start of the text or after a space
            Matcher m = Pattern.compile("( |^)" + Pattern.quote(keyword), Pattern.CASE_INSENSITIVE).matcher(fullString);
            StringBuilder sb = new StringBuilder(fullString);
            if (m.find()) {
                String stringToAppend = m.group();
                // For keyword "ko" in "Hong Kong" the match is " Ko" at 4 to 7, giving "Hong<font
                // face=...> Ko</font>ng" with the leading space inside the tag; for "ong" the
                // contains check passes but no word-start match exists, so the text comes back
                // unchanged.
                String tagAdded = "<font face=" + context.getString(R.string.font_medium) + ">" + stringToAppend + "</font>";
                sb.replace(m.start(), m.end(), tagAdded);
                return sb.toString();
            } else {
                return fullString;
            }
        }
        return fullString;
    }


    public String getHighlightedLabel(String keyword) {
        // Null and empty keywords both return the label untouched.
        if (!TextUtils.isEmpty(keyword)) {
            return highlightMatch(keyword, label, context);
        } else {
            return label;
        }

    }
}
