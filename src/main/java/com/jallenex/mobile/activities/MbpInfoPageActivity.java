/*
 * Shows the info page of a saved mobile boarding pass for the passenger passed in the
 * "mbp_passenger" extra. The passenger feeds MbpInfoViewModel, with the fast-track flag copied
 * from its flight model, and the header takes its title from that view model. loadPassenger
 * therefore has to run before the view model is built and before the header is set up.
 */
package com.jallenex.mobile.activities;

import com.jallenex.mobile.basePresentation.BaseActivity;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.ixtafen.cxmobile.R;

import com.app.ui.databinding.MbpInfoPageBinding;
import app.booking3.PageViewTrackingModel;
import com.jallenex.mobile.dataModel.mbp.MbpPassengerModel;
import com.jallenex.mobile.viewmodel.MbpInfoViewModel;
import com.jallenex.mobile.ui.uiModel.HeaderViewModel;

public class MbpInfoPageActivity extends BaseActivity{
    @Override
    protected PageViewTrackingModel getPageViewTrackingModel() {
        return new PageViewTrackingModel("MBP", "frmOlciSavedMBPBackInfo", "Back page");
    }
    private MbpInfoViewModel viewModel;
    private MbpInfoPageBinding binding;
    private MbpPassengerModel passenger;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mbp_info_page);
        loadPassenger();
        viewModel = new MbpInfoViewModel(passenger);
        // The fast-track flag is set separately from the constructor, taken from the passenger's
        // flight model.
        viewModel.setAllowFastTrack(passenger.getMbpFlightModel().getAllowFastTrack());

        binding.setViewModel(viewModel);
        initViews();
    }

    private void initViews() {
        setupHeader();
    }

    private void setupHeader() {

        View headerView = findViewById(R.id.header);
        // When no R.id.header view exists, the headerViewModel value already held is used
        // unchanged.
        if (headerView != null) {
            headerViewModel = new HeaderViewModel(headerView);
        }

        headerViewModel.setBackButtonVisible(true);
        headerViewModel.setRightButtonVisible(false);
        // The title is read once here, so later changes to headerTitle do not reach the header.
        headerViewModel.setTitle(viewModel.headerTitle.get());
        headerViewModel.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routed through onBackPressed rather than finish, so any back-press handling
                // applies to the header arrow too.
                onBackPressed();
            }
        });

    }

    public void loadPassenger() {
        this.passenger = (MbpPassengerModel) getIntent().getSerializableExtra("mbp_passenger");
    }
}
