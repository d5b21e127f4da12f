/*
 * Shows the back side of a saved mobile boarding pass for one passenger. onCreate binds the
 * layout, reads the passenger from the "mbp_passenger" intent extra, and wraps it in an
 * MbpInfoViewModel that the layout binds to. It then copies the passenger's fast-track flag into
 * the view model and builds the header. The header runs last because its title comes from the view
 * model's headerTitle, which the view model fills in its constructor.
 */
package com.jallenex.mobile.olss.olci.mbp.mbpInfo;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.activities.OLSSBaseActivity;
import com.jallenex.mobile.olss.databinding.BaseMbpInfoBinding;
import com.jallenex.mobile.uicomponent.StatusBar;

import app.boardingpass.MbpPassengerModel;
import app.booking3.PageViewTrackingModel;

public class MbpInfoPageActivity extends OLSSBaseActivity {
    private BaseMbpInfoBinding mBinding;
    private MbpInfoViewModel mMbpInfoViewModel;
    private MbpPassengerModel mbpPassengerItemModel;

    private void initStatusBar() {
        final View statusBarView = findViewById(R.id.header);
        if (statusBarView != null) {
            statusBar = new StatusBar(statusBarView);
        }

        statusBar.setBackVisible(true);
        // Reads the title the view model set in its constructor, so this must run after the view
        // model exists.
        statusBar.setTitle(mMbpInfoViewModel.headerTitle.get());
        statusBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routes the back tap through the dispatcher, so any registered back callbacks run
                // as they would for the system back key.
                getOnBackPressedDispatcher().onBackPressed();
            }
        });
    }

    private void setupHeader8() {
        initStatusBar();
    }

    @Override
    public PageViewTrackingModel getPageInfo() {
        return new PageViewTrackingModel("MBP",
                "frmOlciSavedMBPBackInfo",
                "Back page");
    }

    public void loadPassengerItem() {
        // The extra must hold a serialized MbpPassengerModel, because the cast and the use in
        // onCreate depend on it.
        mbpPassengerItemModel = (MbpPassengerModel) getIntent().getSerializableExtra("mbp_passenger");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the inherited flag is already false while the base class's
        // onCreate runs.
        genericTaggingToggle = false;
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_mbp_info_page);

        loadPassengerItem();

        mMbpInfoViewModel = new MbpInfoViewModel(mbpPassengerItemModel);
        // Copies the fast-track flag into an observable so the bound layout sees it, since the
        // constructor leaves isAllowFastTrack null.
        mMbpInfoViewModel.setAllowFastTrack(mbpPassengerItemModel.isAllowFastTrack());
        mBinding.setViewModel(mMbpInfoViewModel);
        setupHeader8();
    }
}
