/*
 * Lets a member choose how to claim a lounge pass and continue to the next step. selectMethod
 * records the chosen method on a LoungePassClaim, and setFooterEnabled toggles the continue
 * button, which starts disabled. On continue, methods up to 1 go straight to booking selection.
 * Higher methods first fetch the redemption group nominees with the member's access token, then
 * open the redemption group list with them.
 */
package com.jallenex.mobile.activities;

import com.jallenex.mobile.basePresentation.BaseActivity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.ixtafen.cxmobile.R;

import com.c.a.a.ActivityLoungePassClaimMethodBinding;
import com.jallenex.mobile.dataModel.benefit.LoungePassClaim;
import com.jallenex.mobile.dataModel.benefit.response.RedemptionGroupNomineesResponse;
import app.booking3.PageViewTrackingModel;
import com.jallenex.mobile.f.AlertDialogBuilder;
import com.jallenex.mobile.f.StringResources;
import com.jallenex.mobile.g.ItemClickListener;
import com.jallenex.mobile.l.LoungeService;
import com.jallenex.mobile.n.AppUtils;
import com.jallenex.mobile.n.ServiceLocator;
import com.jallenex.mobile.n.SessionManager;
import com.jallenex.mobile.p.ActionButtonModel;
import com.jallenex.mobile.p.ActivityPresenter;
import com.jallenex.mobile.p.ClaimMethodViewModel;
import com.jallenex.mobile.ui.uiModel.HeaderViewModel;

import e.b_2;
import e.d_2;
import e.l;

import java.util.ArrayList;

public class LoungePassClaimMethodActivity extends BaseActivity {
    ActivityLoungePassClaimMethodBinding binding;
    private ClaimMethodViewModel viewModel;
    private ActionButtonModel footerButton;
    private HeaderViewModel header;
    private int selectedMethod;
    private LoungePassClaim claim;
    /**
     * Read from the "is_gpd_or_gpo" extra and passed to the view model; stays false when the
     * intent has no extras.
     */
    private boolean isGpdOrGpo = false;

    @Override
    protected PageViewTrackingModel getPageViewTrackingModel() {
        return new PageViewTrackingModel("MPO", "", "Claim Method Page");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getExtras() != null) {
            isGpdOrGpo = getIntent().getExtras().getBoolean("is_gpd_or_gpo");
        }
        setupViews();
        setupHeader();
        // claim is created after setupViews and setupHeader, so selectMethod must not run during
        // them. The footer listener only reads claim when tapped.
        claim = new LoungePassClaim();
    }

    private void setupViews() {
        ActivityPresenter presenter = new ActivityPresenter(this);
        viewModel = new ClaimMethodViewModel(presenter, isGpdOrGpo);
        // The view model is built before the layout is inflated so it can be bound immediately.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_lounge_pass_claim_method);
        binding.setViewModel(viewModel);
        footerButton = new ActionButtonModel(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // selectedMethod stays 0 until selectMethod is called, so 0, 1 and any negative
                // value go to booking selection with the claim marked as not from a redemption
                // group. A value of 2 takes the network path.
                if(selectedMethod <= 1) {
                    Intent intent = new Intent(LoungePassClaimMethodActivity.this, LoungePassMemberBookingSelectionActivity.class);
                    intent.putExtra("selected_method", selectedMethod);
                    claim.setFromRedemptionGroup(false);
                    intent.putExtra("lounge_pass_claim", claim);
                    startActivity(intent);
                }
                else {
                    // With no network, a dialog titled with the claim method header is shown and
                    // no request is made.
                    if (!AppUtils.isNetworkAvailable(LoungePassClaimMethodActivity.this)) {
                        AppUtils.showNoNetworkDialog(LoungePassClaimMethodActivity.this, StringResources.getString("mpo.frmLoungeClaimMethod.formHeader"));
                    } else {
                        showLoading();
                        LoungeService loungeService = ServiceLocator.getAuthClient(LoungePassClaimMethodActivity.this).a(LoungeService.class);
                        String locale = AppUtils.getLocale();
                        String emptyArgument = "";
                        // Needs a logged-in member, since the member data is dereferenced to build
                        // the Bearer token.
                        String accessToken = "Bearer " + SessionManager.getInstance().getMemberData().getAccessToken();
                        loungeService.getRedemptionGroupNominees("v1",
                                        locale,
                                        emptyArgument,
                                        accessToken)
                                .a(new d_2<RedemptionGroupNomineesResponse>() {
                                    @Override
                                    public void a(b_2<RedemptionGroupNomineesResponse> call, l<RedemptionGroupNomineesResponse> response) {
                                        // Loading is hidden first in both overrides, before
                                        // navigating or showing the error.
                                        hideLoading();
                                        if (response.d()) {
                                            Intent redemptionGroupIntent =
                                                    new Intent(LoungePassClaimMethodActivity.this, LoungePassClaimRedemptionGroupListActivity.class);
                                            // Marks the claim as coming from a redemption group
                                            // before it is serialized into the intent.
                                            claim.setFromRedemptionGroup(true);
                                            redemptionGroupIntent.putExtra("lounge_pass_claim", claim);
                                            // With a null body an empty list is sent, so the next
                                            // screen always receives a list extra.
                                            if(response.e() != null) {
                                                redemptionGroupIntent.putExtra("redemption_group_result", new ArrayList<>(response.e().getNomineeRecord()));
                                            } else {
                                                redemptionGroupIntent.putExtra("redemption_group_result", new ArrayList<>());
                                            }
                                            startActivity(redemptionGroupIntent);
                                        } else {
                                            // Any response that fails the check shows the same
                                            // generic error dialog as a thrown error.
                                            showErrorDialog();
                                        }
                                    }

                                    @Override
                                    public void a(b_2<RedemptionGroupNomineesResponse> call, Throwable t) {
                                        hideLoading();
                                        showErrorDialog();
                                    }
                                });
                    }
                }
            }

            @Override
            public void onItemLongClick(View v, int position) {

            }
        }, StringResources.getString("common.continueCta"));
        // Starts disabled until setFooterEnabled is called.
        footerButton.isEnabled.a(false);
        binding.setButtonModel(footerButton);
    }

    private void setupHeader() {
        View view = findViewById(R.id.header);
        if (view != null) {
            header = new HeaderViewModel(view);
        }
        header.setBackVisible(true);
        header.setMenuVisible(true);
        header.setTitle( StringResources.getString("mpo.frmLoungeClaimMethod.formHeader"));
        header.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        header.setOnMenuClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMenu();
            }
        });
        // The menu is set up at the end of header setup, after the listeners are attached.
        setupMenu();
    }

    public void setFooterEnabled(boolean enabled){
        this.footerButton.isEnabled.a(enabled);
    }

    /**
     * Keeps the method both in the field used by the footer click and on the claim passed to the
     * next screen.
     */
    public void selectMethod(int selectedMethod){
        this.selectedMethod = selectedMethod;
        claim.setSelectedMethod(selectedMethod);
    }

    /**
     * Uses the time-out header as the title with a generic message, whatever the cause; the dialog
     * can be cancelled.
     */
    private void showErrorDialog() {
        String header = StringResources.getString("common.timeOutErrorHeader");
        String content = StringResources.getString("common.serverSideErrors.genericErrorMessage");
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(this);
        alertDialogBuilder.create()
                .setTitle(header)
                .setMessage(content)
                .setPositiveButtonText(StringResources.getString("common.ok"))
                .setCancelable(true)
                .show();
    }
}
