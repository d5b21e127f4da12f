/*
 * Runs a two-step consent flow in which the same activity is launched twice. The first instance
 * shows the first consent list (display mode 0). When its continue button is clicked and
 * ServiceCallHelper finishes, it starts a second instance in display mode 1 with the same extras
 * and waits for its result. The second instance acts on the source in the krconsentOpenBy extra:
 * it records consent and opens the MMB or OLCI hub, returns RESULT_OK to the IBE summary, or opens
 * notification settings. When the second instance returns RESULT_OK, the first passes the up-sell
 * flag to its own caller and finishes.
 */
package com.jallenex.mobile.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.ixtafen.cxmobile.R;
import com.jallenex.cxmobile.router.Router;
import com.jallenex.mobile.adapters.KrConsentAdapter;
import com.jallenex.mobile.handlers.MessageHandler;
import com.jallenex.mobile.handlers.ServiceErrorHandler;
import com.jallenex.mobile.module.home.activity.MainActivity;
import com.jallenex.mobile.module.olci.activity.NewOlciHubActivity;
import com.jallenex.mobile.olss.bookingService.dataModel.RecordConsentResponseModel;
import com.jallenex.mobile.olss.bookingService.dataModel.RetrofitErrorModel;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.BookingModel;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel;
import com.jallenex.mobile.olss.helper.MmbHubHelper;
import com.jallenex.mobile.olss.interfaces.ApiCallback;
import com.jallenex.mobile.olss.mmb.mmbHub.activities.MmbHubActivity;
import com.jallenex.mobile.tl.uicomponent.utils.ServiceCallHelper;
import com.jallenex.mobile.ui.UiUtils;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.StatusBar;
import com.jallenex.mobile.utils.AppUtils;
import com.jallenex.mobile.utils.SharedPreferenceHelper;
import com.ixtafen.cxmobile.databinding.ActivityBookingKrconsentBinding;

import app.session.PassengerBookingManager;
import app.boh.BookingSource;
import navigation.AppRouter;
import model.CtaModel;
import app.booking3.PageViewTrackingModel;
import app.booking4.BookingRefreshManager;
import listeners.CtaClickListener;
import retrofit2.Response;

public class KrConsentActivity extends TLPlatformActivity {

    private static final String TAG = "KrConsentActivity";
    /**
     * Values of the krconsentOpenBy extra; handleBack, getPageInfo, proceedAfterConsent and
     * launchMmbHub each branch on them.
     */
    public static final String KRCONSENT_OPEN_BY_IBE_FLIGHT_SUMMARY = "ibeFlightSummary";
    public static final String KRCONSENT_OPEN_BY_MMB_NAVIGATION_MENU = "mmbNavigationMenu";
    public static final String KRCONSENT_OPEN_BY_SETTING_NOTIFICATION = "settingNotification";
    public static final String KRCONSENT_OPEN_BY_OLCI_PASSENGER_SELECTION = "olciPassengerSelection";
    public static final String KRCONSENT_OPEN_BY_MMB_BOOKING_SUMMARY = "mmbBookingSummary";
    public static final String KRCONSENT_OPEN_BY_MMB_RETRIEVE_BOOKING = "mmbRetrieveBooking";
    public static final String KRCONSENT_OPEN_BY_MMB_HOME_PAGE = "mmbHomePage";
    public static final String KRCONSENT_OPEN_BY_OCCI_DEEPLINK = "occiDeeplink";
    public static final String KRCONSENT_OPEN_BY_IBE_FLIGHT_SUMMARY_WITH_UP_SELL = "ibeFlightSummaryUpSell";
    /**
     * Value of the krconsentDisplayMode extra for the first step; a missing extra falls back to
     * it.
     */
    public static final int KRCONSENT_DISPLAY_MODE_CX = 0;
    /**
     * Second step, launched by the first step with this value put over the copied extras.
     */
    public static final int KRCONSENT_DISPLAY_MODE_THIRD_PARTIES = 1;
    /**
     * Request code for starting the second step; onActivityResult only reacts to this code.
     */
    public static final int KRCONSENT_REQUEST_CODE = 22;

    /**
     * Header text chosen by setTitleForDisplayMode; it stays null for a display mode other than 0
     * or 1.
     */
    private String title;
    private ActivityBookingKrconsentBinding mBinding;
    /**
     * Continue button model; its enabled state starts false, is changed through setCtaEnabled, and
     * is sent as the consent flag when consent is recorded.
     */
    private CtaModel ctaButtonViewModel;
    private KrConsentAdapter mConsentRecyclerAdapter;
    private RecyclerView mConsentRecyclerView;
    private int mDisplayMode;
    private Context mContext;
    private String mPageOpenBy;
    private BookingModel mOlciBookingData;
    private MmbHubHelper mmbDataHelper;
    /**
     * Read from the krconsentOpenWithUpSell extra and handed back unchanged in the result of the
     * first step.
     */
    private boolean mOpenFromIBESummaryWithUpSell;
    /**
     * Booking and segment keys passed on to MmbHubActivity; the booking key also decides whether
     * submitMmbConsent records consent at all.
     */
    private String mmbBookingCoumpoundKey = "";
    private String mmbSegmentCoumpoundKey;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so it is already in place when the base onCreate runs.
        genericTaggingToggle = false;
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_booking_krconsent);
        mContext = this;
        mmbDataHelper = new MmbHubHelper(mContext);
        // Extras must be read first, because the title, the header styling, the back routing and
        // the adapter all depend on the display mode and the source.
        readIntentExtras();
        setTitleForDisplayMode();
        setupViews();
        setupRecyclerView();
        // Root back presses go through the same routing as the header back arrow.
        registerBackHandler(this::handleRootBack);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The second step finished with success, so this first step finishes too and tells its
        // caller, keeping the up-sell flag from its own extras. Any other result, such as the user
        // backing out of step two, leaves step one showing.
        if(resultCode == RESULT_OK && requestCode == KRCONSENT_REQUEST_CODE) {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("krconsentOpenWithUpSell",
                    mOpenFromIBESummaryWithUpSell);
            setResult(Activity.RESULT_OK, resultIntent);
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // proceedAfterConsent shows loading just before returning for this source, so this clears
        // any loading indicator whenever such a screen resumes, for example step one after step
        // two has finished.
        if (KRCONSENT_OPEN_BY_IBE_FLIGHT_SUMMARY.equals(mPageOpenBy)) {
            hideLoading();
        }
    }

    private void setupViews() {
        ctaButtonViewModel = new CtaModel(new CtaClickListener() {
            @Override
            public void onPrimaryClick(View view, int referenceId) {
                // The step only moves on after ServiceCallHelper reports that its service call has
                // finished.
                ServiceCallHelper.callService(KrConsentActivity.this, new ServiceCallHelper.ServiceCallbacks() {
                    @Override
                    public void onServiceFinished() {
                        proceedAfterConsent();
                    }
                });
            }
            @Override
            public void onSecondaryClick(View view, int referenceId) {
            }
        } , MessageHandler.getMessage("ibe.common.continue"));
        // Continue stays disabled until setCtaEnabled(true) is called.
        ctaButtonViewModel.isEnabled.set(false);
        mBinding.setCtaModel(ctaButtonViewModel);

        View headerView = findViewById(R.id.krconsentHeader);
        if (headerView != null) {
            statusBar = new StatusBar(headerView);
            // The IBE summary source gets a light status bar with a grey header, a dark title and
            // a black back arrow.
            if (KRCONSENT_OPEN_BY_IBE_FLIGHT_SUMMARY.equals(mPageOpenBy)) {
                UiUtils.setStatusBarLightMode(this, true);
                UiUtils.setStatusBarColor(this, R.color.cx_grey_light_2);
                statusBar.getView().setBackgroundColor(getResources().getColor(R.color.cx_grey_light_2));
                final TextView tvTitle = (CustomTextView) statusBar.getView().findViewById(R.id.tvTitle);
                final ImageView ivBack =  statusBar.getView().findViewById(R.id.ivBack);
                tvTitle.setTextColor(getResources().getColor(R.color.greyishBrown));
                ivBack.setImageResource(R.drawable.arrow_left_black);
            }
        }
        // The title must already have been set by setTitleForDisplayMode.
        statusBar.setBackVisible(true);
        statusBar.setTitle(title);
        statusBar.setOnBackListener(view -> handleBack(view));
    }

    private void handleRootBack() {
        handleBack(rootView);
    }

    private void handleBack(View view) {
        // The first step with a known source routes back by source. On the second step, or with
        // no source, back just finishes this activity.
        if (mDisplayMode == KRCONSENT_DISPLAY_MODE_CX && !TextUtils.isEmpty(mPageOpenBy)) {
            switch (mPageOpenBy) {
                case KrConsentActivity.KRCONSENT_OPEN_BY_MMB_HOME_PAGE:
                case KrConsentActivity.KRCONSENT_OPEN_BY_MMB_RETRIEVE_BOOKING:
                case KrConsentActivity.KRCONSENT_OPEN_BY_MMB_NAVIGATION_MENU:
                    openMainActivity();
                    return;
                case KrConsentActivity.KRCONSENT_OPEN_BY_MMB_BOOKING_SUMMARY:
                    Router
                            .get(AppRouter.class)
                            .navigate(this);
                    return;
                default:
                    finish();
                    return;
            }
        }
        finish();
    }

    @Override
    public BookingSource getPageConfig() {
        return BookingSource.IBE;
    }

    @Override
    public PageViewTrackingModel getPageInfo() {
        // Falls back to the intent extra, so a call made before readIntentExtras has filled the
        // field still finds the source. Example: OLCI passenger selection in display mode 1 gives
        // category General, form frmMmbConsent2 and screen Consent page 2; any source not listed
        // gives null.
        String pageOpenBy = mPageOpenBy;
        final Intent intent = getIntent();
        if (intent != null && TextUtils.isEmpty(pageOpenBy)) {
            pageOpenBy = intent.getStringExtra("krconsentOpenBy");
        }
        if (TextUtils.isEmpty(pageOpenBy)) {
            return null;
        }
        String screenName =  mDisplayMode == KRCONSENT_DISPLAY_MODE_CX ? "Consent page 1" : "Consent page 2";
        switch (pageOpenBy) {
            case KrConsentActivity.KRCONSENT_OPEN_BY_OLCI_PASSENGER_SELECTION:
                return new PageViewTrackingModel("General",
                        mDisplayMode == KRCONSENT_DISPLAY_MODE_CX ? "frmMmbConsent1" : "frmMmbConsent2",
                        screenName);
            case KrConsentActivity.KRCONSENT_OPEN_BY_SETTING_NOTIFICATION:
                return new PageViewTrackingModel("General",
                        mDisplayMode == KRCONSENT_DISPLAY_MODE_CX ? "frmPushNotificationConsent1" : "frmPushNotificationConsent2",
                        screenName);
            case KrConsentActivity.KRCONSENT_OPEN_BY_IBE_FLIGHT_SUMMARY:
                return new PageViewTrackingModel("General",
                        mDisplayMode == KRCONSENT_DISPLAY_MODE_CX ? "frmIbeConsent1" : "frmIbeConsent2",
                        screenName);
            default:
                return null;
        }
    }

    /**
     * Opens the home screen and closes this one; used when backing out of step one for the MMB
     * home, retrieve and menu sources.
     */
    private void openMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }



    /**
     * booking_model is only read for the OLCI passenger selection source; for every other source
     * mOlciBookingData stays null.
     */
    public final void readIntentExtras() {
        mDisplayMode = getIntent().getIntExtra("krconsentDisplayMode", KRCONSENT_DISPLAY_MODE_CX);
        mPageOpenBy = getIntent().getStringExtra("krconsentOpenBy");
        mOpenFromIBESummaryWithUpSell = getIntent().getBooleanExtra(
                "krconsentOpenWithUpSell", false);
        mmbBookingCoumpoundKey = getIntent().getStringExtra("MMB_HUB_BOOKING_IDENTIFIER_COMPOUND_KEY");
        mmbSegmentCoumpoundKey = getIntent().getStringExtra("KEY_MMB_HUB_SEGMENT_COMPOUND_KEY");
        if(!TextUtils.isEmpty(mPageOpenBy)) {
            switch (mPageOpenBy) {
                case KRCONSENT_OPEN_BY_OLCI_PASSENGER_SELECTION:
                    mOlciBookingData = (BookingModel) getIntent().getSerializableExtra("booking_model");
                    break;
                default:
                    break;
            }
        }
    }

    public final void setupRecyclerView() {
        mConsentRecyclerView = (RecyclerView) findViewById(R.id.rvConsent);
        // The display mode must be read before this runs, since the adapter is built with it.
        mConsentRecyclerAdapter =  new KrConsentAdapter(this, mDisplayMode);
        mConsentRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mConsentRecyclerView.setAdapter(mConsentRecyclerAdapter);
    }

    public final void setTitleForDisplayMode() {
        switch (mDisplayMode) {
            case KRCONSENT_DISPLAY_MODE_CX:
                title = MessageHandler.getMessage( "ibe.common.KRFormHeader1");
                break;
            case KRCONSENT_DISPLAY_MODE_THIRD_PARTIES:
                title = MessageHandler.getMessage( "ibe.common.KRFormHeader2");
                break;
            default:
                break;
        }
    }

    /**
     * Public so code outside this class that holds this activity can enable or disable continue;
     * the value set here is also what the consent calls send.
     */
    public void setCtaEnabled(boolean isEnabled) {
        ctaButtonViewModel.isEnabled.set(isEnabled);
    }

    public final void proceedAfterConsent() {
        switch (mDisplayMode) {
            case KRCONSENT_DISPLAY_MODE_CX:
                // Copies every extra of this step and then overrides the display mode, so step two
                // sees the same source, keys and booking data.
                Intent intent = new Intent(this, KrConsentActivity.class);
                intent.putExtras(getIntent());
                intent.putExtra("krconsentDisplayMode", KRCONSENT_DISPLAY_MODE_THIRD_PARTIES);
                startActivityForResult(intent, KRCONSENT_REQUEST_CODE);
                break;
            case KRCONSENT_DISPLAY_MODE_THIRD_PARTIES:
                // Without a source, step two has nowhere to go, so it does nothing.
                if (TextUtils.isEmpty(mPageOpenBy)) {
                    return;
                }
                // An unlisted source does nothing here.
                switch (mPageOpenBy) {
                    case KRCONSENT_OPEN_BY_MMB_NAVIGATION_MENU:
                    case KRCONSENT_OPEN_BY_OCCI_DEEPLINK:
                    case KRCONSENT_OPEN_BY_MMB_RETRIEVE_BOOKING:
                    case KRCONSENT_OPEN_BY_MMB_BOOKING_SUMMARY:
                    case KRCONSENT_OPEN_BY_MMB_HOME_PAGE:
                        // The MMB sources save the local flag before the network call.
                        // submitMmbConsent then opens the hub whether or not recording succeeds,
                        // and this screen is not finished here.
                        SharedPreferenceHelper.setKrConsent(mContext, true);
                        submitMmbConsent();
                        break;
                    case KRCONSENT_OPEN_BY_IBE_FLIGHT_SUMMARY:
                        // Returns RESULT_OK to step one, whose onActivityResult then finishes it
                        // too.
                        SharedPreferenceHelper.setKrConsent(mContext, true);
                        showLoading();
                        setResult(Activity.RESULT_OK);
                        finish();
                        break;
                    case KRCONSENT_OPEN_BY_SETTING_NOTIFICATION:
                        Intent settingsIntent = new Intent(mContext, SettingNotificationComposeActivity.class);
                        settingsIntent.putExtra("acceptedKRConset", true);
                        // Started from the stored context with a new-task flag; this screen stays
                        // open.
                        settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(settingsIntent);
                        break;
                    case KRCONSENT_OPEN_BY_OLCI_PASSENGER_SELECTION:
                        submitOlciConsent();
                        break;
                }
                break;
            default:
                break;

        }
    }


    public final void submitOlciConsent() {
        // With no booking model there is no token to send, so a timeout error is shown and no
        // loading is started.
        MmbBookingModel mmbBookingModel = PassengerBookingManager.getInstance().getDisplayBookingModel();
        if(mmbBookingModel == null){
            ServiceErrorHandler.showTimeoutError(0, KrConsentActivity.this);
            return;
        }
        showLoading();
        // The consent flag sent is the continue button's enabled state.
        BookingRefreshManager.getInstance().recordConsent(mContext,
                mmbBookingModel.getBookingToken(),
                ctaButtonViewModel.isEnabled.get(),
                new ApiCallback<>(new ApiCallback.ResultListener() {
                    @Override
                    public void onComplete() {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(Response model) {
                        SharedPreferenceHelper.setMmbKrConsent(mContext, true);
                        // Reuses this screen's intent, with all its extras, retargeted at the OLCI
                        // hub; RESULT_OK then makes step one finish as well.
                        Intent intent = getIntent();
                        intent.setClass(mContext, NewOlciHubActivity.class);
                        intent.putExtra("has_accepted_health_declaration", true);
                        startActivity(intent);
                        setResult(Activity.RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFailure(RetrofitErrorModel errorModel) {

                        ServiceErrorHandler.handleErrorModel(0, KrConsentActivity.this, errorModel);
                    }

                    @Override
                    public void onNetworkError(Throwable throwable) {
                        ServiceErrorHandler.showTimeoutError(0, KrConsentActivity.this);
                    }

                    // An empty success does nothing here, so the screen stays as it is.
                    @Override
                    public void onEmptySuccess(Response model) {

                    }
                })
        );

}



    public final void submitMmbConsent() {
        // Without a booking key no consent is recorded, and the hub opens with the saved state
        // false.
        if (!AppUtils.isEmptyText(mmbBookingCoumpoundKey)) {
            showLoading();
            MmbHubHelper mmbDataHelper = new MmbHubHelper(this);
            mmbDataHelper.recordConsent(mmbBookingCoumpoundKey, ctaButtonViewModel.isEnabled.get(), new MmbHubHelper.MmbHelperCallback<RecordConsentResponseModel>() {
                @Override
                public void onComplete() {
                    hideLoading();
                }

                @Override
                public void onSuccess(RecordConsentResponseModel model) {
                    // Success and failure both open the hub; only the stored MMB consent flag
                    // differs.
                    launchMmbHub(true);
                }

                @Override
                public void onFailure(int errorType, RetrofitErrorModel errorModel, Throwable throwable, RecordConsentResponseModel model) {
                    launchMmbHub(false);
                }
            });
        } else {
            launchMmbHub(false);
        }
    }



    public final void launchMmbHub(boolean hasSavedKrState) {
        // Stores whether consent reached the server before leaving for the hub.
        SharedPreferenceHelper.setMmbKrConsent(mContext, hasSavedKrState);
        Intent intent = new Intent(mContext, MmbHubActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("MMB_HUB_BOOKING_IDENTIFIER_COMPOUND_KEY", mmbBookingCoumpoundKey);
        bundle.putString("KEY_MMB_HUB_SEGMENT_COMPOUND_KEY", mmbSegmentCoumpoundKey);
        // Maps the consent source to the hub's open-by value. OCCI deeplink, for example, becomes
        // MMB_HUB_OPEN_BY_OCCI_DEEPLINK, and any source not listed is treated as the home page.
        switch (mPageOpenBy) {
            case KRCONSENT_OPEN_BY_MMB_NAVIGATION_MENU:
                bundle.putString("KEY_MMB_HUB_OPEN_BY", "MMB_HUB_OPEN_BY_NAVIGATION_MENU");
                break;
            case KRCONSENT_OPEN_BY_OCCI_DEEPLINK:
                bundle.putString("KEY_MMB_HUB_OPEN_BY", "MMB_HUB_OPEN_BY_OCCI_DEEPLINK");
                break;
            case KRCONSENT_OPEN_BY_MMB_RETRIEVE_BOOKING:
                bundle.putString("KEY_MMB_HUB_OPEN_BY", "MMB_HUB_OPEN_BY_RETRIEVE_BOOKING_PAGE");
                break;
            case KRCONSENT_OPEN_BY_MMB_HOME_PAGE:
               bundle.putString("KEY_MMB_HUB_OPEN_BY", "MMB_HUB_OPEN_BY_HOME_PAGE");
                break;
            case KRCONSENT_OPEN_BY_MMB_BOOKING_SUMMARY:
                bundle.putString("KEY_MMB_HUB_OPEN_BY", "MMB_HUB_OPEN_BY_SUMMARY_PAGE");
                break;
            default:
                bundle.putString("KEY_MMB_HUB_OPEN_BY", "MMB_HUB_OPEN_BY_HOME_PAGE");
                break;
        }

        intent.putExtras(bundle);
        startActivity(intent);
    }
}
