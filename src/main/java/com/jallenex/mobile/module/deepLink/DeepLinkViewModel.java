/*
 * Resolves an incoming check-in deep link into the next screen to open. loadDeepLink sends the
 * link to a passenger-services endpoint and reports progress on mApiState. On success,
 * resolveFlowType classifies the response against locally cached bookings, and navigateByFlowType
 * turns that result into an Intent posted on mIntent. The two @Subscribe methods take
 * booking-retrieval results that carry the deep-link info from EventBus and open either the hub or
 * a mismatch overlay. They only receive events between registerEventBus and the unregister done in
 * onCleared.
 */
package com.jallenex.mobile.module.deepLink;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.jallenex.mobile.handlers.BookingHelper;
import com.jallenex.mobile.module.olci.activity.OcciBookingMismatchOverlayActivity;
import com.jallenex.mobile.olss.bookingService.dataModel.RetrofitErrorModel;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.OCCIDeepLinkInfo;
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel;
import com.jallenex.mobile.olss.helper.MmbHubHelper;
import com.jallenex.mobile.olss.interfaces.ApiCallback;
import com.jallenex.mobile.olss.mmb.mmbHub.activities.MmbHubActivity;
import com.jallenex.mobile.olss.mmb.retrieveBooking.activities.RetrievePageActivity;
import com.jallenex.mobile.utils.ApiHeaderHelper;
import com.jallenex.mobile.utils.AppUtils;
import com.jallenex.mobile.utils.LoadState;
import com.jallenex.mobile.utils.PnrCacheResult;
import com.jallenex.mobile.utils.RetrofitFactory;

import api.PassengerServicesApi;

import booking.action.RetrieveBookingAction;
import booking.cache.PnrCacheChecker;

import app.login.SessionStore;

import responsemodel.RequestWrapper;
import responsemodel.RequestHolder;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

public class DeepLinkViewModel extends AndroidViewModel {

    /**
     * Keeps a weak reference to the application; getContext falls back to getApplication when that
     * reference has been cleared.
     */
    public DeepLinkViewModel(@NonNull Application application) {
        super(application);
        mContextRef = new WeakReference<>(application);
    }

    private WeakReference<Context> mContextRef;

    /**
     * Set to LOADING once the request is queued, and later set to FAILED from onError or
     * onFailure, or to SUCCESS from onSuccess.
     */
    public MutableLiveData<LoadState> mApiState = new MutableLiveData<>();

    /**
     * Every navigation path in this class posts its Intent here; the ViewModel never calls
     * startActivity itself.
     */
    public MutableLiveData<Intent> mIntent = new MutableLiveData<>();

    /**
     * Holds the last link passed to loadDeepLink, replaced by an empty string when null;
     * resolveFlowType passes it to the cache check.
     */
    private String mDeepLinkUrl;

    /**
     * Holds the cache classification of the last successful response and stays DEFAULT until then;
     * navigateByFlowType does nothing for DEFAULT or any value its switch does not list.
     */
    private PnrCacheResult mOCCIFlowType = PnrCacheResult.DEFAULT;



    public void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Must be called before the follow-up retrieval events are posted, or OnOCCIDataFailedEvent
     * and OnOCCIDataSuccessEvent never run.
     */
    public void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    public ObservableBoolean mIsProgressBarShow = new ObservableBoolean(false);


    /**
     * Builds a Retrofit service with the auth headers on the OLSS client and queues the deep-link
     * info request asynchronously. Because onStart and onComplete are empty, only the error,
     * failure and success branches change any state.
     */
    public void loadDeepLink(String deepLinkUrl) {
        mDeepLinkUrl = deepLinkUrl;
        PassengerServicesApi apiService = RetrofitFactory.addHeadersToRetrofit(RetrofitFactory.createOlssRetrofit(), RetrofitFactory.getAuthHeaders()).create(PassengerServicesApi.class);

        ApiCallback<OCCIDeepLinkInfo> apiCallback = new ApiCallback<>(new ApiCallback.Listener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onComplete(Response response) {

            }

            @Override
            public void onError(RetrofitErrorModel error) {
                mApiState.setValue(LoadState.FAILED);

            }

            @Override
            public void onFailure(Throwable failure) {
                mApiState.setValue(LoadState.FAILED);
            }

            @Override
            public void onSuccess(Response response) {
                // The callback captures the deepLinkUrl parameter, not the field, so a null link
                // stays null on the response even though the field is replaced by an empty string
                // below.
                OCCIDeepLinkInfo occiDeepLinkResponseModel = (OCCIDeepLinkInfo) response.body();
                occiDeepLinkResponseModel.setDeepLinkUrl(deepLinkUrl);
                resolveFlowType(occiDeepLinkResponseModel);
                // This runs after resolveFlowType, so any Intent from a cached-booking path is
                // already on mIntent when observers see SUCCESS.
                mApiState.setValue(LoadState.SUCCESS);
            }
        });
        // Runs after the callback is built but before the request body, so
        // createOcciDeeplinkParams always receives a non-null string.
        if (mDeepLinkUrl == null)
            mDeepLinkUrl = "";
        apiService.getOccDeepLinkInfo("v1", "", AppUtils.getLocaleCode(),
                ApiHeaderHelper.createJsonRequestBodyFromMap(BookingHelper.createOcciDeeplinkParams(mDeepLinkUrl))).enqueue(apiCallback);
        mApiState.setValue(LoadState.LOADING);
    }

    /**
     * Asks PnrCacheChecker to classify the link against cached bookings, then loads the matching
     * cached booking. Only the two FOUND_FROM_CACHE results pass that booking's compound key on.
     * Every other result passes an empty key, but none of those branches calls openMmbHub, which
     * would refuse an empty key.
     */
    public final void resolveFlowType(OCCIDeepLinkInfo occiDeepLinkResponseModel) {
        mOCCIFlowType = PnrCacheChecker.Companion.resolveCacheStatus(getContext(), mDeepLinkUrl, occiDeepLinkResponseModel);
        MmbBookingModel mmbBooking = PnrCacheChecker.Companion.loadCachedBooking(getContext(), occiDeepLinkResponseModel);
        if (mOCCIFlowType == PnrCacheResult.MEMBER_PNR_FOUND_FROM_CACHE || mOCCIFlowType == PnrCacheResult.NON_MEMBER_PNR_FOUND_FROM_CACHE) {
            navigateByFlowType(mmbBooking.getCompoundKey(),occiDeepLinkResponseModel);
        } else {
            navigateByFlowType("",occiDeepLinkResponseModel);
        }
    }

    /**
     * Dispatches on mOCCIFlowType, so it must run after resolveFlowType has set that field. A
     * cached booking, member or not, goes straight to the hub. An uncached member booking is
     * refreshed through MmbHubHelper, and no Intent is posted here. An uncached non-member booking
     * goes to the retrieve page.
     */
    public final void navigateByFlowType(String compoundKey, OCCIDeepLinkInfo occiDeepLinkResponseModel) {
        Context context = getContext();

        switch (mOCCIFlowType){
            case MEMBER_PNR_FOUND_FROM_CACHE:
                openMmbHub(context, compoundKey);
                break;
            case MEMBER_PNR_NOT_FOUND_FROM_CACHE:
                MmbHubHelper mMmbHubHelper = new MmbHubHelper(context);
                mMmbHubHelper.refreshFromOcciDeepLink(occiDeepLinkResponseModel);
                break;
            case NON_MEMBER_PNR_FOUND_FROM_CACHE:
                openMmbHub(context, compoundKey);
                break;
            case NON_MEMBER_PNR_NOT_FOUND_FROM_CACHE:
                // A signed-in user who opens an uncached non-member booking is signed out locally
                // first: the member id is blanked and the app cache cleared before the retrieve
                // page opens.
                if (AppUtils.isSignedIn()) {
                    SessionStore.setMemberId(context, "");
                    AppUtils.clearCache(context);
                }
                openRetrievePage(context, occiDeepLinkResponseModel);
                break;
            default:break;

        }
    }

    /**
     * The extras mark the hub as opened by this deep link and ask it to trigger auto check-in.
     * FLAG_ACTIVITY_CLEAR_TASK only takes effect if whoever starts the Intent also adds
     * FLAG_ACTIVITY_NEW_TASK.
     */
    public void openMmbHub(Context context, String compoundKey) {
        Intent mmbHubIntent = new Intent(context, MmbHubActivity.class);
        mmbHubIntent.putExtra("MMB_HUB_BOOKING_IDENTIFIER_COMPOUND_KEY", compoundKey);
        mmbHubIntent.putExtra("KEY_MMB_HUB_OPEN_BY", "MMB_HUB_OPEN_BY_OCCI_DEEPLINK");
        mmbHubIntent.putExtra("needTriggerAutoCheckInByOcci", true);
        mmbHubIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // When the compound key is empty, no Intent is posted at all.
        if (!AppUtils.isEmptyText(compoundKey)) {
            mIntent.setValue(mmbHubIntent);
        } else {
            com.google.android.gms.internal.fido.d_2.a("compoundKey is missing for the booking");
        }
    }

    /**
     * The weak reference and getApplication() both point to the same Application, so callers
     * always get an application context, never an activity.
     */
    public Context getContext() {
        if (mContextRef.get() != null) {
            return mContextRef.get();
        } else {
            return getApplication();
        }
    }

    /**
     * Passes the whole deep-link info under the occiDeeplinkInfo extra, the same key
     * openRetrievePage uses.
     */
    public void openMismatchOverlay(Context context, OCCIDeepLinkInfo occiDeepLinkResponseModel) {
        Intent overlayIntent = new Intent(context, OcciBookingMismatchOverlayActivity.class);
        overlayIntent.putExtra("occiDeeplinkInfo",occiDeepLinkResponseModel);
        overlayIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mIntent.setValue(overlayIntent);
    }

    /**
     * Puts the isOcciFlow flag and the serialized deep-link info into a Bundle, then merges that
     * Bundle into the Intent's extras.
     */
    public final void openRetrievePage(Context context, OCCIDeepLinkInfo occiDeepLinkResponseModel){
        Intent intentRetrieveBookingPage = new Intent(context, RetrievePageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isOcciFlow", true);
        bundle.putSerializable("occiDeeplinkInfo", occiDeepLinkResponseModel);
        intentRetrieveBookingPage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intentRetrieveBookingPage.putExtras(bundle);
        mIntent.setValue(intentRetrieveBookingPage);
    }

    /**
     * POSTING runs the handler on the poster's thread, and LiveData.setValue must run on the main
     * thread, so these events have to be posted from it. The request model is cast to
     * RetrieveBookingAction.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void OnOCCIDataFailedEvent(RequestWrapper requestWrapper) {
        openMismatchOverlay(getContext() ,((RetrieveBookingAction) requestWrapper.getRequestDataModel()).getOcciDeeplinkInfo());
    }

    /**
     * Re-reads the cache after the retrieval. If the booking is now cached, the hub opens with its
     * compound key; otherwise the mismatch overlay is shown.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void OnOCCIDataSuccessEvent(RequestHolder requestHolder) {
        OCCIDeepLinkInfo occiDeepLinkInfo = ((RetrieveBookingAction) requestHolder.getRequestDataModel()).getOcciDeeplinkInfo();
        Context context = getContext();
        MmbBookingModel mmbBooking = PnrCacheChecker.Companion.loadCachedBooking(context, occiDeepLinkInfo);

        if (mmbBooking != null) {
            openMmbHub(context, mmbBooking.getCompoundKey());
        }else{
            openMismatchOverlay(context, occiDeepLinkInfo);
        }
    }

    public RetrofitErrorModel getNetworkError() {
        return mNetworkError;
    }

    public void setNetworkError(RetrofitErrorModel networkError) {
        mNetworkError = networkError;
    }

    private RetrofitErrorModel mNetworkError;

    /**
     * Unregisters so that EventBus no longer holds this ViewModel once its owner is gone.
     */
    @Override
    public void onCleared() {
        super.onCleared();
        unregisterEventBus();
    }
}
