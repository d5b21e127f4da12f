package com.jallenex.mobile.module.messagecenter.viewmodel;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.activity.ComponentActivity;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure;
import com.jallenex.mobile.handlers.MessageHandler;
import com.jallenex.mobile.module.messagecenter.adapters.MessageTabPagerAdapter;
import com.jallenex.mobile.module.messagecenter.dataProvider.MessageDataProvider;
import com.jallenex.mobile.module.messagecenter.fragment.MsgNotificationListFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import messageevent.CountUpdateEvent;
import responsemodel.StatusDataResult;

/**
 * The message centre hub: its tab pages and titles, and the message data events handed on to the
 * screen through a {@link DataReceivingListener}. The notifications tab title carries the unread
 * count, the travel alerts tab title the alert count.
 */
public class NotificationsHubViewModel extends AndroidViewModel implements DefaultLifecycleObserver {

    /** Told what the message data source reports. */
    public interface DataReceivingListener {
        void onCountUpdate(int count);

        void onCache();

        void onSuccess();

        void onFailure(ApiServiceFailure apiServiceFailedModel);

        void onLoading();
    }

    public static final int NOTIFICATION_TAB = 0;
    public static final int DRATA_DEX_TAB = 1;

    private final MessageDataProvider dataProvider;
    private DataReceivingListener dataReceivingListener;
    private final List<Fragment> fragmentList = new ArrayList<>();
    private final List<String> titleList = new ArrayList<>();
    private int unreadCount = 0;

    public NotificationsHubViewModel(@NonNull Application application) {
        super(application);
        dataProvider = new MessageDataProvider(application);
        fragmentList.add(MsgNotificationListFragment.newInstance());
        titleList.add(MessageHandler.getMessage("notificationsHub.label.messageCentre"));
        titleList.add(MessageHandler.getMessage("specialUpdates.frmDrataDexDetails.drataDexTabTitle"));
    }

    public MessageDataProvider getDataProvider() {
        return dataProvider;
    }

    public List<Fragment> getFragmentList() {
        return fragmentList;
    }

    public List<String> getTitleList() {
        return titleList;
    }

    public void setDataReceivingListener(DataReceivingListener listener) {
        this.dataReceivingListener = listener;
    }

    /** Reloads the messages from the server. */
    public void refreshData() {
        dataProvider.load(true);
    }

    /** The header's back icon: the hosting screen handles it as a back press. */
    public void onBackClick(View view) {
        Context context = view.getContext();
        while (context instanceof ContextWrapper && !(context instanceof ComponentActivity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof ComponentActivity) {
            ((ComponentActivity) context).getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        EventBus.getDefault().unregister(this);
    }

    /** Writes the notifications tab title with the unread count, e.g. "Messages (3)". */
    public void updateNotificationTab(MessageTabPagerAdapter adapter, int count) {
        unreadCount = count;
        adapter.setPageTitle(NOTIFICATION_TAB, withCount(titleList.get(NOTIFICATION_TAB), count));
    }

    /** Writes the travel alerts tab title (the alert store keeps no count). */
    public void updateDrataDexTab(MessageTabPagerAdapter adapter) {
        adapter.setPageTitle(DRATA_DEX_TAB, titleList.get(DRATA_DEX_TAB));
    }

    /** Rewrites one tab's title from the latest counts. */
    public void refreshTabTitle(int index, MessageTabPagerAdapter adapter) {
        if (index == NOTIFICATION_TAB) {
            updateNotificationTab(adapter, unreadCount);
        } else if (index == DRATA_DEX_TAB) {
            updateDrataDexTab(adapter);
        }
    }

    private static String withCount(String title, int count) {
        return count > 0 ? title + " (" + count + ")" : title;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCountUpdateEvent(CountUpdateEvent event) {
        if (dataReceivingListener != null) {
            dataReceivingListener.onCountUpdate(event.getCount());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageDataEvent(StatusDataResult<?> result) {
        if (dataReceivingListener == null) {
            return;
        }
        switch (result.getStatus()) {
            case CACHE:
                dataReceivingListener.onCache();
                break;
            case SUCCESS:
                dataReceivingListener.onSuccess();
                break;
            case FAIL:
                if (result.getData() instanceof ApiServiceFailure) {
                    dataReceivingListener.onFailure((ApiServiceFailure) result.getData());
                }
                break;
            case LOADING:
                dataReceivingListener.onLoading();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCleared() {
        EventBus.getDefault().unregister(this);
        super.onCleared();
    }
}
