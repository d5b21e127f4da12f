/*
 * Backs the hub header: the title or icon, back and sign-in actions, and the message-centre bell
 * with its unread badge. When the message centre is enabled it fetches travel alerts through
 * Retrofit. Each response is stored in the DrataDex store and then merged by updateMessageStatus
 * with the notification provider's alert count, to set messageState, the unread flag, the badge
 * text and the animation count. EventBus registration follows the lifecycle, so notification
 * results and the message-centre-return marker arrive only between resume and pause. The activity
 * is held weakly, and back, sign-in and message-centre clicks do nothing when it is gone.
 */
package com.jallenex.mobile.olss.mmb.mmbHub.viewModel;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ViewModel;

import com.jallenex.cxmobile.lrp.utils.LrpInfoManager;
import com.jallenex.cxmobile.router.Router;
import com.jallenex.mobile.core.helper.dataHelper.Resource;
import com.jallenex.mobile.core.utils.AppLocaleUtils;
import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.helper.TealiumHelper;
import com.jallenex.mobile.olss.utils.OlssHelper;
import com.jallenex.mobile.travelCore.dataModel.BFFDrataDexModel;
import com.jallenex.mobile.travelCore.dataModel.DrataDexStatusModel;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.orhanobut.logger.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.dratadex.AlertCountProvider;
import app.dratadex.StabilityMarker;
import app.dratadex.DrataDexCallback;
import app.dratadex.DrataDexStore;
import app.registry.AppRegistry;
import app.context.AppContextHolder;
import localization.LocalizedStrings;
import navigation.AppRouter;
import responsemodel.StatusDataResult;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;
import retrofit2.Retrofit;

import travelalertapi.DrataDexApi;

public class MmbHubViewModel extends ViewModel implements LifecycleObserver {
    private final ObservableBoolean signInEnabled = new ObservableBoolean();
    private final ObservableField<String> signInText = new ObservableField<>();
    private final ObservableLong messageState = new ObservableLong();
    private final ObservableBoolean hasUnreadDrataDex = new ObservableBoolean();
    public String title;

    /**
     * Raw ObservableField constructors, so the generic type comes only from the declared field
     * types.
     */
    public ObservableField<String> unreadMessageStr = new ObservableField(); //Unread message count
    public ObservableField<Integer> newMessageForAnimCount = new ObservableField(0); //New Unread message count for animation and count text bindable

    /**
     * Held weakly so this ViewModel does not keep a finished activity from being collected.
     * getActivity returns null once it is gone.
     */
    private WeakReference<Activity> activityRef;
    private OnBackHandler onBackHandler;
    private boolean backEnabled;
    public ObservableField<Boolean> mIsLightStatusBar;
    public ObservableField<Boolean> mIsShowDivider;
    private boolean messageCenterEnabled;
    private boolean useIcon;
    private DrataDexCallback<BFFDrataDexModel> drataDexApiCallback;
    private DrataDexApi drataDexApi;
    private AlertCountProvider dataProvider;
    private DrataDexStore drataDexHandler;
    private String currentLocale;
    /**
     * Set by the StabilityMarker event and consumed by the next updateMessageStatus, which then
     * ignores the provider's alert count once.
     */
    private boolean isBackFromMsgCenterHub;

    public MmbHubViewModel() {
        mIsLightStatusBar = new ObservableField<>(true);
        mIsShowDivider = new ObservableField<>(true);
        signInEnabled.set(false);
        messageCenterEnabled = false;
        backEnabled = true;
        useIcon = true;
        signInText.set(LocalizedStrings.getLocalizedString("general.frmHome.login"));
        currentLocale = AppLocaleUtils.getLocale(AppContextHolder.INSTANCE.getContext());
        // Both providers are optional; when they are absent the fields stay null, and
        // updateMessageStatus and onDrataDexResponse skip the missing provider.
        if (AppRegistry.INSTANCE.getHasNotificationProvider()) {
            dataProvider = AppRegistry.INSTANCE.getNotificationProvider();
        }
        if(AppRegistry.INSTANCE.getHasDrataDexHandler()){
            drataDexHandler = AppRegistry.INSTANCE.getDrataDexHandler();
        }
    }

    public interface OnBackHandler {
        void onBack();
    }

    /**
     * A light header uses the page title style with the medium font, and any other header uses the
     * green header style with the light font.
     */
    @BindingAdapter("isTextStyleInLightHeader")
    public static void bindTextStyleInLightHeader(CustomTextView customTextView, boolean isLightHeader) {
        if (isLightHeader) {
            customTextView.setTextAppearance(R.style.stylePageTitle);
            customTextView.setTypeface(customTextView.getContext().getResources().getString(R.string.font_medium));
        } else {
            customTextView.setTextAppearance(R.style.stylePageTitleForGreenHeader);
            customTextView.setTypeface(customTextView.getContext().getResources().getString(R.string.font_light));
        }
    }

    public Activity getActivity() {
        return activityRef != null ? activityRef.get() : null;
    }

    public ObservableLong getMessageState() {
        return messageState;
    }

    public ObservableBoolean getSignInEnabled() {
        return signInEnabled;
    }

    public ObservableField<String> getSignInText() {
        return signInText;
    }

    public String getTitle() {
        return title;
    }

    public boolean isBackEnabled() {
        return backEnabled;
    }

    public boolean getBackEnabled() {
        return backEnabled;
    }

    public boolean isSignInEnabled() {
        return signInEnabled.get();
    }

    public Boolean getIsLightStatusBar() {
        return mIsLightStatusBar.get();
    }

    public boolean isMessageCenterEnabled() {
        return messageCenterEnabled;
    }

    public Boolean getIsShowDivider() {
        return mIsShowDivider.get();
    }

    public boolean isUseIcon() {
        return useIcon;
    }

    /**
     * If there is no activity, the application context is used for the Retrofit and callback
     * setup. Successful responses go to onDrataDexResponse, error responses are checked for a 500
     * code, and failures are only logged.
     */
    private void fetchTravelAlerts() {
        Context context = getActivity();
        if (context == null) {
            context = AppContextHolder.INSTANCE.getContext();
        }
        String baseUrl = OlssHelper.INSTANCE.buildBaseUrl("bff-meta-", "meta-mobile/");
        Retrofit retrofit = OlssHelper.INSTANCE.getRetrofit(context, baseUrl);
        // If no Retrofit instance is returned, drataDexApi keeps its earlier value, which may
        // be null.
        if (retrofit != null) {
            drataDexApi = retrofit.create(DrataDexApi.class);
        }
        drataDexApiCallback = AppRegistry.INSTANCE.getApiCallbackFactory().fetchTravelAlerts(context, this::onDrataDexResponse, response -> {
            // On a 500 response an empty model is stored and the bell refreshed, so the error
            // clears the stored alerts.
            if (response.code() == 500) {
                BFFDrataDexModel body = new BFFDrataDexModel();
                body.setTravelAlerts(new ArrayList<>());
                if (drataDexHandler != null) drataDexHandler.saveAlert(body);
                updateMessageStatus();
            }
            return Unit.INSTANCE;
        }, throwable -> {
            Logger.e("DrataDex", "Unable to download travel alert", throwable);
            return Unit.INSTANCE;
        });
        drataDexApiCallback.handleDialogShowing(false);
    }

    /**
     * Does nothing when the body is null or there is no alert handler. Otherwise it saves the
     * alerts before updateMessageStatus reads the handler's status.
     */
    public final Unit onDrataDexResponse(Response response) {
        BFFDrataDexModel body = (BFFDrataDexModel) response.body();
        if (body == null || drataDexHandler == null) {
            return Unit.INSTANCE;
        }
        drataDexHandler.saveAlert(body);
        updateMessageStatus();
        return Unit.INSTANCE;
    }

    /**
     * A registered OnBackHandler replaces the default action, which is finishing the activity.
     */
    public void onBackClicked(View view) {
        if (onBackHandler == null) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        } else {
            onBackHandler.onBack();
        }
    }

    /**
     * Clears the LRP entry point before opening login, and only when both an activity and a
     * sign-in navigator exist.
     */
    public void onSignInClicked(View view) {
        Activity activity = getActivity();
        if (activity != null) {
            if (AppRegistry.INSTANCE.getSignInNavigator() != null) {
                LrpInfoManager.setEntryPoint(null, null, null, false);
                AppRegistry.INSTANCE.getSignInNavigator().launchLogin(activity);
            }
        }
    }

    public void onMessageCenterClicked(View view) {
        Activity activity = getActivity();
        if (activity != null) {
            // The counter is looked up inside the clicked view, and whether it is visible is sent
            // with the bell click tracking event.
            CustomTextView tvMessageCounter = view.findViewById(R.id.tvMessageCounter);
            TealiumHelper.INSTANCE.trackNotificationBellClick(tvMessageCounter.getVisibility() == View.VISIBLE);
            Router.get(AppRouter.class).openMessageCenter(activity, null, 50);
        }
    }

    /**
     * EventBus rejects a second registration of the same subscriber, so this has to alternate with
     * unregisterEventBus. onResume and onPause keep that order.
     */
    public void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    public void setActivity(Activity activity) {
        activityRef = activity != null ? new WeakReference<>(activity) : null;
    }

    public void setBackEnabled(boolean backEnabled) {
        this.backEnabled = backEnabled;
    }

    public void setHasUnreadDrataDex(Boolean hasUnreadDrataDex) {
        this.hasUnreadDrataDex.set(hasUnreadDrataDex);
    }

    public void setIsLightStatusBar(Boolean isLightStatusBar) {
        this.mIsLightStatusBar.set(isLightStatusBar);
    }

    public void setIsShowDivider(Boolean isShowDivider) {
        this.mIsShowDivider.set(isShowDivider);
    }

    /**
     * Enabling starts a travel-alert fetch each time it is called with true. Disabling only clears
     * the flag.
     */
    public void setMessageCenterEnabled(boolean messageCenterEnabled) {
        this.messageCenterEnabled = messageCenterEnabled;
        if(messageCenterEnabled){
            fetchTravelAlerts();
        }
    }

    public void setMessageState(long messageState) {
        this.messageState.set(messageState);
    }

    public void setOnBackHandler(OnBackHandler onBackHandler) {
        this.onBackHandler = onBackHandler;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageCenterHubReturned(StabilityMarker stabilityMarker) {
        isBackFromMsgCenterHub = true;
    }

    @Subscribe
    public void onNotificationFetchData(StatusDataResult result) {
        if(result.getStatus() == Resource.ResourceStatus.SUCCESS) {
            updateMessageStatus();
        } else if (result.getStatus() == Resource.ResourceStatus.CACHE) {
            updateMessageStatus();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause(LifecycleOwner lifecycleOwner) {
        unregisterEventBus();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume(LifecycleOwner lifecycleOwner) {
        registerEventBus();
    }

    public void setSignInEnabled(boolean signInEnabled) {
        this.signInEnabled.set(signInEnabled);
    }

    /**
     * A null title switches to the icon, and any non-null title, even an empty one, hides it.
     */
    public void setTitle(String title) {
        this.title = title;
        if( title == null ) setUseIcon(true);
        else setUseIcon(false);
    }

    public void setUseIcon(boolean useIcon) {
        this.useIcon = useIcon;
    }

    public void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Merges travel-alert status with the notification count to set messageState, the unread flag
     * and the badge animation count. Without the alert handler nothing is updated.
     */
    public void updateMessageStatus(){
        // The provider count defaults to 0 when there is no notification provider. For example,
        // with a provider count of 2 and no stored alert, the else branch runs. When the return
        // flag is set, the count is forced to 0, so the same case takes the first branch.
        if (drataDexHandler == null) return;
        int newAlerts = dataProvider != null ? dataProvider.getAlertCount() : 0;
        if (isBackFromMsgCenterHub) {
            isBackFromMsgCenterHub = false;
            newAlerts = 0;
        }
        DrataDexStatusModel drataDexStatusModel = drataDexHandler.getStatus();

        if (!drataDexStatusModel.isHasAlert() && newAlerts <= 0) {
            setMessageState(983040L);
            setHasUnreadDrataDex(false);
        }
        else {
            if (messageCenterEnabled) {
                unreadMessageStr.set(Long.toString(drataDexHandler.getLastUpdated() + newAlerts));
            }
            Context context = AppContextHolder.INSTANCE.getContext();
            // Right after a launch, the overall unread flag is used and the launch flag is
            // cleared, so later calls use the new-unread flag instead.
            if(OlssHelper.INSTANCE.hasDrataDexLaunched(context)){
                setHasUnreadDrataDex(drataDexStatusModel.isHasUnreadMessage());
                OlssHelper.INSTANCE.setDrataDexLaunched(context, false);
            }else{
                setHasUnreadDrataDex(drataDexStatusModel.isHasNewUnreadMessage());
            }
            if (!drataDexStatusModel.isHasUnreadMessage() && newAlerts <= 0) {
                setMessageState(983040L);
            }
            else { //We have unread messages
                setMessageState(983041L);
                // ObservableField only notifies when the value changes, so setting 0 first makes a
                // repeated count still notify.
                newMessageForAnimCount.set(0); //Make sure it is in 0 state before we set the new value to trigger animation
                newMessageForAnimCount.set((int) (drataDexHandler.getExpiry() + newAlerts));
                drataDexHandler.clearAlert();
            }
        }
    }
}
