/*
 * Shows one flight segment in an overlay screen built with data binding. The segment arrives as a
 * serialized SegmentModel under the "segment_model" intent extra. onCreate inflates the layout,
 * tints the status bar with the overlay background colour and binds the model. It then renders the
 * transport's total duration through ActionLink, highlighted and in the medium font, and wires the
 * close button to finish the activity.
 */
package com.jallenex.mobile.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import cn.ixtafen.cxmobile.R;

import com.app.ui.databinding.ActivityMmbHubFlightInfoOverlayBoxBinding;
import com.jallenex.mobile.dataModel.viewBooking.SegmentModel;
import com.jallenex.mobile.helper.ActionLink;
import com.jallenex.mobile.utils.StatusBarColorHelper;

public class MmbHubFlightInfoOverlayBoxActivity extends AppCompatActivity {
    private SegmentModel segmentModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMmbHubFlightInfoOverlayBoxBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_mmb_hub_flight_info_overlay_box);

        StatusBarColorHelper.setStatusBarColor(this, getResources().getColor(R.color.overlay_background));

        if (getIntent() != null) {
            segmentModel = (SegmentModel) getIntent().getSerializableExtra("segment_model");
        }
        binding.setSegmentModel(segmentModel);
        ActionLink actionLink = new ActionLink(binding.tvDuration, segmentModel.getTransport().getTotalDuration());
        actionLink.setHighlighted(true).setFont(getResources().getString(R.string.font_medium)).build();
        // Closing only finishes this activity and sets no result, so control returns to whichever
        // screen launched it.
        binding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
