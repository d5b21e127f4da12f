/*
 * Drives a screen where a passenger reviews a disrupted booking and then accepts the offered
 * rebooking, reschedules through a chatbot page, or goes to a contact page. A booking model,
 * either loaded from the local hub store by PNR or passed in directly, is split into cancelled,
 * protected and new-itinerary segment lists. Its disruption flags select one DisruptionType, and
 * that type sets the footer, the number of buttons and the button texts, all exposed as LiveData.
 * Button clicks branch on the same type: accepting builds a rebook request, sends it through
 * Retrofit and reports progress through ApiCallListener, while the other paths post a WebPageEvent
 * on EventBus. Booking-retrieval events reach the subscriber methods only after registerEventBus,
 * are filtered to flight-rearrangement detail retrievals and are forwarded to
 * FlightRearrangeCallback; onCleared unregisters.
 */
package com.jallenex.mobile.olss.mmb.flightRearrangement.viewModel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.jallenex.centricloginauth.handler.SessionHandler;
import com.jallenex.cxmobile.router.Router;
import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.bookingService.dataModel.DisruptionAcceptModel;
import com.jallenex.mobile.olss.bookingService.dataModel.DisruptionAcceptReBookRequestBody;
import com.jallenex.mobile.olss.bookingService.dataModel.RetrofitErrorModel;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegment;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegmentPassenger;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel;
import com.jallenex.mobile.olss.helper.MmbHubHelper;
import com.jallenex.mobile.olss.helper.TealiumHelper;
import com.jallenex.mobile.olss.interfaces.ApiCallback;
import com.jallenex.mobile.olss.mmb.flightRearrangement.adapter.FlightRearrangeAdapter;
import com.jallenex.mobile.olss.mmb.flightRearrangement.viewModel.ui.ToolbarViewModel;
import com.jallenex.mobile.olss.utils.DateFormatHandler;
import com.jallenex.mobile.olss.utils.FlightSegmentUtils;
import com.jallenex.mobile.olss.utils.OlssHelper;
import com.jallenex.mobile.olss.utils.RetrofitServices;
import com.jallenex.mobile.tl.uicomponent.utils.ServiceCallHelper;

import api.BookingDetailsApi;
import api.MmbApi;
import app.booking.model.ResponseWrapper;
import app.compose.EventPayload;
import app.login.SessionStore;
import app.session.PassengerBookingManager;
import booking.action.RetrieveBookingAction;
import errors.ErrorViewModel;
import localization.LocalizedStrings;
import responsemodel.ErrorResponse;
import responsemodel.ExtraResponse;
import responsemodel.ResultResponse;
import responsemodel.SuccessResponse;
import navigation.BookingDetailRoute;
import listeners.CtaClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Holds all screen state for one booking. The boolean flags below are copied from the booking
 * model, but they only change the buttons once updateDisruptionType runs.
 */
public class DisruptionAcceptViewModel extends AndroidViewModel {
    public static final String TAG = "a";
    /**
     * Placeholder in the localized chatbot URL template, replaced in rescheduleViaChatbot with the
     * booking's own reschedule URL.
     */
    private static final String CHAT_BOT_REPLACE_STRING = "{{deeplinkUrl}}";
    /**
     * These three lists are final and are cleared and refilled in place by refreshSegmentLists, so
     * any holder of the map from getDisruptedMap sees new contents without fetching it again.
     */
    private final List<BookingSegment> mNewItineraryList = new ArrayList<>();
    private final List<BookingSegment> mProtectedList = new ArrayList<>();
    private final List<BookingSegment> mCancelledList = new ArrayList<>();
    /**
     * Set by handleLoadFailure with an error title, message and retry listener; onDataFail then
     * sets its background colour.
     */
    public MutableLiveData<ErrorViewModel> mLoadDorraViaViewModel = new MutableLiveData<>();
    public MutableLiveData<Boolean> isDataLoading = new MutableLiveData<>();
    public MutableLiveData<Boolean> isDataLoadFailed = new MutableLiveData<>();
    public MutableLiveData<Boolean> isFooterShown = new MutableLiveData<>();
    /**
     * In every case handled by updateCtaVisibility, at most one of the one-button and two-button
     * flags is true.
     */
    public MutableLiveData<Boolean> mIsOneCtaShown = new MutableLiveData<>();
    public MutableLiveData<Boolean> mIsTwoCtaShown = new MutableLiveData<>();
    public MutableLiveData<String> mTwoButtonPrimaryCtaText = new MutableLiveData<>();
    public MutableLiveData<String> mTwoButtonSecondaryCtaText = new MutableLiveData<>();
    public MutableLiveData<String> mOneButtonPrimaryCtaText = new MutableLiveData<>();
    public ToolbarViewModel mStatusBarViewModel;
    public DisruptionHeaderViewModel mHeaderViewModel;
    /**
     * Empty until the first refreshSegmentLists call, which puts one list under each SegmentGroup
     * key.
     */
    private final HashMap<SegmentGroup, List<BookingSegment>> mDisruptedMap = new HashMap<>();
    private boolean mCanReschedule;
    private boolean mCanAccept;
    private boolean mFlagShipStoredBooking;
    private boolean mIsGdsBooking;
    /**
     * True when the booking says protection cannot be accepted in the app; determineDisruptionType
     * checks it before every other flag.
     */
    private boolean mTimeMismatch;
    private boolean mIsUNOnlyCase;
    private boolean mEnableUNOnlyToggle;
    /**
     * The constructor replaces this initial value at once: with every flag still false,
     * determineDisruptionType returns CAN_NOT_ACCEPT_NON_GDS.
     */
    private DisruptionType mDisruptionType = DisruptionType.RESCHEDULE_ONLY;
    private CtaClickListener mLoadFailedRetryCallBack;
    private String mTimeOutErrorTitle;
    private String mTimeOutErrorMsg;
    private final Application mApplication;
    private final Context mContext;
    private ApiCallListener mAPICallListener;
    private FlightRearrangeCallback mCallback;
    private MmbBookingModel mMmbBookingModel;
    private final MmbHubHelper mMmbDataHelper;
    /**
     * Set only by loadBookingByPnr. When present, retrieveBookingDetail fetches by this token
     * instead of by summary.
     */
    private String mBookingToken;
    private String mChatbotUrl;
    private FlightRearrangeAdapter mFlightRearrangeRecyclerAdapter;


    /**
     * Builds the header and toolbar models, then derives a type from the all-false flags. The CTA
     * LiveData therefore start with one contact button until a booking is applied.
     * LiveData.setValue here requires construction on the main thread.
     */
    public DisruptionAcceptViewModel(@NonNull Application application) {
        super(application);
        this.mApplication = application;
        this.mContext = mApplication.getApplicationContext();
        mMmbDataHelper = new MmbHubHelper(mContext);
        initStatusBarViewModel();
        initHeaderViewModel();
        updateDisruptionType();
        initTimeOutMessages();
        isDataLoading.setValue(false);
        isDataLoadFailed.setValue(false);
    }

    private void initHeaderViewModel(){
        mHeaderViewModel = new DisruptionHeaderViewModel(mApplication);
    }

    private void initTimeOutMessages(){
        mTimeOutErrorTitle = LocalizedStrings.getLocalizedString("common.timeOutErrorHeader");
        // The {{uuid}} placeholder is filled once, at construction, so every timeout error shown
        // by this instance carries the same value.
        mTimeOutErrorMsg = LocalizedStrings.getLocalizedString("common.serverSideErrors.genericErrorMessage").replace("{{uuid}}",OlssHelper.getLeadingSixChars());
    }

    private void initStatusBarViewModel(){
        mStatusBarViewModel = new ToolbarViewModel();
        mStatusBarViewModel.setTitle("");
    }

    /**
     * A stored booking token takes precedence. Without one, only a non-member session requests the
     * summary. A member session with no token sends no request at all.
     */
    public void retrieveBookingDetail(boolean isAutoRetrieve) {
        String actionType = isAutoRetrieve ? "ACTION_AUTO_RETRIEVE_DETAIL" : "ACTION_MANUAL_RETRIEVE_DETAIL";
        if (!OlssHelper.isNullOrEmpty(mBookingToken)) {
            Router.get(BookingDetailRoute.class).retrieveBookingByAction(mContext, actionType, mBookingToken);
        } else if(!SessionStore.isMember(mContext)){
            Router.get(BookingDetailRoute.class).retrieveBookingSummary(mContext, actionType);
        }
    }

    public void setApiCallListener(ApiCallListener apiCallListener) {
        this.mAPICallListener = apiCallListener;
    }

    /**
     * Overwritten by refreshHeaderAndCtas whenever a booking is applied or loaded.
     */
    public void setPnr(String pnr){
        mHeaderViewModel.mPnr.setValue(pnr);
    }

    public void setCallback(FlightRearrangeCallback callback) {
        mCallback = callback;
    }

    public void setLoadFailedRetryCallBack(CtaClickListener loadFailedRetryCallBack) {
        mLoadFailedRetryCallBack = loadFailedRetryCallBack;
    }


    // Main method to update CTA visibility and text
    public final void updateCtaVisibility() {
        // Each case sets visibility, and only the texts of the buttons it shows. For example,
        // TIME_MISMATCH shows one button labelled with the contact text, and the two-button texts
        // keep their earlier values. Every DisruptionType constant has a case, so default is not
        // reached for the current enum.
        switch (mDisruptionType) {
            case ACCEPT_AND_RESCHEDULE:
                mIsTwoCtaShown.setValue(true);
                mIsOneCtaShown.setValue(false);
                isFooterShown.setValue(true);
                mTwoButtonPrimaryCtaText.setValue(LocalizedStrings.getLocalizedString("mmb.frmMmbDisruption.acceptCta"));
                mTwoButtonSecondaryCtaText.setValue(LocalizedStrings.getLocalizedString("mmb.frmMmbDisruption.rescheduleCta"));
                break;

            case RESCHEDULE_ONLY:
                mIsTwoCtaShown.setValue(false);
                mIsOneCtaShown.setValue(true);
                isFooterShown.setValue(true);
                mOneButtonPrimaryCtaText.setValue(LocalizedStrings.getLocalizedString("mmb.frmMmbDisruption.rescheduleCta"));
                break;

            case ACCEPT_WITH_FLAGSHIP:
            // Both types show accept as the primary button and contact as the secondary one. Their
            // clicks go through onAcceptClick and onSecondaryCtaClick.
            case ACCEPT_WITH_NON_GDS:
                mIsTwoCtaShown.setValue(true);
                mIsOneCtaShown.setValue(false);
                isFooterShown.setValue(true);
                mTwoButtonSecondaryCtaText.setValue(LocalizedStrings.getLocalizedString("mmb.frmMmbDisruption.contactCta"));
                mTwoButtonPrimaryCtaText.setValue(LocalizedStrings.getLocalizedString("mmb.frmMmbDisruption.acceptCta"));
                break;

            case ACCEPT_WITH_GDS_ONLY:
                mIsTwoCtaShown.setValue(false);
                mIsOneCtaShown.setValue(true);
                isFooterShown.setValue(true);
                mOneButtonPrimaryCtaText.setValue(LocalizedStrings.getLocalizedString("mmb.frmMmbDisruption.acceptCta"));
                break;

            case CAN_NOT_ACCEPT_FLAGSHIP_ONLY:
            case CAN_NOT_ACCEPT_NON_GDS:
                mIsTwoCtaShown.setValue(false);
                mIsOneCtaShown.setValue(true);
                isFooterShown.setValue(true);
                mOneButtonPrimaryCtaText.setValue(LocalizedStrings.getLocalizedString("mmb.frmMmbDisruption.contactCta"));
                break;

            // No action is offered, so the whole footer is hidden; onPrimaryCtaClick has no branch
            // for this type either.
            case CAN_NOT_ACCEPT_GDS_ONLY:
                mIsTwoCtaShown.setValue(false);
                mIsOneCtaShown.setValue(false);
                isFooterShown.setValue(false);
                break;

            case TIME_MISMATCH:
                mIsTwoCtaShown.setValue(false);
                mIsOneCtaShown.setValue(true);
                isFooterShown.setValue(true);
                mOneButtonPrimaryCtaText.setValue(LocalizedStrings.getLocalizedString("mmb.frmMmbDisruption.contactCta"));
                break;

            default:
        }
    }

    /**
     * True only for a member session whose current token exists and has a non-empty value.
     * createAcceptCall uses this to pick the signed-in endpoint.
     */
    public final boolean hasAuthSession(){
        org.braledex.android.auth.a_2 authToken = SessionHandler.getCurrentToken();
        return SessionStore.isMember(mContext) && authToken != null && !authToken.getValue().isEmpty();
    }

    /**
     * Turns a failed load into either a callback notification or an error page with the retry
     * listener set earlier through setLoadFailedRetryCallBack.
     */
    public final void handleLoadFailure(ErrorResponse errorResponse){

        // 0: passed on to the callback, 1: server error, anything else: timeout
        switch (errorResponse.getErrorType()) {
            case 0:
                if(mCallback != null) {
                    mCallback.onStateChanged(CallbackState.FAIL, errorResponse);
                }
                break;

            case 1:
                // Expects the data model to be a RetrofitErrorModel with at least one error; only
                // the first error's title and message are shown.
                RetrofitErrorModel.ErrorModel body = ((RetrofitErrorModel)errorResponse.getDataModel()).getErrors().get(0);
                mLoadDorraViaViewModel.setValue(
                        new ErrorViewModel(
                                mApplication,
                                body.getTitle(),
                                body.getMessage(),
                                mLoadFailedRetryCallBack
                        )
                );
                break;

            // Uses the timeout title and message prepared in the constructor.
            default:
                mLoadDorraViaViewModel.setValue(
                        new ErrorViewModel(
                                mApplication,
                                mTimeOutErrorTitle,
                                mTimeOutErrorMsg,
                                mLoadFailedRetryCallBack
                        )
                );
        }

    }


    /**
     * Called from handleAcceptResponse, handleAcceptThrowable and handleApiError, so each of those
     * outcomes logs the same accept click for the given source.
     */
    public final void trackAcceptEvent(int from){
        TealiumHelper.INSTANCE.trackDisruptionClick(from, "::ACCEPT");
    }

    /**
     * Segments are split before the flags are copied, because refreshSegmentLists reads the model
     * directly. Unlike loadBookingByPnr, this leaves mBookingToken unchanged. The model must have
     * segments and disruption info.
     */
    public void applyBookingModel(MmbBookingModel mmbBookingModel) {
        mMmbBookingModel = mmbBookingModel;
        refreshSegmentLists();
        mCanReschedule = mMmbBookingModel.getDisruptionInfo().isCanReschedule();
        mCanAccept = mMmbBookingModel.getDisruptionInfo().isCanAccept();
        mFlagShipStoredBooking = mMmbBookingModel.isFlagShipStoredBooking();
        mIsGdsBooking = mMmbBookingModel.isGdsBooking();
        // Inverted: a booking that can accept protection in the app gives false here.
        mTimeMismatch = !mMmbBookingModel.getDisruptionInfo().isCanAcceptProtectionInApp();
        refreshHeaderAndCtas();
    }


    /**
     * Recomputes the type from the five stored flags and refreshes the buttons. Changing a flag
     * without calling this leaves the UI showing the old type.
     */
    public final void updateDisruptionType() {
        mDisruptionType = determineDisruptionType(
                mTimeMismatch,
                mCanReschedule,
                mCanAccept,
                mFlagShipStoredBooking,
                mIsGdsBooking
        );
        updateCtaVisibility();
    }

    /**
     * Requires a booking model. The header timestamp is converted to a string and formatted with
     * the localized long last-update pattern.
     */
    public final void refreshHeaderAndCtas(){
        updateDisruptionType();
        updateCtaVisibility();
        mHeaderViewModel.mPnr.setValue(mMmbBookingModel.getBookingReference());
        mHeaderViewModel.mLastUpdate.setValue(DateFormatHandler.INSTANCE.renderTimestamp(String.valueOf(mMmbBookingModel.getLastUpdateTimestamp()),"common.lastUpdateTimestampLong"));
    }

    public final void updateUnOnlyFlags(){
        // Boolean.parseBoolean returns true only for the text "true" in any letter case; any other
        // value, null included, turns the toggle off.
        mEnableUNOnlyToggle = Boolean.parseBoolean(LocalizedStrings.getLocalizedString("mmb.hub.flightReaccommodation.toggle"));
        mIsUNOnlyCase = mMmbBookingModel != null && mMmbBookingModel.getIsUNOnlyDisruption();
    }

    /**
     * The accept request starts only when the helper calls onServiceFinished; the from value is
     * carried through for tracking.
     */
    public void startServiceAccept(Activity activity, final int from){
        ServiceCallHelper.callService(activity, new ServiceCallHelper.ServiceCallbacks() {
            @Override
            public void onServiceFinished() {
                acceptDisruption(from);
            }
        });
    }

    /**
     * The request and call are built before notifyAcceptStart, and the call is enqueued last.
     * Listeners therefore get onStarted before any response callback can run.
     */
    public final void acceptDisruption(int from) {
        // Create request body
        DisruptionAcceptReBookRequestBody reBookRequestBody = buildRebookRequest();

        Call<DisruptionAcceptModel> call = createAcceptCall(createApi(),createGdsApi(),reBookRequestBody);

        notifyAcceptStart();

        enqueueAccept(call, from);
    }

    /**
     * Returns false, changing nothing, when the PNR is null or empty or no stored booking matches
     * it. On success it applies the booking the same way as applyBookingModel and also keeps its
     * token for later retrievals.
     */
    public boolean loadBookingByPnr(String pnr) {
        if (!OlssHelper.isNullOrEmpty(pnr)) {
            MmbBookingModel model = mMmbDataHelper.getBookingByCompoundKey(pnr);
            if (model != null) {
                mMmbBookingModel = model;
                mBookingToken = mMmbBookingModel.getBookingToken();
                refreshSegmentLists();
                mCanReschedule = mMmbBookingModel.getDisruptionInfo().isCanReschedule();
                mCanAccept = mMmbBookingModel.getDisruptionInfo().isCanAccept();
                mFlagShipStoredBooking = mMmbBookingModel.isFlagShipStoredBooking();
                mIsGdsBooking = mMmbBookingModel.isGdsBooking();
                mTimeMismatch = !mMmbBookingModel.getDisruptionInfo().isCanAcceptProtectionInApp();
                refreshHeaderAndCtas();

                return true;
            }
        }
        return false;
    }

    /**
     * The segment mapping is always set. Passenger names are added only when the booking has
     * segments, and they stay unset if no primary passenger is found.
     */
    public final DisruptionAcceptReBookRequestBody buildRebookRequest(){
        DisruptionAcceptReBookRequestBody reBookRequestBody = new DisruptionAcceptReBookRequestBody();
        reBookRequestBody.setAcceptSegmentMapping(this.mMmbBookingModel.getDisruptionInfo().getRebookMapping());
        if(hasSegments()) {
            fillPrimaryPassenger(reBookRequestBody);
        }
        return reBookRequestBody;
    }

    /**
     * The caller builds both APIs, but only one is used: the signed-in endpoint when
     * hasAuthSession holds, otherwise the booking-token endpoint.
     */
    public final Call<DisruptionAcceptModel> createAcceptCall(MmbApi api, BookingDetailsApi gdsApi, DisruptionAcceptReBookRequestBody requestBody){
        if(hasAuthSession()) {
            return createGdsAcceptCall(gdsApi, requestBody);
        } else {
            return createNonGdsAcceptCall(api, requestBody);
        }
    }

    /**
     * onComplete forwards to notifyAcceptFinished, the counterpart of notifyAcceptStart. The other
     * callbacks pass the from value on so tracking can record the source.
     */
    public final ApiCallback.Listener<DisruptionAcceptModel> createAcceptCallback(final int from){

      return  new ApiCallback.Listener<DisruptionAcceptModel>() {
                @Override
                public void onResponse(Response<DisruptionAcceptModel> response) {
                    handleAcceptResponse(response, from);
                }

                @Override
                public void onErrorResponse(Response response) {

                }

                @Override
                public void onFailure(Throwable t) {
                    handleAcceptThrowable(t, from);
                }

                @Override
                public void onApiError(RetrofitErrorModel error) {
                    handleApiError(error, from);
                }

                @Override
                public void onComplete() {
                    notifyAcceptFinished();
                }

      };
    }

    /**
     * Called only after hasAuthSession returned true, so the current token is non-null. It sends
     * the session's access and id tokens along with the booking token.
     */
    public final Call<DisruptionAcceptModel> createGdsAcceptCall(BookingDetailsApi detailsApi, DisruptionAcceptReBookRequestBody requestBody){
        org.braledex.android.auth.a_2 authToken = SessionHandler.getCurrentToken();
        return detailsApi.acceptReBooking("v1", OlssHelper.INSTANCE.getLocaleString(), "", authToken.getValue(), authToken.getIdToken(), this.mMmbBookingModel.getBookingToken(), requestBody);
    }

    /**
     * Uses the same Retrofit instance and login-session headers as createGdsApi; only the service
     * interface differs.
     */
    public final MmbApi createApi(){
        return OlssHelper.INSTANCE
                .addHeadersToRetrofit(OlssHelper.INSTANCE.getOlssRetrofit(), RetrofitServices.getLoginSessionHeaders())
                .create(MmbApi.class);
    }

    public final BookingDetailsApi createGdsApi(){
        return OlssHelper.INSTANCE
                .addHeadersToRetrofit(OlssHelper.INSTANCE.getOlssRetrofit(), RetrofitServices.getLoginSessionHeaders())
                .create(BookingDetailsApi.class);
    }

    /**
     * The booking token alone identifies the booking on this endpoint.
     */
    public final Call<DisruptionAcceptModel> createNonGdsAcceptCall(MmbApi api, DisruptionAcceptReBookRequestBody requestBody){
        return api.acceptReBooking("v1", OlssHelper.INSTANCE.getLocaleString(), "", this.mMmbBookingModel.getBookingToken(), requestBody);
    }

    // Main method to handle button clicks
    public void onPrimaryCtaClick(Activity activity, String webTitle, int from) {
        // Handles the primary button for the one-button types. The two-button types fall to
        // default because onAcceptClick and onSecondaryCtaClick cover them. The stored booking is
        // marked expired through the hub helper before the chatbot opens.
        switch (mDisruptionType) {
            case RESCHEDULE_ONLY:
                mMmbDataHelper.expireBooking(mMmbBookingModel);
                rescheduleViaChatbot(webTitle, from);
                break;

            case ACCEPT_WITH_GDS_ONLY:
               startServiceAccept(activity, from);
                break;

            case CAN_NOT_ACCEPT_FLAGSHIP_ONLY:
            case CAN_NOT_ACCEPT_NON_GDS:
            case TIME_MISMATCH:
                openWebView(LocalizedStrings.getLocalizedString("common.contactUsUrl"), webTitle, from);
                break;

            default:
        }
    }

    /**
     * Acts only for the three two-button accept types; clicks in any other type are ignored.
     */
    public void onAcceptClick(Activity activity, int from){
        switch (mDisruptionType){
            case ACCEPT_AND_RESCHEDULE:
            case ACCEPT_WITH_FLAGSHIP:
            case ACCEPT_WITH_NON_GDS:
                startServiceAccept(activity, from);
                break;
        }
    }

    /**
     * The contact URL is looked up on every call, though only the flagship and non-GDS accept
     * types open it.
     */
    public void onSecondaryCtaClick(String webTitle, int from) {
        String contactUrl = LocalizedStrings.getLocalizedString("common.contactUsUrl");

        switch (mDisruptionType) {
            case ACCEPT_AND_RESCHEDULE:
                mMmbDataHelper.expireBooking(mMmbBookingModel);
                rescheduleViaChatbot(webTitle, from);
                break;

            case ACCEPT_WITH_FLAGSHIP:
            case ACCEPT_WITH_NON_GDS:
                openWebView(contactUrl, webTitle, from);
                break;

            default:
        }
    }

    /**
     * Posts ChatBotOpenEvent before the web page event. The booking's chatbot URL replaces the
     * placeholder in the localized template; for example, a template "x?u={{deeplinkUrl}}" with
     * booking URL "y" becomes "x?u=y".
     */
    public final void rescheduleViaChatbot(String webTitle, int from) {
        EventBus.getDefault().post(new ChatBotOpenEvent());
        mChatbotUrl = mMmbBookingModel.getDisruptionInfo().getRescheduleChatBotUrl();
        String rescheduleUrl = LocalizedStrings.getLocalizedString("mmb.frmMmbDisruption.chatbotUrl")
                .replace(CHAT_BOT_REPLACE_STRING, mChatbotUrl);
        openWebView(rescheduleUrl, webTitle, from);
    }

    /**
     * Asynchronous: results arrive later through the listener wrapped in ApiCallback.
     */
    public final void enqueueAccept(Call<DisruptionAcceptModel> call, final int from){
        call.enqueue(new ApiCallback<DisruptionAcceptModel>(createAcceptCallback(from)));
    }

    /**
     * Returns the live map, so later calls to refreshSegmentLists change what the holder sees.
     */
    public HashMap<SegmentGroup, List<BookingSegment>> getDisruptedMap() {
        return mDisruptedMap;
    }

    public DisruptionType getDisruptionType() {
        return mDisruptionType;
    }

    /**
     * Passes the error on, then tracks the accept click.
     */
    public final void handleApiError(RetrofitErrorModel error, int from){
        if (mAPICallListener != null) {
            mAPICallListener.onApiError(error);
        }
        trackAcceptEvent(from);
    }

    /**
     * Stores the returned booking token in PassengerBookingManager before notifying anyone. A body
     * that is not successful is reported as onFailure with a null throwable, which separates it
     * from a network failure. Expects a non-null body.
     */
    public final void handleAcceptResponse(Response<DisruptionAcceptModel> response,int from){
        DisruptionAcceptModel disruptionAcceptModel = response.body();
        PassengerBookingManager.getInstance().setBookingToken(disruptionAcceptModel.getBookingToken());
        if (mAPICallListener != null && disruptionAcceptModel.isSuccess()) {
            mAPICallListener.onSuccess();
        } else if (mAPICallListener != null) {
            mAPICallListener.onFailure(null);
        }
        trackAcceptEvent(from);
    }

    /**
     * Network or conversion failures reach listeners with the actual throwable.
     */
    public final void handleAcceptThrowable(Throwable t, int from){
        if (mAPICallListener != null) {
            mAPICallListener.onFailure(t);
        }
        trackAcceptEvent(from);
    }

    /**
     * Reads passengers from the first segment only, and the first primary passenger found supplies
     * both names.
     */
    public final void fillPrimaryPassenger(DisruptionAcceptReBookRequestBody reBookRequestBody){
        for (int i = 0; i < this.mMmbBookingModel.getSegments().get(0).getSegmentPassengers().size(); i++) {
            BookingSegmentPassenger bookingSegmentPassenger = this.mMmbBookingModel.getSegments().get(0).getSegmentPassengers().get(i);
            if (bookingSegmentPassenger.getIsPrimaryPassenger()) {
                reBookRequestBody.setAcceptFamilyName(bookingSegmentPassenger.getFamilyName());
                reBookRequestBody.setAcceptGivenName(bookingSegmentPassenger.getGivenName());
                break;
            }
        }
    }

    /**
     * Guards fillPrimaryPassenger, which reads the first segment without its own checks.
     */
    public final boolean hasSegments(){
        return this.mMmbBookingModel != null && this.mMmbBookingModel.getSegments() != null && !this.mMmbBookingModel.getSegments().isEmpty();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCacheDataReady(SuccessResponse successResponse) {
        if (RetrieveBookingAction.isRetrieveDetail(successResponse.getRequestDataModel()) && RetrieveBookingAction.isFromFltRearrange(successResponse.getRequestDataModel())) {
            isDataLoadFailed.setValue(false);
            isDataLoading.setValue(false);
            if(mCallback != null){
                mCallback.onStateChanged(CallbackState.READY, successResponse);
            }
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataLoading(ResultResponse resultResponse) {
        if (RetrieveBookingAction.isRetrieveDetail(resultResponse.getRequestDataModel()) && RetrieveBookingAction.isFromFltRearrange(resultResponse.getRequestDataModel())) {
            isDataLoadFailed.setValue(false);
            isDataLoading.setValue(false);
            if (mMmbBookingModel == null) {
                isDataLoading.setValue(true);
            } else {
                if(resultResponse.getRequestDataModel()
                                  .getActionType()
                                  .equals("ACTION_AUTO_RETRIEVE_DETAIL")){
                    if(mCallback != null) {
                        mCallback.onStateChanged(CallbackState.LOADING, resultResponse);
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSuccess(ExtraResponse successResponse) {
        if (RetrieveBookingAction.isRetrieveDetail(successResponse.getRequestDataModel()) && RetrieveBookingAction.isFromFltRearrange(successResponse.getRequestDataModel())) {
            isDataLoadFailed.setValue(false);
            isDataLoading.setValue(false);
            if(mCallback != null) {
                mCallback.onStateChanged(CallbackState.SUCCESS, successResponse);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMandatoryUpdate(EventPayload eventPayload) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataFail(ErrorResponse errorResponse) {
        if (RetrieveBookingAction.isRetrieveDetail(errorResponse.getRequestDataModel()) && RetrieveBookingAction.isFromFltRearrange(errorResponse.getRequestDataModel())) {
            isDataLoadFailed.setValue(false);
            isDataLoading.setValue(false);
            if (mMmbBookingModel == null) {
                handleLoadFailure(errorResponse);
                if (mLoadDorraViaViewModel.getValue() != null) {
                    mLoadDorraViaViewModel.getValue().setBgColorRes(R.color.general_page_background);
                }
                if (errorResponse.getErrorType() != 0) {
                    isDataLoadFailed.setValue(true);
                }
            } else {
                if (!errorResponse.getRequestDataModel()
                                  .getActionType()
                                  .equals("ACTION_AUTO_RETRIEVE_SUMMARY")) {
                    if(mCallback != null) {
                        mCallback.onStateChanged(CallbackState.FAIL, errorResponse);
                    }

                }
            }
        }
    }

    /**
     * Both values are refreshed by updateUnOnlyFlags, which runs at the end of each
     * refreshSegmentLists.
     */
    public boolean isUnOnlyCase() { return mIsUNOnlyCase;}

    public boolean isUnOnlyToggleEnabled() { return mEnableUNOnlyToggle;}

    /**
     * Paired with notifyAcceptFinished around each accept request.
     */
    public final void notifyAcceptStart(){
        if (mAPICallListener != null) {
            mAPICallListener.onStarted();
        }
    }

    public final void notifyAcceptFinished(){
        if(mAPICallListener != null) {
            mAPICallListener.onFinished();
        }
    }

    /**
     * Keys of the map returned by getDisruptedMap.
     */
    public enum SegmentGroup {
        IS_CANCELLED,
        IS_PROTECTED,
        NEW_ITINERARY
    }

    /**
     * Chosen by determineDisruptionType. TIME_MISMATCH overrides every other flag, and the
     * CAN_NOT_ACCEPT types arise when neither accepting nor rescheduling is allowed.
     */
    public enum DisruptionType {
        ACCEPT_AND_RESCHEDULE,    // Accept = Y, Reschedule = Y
        RESCHEDULE_ONLY,          // Accept = N, Reschedule = Y
        ACCEPT_WITH_FLAGSHIP,     // Accept = Y, Reschedule = N, FlagShip stored booking
        ACCEPT_WITH_NON_GDS,      // Accept = Y, Reschedule = N, Non-GDS booking
        ACCEPT_WITH_GDS_ONLY,     // Accept = Y, Reschedule = N, GDS booking
        CAN_NOT_ACCEPT_FLAGSHIP_ONLY,
        CAN_NOT_ACCEPT_NON_GDS,
        CAN_NOT_ACCEPT_GDS_ONLY,
        TIME_MISMATCH
    }

    /**
     * The state sent through FlightRearrangeCallback together with the event that caused it.
     */
    public enum CallbackState{
        LOADING,
        READY,
        SUCCESS,
        FAIL,
        MANDATORY_UPDATE
    }

    /**
     * Receives LOADING, READY, SUCCESS and FAIL from the EventBus handlers, and FAIL from
     * handleLoadFailure.
     */
    public interface FlightRearrangeCallback {
        void onStateChanged(CallbackState state, ResponseWrapper responseWrapper);
    }

    /**
     * For accept requests, onStarted comes first, onFinished is driven by the callback's
     * onComplete, and one of the outcome methods is called in between.
     */
    public interface ApiCallListener {
        void onSuccess();
        void onFailure(Throwable t);
        void onFinished();
        void onApiError(RetrofitErrorModel errorModel);
        void onStarted();
    }

    /**
     * Posted by openWebView. As an inner, non-static class, each instance holds a reference to
     * this view model.
     */
    public class WebPageEvent {
        private final String mUrl;
        private final String mWebTitle;

        public WebPageEvent(String url, String webTitle) {
            mUrl = url;
            mWebTitle = webTitle;
        }

        public String getUrl() {
            return mUrl;
        }

        public String getWebTitle() {
            return mWebTitle;
        }
    }

    /**
     * An event used to notify the chat bot session is opened.
     */
    public class ChatBotOpenEvent {

    }

    public void registerEventBus(){
        // Must be called before any booking-retrieval events can reach the subscriber methods
        // above.
        EventBus.getDefault().register(this);
    }

    /**
     * The tracking label depends on the current type, not on the link. Only RESCHEDULE_ONLY logs
     * "::RESCHEDULE", so the chatbot opened from ACCEPT_AND_RESCHEDULE is tracked as "::CALL".
     */
    public void openWebView(String url, String webPageTitle, int from) {
        EventBus.getDefault().post(new WebPageEvent(url, webPageTitle));
        if(mDisruptionType == DisruptionType.RESCHEDULE_ONLY){
            TealiumHelper.INSTANCE.trackDisruptionClick(from, "::RESCHEDULE");
        } else {
            TealiumHelper.INSTANCE.trackDisruptionClick(from, "::CALL");
        }
    }

    /**
     * Cancelled wins over protected. Protected segments go to the protected list and, unless they
     * have bus status, also to the new itinerary, along with unaffected non-bus segments. Example:
     * cancelled A, protected flight B, protected bus C and unaffected flight D give cancelled [A],
     * protected [B, C] and new [B, D].
     */
    public final void refreshSegmentLists() {
        clearSegmentLists();
        for (BookingSegment segment : mMmbBookingModel.getSegments()) {
            boolean isCancelledByDisruption = segment.getIsCancelledByDisruption();
            boolean isProtectedByDisruption = segment.getIsProtectedFromDisruption();

            if (isCancelledByDisruption) {
                mCancelledList.add(segment);
            } else if (isProtectedByDisruption) {
                mProtectedList.add(segment);
                if (!FlightSegmentUtils.isBusStatus(segment.getStatus())) {
                    mNewItineraryList.add(segment);
                }
            } else if (!isCancelledByDisruption && !isProtectedByDisruption
                    && !FlightSegmentUtils.isBusStatus(segment.getStatus())) {
                mNewItineraryList.add(segment);
            }
        }

        // Puts the same list instances back each time, so the map never holds stale lists.
        mDisruptedMap.put(SegmentGroup.IS_CANCELLED, mCancelledList);
        mDisruptedMap.put(SegmentGroup.IS_PROTECTED, mProtectedList);
        mDisruptedMap.put(SegmentGroup.NEW_ITINERARY, mNewItineraryList);

        // Run after the split so the UN-only flags match the booking that was just applied.
        updateUnOnlyFlags();
    }

    /**
     * Clears in place, keeping the list instances that the map and its holders share.
     */
    public final void clearSegmentLists() {
        if (mCancelledList != null) {
            mCancelledList.clear();
        }
        if (mProtectedList != null) {
            mProtectedList.clear();
        }
        if (mNewItineraryList != null) {
            mNewItineraryList.clear();
        }
    }

    /**
     * Precedence: time mismatch, then reschedule, then accept, then flagship before GDS. Example:
     * reschedule false, accept true, flagship true and GDS true give ACCEPT_WITH_FLAGSHIP, because
     * flagship is checked first.
     */
    public final DisruptionType determineDisruptionType(
            boolean timeMismatch,
            boolean canReschedule,
            boolean canAccept,
            boolean isFlagShipStored,
            boolean isGdsBooking) {

        if (timeMismatch) {
            return DisruptionType.TIME_MISMATCH;
        }

        if (canReschedule) {
            return canAccept
                    ? DisruptionType.ACCEPT_AND_RESCHEDULE
                    : DisruptionType.RESCHEDULE_ONLY;
        }

        if (canAccept) {
            return isFlagShipStored
                    ? DisruptionType.ACCEPT_WITH_FLAGSHIP
                    : isGdsBooking
                    ? DisruptionType.ACCEPT_WITH_GDS_ONLY
                    : DisruptionType.ACCEPT_WITH_NON_GDS;
        }

        // Reached only when neither accepting nor rescheduling is allowed; the storage and GDS
        // flags then choose which contact or no-action variant applies.
        return isFlagShipStored
                ? DisruptionType.CAN_NOT_ACCEPT_FLAGSHIP_ONLY
                : isGdsBooking
                ? DisruptionType.CAN_NOT_ACCEPT_GDS_ONLY
                : DisruptionType.CAN_NOT_ACCEPT_NON_GDS;
    }

}
