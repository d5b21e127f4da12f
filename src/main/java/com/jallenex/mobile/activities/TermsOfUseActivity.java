/*
 * Shows the terms of use as a scrolling list. TermsOfUseViewModel supplies the title and detail
 * lists for TermsOfUseAdapter, which HeaderFooterAdapter wraps so a header with the linked form
 * description sits above the items. The title bar's back arrow finishes the activity. getPageInfo
 * gives the base onCreate the page name and pillar for auto tagging.
 */
package com.jallenex.mobile.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jallenex.mobile.adapters.HeaderFooterAdapter;
import com.jallenex.mobile.adapters.TermsOfUseAdapter;
import com.jallenex.mobile.handlers.AppHyperlinkHandler;
import com.jallenex.mobile.uicomponent.StatusBar;
import com.jallenex.mobile.viewModel.TermsOfUseViewModel;
import com.ixtafen.cxmobile.databinding.TermsOfUseBinding;
import com.ixtafen.cxmobile.databinding.HeaderBinding3;

import app.booking3.PageViewTrackingModel;

public class TermsOfUseActivity extends TLPlatformActivity {
    private TermsOfUseViewModel viewModel;
    private TermsOfUseBinding mBinding;
    private StatusBar activityStatusBar;
    private HeaderFooterAdapter<TermsOfUseAdapter> mAdapter;

    @Override
    public PageViewTrackingModel getPageInfo() {
        // Read by TLPlatformActivity.onCreate to build pageName and set the pillar to "GENERAL".
        return new PageViewTrackingModel("TERMS-OF-USE", "GENERAL");
    }

    private void setupTitleBar(String title) {
        // Uses the layout's statusBar view, with back visible, the notification area hidden and
        // the title from the view model; back simply finishes the activity.
        View statusBarView = this.findViewById(cn.ixtafen.cxmobile.R.id.statusBar);
        if (statusBarView != null) {
            this.activityStatusBar = new StatusBar(statusBarView);
        }

        this.activityStatusBar.setBackVisible(true);
        this.activityStatusBar.setRlNotificationVisible(false);
        this.activityStatusBar.setTitle(title);
        this.activityStatusBar.setOnBackListener((View.OnClickListener) (new View.OnClickListener() {
            public final void onClick(View view) {
                TermsOfUseActivity.this.finish();
            }
        }));
    }

    public final void setupHeaderView(TermsOfUseViewModel viewModel) {
        // Inflated without a parent; AppHyperlinkHandler makes links in formDescription clickable
        // in ctvHeader, and the header is added to mAdapter, which must already exist.
        HeaderBinding3 headerBinding = (HeaderBinding3) DataBindingUtil.inflate(LayoutInflater.from(this),
                cn.ixtafen.cxmobile.R.layout.layout_terms_of_ues_header, null, false);
        AppHyperlinkHandler appHyperlinkHandler = new AppHyperlinkHandler(headerBinding.ctvHeader, viewModel.formDescription);
        appHyperlinkHandler.attachToApplication();
        appHyperlinkHandler.setContext(this.getApplicationContext());
        View headerView = headerBinding.getRoot();
        mAdapter.addHeaderView(headerView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base onCreate also sets this before its own super call.
        genericTaggingToggle = false;
        super.onCreate(savedInstanceState);


        this.mBinding = (TermsOfUseBinding) DataBindingUtil.setContentView(this,
                cn.ixtafen.cxmobile.R.layout.activity_terms_of_use);


        TermsOfUseViewModel termsViewModel = new TermsOfUseViewModel();
        this.viewModel = termsViewModel;
        // The adapter is built before setupTitleBar and setupHeaderView, since the header is added
        // to it.
        TermsOfUseAdapter termsAdapter = new TermsOfUseAdapter(this, termsViewModel.selectorTermsTitleList, termsViewModel.selectorTermsDetailList);
        this.mAdapter = new HeaderFooterAdapter<>(termsAdapter);
        this.setupTitleBar(this.viewModel.formHeader);
        this.setupHeaderView(this.viewModel);
        this.mBinding.setViewMode(this.viewModel);
        // A vertical linear list; the header comes first, followed by the term items.
        this.mBinding.termsOfUseRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.mBinding.termsOfUseRecyclerView.setAdapter(this.mAdapter);
    }



}
