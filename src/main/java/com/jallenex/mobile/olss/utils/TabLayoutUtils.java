/*
 * Styles tabs in a TabLayout that use custom views built from a layout containing a tvTabTitle
 * text view. setupTabViews or setupTabViewsWithWidth inflates those views, so it must run before
 * highlightSelectedTab, which reads the custom view of tab 0. The normal typeface is cached in a
 * static field on the first highlight call and is shared by every tab layout after that.
 * setTextColorPreservingSpans recolours only the text ranges that carry a size span, so a title
 * keeps two colours: the base colour and the colour of its sized parts.
 */
package com.jallenex.mobile.olss.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jallenex.mobile.core.utils.AppLocaleUtils;
import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.google.android.material.tabs.TabLayout;

import app.context.AppContextHolder;
import app.booking3.AppUtils;

import java.util.Locale;

public class TabLayoutUtils {
    /**
     * Taken from tab 0 on the first highlight call and never refreshed, so later calls restore
     * this typeface even on a different TabLayout.
     */
    private static Typeface normalTabTypeface;

    public static void highlightSelectedTab(TabLayout tabLayout, int selectedTabIndex) {
        if (tabLayout != null && selectedTabIndex >= 0 && tabLayout.getTabAt(0) != null) {
            if (normalTabTypeface == null) {
                normalTabTypeface = ((CustomTextView) tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tvTabTitle)).getTypeface();
            }
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                if (tab != null && tab.getCustomView() != null) {
                    CustomTextView txtTitle = (CustomTextView) tab.getCustomView().findViewById(R.id.tvTabTitle);
                    if (i == selectedTabIndex) {
                        // Bolds the title's current typeface; the typeface cached at the first
                        // call is what the else branch uses to undo this.
                        txtTitle.setTypeface(txtTitle.getTypeface(), Typeface.BOLD);
                        // Sets the colour of the text outside sized spans; the next call then
                        // gives the sized parts their own colour.
                        txtTitle.setTextColor(txtTitle.getContext().getResources().getColor(R.color.cx_grey_dark));
                        setTextColorPreservingSpans(txtTitle, R.color.mmb_hub_infant_name_text);
                    } else {
                        txtTitle.setTypeface(normalTabTypeface, Typeface.NORMAL);
                        txtTitle.setTextColor(txtTitle.getContext().getResources().getColor(R.color.hyperlink));
                        setTextColorPreservingSpans(txtTitle, R.color.hyperlink);
                    }
                }
            }
        }
    }

    public static int dpToPx(Context context, float dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Adding 0.5 before truncating rounds to the nearest pixel: 11dp at density 1.5 gives 16.5
        // + 0.5 = 17.
        return (int) (dp * displayMetrics.density + 0.5f);
    }

    public static String getLanguageCode() {
        return AppLocaleUtils.getLocale(AppContextHolder.INSTANCE.getContext());
    }

    public static boolean isKoreanLocale() {
        // Compares the locale string upper-cased, so "ko_kr" and "ko_KR" both match the "_KR"
        // suffix.
        return getLanguageCode().toUpperCase(Locale.getDefault()).endsWith("_KR");
    }

    public static void setupTabViews(Context context, TabLayout tabLayout, boolean isCentreGravity) {
        // A maxWidth of 0 means the title width is not capped.
        setupTabViewsWithWidth(context, tabLayout, isCentreGravity, 0);
    }

    public static void setupTabViewsWithWidth(Context context, TabLayout tabLayout, boolean isCentreGravity, int maxWidth) {
        if (tabLayout != null) {
            LayoutInflater inflater = LayoutInflater.from(tabLayout.getContext());
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                // A new view is inflated for every tab, replacing any custom view set earlier.
                View customView = inflater.inflate(R.layout.olss_tab_general_component, tabLayout, false);
                TextView textView = (TextView) customView.findViewById(R.id.tvTabTitle);
                if (isCentreGravity) {
                    textView.setGravity(Gravity.CENTER_HORIZONTAL);
                }
                if (maxWidth != 0) {
                    textView.setMaxWidth(maxWidth);
                }
                textView.setText(tab.getText());
                // Measuring with UNSPECIFIED gives the text's natural width, which the scrollable
                // sizing below uses.
                textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                if (tabLayout.getTabMode() == TabLayout.MODE_SCROLLABLE) {
                    // Scrollable tabs are at least as wide as an equal share of the screen
                    Context tabLayoutContext = tabLayout.getContext();
                    int minContentWidth = textView.getMeasuredWidth()
                            + tabLayoutContext.getResources().getDimensionPixelOffset(R.dimen.activity_horizontal_margin) * 2;
                    // If the text plus both margins is narrower than an equal share, the width
                    // becomes the share plus one pixel: a 1080 px screen with 4 tabs gives 270, so
                    // 150 + 2 × 48 = 246 is raised to 271.
                    if (minContentWidth < AppUtils.getScreenWidth(context) / tabLayout.getTabCount()) {
                        minContentWidth = AppUtils.getScreenWidth(context) / tabLayout.getTabCount() + 1;
                    }
                    customView.setLayoutParams(new FrameLayout.LayoutParams(minContentWidth, ViewGroup.LayoutParams.MATCH_PARENT));
                }
                tab.setCustomView(customView);
            }
        }
    }

    public static void setTextColorPreservingSpans(CustomTextView customTextView, int color) {
        CharSequence originalText = customTextView.getText();
        SpannableString spannableString = new SpannableString(originalText);
        int start = 0;
        int end = originalText.length();

        // Only ranges marked with an AbsoluteSizeSpan are recoloured; text without a size span
        // keeps the colour set with setTextColor.
        AbsoluteSizeSpan[] sizeSpans = spannableString.getSpans(start, end, AbsoluteSizeSpan.class);
        for (AbsoluteSizeSpan span : sizeSpans) {
            int spanStart = spannableString.getSpanStart(span);
            int spanEnd = spannableString.getSpanEnd(span);
            // Each call adds new colour spans over the same ranges and does not remove the ones
            // added by earlier calls.
            spannableString.setSpan(new ForegroundColorSpan(customTextView.getContext().getResources().getColor(color)), spanStart, spanEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        customTextView.setText(spannableString);
    }
}
