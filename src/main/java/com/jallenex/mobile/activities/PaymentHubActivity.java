/*
 * Lists the available payment options and opens the payment summary for the option the user picks.
 * onCreate reads the booking summary, order and options response from the intent, then hands the
 * options to a PaymentOptionsController that drives the RecyclerView adapter. When the controller
 * reports a selected group and account, openPaymentSummary forwards the booking data to
 * PaymentSummaryActivity. The forwarded data includes that group and account, the controller's
 * stored-card count, and the isUpdradeShown flag.
 */
package com.jallenex.mobile.activities;

import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;

import cn.ixtafen.cxmobile.R;

import com.ixtafen.cxmobile.databinding.ActivityPaymentHubBinding;
import app.booking3.PageViewTrackingModel;
import com.jallenex.mobile.dataModel.flightBooking.FlightBookingSummaryResponse;
import com.jallenex.mobile.dataModel.payment.PaymentOptionsGroup;
import com.jallenex.mobile.dataModel.payment.PaymentOptionsResponse;
import com.jallenex.mobile.dataModel.payment.UsableAccount;
import com.jallenex.mobile.dataModel.payment.order.Order;
import com.jallenex.mobile.helpers.ActivityTransitions;
import com.jallenex.mobile.listeners.NotificationCallbacks;
import com.jallenex.mobile.listeners.TextProvider;
import com.jallenex.mobile.viewmodels.ActivityPresenter;
import com.jallenex.mobile.viewmodels.BenefitsTrackingHelper;
import com.jallenex.mobile.viewmodels.PaymentOptionsController;

public class PaymentHubActivity extends BasePaymentActivity {

    public static final String TAG = "PaymentHubActivity";

    // region data binding

    private ActivityPaymentHubBinding binding;

    // endregion

    // region UI properties

    private PaymentOptionsController paymentOptionsController;

    // endregion

    private boolean isUpgradeShown;

    /**
     * Received from the intent and passed unchanged to the summary screen.
     */
    private FlightBookingSummaryResponse flightBookingSummary;

    private Order bookingOrder;

    /**
     * Source of the options shown. It is passed only to the controller and is not forwarded to the
     * summary screen.
     */
    private PaymentOptionsResponse paymentOptions;

    @Override
    public PageViewTrackingModel getPageInfo() {
        return new PageViewTrackingModel("Booking","frmPaymentHub","Payment Hub");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // BenefitsTrackingHelper serves as the TextProvider for both the controller and the header
        // title.
        TextProvider textProvider = new BenefitsTrackingHelper(this);
        ActivityPresenter activityPresenter = new ActivityPresenter(this);
        bindPaymentOptions(activityPresenter, textProvider);
        setupHeader(textProvider.getText("payment.frmPaymentHub.formHeader"));

    }

    // bind payment options
    private void bindPaymentOptions(NotificationCallbacks notificationCallbacks, TextProvider provider) {

        // The extra key is spelled "isUpdradeShown". The summary screen reads the same spelling,
        // so both places must change together.
        isUpgradeShown = getIntent().getBooleanExtra("isUpdradeShown", false);
        flightBookingSummary = (FlightBookingSummaryResponse) getIntent().getSerializableExtra("flightBookingSummaryResponse");
        bookingOrder = (Order) getIntent().getSerializableExtra("bookingOrder");

        paymentOptions = (PaymentOptionsResponse) getIntent().getSerializableExtra("paymentOptionsResponse");

        // setContentView runs only after the extras are read, and the adapter and controller are
        // attached to this binding next.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment_hub);

        paymentOptionsController = new PaymentOptionsController(notificationCallbacks, provider, paymentOptions);
        // Selecting an option in the list is the only path to openPaymentSummary.
        paymentOptionsController.setOnPaymentSelectedListener((group, account) -> openPaymentSummary(group, account));

        binding.rvPaymentHub.setAdapter(paymentOptionsController.getAdapter());
        binding.setController(paymentOptionsController);

    }

    // open payment summary
    private void openPaymentSummary(PaymentOptionsGroup group, UsableAccount account) {

        Intent intent = new Intent(PaymentHubActivity.this, PaymentSummaryActivity.class);

        intent.putExtra("isUpdradeShown", isUpgradeShown);
        // itineraryTrackingData is passed along for tracking on the next screen. The confirmation
        // step forwards it again.
        intent.putExtra("searchedItinerary", itineraryTrackingData);
        intent.putExtra("bookingOrder", bookingOrder);
        intent.putExtra("flightBookingSummaryResponse", flightBookingSummary);
        intent.putExtra("isFromPaymentHub", true);
        // account is forwarded as the "StoreCard" extra. The summary screen treats a null account
        // as a new card and a non-null one as a stored card.
        intent.putExtra("StoreCard", account);



        // The count comes from the controller at click time, so it reflects the current options.
        int count = paymentOptionsController.getStoreCardCount();

        intent.putExtra("StoreCardCount", count);
        intent.putExtra("PaymentOptionsGroups", group);

        // Applies transition settings based on both the incoming intent and the new intent before
        // the summary screen starts.
        ActivityTransitions.getInstance().apply(getIntent(), intent);

        startActivity(intent);

    }

    /**
     * The back button is ignored, so the user stays on the hub until an option is chosen.
     */
    @Override
    public void onBackPressed() {

    }
}
