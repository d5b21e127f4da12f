/*
 * Shows one of three baggage notice pages, chosen by the "baggageNoticeType" extra. loadNoticeKeys
 * maps the type to string-resource keys for the header, title, confirm text and action list.
 * setupHeader titles the header from headerKey. populateNotice binds the title and confirm keys, a
 * dangerous-goods flag and a list adapter over the action strings. Page-view tracking switches on
 * the same type.
 */
package com.jallenex.mobile.activities;

import com.jallenex.mobile.basePresentation.BaseActivity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.ixtafen.cxmobile.R;

import com.app.ui.databinding.ActivityOlciBaggageNoticeDetailsBinding;
import com.jallenex.mobile.CXMobileApplication;
import com.jallenex.mobile.utils.AppCacheUtils;
import com.jallenex.mobile.adapter.StringListAdapter;
import app.booking3.PageViewTrackingModel;
import com.jallenex.mobile.helper.StringResources;
import com.jallenex.mobile.ui.uiModel.HeaderViewModel;

public class OlciBaggageNoticeDetailsActivity extends BaseActivity {
    private HeaderViewModel headerModel;
    private ActivityOlciBaggageNoticeDetailsBinding binding;
    private RecyclerView recyclerView;
    private String[] actionKeys;
    private String headerKey, titleKey, confirmKey;
    /**
     * 0 is dangerous goods, 1 lithium batteries and 2 the security notice, matching the tracking
     * names. It is set in onCreate before the keys are loaded.
     */
    private int noticeType;

    @Override
    protected PageViewTrackingModel getPageViewTrackingModel() {
        // noticeType is set only in onCreate, so a call made before then sees the default 0. Any
        // type outside 0 to 2 returns null.
        switch (noticeType) {
            case 0:
                return new PageViewTrackingModel("Check in", "frmOlciBaggageNotice1",
                        "Dangerous goods");
            case 1:
                return new PageViewTrackingModel("Check in", "frmOlciBaggageNotice2",
                        "Lithium Batteries");
            case 2:
                return new PageViewTrackingModel("Check in", "frmOlciBaggageNotice3",
                        "Security Notice");

        }
        return null;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_olci_baggage_notice_details);

        initBaseView();
        // A missing extra falls back to 0, the dangerous goods page.
        noticeType = getIntent().getIntExtra("baggageNoticeType", 0);

        setupRecyclerView();
        // Order matters: loadNoticeKeys fills headerKey, titleKey, confirmKey and actionKeys,
        // which setupHeader and populateNotice both read.
        loadNoticeKeys(noticeType);
        setupHeader();
        populateNotice(noticeType);
    }

    private void setupRecyclerView() {
        recyclerView = binding.rvActionList;
    }

    private void setupHeader() {
        View headerV = findViewById(R.id.baggageNoticeHeader);
        if (headerV != null) {
            headerModel = new HeaderViewModel(headerV);
        }
        headerModel.setBackVisible(true);
        headerModel.setMenuVisible(false);
        headerModel.setHomeVisible(!AppCacheUtils.getStoredUserProfile().isStaffBooking());
        headerModel.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        headerModel.setOnHomeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToHome();
            }
        });


        headerModel.setTitle(StringResources.getString(headerKey));

    }

    private void loadNoticeKeys(int noticeType) {
        String actionKey = "";
        // The three cases share one key pattern and differ in the form number 1, 2 or 3. Type 0
        // uses a confirmRestricted key where the others use confirmAction.
        switch (noticeType) {
            case 0:
                headerKey = "olci.frmOlciBaggageNotice1.formHeader";
                titleKey = "olci.frmOlciBaggageNotice1.noticeTitle";
                confirmKey = "olci.frmOlciBaggageNotice1.confirmRestricted";
                actionKey = "olci.frmOlciBaggageNotice1.actionList";
                break;
            case 1:
                headerKey = "olci.frmOlciBaggageNotice2.formHeader";
                titleKey = "olci.frmOlciBaggageNotice2.noticeTitle";
                confirmKey = "olci.frmOlciBaggageNotice2.confirmAction";
                actionKey = "olci.frmOlciBaggageNotice2.actionList";
                break;
            case 2:
                headerKey = "olci.frmOlciBaggageNotice3.formHeader";
                titleKey = "olci.frmOlciBaggageNotice3.noticeTitle";
                confirmKey = "olci.frmOlciBaggageNotice3.confirmAction";
                actionKey = "olci.frmOlciBaggageNotice3.actionList";
                break;
        }
        actionKeys = StringResources.getStringArray(actionKey);
    }

    private void populateNotice(int noticeType) {
        // Only type 0 sets the dangerous goods flag on the binding.
        binding.setIsDangerousGoods(noticeType == 0);
        // The binding receives the resource keys themselves, not resolved strings, whereas the
        // header title is resolved through StringResources.
        binding.setTitle(titleKey);
        binding.setConfirmText(confirmKey);
        // Each entry of actionKeys becomes one row of the list, which a LinearLayoutManager lays
        // out.
        StringListAdapter adapter = new StringListAdapter(this, actionKeys);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
}
