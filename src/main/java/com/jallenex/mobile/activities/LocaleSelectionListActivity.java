/*
 * Shows the language and region picker. LanguageSelectorViewModel builds the expandable list
 * adapter, and its close callback finishes the screen. Every group is expanded and kept open, the
 * current locale is selected, and a cancel icon clears the search field.
 */
package com.jallenex.mobile.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.databinding.DataBindingUtil;

import cn.ixtafen.cxmobile.R;
import com.jallenex.mobile.adapters.LocaleExpandableListAdapter;
import com.jallenex.mobile.viewModel.ActivityHelperImpl;
import com.jallenex.mobile.viewModel.LanguageSelectorViewModel;
import com.ixtafen.cxmobile.databinding.ActivityFirstLocalSelectListBinding;

import app.ui.insets.InsetsPaddingKt;
import app.booking3.PageViewTrackingModel;
import localization.ResourceStringLookup;

public class LocaleSelectionListActivity extends TLPlatformActivity {
    private ActivityFirstLocalSelectListBinding mBinding;
    private LocaleExpandableListAdapter mAdapter;
    private LanguageSelectorViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        genericTaggingToggle = false;
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_first_local_select_list);
        ResourceStringLookup stringLookup = new ResourceStringLookup(this);
        ActivityHelperImpl basicActivityHelper = new ActivityHelperImpl(this);
        // Missing extras count as not the first installation.
        boolean isFirstInstallation = getIntent().getExtras() != null ? getIntent().getExtras().getBoolean("IS_FIRST_INSTALLATION", false) : false;
        // The view model closes this screen through this callback.
        viewModel = new LanguageSelectorViewModel(basicActivityHelper, stringLookup, isFirstInstallation, (view) -> {
            closeScreen(view);
        });
        mBinding.setSelectViewModel(viewModel);
        initView();
        setupSearchClear();
    }

    private void closeScreen(View view) {
        finish();
    }

    @Override public PageViewTrackingModel getPageInfo() {
        return new PageViewTrackingModel("General", "frmDataPicker", "Data Picker");
    }

    private void initView() {
        mAdapter = viewModel.getLanguageSelectorAdapter();
        mBinding.countryListview.setAdapter(mAdapter);
        mBinding.countryListview.setGroupIndicator(null);

        // Expands each group that exists when the adapter is first set.
        for (int i = 0; i < mAdapter.getGroupCount(); i++) {
            mBinding.countryListview.expandGroup(i);
        }
        mBinding.countryListview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes the group click, so groups can't be collapsed by tapping
                // their header.
                return true;
            }
        });
        // The adapter gets the list view before it selects the current locale.
        mAdapter.setExpandableListView(mBinding.countryListview);
        mAdapter.selectCurrentLocale();
    }

    public final void setupSearchClear() {
        mBinding.ivCancelSearch.setOnClickListener((view1) -> {
            clearSearch(view1);
        });
    }

    public final void clearSearch(View view) {
        // Leaves an already empty field untouched.
        if (!TextUtils.isEmpty(mBinding.searchET.getText())) {
            mBinding.searchET.setText("");
        }
    }

    @Override public void onAttachedToWindow() {
        // Pads the header by the top system inset and the whole screen by the bottom one.
        InsetsPaddingKt.applyTopPadding(mBinding.rlHeader);
        InsetsPaddingKt.applyBottomPadding(mBinding.getRoot());
    }
}
