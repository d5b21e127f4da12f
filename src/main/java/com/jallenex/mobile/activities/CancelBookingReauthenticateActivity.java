/*
 * Makes the signed-in member enter their PIN again before a booking is cancelled. Confirm checks
 * that a PIN was typed, verifies member ID and PIN through ContactDialog, and only on success
 * calls cancelBooking. cancelBooking sends the member ID, the encrypted PIN with its encrypted key
 * and the encrypted booking reference under a bearer token. Every reply opens
 * CancelBookingConfirmationActivity with the outcome, except transport failures and unhandled
 * replies. With no network the request and its callback are stored application-wide and the
 * no-internet screen is shown.
 */
package com.jallenex.mobile.activities;

import com.jallenex.mobile.basePresentation.BaseActivity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;

import cn.ixtafen.cxmobile.R;

import com.app.layout.databinding.ActivityCancelBookingReauthenticateBinding;
import com.jallenex.mobile.CXMobileApplication;
import com.jallenex.mobile.olss.bookingService.dataModel.CancelBookingResponseModel;
import com.jallenex.mobile.dataModel.common.CxBaseDataModel;
import com.jallenex.mobile.dataModel.common.EncryptionModel;
import app.booking3.PageViewTrackingModel;
import com.jallenex.mobile.dataModel.common.noInternet.NoInternetApiModel;
import com.jallenex.mobile.dataModel.viewBooking.BookingModel;
import com.jallenex.mobile.common.ActionLink;
import com.jallenex.mobile.common.ContactDialog;
import com.jallenex.mobile.common.ErrorMessageMapper;
import com.jallenex.mobile.common.StringResources;
import com.jallenex.mobile.callback.ApiCallback2;
import com.jallenex.mobile.api.CancelBookingApi;
import com.jallenex.mobile.util.AppUtils;
import com.jallenex.mobile.util.PinMaskTransformation;
import com.jallenex.mobile.util.RequestBodyFactory;
import com.jallenex.mobile.util.ServiceLocator;
import com.jallenex.mobile.util.SessionManager;
import com.jallenex.mobile.utils.StatusBarColorHelper;
import com.jallenex.mobile.viewmodel.ReauthViewModel;
import com.samskivert.mustache.Mustache;
import com.samskivert.mustache.Template;

import e.b_2;
import e.d_2;
import e.l;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CancelBookingReauthenticateActivity extends BaseActivity {
    public static final String TAG = "CancelBookingReauthenticateActivity";
    @Override
    protected PageViewTrackingModel getPageViewTrackingModel() {
        // Returns null, so this screen provides no page-view tracking model.
        return null;
    }
    private BookingModel booking;
    private Context context;
    private ReauthViewModel viewModel;
    private ActivityCancelBookingReauthenticateBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        booking = (BookingModel) getIntent().getSerializableExtra("booking_model");

        StatusBarColorHelper.setStatusBarColor(this, getResources().getColor(R.color.primary));
        binding = (ActivityCancelBookingReauthenticateBinding) DataBindingUtil.setContentView(this, R.layout.activity_cancel_booking_reauthenticate);
        viewModel = new ReauthViewModel(this);
        binding.setViewModel(viewModel);
        setupViews();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void setupViews() {
        // Missing template keys render as empty strings; the link text is filled with the current
        // locale.
        Template template = Mustache.compiler().defaultValue("").compile(StringResources.get("mmb.frmMmbBookingLogin.forgotPinLink"));
        Map<String, Object> data = new HashMap<>();
        data.put("locale", AppUtils.getLocale());
        final String html = template.execute(data);

        // A tap opens a web view at the full URL built from the link action, titled with the
        // link's HTML turned to plain text.
        ActionLink link = new ActionLink(binding.forgotPinLinkView, html, (action, linkText, linkObject) -> AppUtils.openWebView(AppUtils.buildFullUrl(action), Html.fromHtml(html).toString(), this));
        link.apply();

        binding.confirmButton.setOnClickListener(view -> {
            // The error is hidden on every tap and shown again only if the PIN is empty or
            // verification fails.
            viewModel.errorVisibility.a(View.GONE);
            // An empty PIN stops here, before any verification call or request.
            if (AppUtils.isEmpty(viewModel.pin.a())) {
                viewModel.errorVisibility.a(View.VISIBLE);
                return;
            }

            String memberId = viewModel.memberId.a();
            String pin = viewModel.pin.a();

            ContactDialog contactDialog = new ContactDialog(context);
            // The cancel request is sent only after the credentials are verified.
            contactDialog.verifyCredentials(memberId, pin, (isSuccessful) -> {
                if (isSuccessful) {
                    cancelBooking();
                } else {
                    viewModel.errorVisibility.a(View.VISIBLE);
                }
            });

        });
        binding.cancelButton.setOnClickListener(view -> finish());

        String memberId = SessionManager.getMemberSession().getMemberData().getMemberId();
        // The argument is the member ID length minus five; a 12-character ID passes 7.
        binding.memberIdView.setTransformationMethod(new PinMaskTransformation(memberId.length() - 5));
        binding.pinEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any edit to the PIN hides the error shown earlier.
                viewModel.errorVisibility.a(View.GONE);
            }
        });
    }

    public void cancelBooking() {
        // The member's access token is sent with a "Bearer " prefix.
        String token = "Bearer " + SessionManager.getMemberSession().getMemberData().getAccessToken();

        ApiCallback2<CancelBookingResponseModel> apiCallback = new ApiCallback2<CancelBookingResponseModel>(this) {
            @Override
            public void onUnhandledResponse(l<CancelBookingResponseModel> response) {
                // Unhandled replies and transport failures both go to handleApiFailure, without
                // opening the confirmation screen.
                handleApiFailure();
            }

            @Override
            public void onSuccess(l<CancelBookingResponseModel> response) {
                // A "SUCCESS" status opens the result screen as successful. Any other status in a
                // successful response opens it as unsuccessful.
                if (response.e().getBookingStatus().equals("SUCCESS")) {
                    Intent intent = new Intent(callerContext, CancelBookingConfirmationActivity.class);
                    intent.putExtra("booking_model", booking);
                    intent.putExtra("is_successful", true);
                    // An empty message makes the confirmation screen keep its layout text.
                    intent.putExtra("unsuccessful_message", "");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(callerContext, CancelBookingConfirmationActivity.class);
                    intent.putExtra("booking_model", booking);
                    intent.putExtra("is_successful", false);
                    intent.putExtra("unsuccessful_message", "");
                    startActivity(intent);
                }

            }

            @Override
            public void onApiError(l<CancelBookingResponseModel> response, CxBaseDataModel errorModel) {
                // The message comes from the code of the first error in the reply.
                String errorMessage = ErrorMessageMapper.getMessage(errorModel.getErrors().get(0).getCode());
                Intent intent = new Intent(callerContext, CancelBookingConfirmationActivity.class);
                intent.putExtra("booking_model", booking);
                // An error reply still counts as a successful cancel if its booking status is
                // "SUCCESS"; a null status counts as failure.
                intent.putExtra("is_successful", errorModel.getBookingStatus() != null && errorModel.getBookingStatus().equals("SUCCESS"));
                intent.putExtra("unsuccessful_message", errorMessage);
                startActivity(intent);
            }

            @Override
            public void onFailure(Throwable t) {
                handleApiFailure();
            }
        };

        // The default error dialog is turned off because every outcome above has its own handling.
        apiCallback.setShowDefaultErrorDialog(false);
        apiCallback.setActionCallback((actionId, object, text, position, inProgress) -> {
            // Retry requested
            if (actionId == 32) {
                // A retry runs the whole method again, so the token, the PIN encryption and the
                // call are all rebuilt.
                cancelBooking();
            }
        });

        // The PIN is encrypted again on each call; the encrypted content and its encrypted AES key
        // go in separate fields.
        EncryptionModel encryptedModel = new ContactDialog(context).encrypt(viewModel.pin.a());

        android.support.v4.g.a_2<String, String> params = new android.support.v4.g.a_2<>();
        params.put("memberID", viewModel.memberId.a());
        params.put("password", encryptedModel.getEncryptedContent());
        params.put("encryptedKey", encryptedModel.getEncryptedAESKey());
        // The encrypted booking reference is sent, not the plain one.
        params.put("recordLocator", booking.getEncryptedPnr());

        b_2 call = ServiceLocator.getApiClient().a(CancelBookingApi.class).cancelBooking("v1", "", token, RequestBodyFactory.create(params));

        if (AppUtils.isNetworkAvailable(this)) {
            // The loading state is shown only when the request is actually sent.
            showLoading();
            call.a(apiCallback);
        } else {
            // Keep the request so it can be sent again once the connection is back
            List<b_2> calls = new ArrayList<>();
            calls.add(call);
            List<d_2> callbacks = new ArrayList<>();
            callbacks.add(apiCallback);

            // Replaces any request stored earlier, since the field holds one pending request for
            // the whole application.
            CXMobileApplication.noInternetApiModel = new NoInternetApiModel(StringResources.get("mmb.frmMmbCancelBooking.formHeader"), calls, callbacks);
            AppUtils.showNoInternetScreen(this, StringResources.get("mmb.frmMmbCancelBooking.formHeader"));
        }
    }
}
