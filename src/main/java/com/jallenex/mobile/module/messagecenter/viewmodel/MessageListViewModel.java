/*
 * Keeps the message list for the list screen and exposes it as LiveData. register subscribes to
 * EventBus and asks MessageDataProvider to refresh. The provider's results arrive as
 * StatusDataResult or MessageListEvent events, which replace messageList and rebuild itemList;
 * refresh-state changes go out through isRefreshing. Taps and deletions go back to the provider as
 * PendingStatusModel updates. The subscription lasts until onCleared.
 */
package com.jallenex.mobile.module.messagecenter.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jallenex.mobile.handlers.LocalizedStrings;
import com.jallenex.mobile.module.messagecenter.dataModel.MessageDataModel;
import com.jallenex.mobile.module.messagecenter.dataModel.storageObject.MessageModel;
import com.jallenex.mobile.module.messagecenter.dataProvider.MessageDataProvider;
import com.jallenex.mobile.travelCore.dataModel.PendingStatusModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import messageevent.CountUpdateEvent;
import messageevent.MessageListEvent;
import responsemodel.StatusDataResult;
import app.notification.MessageTimeStore;

public class MessageListViewModel extends AndroidViewModel implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Rows for the adapter: one MessageItem per message followed by one TimestampLabel, or a
     * single EmptyMessageItem when there are no messages. For every message row, position n here
     * is message n in messageList.
     */
    public MutableLiveData<ArrayList<Object>> itemList = new MutableLiveData<>();
    public MutableLiveData<Boolean> isRefreshing = new MutableLiveData<>();

    private MessageDataProvider dataProvider;
    /**
     * The last message list from an event; replaceMessages refills this one list rather than
     * replacing it.
     */
    private ArrayList<MessageModel> messageList = new ArrayList<>();

    public MessageListViewModel(Application application) {
        super(application);
        dataProvider = new MessageDataProvider(application);
        isRefreshing.setValue(Boolean.FALSE);
    }

    public ArrayList<MessageModel> getMessageList() {
        return this.messageList;
    }

    /**
     * Sends a single read status for the message at this position through updateStatus and returns
     * its id for the detail screen.
     */
    public String markAsRead(int position) {
        MessageModel message = messageList.get(position);
        List<PendingStatusModel> statusModelList = new ArrayList<>();
        statusModelList.add(new PendingStatusModel(message.getMsgId(), message.getCollectionId(), "read"));
        dataProvider.updateStatus(statusModelList);
        return message.getMsgId();
    }

    /**
     * Indexes itemList, while markAsRead and hasTrimContent index messageList; the two line up
     * because buildItems adds messages in order. Non-message rows give an empty url.
     */
    public String getUrl(int position) {
        if (itemList.getValue().get(position) instanceof MessageItem) {
            return ((MessageItem) itemList.getValue().get(position)).getPayloadValue("url");
        }
        return "";
    }

    public boolean hasActionPayload(int position) {
        if (itemList.getValue().get(position) instanceof MessageItem) {
            return ((MessageItem) itemList.getValue().get(position)).hasActionPayload();
        }
        return false;
    }

    public boolean hasTrimContent(int position) {
        return !messageList.get(position).getTrimContent().isEmpty();
    }

    public void register() {
        // Undone in onCleared; repeat register calls from new views skip registration and only
        // refresh.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        dataProvider.refresh();
    }

    public void fetchMessages() {
        dataProvider.markUnreadAsRead();
    }

    public void deleteMessage(int position) {
        MessageModel message = messageList.get(position);
        ArrayList<PendingStatusModel> statusModelList = new ArrayList<>();
        statusModelList.add(new PendingStatusModel(message.getMsgId(), message.getCollectionId(), "deleted"));
        dataProvider.updateStatus(statusModelList);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onCountUpdateEvent(CountUpdateEvent event) {
    }

    /**
     * ThreadMode.POSTING runs handlers on the posting thread, and LiveData setValue must run on
     * the main thread, so these events need to be posted from it.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onStatusUpdateEvent(MessageListEvent event) {
        replaceMessages((ArrayList) ((MessageDataModel) event.getData()).getMessages());
        itemList.setValue(buildItems(messageList));
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageDataEvent(StatusDataResult result) {
        // CACHE and SUCCESS are handled alike; with null data, neither the list nor the refresh
        // flag changes. FAIL only stops the spinner.
        switch (result.getStatus()) {
            case CACHE:
            case SUCCESS:
                if (result.getData() != null) {
                    MessageDataModel model = (MessageDataModel) result.getData();
                    replaceMessages((ArrayList) model.getMessages());
                    itemList.setValue(buildItems(messageList));
                    isRefreshing.setValue(Boolean.FALSE);
                }
                break;

            case FAIL:
                isRefreshing.setValue(Boolean.FALSE);
                result.getData();
                return;

            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        isRefreshing.setValue(Boolean.TRUE);
        dataProvider.syncStatus();
        dataProvider.refresh();
    }

    public final ArrayList<Object> buildItems(ArrayList<MessageModel> messageModelList) {
        ArrayList<Object> items = new ArrayList<>();

        // An empty list still yields one row, so the screen shows the no-message title and summary
        // with the stored last-update time.
        if (messageModelList.isEmpty()) {
            items.add(
                    new EmptyMessageItem(
                            LocalizedStrings.get("notificationsHub.noMessageTitle"),
                            LocalizedStrings.get("notificationsHub.noMessageSummary"),
                            MessageTimeStore.getLastUpdateTime(this.getApplication())
                    )
            );
        } else {
            for (MessageModel message : messageModelList) {
                items.add(new MessageItem(message));
            }

            items.add(new TimestampLabel(MessageTimeStore.getLastUpdateTime(this.getApplication())));
        }
        return items;
    }

    public final void replaceMessages(ArrayList<MessageModel> messageModelList) {
        // Clears and refills in place, so the list returned by getMessageList stays the same
        // object.
        this.messageList.clear();
        this.messageList.addAll(messageModelList);
    }

    @Override
    public void onCleared() {
        // Pairs with register; unregistering here is what stops events reaching a cleared view
        // model.
        EventBus.getDefault().unregister(this);
        super.onCleared();
    }
}
