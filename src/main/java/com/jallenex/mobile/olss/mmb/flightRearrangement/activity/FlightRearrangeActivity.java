/*
 * Shows the rearranged flights for a disrupted booking and lets the user accept them or take
 * another action. `start()` packs a booking compound key, an origin flag and a booking reference
 * into the intent, and `onCreate` reads them back. `onCreate` then builds the data binding and a
 * `DisruptionAcceptViewModel` that loads the booking, and wires the list adapter, the
 * call-to-action buttons and the API listener. Every `onResume` asks the view model to retrieve
 * booking details, and the view model reports back through `onStateChanged`, which drives the
 * remark bar and refreshes the adapter. Accept calls report through the API listener: a loading
 * dialog while they run, a retry dialog on error, and a jump to the MMB hub on success. The
 * activity also subscribes to EventBus from `onCreate` until `onDestroy`, for web-page and
 * chat-bot events.
 */
package com.jallenex.mobile.olss.mmb.flightRearrangement.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jallenex.mobile.basePresentation.BaseActivity;
import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.bookingService.dataModel.RetrofitErrorModel;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel;
import com.jallenex.mobile.olss.databinding.FlightRearrangeBinding;
import com.jallenex.mobile.olss.helper.MmbHubHelper;
import com.jallenex.mobile.olss.helper.TealiumHelper;
import com.jallenex.mobile.olss.helper.MmbBookingHelper2;
import com.jallenex.mobile.olss.mmb.flightRearrangement.adapter.FlightRearrangeAdapter;
import com.jallenex.mobile.olss.mmb.flightRearrangement.viewModel.DisruptionAcceptViewModel;
import com.jallenex.mobile.olss.mmb.mmbHub.activities.MmbHubActivity;
import com.jallenex.mobile.olss.utils.OlssHelper;
import com.jallenex.mobile.olss.utils.StatusBarUtils2;
import com.jallenex.mobile.tl.uicomponent.utils.TLLoadingDialogHelper;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.CxOverlayDialog;
import com.google.android.material.appbar.AppBarLayout;

import app.session.PassengerBookingManager;
import app.login.SessionStore;
import app.error2.ErrorDialogHelper;
import app.error2.OlssHtmlLinkHandler;
import app.booking3.PageViewTrackingModel;
import app.ancillary.model.ItineraryTrackingData2;
import app.booking.model.ResponseWrapper;
import app.valviza.remarkbar.RemarkBarController;
import responsemodel.ErrorResponse;
import localization.LocalizedStrings;
import app.log2.LoggerKt;
import listeners.CtaClickListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FlightRearrangeActivity extends BaseActivity implements DisruptionAcceptViewModel.FlightRearrangeCallback {

    /**
     * Origin values for the from-flag extra. The activity keeps the one it was started with in
     * `mFromFlag` and passes it unchanged to every accept and CTA call on the view model.
     */
    public static final int FROM_HOME = 1;
    public static final int FROM_MMB = 2;
    public static final int FROM_BOOKING_SUMMARY = 3;
    public static final String TAG = FlightRearrangeActivity.class.getSimpleName();
    private FlightRearrangeBinding mBinding;
    private Context mContext;
    private MmbHubHelper mMmbDataHelper;
    private CXCtaButton mCtaTwoButtonPrimary;
    private CXCtaButton mCtaTwoButtonSecondary;
    private CXCtaButton mCtaOneButtonPrimary;
    private TLLoadingDialogHelper mLoadingDialogHelper;
    private RemarkBarController mRemarkBarHandler;
    /**
     * Last state the view model reported. It is stored even while the activity is inactive, and it
     * is read when the refresh-failed remark is closed.
     */
    private DisruptionAcceptViewModel.CallbackState mRemarkBarCallbackStatus;
    private CtaClickListener mLoadFailedRetryCallBack;
    private FlightRearrangeAdapter mFlightRearrangeRecyclerAdapter;
    private String mBookingCompoundKey;
    private String mBookingReference;
    private int mFromFlag;
    private DisruptionAcceptViewModel mFlightRearrangeActivityViewModel;
    /**
     * Attached only to the refresh-failed remark in `onStateChanged`. Closing that remark does
     * nothing unless the latest reported state is `SUCCESS`; in that case a logged-in user leaves
     * the screen and a guest is logged out.
     */
    private final RemarkBarController.RemarkBarListener noBookingsRemarkBarCallback = new RemarkBarController.RemarkBarListener() {
        @Override
        public void onRemarkClosed() {
            if (mRemarkBarCallbackStatus != DisruptionAcceptViewModel.CallbackState.SUCCESS) {
                return;
            }
            if (SessionStore.isLoggedIn(getApplicationContext())) {
                finish();
            } else {
                OlssHelper.INSTANCE.logout(mContext, true);
            }
        }

        @Override
        public void onRemarkAction() {
            // The remark's action button replaces the failed remark with a refreshing one and
            // requests the booking again with the refresh flag set to false.
            mRemarkBarHandler.dismissRemark();
            setRefreshEnabled(false);
            mRemarkBarHandler.showRemark(RemarkBarController.MMB_REFRESHING);
        }

        @Override
        public void onMessageBarClick() {
        }
    };

    /**
     * A null compound key is only logged and is still put into the intent, so `readIntentExtras`
     * stores null and `loadBookingByPnr` receives it.
     */
    public static void start(Context context, String bookingCompoundKey, int fromFlag, String mBookingReference) {
        Intent intent = new Intent(context, FlightRearrangeActivity.class);
        if (bookingCompoundKey == null) {
            LoggerKt.logDebug(TAG, "compoundKey == null");
        }
        intent.putExtra("MMB_HUB_BOOKING_IDENTIFIER_COMPOUND_KEY", bookingCompoundKey);
        intent.putExtra("KEY_DISRUPTION_FROM_FLAG", fromFlag);
        intent.putExtra("KEY_MMB_DISRUPTION_BOOKING_REFERENCE", mBookingReference);
        context.startActivity(intent);
    }

    /**
     * Without extras the fields keep their defaults; `getInt` also returns 0 for a missing flag,
     * which matches none of the `FROM_` constants.
     */
    private void readIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mBookingCompoundKey = bundle.getString("MMB_HUB_BOOKING_IDENTIFIER_COMPOUND_KEY");
            mFromFlag = bundle.getInt("KEY_DISRUPTION_FROM_FLAG");
            mBookingReference = bundle.getString("KEY_MMB_DISRUPTION_BOOKING_REFERENCE");
        }
    }

    /**
     * The view model must load the booking before the adapter is built, because the adapter takes
     * its disrupted map, disruption type and toggle flags from it. `finish()` only schedules
     * closing, so the rest of the setup still runs after a failed load.
     */
    private void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_flight_rearrange);
        mFlightRearrangeActivityViewModel = ViewModelProviders.of(this).get(DisruptionAcceptViewModel.class);
        mFlightRearrangeActivityViewModel.registerEventBus();
        if (!mFlightRearrangeActivityViewModel.loadBookingByPnr(mBookingCompoundKey)) {
            finish();
        }
        mFlightRearrangeActivityViewModel.setPnr(mBookingReference);
        mFlightRearrangeActivityViewModel.setCallback(this);
        mMmbDataHelper = new MmbHubHelper(this);
        mFlightRearrangeRecyclerAdapter = new FlightRearrangeAdapter(this, mFlightRearrangeActivityViewModel.getDisruptedMap(), mFlightRearrangeActivityViewModel.getDisruptionType(), mFlightRearrangeActivityViewModel.isUnOnlyCase(), mFlightRearrangeActivityViewModel.isUnOnlyToggleEnabled());
        mBinding.setViewModel(mFlightRearrangeActivityViewModel);
        mBinding.setLifecycleOwner(this);
        mBinding.headerFlightRearrange.setLifecycleOwner(this);
        mBinding.rvFlightRearrange.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvFlightRearrange.setAdapter(mFlightRearrangeRecyclerAdapter);
        // Collapsing the header toggles the toolbar title through `onAppBarOffsetChanged`.
        mBinding.headerFlightRearrange.appBar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> onAppBarOffsetChanged(appBarLayout, verticalOffset));
        mBinding.header.ivClose.setOnClickListener(v -> onCloseClick(v));
        mCtaTwoButtonPrimary = mBinding.ctaTwoButtonPrimary;
        mCtaTwoButtonSecondary = mBinding.ctaTwoButtonSecondary;
        mCtaOneButtonPrimary = mBinding.ctaOneButtonPrimary;
        // The remark bar lives in the footer view and is used by `onStateChanged` and the remark
        // callback.
        mRemarkBarHandler = new RemarkBarController(this, mBinding.remarkFooter);
        mRemarkBarHandler.initialize();
        mLoadingDialogHelper = new TLLoadingDialogHelper(this);
        mLoadingDialogHelper.resetLoadingDialog();
    }

    /**
     * Must run after `initView`, which assigns the three button fields.
     */
    public final void setupClickListeners() {
        mCtaTwoButtonPrimary.setOnclickListener(v -> onCtaTwoPrimaryClick(v));
        mCtaTwoButtonSecondary.setOnclickListener(v -> onCtaTwoSecondaryClick(v));
        mCtaOneButtonPrimary.setOnclickListener(v -> onCtaOnePrimaryClick(v));
    }

    private void setupListeners() {
        // Retry callback handed to the view model: the primary button re-requests the booking with
        // the refresh flag false, and the secondary button does nothing.
        mLoadFailedRetryCallBack = new CtaClickListener() {
            @Override
            public void onSecondaryClick(View v, int ctaId) {
            }

            @Override
            public void onPrimaryClick(View v, int ctaId) {
                setRefreshEnabled(false);
            }
        };
        mFlightRearrangeActivityViewModel.setLoadFailedRetryCallBack(mLoadFailedRetryCallBack);
        mFlightRearrangeActivityViewModel.setApiCallListener(new DisruptionAcceptViewModel.ApiCallListener() {
            @Override
            public void onSuccess() {
                // On a successful accept, opens the MMB hub for the same compound key with the
                // current booking token and a flag asking it to show the success remark, then
                // closes this screen.
                Intent intent = new Intent(mContext, MmbHubActivity.class);
                Bundle extras = new Bundle();
                extras.putString("MMB_HUB_BOOKING_IDENTIFIER_COMPOUND_KEY", mBookingCompoundKey);
                extras.putString("KEY_MMB_HUB_BOOKING_TOKEN", PassengerBookingManager.getInstance().getBookingToken());
                extras.putBoolean("KEY_MMB_HUB_SHOW_DISRUPTION_SUCCESS_REMARK", true);
                intent.putExtras(extras);
                startActivity(intent);
                finish();
            }

            @Override
            public void onApiError(RetrofitErrorModel errorModel) {
                showErrorDialog(errorModel);
            }

            @Override
            public void onStarted() {
                mLoadingDialogHelper.showLoading();
            }

            @Override
            public void onFinished() {
                mLoadingDialogHelper.hideLoadingDialog();
            }

            @Override
            public void onFailure(Throwable e) {
                // Transport failures go to the shared API error handler with code 1 instead of the
                // title/message dialog used for API errors.
                new ErrorDialogHelper().handleApiError(1, mContext, true, null, null);
            }
        });
    }

    /**
     * Forwards the flag to `retrieveBookingDetail`: `onResume` passes true, while the retry paths
     * pass false.
     */
    private void setRefreshEnabled(boolean isEnabled) {
        mFlightRearrangeActivityViewModel.retrieveBookingDetail(isEnabled);
    }

    /**
     * Opens the URL carried by the event through the HTML link handler in rearrange-webview mode,
     * using the event's title as the page title.
     */
    @Subscribe
    public void dismissEventReceived(DisruptionAcceptViewModel.WebPageEvent wPage) {
        boolean isInternalExternal = false;
        OlssHtmlLinkHandler olssHtmlLinkHandler = new OlssHtmlLinkHandler(mContext, wPage.getUrl(), isInternalExternal);
        olssHtmlLinkHandler.setForRearrageWebview(true);
        olssHtmlLinkHandler.handleLink(wPage.getUrl(), "", wPage.getWebTitle(), false);
    }

    @Keep
    public ItineraryTrackingData2 createItineraryTrackingData() {
        MmbBookingModel bookingDetail = mMmbDataHelper.getBookingByCompoundKey(mBookingCompoundKey);
        return MmbBookingHelper2.buildBooking(bookingDetail);
    }

    @Override
    public void onStateChanged(@NonNull DisruptionAcceptViewModel.CallbackState callbackState, @Nullable ResponseWrapper response) {
        mRemarkBarCallbackStatus = callbackState;
        if (isActive()) {
            switch (callbackState) {
                case LOADING:
                    mRemarkBarHandler.showRemark(RemarkBarController.MMB_REFRESHING);
                    break;
                case SUCCESS:
                    mRemarkBarHandler.dismissRemark();
                    updateBooking((MmbBookingModel) response.getDataModel());
                    break;
                case FAIL:
                    if (((ErrorResponse) response).getErrorType() == 0) {
                        onLoadEmpty();
                    } else {
                        mRemarkBarHandler.showRemarkWithListener(RemarkBarController.MMB_REFRESH_FAILED, noBookingsRemarkBarCallback);
                    }
                    break;
                case READY:
                    mRemarkBarHandler.showRemark(RemarkBarController.MMB_REFRESHING);
                    updateBooking((MmbBookingModel) response.getDataModel());
                    break;
            }
        }
    }

    public final void onLoadEmpty() {

    }

    @Override
    public void trackPage() {
        TealiumHelper.trackPage(this, new PageViewTrackingModel("MMB", "frmMmbDisruption", "Flight Rearrangement"));
    }

    /**
     * Uses only the first error in the list, so the list must hold at least one entry. A null or
     * empty message falls back to the localized generic server error.
     */
    public final String getErrorMessage(RetrofitErrorModel errorModel) {
        if (TextUtils.isEmpty(errorModel.getErrors().get(0).getMessage()))
            return LocalizedStrings.getLocalizedString("common.serverSideErrors.genericErrorMessage");
        else
            return errorModel.getErrors().get(0).getMessage();
    }

    /**
     * Same first-error rule as the message; a null or empty title falls back to the localized
     * timeout header.
     */
    public final String getErrorTitle(RetrofitErrorModel errorModel) {
        if (TextUtils.isEmpty(errorModel.getErrors().get(0).getTitle()))
            return LocalizedStrings.getLocalizedString("common.timeOutErrorHeader");
        else
            return errorModel.getErrors().get(0).getTitle();
    }

    @Override
    public boolean getEnableLrpNetworkChecking() {
        return true;
    }

    /**
     * The left "retry" button dismisses the dialog and restarts the accept service with the stored
     * origin flag. The right button does nothing, and the close button stays visible.
     */
    public final void showErrorDialog(RetrofitErrorModel errorModel) {
        new CxOverlayDialog(this, getWindow().getDecorView())
                .setTitle(getErrorTitle(errorModel))
                .setContent(getErrorMessage(errorModel))
                .setDialogType(1)
                .setLeftBtnStr(LocalizedStrings.getLocalizedString("common.retry"))
                .setCloseButtonHide(false)
                .setDialogListener(new CxOverlayDialog.CxOverlayDialogListener() {
                    @Override
                    public void onLeftButtonClick(CxOverlayDialog overDialog) {
                        overDialog.dismiss();
                        mFlightRearrangeActivityViewModel.startServiceAccept(FlightRearrangeActivity.this, mFromFlag);
                    }

                    @Override
                    public void onRightButtonClick(CxOverlayDialog overDialog) {
                    }
                })
                .build();
    }

    /**
     * Both CTA handlers below pass the button's current label text to the view model, together
     * with the origin flag.
     */
    public final void onCtaTwoPrimaryClick(View view) {
        mFlightRearrangeActivityViewModel.onAcceptClick(this, mFromFlag);
    }

    public final void onCtaTwoSecondaryClick(View view) {
        mFlightRearrangeActivityViewModel.onSecondaryCtaClick(mCtaTwoButtonSecondary.getText().toString(), mFromFlag);
    }

    public final void onCtaOnePrimaryClick(View view) {
        mFlightRearrangeActivityViewModel.onPrimaryCtaClick(this, mCtaOneButtonPrimary.getText().toString(), mFromFlag);
    }

    /**
     * The title appears once the bar has collapsed by a third of its scroll range. Example: with a
     * range of 300 the threshold is 100, so an offset of -50 blanks the title and -150 shows it.
     * With a range below 3 the threshold is 0, so the title is always shown.
     */
    public final void onAppBarOffsetChanged(AppBarLayout view, int verticalOffset) {
        int halfWay = view.getTotalScrollRange() / 3;
        if ((Math.abs(verticalOffset) >= 0 && Math.abs(verticalOffset) < halfWay)) {
            mBinding.header.tvTitle.setText("");
        } else {
            mBinding.header.tvTitle.setText(LocalizedStrings.getLocalizedString("mmb.frmMmbDisruption.formHeader"));
        }
    }

    /**
     * Extras must be read before `initView`, which passes the compound key and reference to the
     * view model. `mContext` must be set before `setupListeners`, whose callbacks use it.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        StatusBarUtils2.setStatusBarColor(this, R.color.general_page_background);
        readIntentExtras();
        mContext = FlightRearrangeActivity.this;
        initView();
        setupClickListeners();
        setupListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in `onCreate`, so the `@Subscribe` methods stop receiving
        // events once the activity is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on first display and whenever the screen returns to the foreground, so the booking
        // is re-fetched each time.
        setRefreshEnabled(true);
    }

    public final void onCloseClick(View view) {
        finish();
    }

    /**
     * The view model must absorb the booking first, because the adapter is then refilled from the
     * values it recomputes.
     */
    public final void updateBooking(MmbBookingModel booking) {
        mFlightRearrangeActivityViewModel.applyBookingModel(booking);
        mFlightRearrangeRecyclerAdapter.updateData(mFlightRearrangeActivityViewModel.getDisruptedMap(), mFlightRearrangeActivityViewModel.getDisruptionType(), mFlightRearrangeActivityViewModel.isUnOnlyCase(), mFlightRearrangeActivityViewModel.isUnOnlyToggleEnabled());
    }

    @Subscribe
    public void dismissEventReceived(DisruptionAcceptViewModel.ChatBotOpenEvent viewEvent) {
        finish();
    }
}
