/*
 * Runs the baggage notice step of check-in. It shows three notice summaries with detail links, a
 * contact-us link and an agree button. After a confirmation dialog, the agree button submits
 * passenger acceptance through OlciApiService. The passenger arrives as a serialized
 * OlciPassengerModel under "olciPassengerModel" and is turned into the request body. On success,
 * the returned OlciAcceptanceModel is forwarded to OlciConfirmationActivity; failures go to
 * ErrorHandler, and a status callback keeps the agree button in step with the reported status.
 */
package com.jallenex.mobile.activities;

import com.jallenex.mobile.basePresentation.BaseActivity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.ixtafen.cxmobile.R;

import com.app.ui.databinding.ActivityOlciBaggageNoticeBinding;
import com.jallenex.mobile.CXMobileApplication;
import com.jallenex.mobile.utils.AppCacheUtils;
import com.jallenex.mobile.dataModel.api.RetrofitErrorModel;
import app.booking3.PageViewTrackingModel;
import com.jallenex.mobile.dataModel.olci.acceptance.OlciAcceptanceModel;
import com.jallenex.mobile.dataModel.olci.passenger.OlciPassengerModel;
import com.jallenex.mobile.helper.AlertDialogBuilder;
import com.jallenex.mobile.helper.ActionLink;
import com.jallenex.mobile.helper.ErrorHandler;
import com.jallenex.mobile.helper.JourneyHelper;
import com.jallenex.mobile.helper.StringResources;
import com.jallenex.mobile.listener.ItemClickListener;
import com.jallenex.mobile.listener.DialogButtonListener;
import com.jallenex.mobile.listener.ApiCallback3;
import com.jallenex.mobile.api.OlciApiService;
import com.jallenex.mobile.util.ServiceLocator;
import com.jallenex.mobile.util.AppUtils;
import com.jallenex.mobile.util.RequestBodyFactory;
import com.jallenex.mobile.viewModel.ActionButtonModel;
import com.jallenex.mobile.ui.uiModel.HeaderViewModel;
import com.google.gson.Gson;

import e.l;

public class OlciBaggageNoticeActivity extends BaseActivity {
    private ActivityOlciBaggageNoticeBinding binding;
    private Context context;
    private HeaderViewModel headerModel;
    private OlciPassengerModel passengerModel;
    /**
     * Package-private and created in setupHeader, which onCreate calls before registering the
     * status callback that uses it.
     */
    ActionButtonModel agreeButtonModel;

    @Override
    protected PageViewTrackingModel getPageViewTrackingModel() {
        return new PageViewTrackingModel("Check in", "frmOlciBaggageSummary"
                , "Baggage Notice hub page");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_olci_baggage_notice);

        initBaseView();
        context = this;

        // Read before the header and links are set up, and kept for submitAcceptance, which builds
        // the acceptance request from it.
        passengerModel = (OlciPassengerModel) getIntent().getSerializableExtra("olciPassengerModel");

        setupHeader();
        setupNoticeLinks();

        // The agree button's enabled property receives the status value itself: true passes true,
        // and false passes false.
        setStatusCallback(new BaseActivityCallback() {
            @Override
            public void onStatusChanged(boolean result) {
                if (result) {
                    agreeButtonModel.enabled.a(true);
                } else {
                    agreeButtonModel.enabled.a(false);
                }
            }
        });
    }


    private void setupHeader() {
        View headerV = findViewById(R.id.baggageNoticeHeader);
        if (headerV != null) {
            headerModel = new HeaderViewModel(headerV);
        }
        headerModel.setBackVisible(true);
        headerModel.setMenuVisible(false);
        // Home is offered only when the stored user profile is not a staff booking.
        headerModel.setHomeVisible(!AppCacheUtils.getStoredUserProfile().isStaffBooking());
        // Back only finishes this screen, while home calls goToHome.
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


        headerModel.setTitle(StringResources.getString("olci.frmOlciBaggageSummary.formHeader"));

        agreeButtonModel = new ActionButtonModel(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                showConfirmationDialog();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }, StringResources.getString("olci.frmOlciBaggageSummary.agree"));
        // The button starts with true handed to its enabled property, before any status arrives.
        agreeButtonModel.enabled.a(true);
        binding.setButtonModel(agreeButtonModel);
    }

    /**
     * Each of the three notice rows opens OlciBaggageNoticeDetailsActivity with a different
     * "baggageNoticeType": 0 for dangerous goods, 1 for lithium batteries and 2 for the security
     * notice. The details screen chooses its texts and tracking from that number. The three string
     * arguments of the link listener are ignored.
     */
    private void setupNoticeLinks() {
        new ActionLink(binding.layoutDangerousGoods.tvDetail, StringResources.getString("olci.frmOlciBaggageSummary.dangerousGoodsDetail"),
                new ActionLink.LinkClickListener() {
                    @Override
                    public void onLinkClick(String str, String str2, String str3) {
                        Intent intent = new Intent(context, OlciBaggageNoticeDetailsActivity.class);
                        intent.putExtra("baggageNoticeType", 0);
                        startActivity(intent);
                    }
                }
        ).build();
        new ActionLink(binding.layoutLithiumBatteries.tvDetail, StringResources.getString("olci.frmOlciBaggageSummary.lithiumBatteriesDetail"),
                new ActionLink.LinkClickListener() {
                    @Override
                    public void onLinkClick(String str, String str2, String str3) {
                        Intent intent = new Intent(context, OlciBaggageNoticeDetailsActivity.class);
                        intent.putExtra("baggageNoticeType", 1);
                        startActivity(intent);
                    }
                }
        ).build();
        new ActionLink(binding.layoutSecurityNotice.tvDetail, StringResources.getString("olci.frmOlciBaggageSummary.securityNoticeDetail"),
                new ActionLink.LinkClickListener() {
                    @Override
                    public void onLinkClick(String str, String str2, String str3) {
                        Intent intent = new Intent(context, OlciBaggageNoticeDetailsActivity.class);
                        intent.putExtra("baggageNoticeType", 2);
                        startActivity(intent);
                    }
                }
        ).build();
        // The contact-us link is built without a click listener.
        new ActionLink(binding.tvContactUs, StringResources.getString("olci.frmOlciBaggageSummary.contactUs")
        ).build();

    }

    /**
     * Agreeing in the dialog calls submitAcceptance. Going back or cancelling just closes the
     * dialog and sends nothing.
     */
    private void showConfirmationDialog() {
        new AlertDialogBuilder(this).create().setTitle(StringResources.getString("olci.frmOlciBaggageSummary.baggageConfirmationTitle"))
                .setMessage(StringResources.getString("olci.frmOlciBaggageSummary.baggageConfirmationDetail"))
                .setPositiveText(StringResources.getString("olci.frmOlciBaggageSummary.agree"))
                .setNegativeText(StringResources.getString("olci.frmOlciBaggageSummary.goBack"))
                .setListener(new DialogButtonListener() {
                    @Override
                    public void onPositiveClick(View v) {
                        submitAcceptance();
                    }

                    @Override
                    public void onNegativeClick(View v) {
                    }
                }).setCancelable(true).show();
    }

    private void submitAcceptance() {
        // The loading indicator shown here is hidden in onBeforeHandling rather than in each
        // outcome branch.
        showLoading();
        ApiCallback3<OlciAcceptanceModel> callback = new ApiCallback3<>(new ApiCallback3.ApiCallbackListener<OlciAcceptanceModel>() {
            @Override
            public void onBeforeHandling() {
                hideLoading();
            }

            @Override
            public void onSuccess(l<OlciAcceptanceModel> response) {
                // The model taken from the response is passed on as the "olciAcceptanceModel"
                // extra. This screen does not finish, so it stays on the back stack.
                OlciAcceptanceModel acceptanceModel = response.e();
                Intent intent = new Intent(context, OlciConfirmationActivity.class);
                intent.putExtra("olciAcceptanceModel", acceptanceModel);
                startActivity(intent);
            }

            @Override
            public void onError(RetrofitErrorModel errorModel) {
                // Errors that arrive as a RetrofitErrorModel are shown through showError, thrown
                // failures get the generic tech-issue message, and special-handling errors are
                // ignored.
                ErrorHandler.showError(context, errorModel);
            }

            @Override
            public void onTechIssueError(Throwable error) {
                ErrorHandler.showTechIssueError(context);
            }

            @Override
            public void onSpecialHandleError(l error) {

            }
        });
        // The request is sent with "v3", the app language code, an empty third argument and the
        // journey session id. Its body is the JSON that Gson produces from the request
        // JourneyHelper builds out of the passenger.
        ServiceLocator.getInstance().a(OlciApiService.class).acceptPassengers("v3", AppUtils.getLanguageCode(),
                "", JourneyHelper.getSessionId(this), RequestBodyFactory.create(new Gson().toJson(
                        JourneyHelper.buildAcceptanceRequest(passengerModel)))).a(callback);
    }
}
