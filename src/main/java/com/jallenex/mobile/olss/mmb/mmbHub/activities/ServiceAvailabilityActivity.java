/*
 * Builds a service availability page from localized strings, with a header title and message, a
 * seat section and a meal section. The seat text is split on double line breaks into rows. Each
 * row is rendered through HtmlHyperlinkHandler into its own inflated row layout. Rows that
 * contained an img tag get a bullet and have the tag removed, and the other rows get none. The
 * meal text is rendered into a single text view. onCreate sets the content view and mBinding
 * before setupStatusBar and populateViews, because both look up views in it.
 */
package com.jallenex.mobile.olss.mmb.mmbHub.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.booking3.PageViewTrackingModel;

import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.activities.OLSSBaseActivity;
import com.jallenex.mobile.olss.databinding.ServiceAvailabilityBinding;
import com.jallenex.mobile.tl.uicomponent.utils.HtmlHyperlinkHandler;
import com.jallenex.mobile.uicomponent.StatusBar;

import localization.LocalizedStrings;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ServiceAvailabilityActivity extends OLSSBaseActivity {


    private ServiceAvailabilityBinding mBinding;
    private StatusBar mStatusBar;

    /**
     * Passed to findValueMatching to pick the seat or meal entry out of the selector strings.
     */
    private final static String SEAT_SELECTION_VALUE = "seat-request";
    private final static String MEAL_SELECTION_VALUE = "meal-request";

    @Override
    public PageViewTrackingModel getPageInfo() {
        return new PageViewTrackingModel("MMB", "frmMmbSpecialNote", "Special Note");
    }

    /**
     * create the bullet text-view for service availability text with a pre-defined row-layout
     *
     * @param text       text to be inserted into textView
     * @param showBullet true if the bullet need to show in layout
     * @param addMargin  true if add margin Top to the row
     * @return RelativeLayout with bullet ImageView and text
     */
    public final RelativeLayout createBulletRow(String text, boolean showBullet, boolean addMargin) {
        text = text.trim();
        // Inflated against llViewRoot with attachToRoot false, so the row gets layout params but
        // is not attached. The caller adds it to the seat content layout.
        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.layout_bullet_service_availability_text, mBinding.llViewRoot, false);

        TextView tv = layout.findViewById(R.id.tvSubContent);
        if (addMargin) {
            int margin = getResources().getDimensionPixelSize(R.dimen.view_booking_service_availability_seat_selection_row_spacing);
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. These params replace the inflated ones
            // and set only the top margin to the row spacing.
            LinearLayout.LayoutParams marginLayoutParams = new LinearLayout.LayoutParams(-1, -2);
            marginLayoutParams.setMargins(0, margin, 0, 0);
            layout.setLayoutParams(marginLayoutParams);
        }
        new HtmlHyperlinkHandler(tv, text)
                .setHighlightTextTypefaceName(getString(R.string.font_medium))
                .setChangeBoldTextFace(true)
                .render(this);

        // GONE removes the bullet from layout, not just from view.
        if (!showBullet) {
            View bulletView = layout.findViewById(R.id.ivBullet);
            bulletView.setVisibility(View.GONE);
        }

        return layout;
    }

    private String stripTrailingBreaks(String text) {
        // Cuts 4 characters, one "<br>", so "a<br><br>" becomes "a<br>". Other text is returned
        // unchanged.
        if (text.endsWith("<br><br>")) {
            return text.substring(0, text.length() - 4);
        }

        return text;
    }

    /**
     * Set up the header status bar with its title and back action
     */
    private void setupStatusBar() {
        // The header is wrapped only when the view is found. The calls below rely on mStatusBar
        // having been set.
        View statusBar = findViewById(R.id.header);
        if (statusBar != null) {
            mStatusBar = new StatusBar(statusBar);
        }

        mStatusBar.setBackVisible(true);
        mStatusBar.setSigninVisible(false);
        mStatusBar.setRlNotificationVisible(false);
        mStatusBar.setTitle(LocalizedStrings.getLocalizedString("mmb.frmMmbSpecialNote.formHeader"));
        mStatusBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back simply finishes this activity.
                ServiceAvailabilityActivity.this.finish();
            }
        });
    }

    private void populateViews() {
        populateHeaderText();
        populateSeatSection();
        populateMealSection();
    }


    public final void populateMealSection() {
        //Title text
        mBinding.tvServiceAvailabilityMealSelectionTitle.setText(LocalizedStrings.findValueMatching("mmb.frmMmbSpecialNote.specialAvailabilityTitleSelector", MEAL_SELECTION_VALUE));

        //Content text
        String text = LocalizedStrings.findValueMatching("mmb.frmMmbSpecialNote.specialAvailabilitySelector", MEAL_SELECTION_VALUE);
        new HtmlHyperlinkHandler(mBinding.tvServiceAvailabilityMealSelectionMsg, text)
                .setHighlightTextTypefaceName(getString(R.string.font_medium))
                .setChangeBoldTextFace(true)
                .render(this);
    }

    public final void populateSeatSection() {
        // title
        mBinding.tvServiceAvailabilitySeatSelectionTitle.setText(LocalizedStrings.findValueMatching("mmb.frmMmbSpecialNote.specialAvailabilityTitleSelector", SEAT_SELECTION_VALUE));

        populateSeatSelectionRows();
    }

    /**
     * Rows that contained an image tag are shown with a bullet, other rows without one.
     */
    public final void populateSeatSelectionRows() {
        String text = LocalizedStrings.findValueMatching("mmb.frmMmbSpecialNote.specialAvailabilitySelector", SEAT_SELECTION_VALUE);
        // Split drops the separators and any trailing empty pieces. So "A<br><br>B" gives rows "A"
        // and "B", and each row becomes its own view.
        String[] rows = text.split("<br><br>");

        for (int i = 0; i < rows.length; i++) {
            String row = rows[i];

            // Matches an img tag anywhere in the row, allowing spaces after "<" and needing at
            // least one whitespace before the attributes.
            Pattern pattern = Pattern.compile("<\\s*img\\s+([^>]*)\\s*>"); //regexp for the "<img .*>" case.
            Matcher matcher = pattern.matcher(row);

            boolean containImage = matcher.find();
            if (containImage) {
                row = rows[i].replaceAll("<\\s*img\\s+([^>]*)\\s*>", ""); //remove all <img>s from the string
                // Removing the tag can join breaks. For example, "x<br><img src=a><br>" becomes
                // "x<br><br>", which stripTrailingBreaks cuts to "x<br>". The top margin goes on
                // every row except the first (i != 0).
                RelativeLayout layout = createBulletRow(stripTrailingBreaks(row), true, i != 0);
                mBinding.llSeatSelectionContent.addView(layout);
            } else {
                // A row without an image cannot end in "<br><br>" after the split, so it is passed
                // on as split and gets no bullet.
                String contentString = stripTrailingBreaks(rows[i]);
                RelativeLayout layout = createBulletRow(contentString, false, i != 0);
                mBinding.llSeatSelectionContent.addView(layout);
            }
        }
    }

    /**
     * Populate Header Text
     */
    public final void populateHeaderText() {
        mBinding.tvServiceAvailabilityTitle.setText(LocalizedStrings.getLocalizedString("mmb.frmMmbSpecialNote.serviceAvailabilityTitle"));
        mBinding.tvServiceAvailabilityMsg.setText(LocalizedStrings.getLocalizedString("mmb.frmMmbSpecialNote.serviceAvailabilityDetails"));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        genericTaggingToggle = false;
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_service_availability);
        setupStatusBar();
        populateViews();
    }
}
