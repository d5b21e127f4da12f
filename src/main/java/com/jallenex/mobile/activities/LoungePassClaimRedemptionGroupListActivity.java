/*
 * Shows a list of redemption group nominees passed in through the launching intent and binds it to
 * the layout through LoungePassClaimRedemptionGroupListViewModel. onCreate creates the binding
 * first, then reads the extras, then builds the view model, so setUpViews can rely on both the
 * binding and the list. Links inside the content text do not open directly. Each tap shows a
 * confirmation dialog, and only its positive button opens the URL in an external viewer and closes
 * this screen.
 */
package com.jallenex.mobile.activities;

import com.jallenex.mobile.basePresentation.BaseActivity;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import cn.ixtafen.cxmobile.R;

import com.mobile.ui.databinding.LoungePassClaimRedemptionGroupListBinding;
import com.jallenex.mobile.dataModel.benefit.RedemptionGroupNominee;
import app.booking3.PageViewTrackingModel;
import com.jallenex.mobile.common.ActionLink;
import com.jallenex.mobile.common.AlertDialogBuilder;
import com.jallenex.mobile.common.StringResources;
import com.jallenex.mobile.listener.DialogButtonListener;
import com.jallenex.mobile.listener.NotificationCallbacks;
import com.jallenex.mobile.util.AppUtils;
import com.jallenex.mobile.viewmodel.ActivityPresenter;
import com.jallenex.mobile.viewmodel.LoungePassClaimRedemptionGroupListViewModel;

import java.util.ArrayList;

public class LoungePassClaimRedemptionGroupListActivity extends BaseActivity {

    private LoungePassClaimRedemptionGroupListBinding binding;

    private NotificationCallbacks viewHelper;
    private LoungePassClaimRedemptionGroupListViewModel viewModel;
    /**
     * Stays null when the intent has no extras bundle, and the null is then handed to the view
     * model as is.
     */
    private ArrayList<RedemptionGroupNominee> redemptionGroups = null;

    @Override
    protected PageViewTrackingModel getPageViewTrackingModel() {
        return new PageViewTrackingModel("MPO", "", "Redemption Group List");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_lounge_pass_claim_redemption_group_list);
        readIntentExtras();
        setUpViews();
    }

    private void readIntentExtras() {
        // The check covers only a missing bundle; a bundle without this key still makes
        // getSerializableExtra return null.
        if (getIntent().getExtras() != null) {
            //noinspection unchecked
            redemptionGroups = (ArrayList<RedemptionGroupNominee>) getIntent().getSerializableExtra("redemption_group_result");
        }
    }

    private void setUpViews() {
        viewHelper = new ActivityPresenter(this);
        viewModel = new LoungePassClaimRedemptionGroupListViewModel(viewHelper, redemptionGroups);
        binding.setRedemptionViewModel(viewModel);
        setToolbarTitle(StringResources.get("mpo.frmLoungeRedemGpBkg.formHeader"));
        refreshToolbar();
        // The text comes from the view model's content field, so this call has to follow the view
        // model's creation. The category and action of a clicked link are ignored and only the URL
        // is used.
        AppUtils.setLinkText(binding.contentText, viewModel.content.get(), new ActionLink.LinkClickListener() {
            @Override
            public void onLinkClick(final String url, String category, String action) {
                showExternalBrowserDialog(url);
            }
        });
    }

    private void showExternalBrowserDialog(final String url) {
        new AlertDialogBuilder(this)
                .init()
                .setTitle(StringResources.get("general.frmProfile.openExternalBrowserPopupTitle"))
                .setMessage(StringResources.get("general.frmProfile.openExternalBrowserPopupContent"))
                .setPositiveText(StringResources.get("common.ok"))
                .setNegativeText(StringResources.get("common.cancel"))
                .setListener(new DialogButtonListener() {
                    @Override
                    public void onNegativeClick(View v) {

                    }

                    @Override
                    public void onPositiveClick(View v) {
                        // Opens the URL with whatever app handles ACTION_VIEW for it, then
                        // finishes this activity, so going back does not return to the group list.
                        final Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(i);
                        finish();
                    }
                })
                .setCancelable(true)
                .show();
    }

}
