/*
 * Shows the passengers of one lounge pass, received through the intent, in a vertical list with a
 * close button that acts like Back. After the first layout pass it caps the list container's
 * height so that the header and at most five rows are visible and the rest scrolls. It then
 * removes its own layout listener, so the cap is worked out once.
 */
package com.jallenex.mobile.activities;

import com.jallenex.mobile.basePresentation.BaseActivity;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewTreeObserver;

import cn.ixtafen.cxmobile.R;

import com.mobile.ui.databinding.LoungePassClaimSelectPassengerBinding;
import com.jallenex.mobile.adapter.LoungePassClaimPassengerAdapter;
import com.jallenex.mobile.dataModel.benefit.response.LoungePass;
import app.booking3.PageViewTrackingModel;
import com.jallenex.mobile.listener.NotificationCallbacks;
import com.jallenex.mobile.viewmodel.ActivityPresenter;

public class LoungePassClaimSelectPassengerActivity extends BaseActivity {

    private static final String TAG = LoungePassClaimSelectPassengerActivity.class.getSimpleName();

    private LoungePass loungePass;
    private LoungePassClaimSelectPassengerBinding binding;

    @Override
    protected PageViewTrackingModel getPageViewTrackingModel() {
        // Returns no tracking model, unlike the other lounge pass claim screens.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loungePass = (LoungePass) getIntent().getSerializableExtra("selected_lounge_pass_for_lpc");
        setUpPassengerList(new ActivityPresenter(this));
    }

    private void setUpPassengerList(final NotificationCallbacks viewHelper) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_lounge_pass_claim_select_passenger);
        LoungePassClaimPassengerAdapter passengerAdapter = new LoungePassClaimPassengerAdapter(this, loungePass);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.passengerList.setLayoutManager(layoutManager);
        binding.passengerList.setAdapter(passengerAdapter);
        final int scrollLimit = 5;
        binding.listContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The cap applies only when more than five rows are laid out. For example, a 40px
                // header and five 60px rows give a container height of 340px. With five rows or
                // fewer the container keeps its own height.
                if (binding.passengerList.getChildCount() > scrollLimit) {
                    int offset = binding.listHeader.getMeasuredHeight();
                    for (int i = 0; i < scrollLimit; i++) {
                        offset += binding.passengerList.getChildAt(i).getMeasuredHeight();
                    }
                    binding.listContainer.getLayoutParams().height = offset;
                    binding.listContainer.requestLayout();
                }
                // removeOnGlobalLayoutListener exists from API 16, and older versions fall back to
                // removeGlobalOnLayoutListener. Removing the listener here stops the height from
                // being worked out again on every later layout.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                    binding.listContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    binding.listContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }
}
