/*
 * Shows one loyalty benefit page: the "CONTENT_PAGE" intent extra chooses between the AM and MPO
 * benefit fragments, placed into flContent. The header title follows the same choice, and the back
 * button finishes the activity.
 */
package com.jallenex.mobile.activities;

import com.jallenex.mobile.basePresentation.BaseActivity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import cn.ixtafen.cxmobile.R;

import com.app.ui.databinding.LvoBenefitBinding;
import app.booking3.PageViewTrackingModel;
import com.jallenex.mobile.dialog.StringResources;
import com.jallenex.mobile.fragment.AmBenefitFragment;
import com.jallenex.mobile.fragment.MpoBenefitFragment;
import com.jallenex.mobile.ui.uiModel.HeaderViewModel;

public class LvoBenefitActivity extends BaseActivity {

    @Override
    protected PageViewTrackingModel getPageViewTrackingModel() {
        // No page-view tracking model is supplied for this screen.
        return null;
    }

    private LvoBenefitBinding binding;
    private HeaderViewModel header;
    /**
     * The default is used only when getIntent() returns null; otherwise it is replaced by the
     * extra.
     */
    private String contentPage = "AM_benefit";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_lvo_benefit);
        // Must run before initViews, because both the header title and the fragment choice read
        // contentPage.
        loadContentPage();
        initViews();
    }

    private void loadContentPage() {
        if (getIntent() != null) {
            contentPage = getIntent().getStringExtra("CONTENT_PAGE");
        }
    }

    private void initViews() {
        setupHeader();
        showContentFragment();
    }

    private void showContentFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Only an exact, case-sensitive "AM_benefit" selects the AM fragment; every other value
        // gets the MPO fragment.
        if (contentPage.equals("AM_benefit")) {
            transaction.replace(R.id.flContent, AmBenefitFragment.newInstance());
        } else {
            transaction.replace(R.id.flContent, MpoBenefitFragment.newInstance());
        }
        transaction.commit();
    }

    private void setupHeader() {
        header = new HeaderViewModel(binding.headerView);
        header.setBackButtonVisible(true);
        header.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String headerTitle = contentPage.equals("AM_benefit") ?
                StringResources.getString("ibe.frmIbeLoyaltyBenefits.pageHeaderAm") :
                StringResources.getString("ibe.frmIbeLoyaltyBenefits.pageHeaderMpo");
        header.setRightButtonVisible(false);
        header.setTitle(headerTitle);
    }

}
