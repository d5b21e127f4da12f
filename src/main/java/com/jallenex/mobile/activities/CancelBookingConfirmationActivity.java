/*
 * Shows the result of a booking cancellation from the extras booking_model, is_successful and
 * unsuccessful_message, which the reauthentication screen sends. It binds the outcome, message and
 * booking reference, lists the booking's segments and sets up four text links. After a successful
 * cancel by a non-member login it marks the app as signed out. Back, from the system or the
 * header, starts the home screen for members or the sign-in overlay for others after success, and
 * the booking view for the same reference after failure.
 */
package com.jallenex.mobile.activities;

import com.jallenex.mobile.basePresentation.BaseActivity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.ixtafen.cxmobile.R;

import com.app.layout.databinding.ActivityCancelBookingConfirmationBinding;
import com.jallenex.mobile.adapter.SegmentListAdapter;
import app.booking3.PageViewTrackingModel;
import com.jallenex.mobile.dataModel.viewBooking.BookingModel;
import com.jallenex.mobile.common.ActionLink;
import com.jallenex.mobile.common.StringResources;
import com.jallenex.mobile.util.AppUtils;
import com.jallenex.mobile.util.SessionManager;
import com.jallenex.mobile.ui.uiModel.HeaderViewModel;

public class CancelBookingConfirmationActivity extends BaseActivity {
    @Override
    protected PageViewTrackingModel getPageViewTrackingModel() {
        return new PageViewTrackingModel("Cancel Booking", "frmMmbCancelBookingConfirmation", "Cancel booking confirmation");
    }

    private ActivityCancelBookingConfirmationBinding binding;
    private TextView messageView;
    private TextView refundTextView;
    private TextView refundDetailsView;
    private TextView retryView;
    private TextView contactUsView;
    private RecyclerView segmentsRecycler;
    private BookingModel booking;
    private boolean isSuccessful;
    private Context activityContext;
    private String unsuccessfulMessage;
    private String pnrText;
    private String loginType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityCancelBookingConfirmationBinding) DataBindingUtil.setContentView(this, R.layout.activity_cancel_booking_confirmation);
        activityContext = this;
        // The booking must be present, since its reference is read two lines below.
        booking = (BookingModel) getIntent().getSerializableExtra("booking_model");
        // A missing extra counts as an unsuccessful cancel.
        isSuccessful = getIntent().getBooleanExtra("is_successful", false);
        unsuccessfulMessage = getIntent().getStringExtra("unsuccessful_message");
        // Formed as "<label>: <pnr>" from the localized label and the booking reference.
        pnrText = String.format("%s: %s", StringResources.get("mmb.frmMmbCancelBooking.bookingRefNo"), booking.getPnr());

        binding.setIsSuccessful(isSuccessful);
        binding.setUnsuccessfulMessage(unsuccessfulMessage);
        binding.setBookingReference(pnrText);

        // Read once and kept in a field so onBackPressed routes with the same login type used
        // here.
        loginType = SessionManager.getLoginSession().getLoginPassenger().getLoginType();
        // Only a successful cancel by a non-member login changes the login state.
        if (isSuccessful && !AppUtils.isMemberLogin(loginType)) {
            AppUtils.updateLoginState(activityContext, false);
        }
        initBaseLayout();
        bindViews();
        setupViews();
    }


    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back always starts one of three screens instead of
        // just closing this one.
        if (isSuccessful) {
            Intent homeScreenIntent;
            if (AppUtils.isMemberLogin(loginType)) {
                homeScreenIntent = new Intent(activityContext, HomeScreenActivity.class);
                startActivity(homeScreenIntent);
            } else {
                homeScreenIntent = new Intent(activityContext, SigninOverlayActivity.class);
                startActivity(homeScreenIntent);
            }
        } else {
            Intent toViewBookingPage = new Intent(activityContext, ViewBookingActivity.class);
            // Passes the reference so the booking view can show the booking whose cancel failed.
            toViewBookingPage.putExtra("view_booking_pnr", booking.getPnr());
            startActivity(toViewBookingPage);
        }
    }

    private void bindViews() {
        messageView = binding.messageView;
        refundTextView = binding.refundTextView;
        refundDetailsView = binding.refundDetailsView;
        retryView = binding.retryView;
        contactUsView = binding.contactUsView;
        segmentsRecycler = binding.segmentsRecycler;
    }

    private void setupViews() {
        View headerView = findViewById(R.id.cancelBookingConfirmationHeader);
        if (headerView != null) {
            headerViewModel = new HeaderViewModel(headerView);
        }
        headerViewModel.setBackButtonVisible(true);
        // The right button is shown and routed to onHeaderRightButtonClick.
        headerViewModel.setRightButtonVisible(true);
        headerViewModel.setTitle(StringResources.get("mmb.frmMmbCancelBooking.formHeader"));
        headerViewModel.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header back button follows the same routing as the system back.
                onBackPressed();
            }
        });
        headerViewModel.setOnRightButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onHeaderRightButtonClick();
            }
        });
        SegmentListAdapter segmentListAdapter = new SegmentListAdapter(booking.getSegments());
        segmentsRecycler.setLayoutManager(new LinearLayoutManager(this));
        segmentsRecycler.setAdapter(segmentListAdapter);

        // The text is replaced only on success with a non-empty message; the reauthentication
        // screen's SUCCESS path sends an empty one, so that path keeps the layout's text.
        if (isSuccessful && !AppUtils.isEmpty(unsuccessfulMessage)) {
            messageView.setText(unsuccessfulMessage);
        }

        // All four links are built whatever the outcome.
        ActionLink refundActionLink = new ActionLink(refundTextView, StringResources.get("mmb.frmMmbCancelBooking.cancelSuccessfulRefundMsg"));
        refundActionLink.apply();

        ActionLink refundDetailsLink = new ActionLink(refundDetailsView, StringResources.get("mmb.frmMmbCancelBooking.cancelSuccessfulRefundMsgDetails"));
        refundDetailsLink.apply();

        ActionLink tryAgainLink = new ActionLink(retryView, StringResources.get("mmb.frmMmbCancelBooking.cancelUnsuccessfulRetryMsg"));
        tryAgainLink.apply();

        ActionLink contactUsLink = new ActionLink(contactUsView, StringResources.get("mmb.frmMmbCancelBooking.cancelUnsuccessfulContactUs"));
        contactUsLink.apply();
    }
}
