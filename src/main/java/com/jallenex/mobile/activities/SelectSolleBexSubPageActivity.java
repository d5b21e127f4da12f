/*
 * Shows a list of travel companion profiles handed over by the calling screen and returns the
 * index the user picked. onCreate inflates the layout through data binding, then initView sets up
 * the header, the Done button and the list, in that order. The list and its adapter are built only
 * when the launching intent carries the selection extra. Done reads the adapter's selected index
 * and finishes with RESULT_OK; back only finishes.
 */
package com.jallenex.mobile.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.ixtafen.cxmobile.R;

import com.jallenex.cxmobile.cxServiceProfile.dataModel.travelProfile.TravelCompanionProfile;
import com.jallenex.mobile.adapters.SolleBexAdapter;
import com.jallenex.mobile.handlers.MessageHandler;
import com.jallenex.mobile.uicomponent.StatusBar;
import com.ixtafen.cxmobile.databinding.CtaBinding;

import java.util.ArrayList;

import model.CtaModel;
import listeners.CtaClickListener;
import app.booking3.PageViewTrackingModel;

public class SelectSolleBexSubPageActivity extends TLPlatformActivity {

    private CtaBinding binding;
    private SolleBexAdapter mAdapter;
    private ArrayList<TravelCompanionProfile> dataList;

    /**
     * Static accessor the Done listener uses to reach the adapter; it returns null until initView
     * has found the extra and built the list.
     */
    public static SolleBexAdapter getAdapter(SelectSolleBexSubPageActivity activity) {
        return activity.mAdapter;
    }

    @Override
    public PageViewTrackingModel getPageInfo() {
        return new PageViewTrackingModel("General", "frmDataSelector", "Data Selector");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the value is already in place while the base class's
        // onCreate runs.
        this.genericTaggingToggle = false;
        super.onCreate(savedInstanceState);
        // Inflates the layout and keeps the binding; it must exist before initView, because
        // setupDoneButton writes the CTA model into it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_travel_doc_sub_page);
        initView();
    }

    private void initView() {
        setupStatusBar();
        setupDoneButton();
        Intent intent = getIntent();
        // Without this extra, dataList and mAdapter stay null and the RecyclerView gets no
        // adapter.
        if (intent != null && intent.hasExtra("travel_doc_sub_page_selected_model")) {
            // Unchecked cast: the caller must have put an ArrayList of TravelCompanionProfile
            // under this key.
            dataList = (ArrayList<TravelCompanionProfile>) intent.getSerializableExtra("travel_doc_sub_page_selected_model");
            mAdapter = new SolleBexAdapter(dataList);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
            binding.recyclerView.setAdapter(mAdapter);

        }
    }

    private void setupDoneButton() {
        CtaModel ctaModel = new CtaModel(new CtaClickListener() {
            @Override
            public void onSecondaryClick(View view, int position) {
            }

            @Override
            public void onPrimaryClick(View view, int position) {
                // Return the chosen document's index to the caller
                int index = getAdapter(SelectSolleBexSubPageActivity.this).getSelectedIndex();
                Intent data = new Intent();
                // The caller reads the picked position under this key; the value is whatever the
                // adapter reports as selected.
                data.putExtra("travel_doc_selection_index", index);
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        }, MessageHandler.getMessage("common.done"));
        // No more-button, and the Done button is shown and enabled at once, so it can be pressed
        // before the user has chosen anything.
        ctaModel.isMoreBtnEnable.set(false);
        ctaModel.isVisible.set(true);
        ctaModel.isEnabled.set(true);
        binding.setCtaModel(ctaModel);
    }

    private void setupStatusBar() {
        View statusBarCont = findViewById(R.id.header);
        // If the layout has no header view, statusBar keeps the value inherited from the base
        // class.
        if (statusBarCont != null) {
            statusBar = new StatusBar(statusBarCont);
        }
        statusBar.setBackVisible(true);
        statusBar.setTitle(MessageHandler.getMessage("olci.frmOlciSolleBex.selectStoredTravelDocumentHeader"));
        statusBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing without setResult gives the caller RESULT_CANCELED and no data.
                finish();
            }
        });
    }
}
