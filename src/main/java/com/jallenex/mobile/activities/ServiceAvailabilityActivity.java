/*
 * Builds a static special-notes page from localized strings, with a service-availability block, a
 * seat section and a meal section. The seat text is split into separate bullet rows on double
 * break tags; any img tag in a row is removed, and its presence decides whether that row keeps its
 * bullet icon. The meal text is rendered as a single HTML link text. The header's back button
 * closes the screen and its menu button opens the side menu.
 */
package com.jallenex.mobile.activities;

import com.jallenex.mobile.basePresentation.BaseActivity;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ixtafen.cxmobile.R;

import com.app.ui.databinding.ActivityServiceAvailabilityBinding;
import app.booking3.PageViewTrackingModel;
import com.jallenex.mobile.helper.ActionLink;
import com.jallenex.mobile.helper.StringResources;
import com.jallenex.mobile.ui.uiModel.HeaderViewModel;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ServiceAvailabilityActivity extends BaseActivity {

    private HeaderViewModel headerModel;
    private ActivityServiceAvailabilityBinding binding;



    @Override
    protected PageViewTrackingModel getPageTrackingModel() {
        return new PageViewTrackingModel("MMB", "frmMmbSpecialNote", "Special Note");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_service_availability);

        setupMenu();
        setupHeader();
        setupViews();
    }

    private void setupViews() {
        // The sections are filled in order: service, then seats, then meal.
        setupServiceAvailabilityText();
        setupSeatText();
        setupMealText();
    }

    private void setupMealText() {
        binding.tvMealTitle.setText(StringResources.getSelectorText("mmb.frmMmbSpecialNote.specialAvailabilityTitleSelector", "meal-request"));
        String mealText = StringResources.getSelectorText("mmb.frmMmbSpecialNote.specialAvailabilitySelector", "meal-request");

        // ActionLink renders the meal text as HTML with the medium font applied.
        ActionLink mealLink = new ActionLink(binding.tvMealContent, mealText);
        mealLink
                .setFont(getString(R.string.font_medium))
                .setHtml(true)
                .apply();
    }

    private void setupSeatText() {
        // title
        binding.tvSeatTitle.setText(StringResources.getSelectorText("mmb.frmMmbSpecialNote.specialAvailabilityTitleSelector", "seat-request"));
        setupSeatBullets();
    }

    private void setupSeatBullets() {
        String bulletsText = StringResources.getSelectorText("mmb.frmMmbSpecialNote.specialAvailabilitySelector", "seat-request");
        // For example, "A<br><br>B" gives two rows, "A" and "B".
        String[] bullets = bulletsText.split("<br><br>");
        for (int i = 0; i < bullets.length; i++) {
            Pattern p = Pattern.compile("<\\s*img\\s+([^>]*)\\s*>");
            Matcher m = p.matcher(bullets[i]);
            // An img tag only marks the row as keeping its bullet icon. All matching tags are then
            // stripped, so no image is rendered as text.
            if (m.find()) {
                bullets[i] = bullets[i].replaceAll(p.pattern(), "");
                // Every row except the first gets a top margin to space the rows apart.
                binding.llSeatBullets.addView(createBulletView(stripTrailingBreak(bullets[i]), true, i != 0));
            } else {
                binding.llSeatBullets.addView(createBulletView(stripTrailingBreak(bullets[i]), false, i != 0));
            }
        }
    }

    private void setupServiceAvailabilityText() {
       // title
        binding.tvServiceTitle.setText(StringResources.getText("mmb.frmMmbSpecialNote.serviceAvailabilityTitle"));
        // details
        binding.tvServiceDetails.setText(StringResources.getText("mmb.frmMmbSpecialNote.serviceAvailabilityDetails"));
    }

    private void setupHeader() {
        View headerView = findViewById(R.id.header);
        if (headerView != null) {
            headerModel = new HeaderViewModel(headerView);
        }
        headerModel.setBackVisible(true);
        headerModel.setCloseVisible(false);
        headerModel.setLogoVisible(false);
        headerModel.setMenuVisible(true);
        headerModel.setTitle(StringResources.getText("mmb.frmMmbSpecialNote.formHeader"));
        headerModel.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        headerModel.setMenuClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openMenu();
            }
        });
    }

    private String stripTrailingBreak(String text) {
        // For example, "Exit row<br><br>" becomes "Exit row<br>"; any other text is returned
        // unchanged.
        if (text.endsWith("<br>" + "<br>")) {
            return text.substring(0, text.length()-"<br>".length());
        } else {
            return text;
        }
    }

    private RelativeLayout createBulletView(String text, boolean isSelectorPresent, boolean shouldAddMargin) {
        text = text.trim();
        // The row is inflated without a parent. Its layout params are set here only when a margin
        // is needed; otherwise the LinearLayout it is added to supplies them.
        RelativeLayout newBulletLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.layout_bullet_service_availability_text, null);
        TextView tvSubContent = (TextView) newBulletLayout.findViewById(R.id.tv_sub_content);
        if (shouldAddMargin) {
            int margin = getResources().getDimensionPixelSize(R.dimen.view_booking_service_availability_seat_selection_row_spacing);
            LinearLayout.LayoutParams newParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            newParams.setMargins(0, margin, 0, 0);
            newBulletLayout.setLayoutParams(newParams);
        }
        ActionLink cabinLink = new ActionLink(tvSubContent, text);
        cabinLink
                .setFont(getString(R.string.font_medium))
                .setHtml(true)
                .apply();
        // Rows whose source text had no img tag have their bullet icon hidden.
        if (!isSelectorPresent) {
            newBulletLayout.findViewById(R.id.iv_bullet).setVisibility(View.GONE);
        }
        return newBulletLayout;
    }
}
