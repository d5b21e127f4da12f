package com.jallenex.mobile.module.messagecenter.dataProvider;

import android.content.Context;

import com.jallenex.mobile.CXMobileApplication;
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure;
import com.jallenex.mobile.core.helper.dataHelper.CacheRecord;
import com.jallenex.mobile.core.helper.dataHelper.CachedDataHelper;
import com.jallenex.mobile.core.helper.dataHelper.Resource;
import com.jallenex.mobile.core.utils.AppLocaleUtils;
import com.jallenex.mobile.core.utils.DateFormatPattern;
import com.jallenex.mobile.handlers.DateFormatHandler;
import com.jallenex.mobile.module.messagecenter.dataModel.MessageDataModel;
import com.jallenex.mobile.module.messagecenter.dataModel.MessagesResponseBody;
import com.jallenex.mobile.module.messagecenter.dataModel.PendingStatusRequestBody;
import com.jallenex.mobile.module.messagecenter.dataModel.StatusResponseBody;
import com.jallenex.mobile.module.messagecenter.dataModel.storageObject.MessageModel;
import com.jallenex.mobile.services.promotionService.handlers.MemberAccountDetailHelper;
import com.jallenex.mobile.travelCore.dataModel.PendingStatusModel;
import com.jallenex.mobile.utils.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import app.dratadex.AlertCountProvider;
import app.api3.NetworkCallback;
import app.api3.ResultCallback;
import logging.LogHelper;
import messageevent.CountUpdateEvent;
import messageevent.MessageListEvent;
import app.messagecenter.MessageNotificationService;
import messagestorage.MessageDataManager;
import messagestorage.StatusDataManager;
import app.notification.MessageTimeStore;
import org.greenrobot.eventbus.EventBus;
import retrofit2.Response;
import responsemodel.StatusDataResult;

/**
 * Message centre data source: the server copy is the base, and locally pending status changes are
 * laid over it each time a result is built.
 */
public class MessageDataProvider extends CachedDataHelper<MessageDataModel> implements AlertCountProvider {

    private static final String TEST_UUID = "Performance-Test-Application-UUID-14";
    private final String dateFormat = DateFormatPattern.DATE_FORMAT_FULL_DATE_VALUE.getFormat();
    private final TimeZone timeZoneGMT = TimeZone.getTimeZone("GMT");
    private Context mContext;
    private MessageDataManager messageDataManager;
    private StatusDataManager statusDataManager;

    public MessageDataProvider(Context context) {
        super(context);
        mContext = context;
        messageDataManager = new MessageDataManager(context);
        statusDataManager = new StatusDataManager(context);
    }

    @Override
    public void onLocalDataLoaded(MessageDataModel data) {
        postCacheResult(data);
    }

    @Override
    public void onRemoteDataLoaded(MessageDataModel data) {
        postSuccess(data);
    }

    public void postCacheResult(MessageDataModel data) {
        StatusDataResult<MessageDataModel> result = new StatusDataResult<>(Resource.ResourceStatus.CACHE, data);
        EventBus.getDefault().post(result);
    }

    public final void postMessageList(MessageDataModel data) {
        EventBus.getDefault().post(new MessageListEvent<>(data));
    }

    public final void postUnreadCount(int count) {
        EventBus.getDefault().post(new CountUpdateEvent(count));
    }

    public void postFailure(ApiServiceFailure serviceFailure) {
        StatusDataResult<ApiServiceFailure> result = new StatusDataResult<>(Resource.ResourceStatus.FAIL, serviceFailure);
        EventBus.getDefault().post(result);
    }

    public void postSuccess(MessageDataModel data) {
        StatusDataResult<MessageDataModel> result = new StatusDataResult<>(Resource.ResourceStatus.SUCCESS, data);
        EventBus.getDefault().post(result);
    }

    // Uploads locally pending status changes and applies the accepted ones to the stored messages
    public void syncStatus(){
        List<PendingStatusModel> pendingStatusModelList = statusDataManager.getPendingStatuses();
        MessageNotificationService.getInstance().fetchPendingStatus( mContext, "v2", new PendingStatusRequestBody(pendingStatusModelList), new NetworkCallback.ResultListener<StatusResponseBody>() {
            @Override
            public void onError(ApiServiceFailure serviceFailure) {
                postFailure(serviceFailure);
            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void onSuccess(Response<StatusResponseBody> response) {
                // A null body leaves pending statuses untouched; they are resent next time.
                if (response.body() != null) {
                    List<PendingStatusModel> successList = response.body().getSuccess();
                    messageDataManager.updateStatuses(successList, new ResultCallback() {
                        @Override
                        public void onError(Exception e) {

                        }

                        @Override
                        public void onSuccess() {
                            statusDataManager.removeStatuses(successList);
                        }
                    });
                }
            }
        });

    }

    /**
     * Builds the list with pending statuses applied first, so messages already marked read locally
     * are not queued again.
     */
    public void markUnreadAsRead(){
        List<PendingStatusModel> statusList = new ArrayList<>();
        MessageDataModel messageDataModel = buildResult(messageDataManager.getAllMessages(), statusDataManager.getPendingStatuses());
        for (MessageModel data :messageDataModel.getMessages()){
            if (data.getStatus().equals(MessageModel.STATUS_UNREAD)){
                statusList.add(new PendingStatusModel(data.getMsgId(), data.getCollectionId(), MessageModel.STATUS_READ));
            }
        }
        updateStatus(statusList);
    }

    /**
     * Saves the changes locally before syncing, so the list and unread count update at once even
     * if the upload fails.
     */
    public void updateStatus(List<PendingStatusModel> statusList){
        statusDataManager.savePendingStatuses(statusList, new ResultCallback() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onSuccess() {
                MessageDataModel messageDataModel = buildResult(messageDataManager.getAllMessages(), statusDataManager.getPendingStatuses());
                postMessageList(messageDataModel);
                postUnreadCount(messageDataModel.getUnreadCount());
                syncStatus();
            }
        });
    }

    /**
     * Later entries in the list win: when two pending statuses match the same message, the last
     * one sets the status.
     */
    public final void applyStatus(MessageModel message, List<PendingStatusModel> pendingStatusModelList) {
        if (!pendingStatusModelList.isEmpty()) {
            for (PendingStatusModel data : pendingStatusModelList) {
                // Both msgId and collectionId must match; a null msgId or collectionId on the
                // message throws here.
                if (message.getMsgId().equals(data.getId()) && message.getCollectionId().equals(data.getCollectionId())) {
                    message.setStatus(data.getStatus());
                }
            }
        }
    }

    @Override
    public int getAlertCount() {
        MessageDataModel messageDataModel = buildResult(messageDataManager.getAllMessages(), statusDataManager.getPendingStatuses());
        return messageDataModel.getUnreadCount();
    }

    @Override
    public boolean hasCachedData(CacheRecord<MessageDataModel> record) {
        return true;
    }

    @Override
    public CacheRecord<MessageDataModel> getStorage() {
        MessageDataModel messageDataModel = buildResult(messageDataManager.getAllMessages(), statusDataManager.getPendingStatuses());
        postCacheResult(messageDataModel);
        postUnreadCount(messageDataModel.getUnreadCount());
        return null;
    }

    @Override
    public boolean isCacheFresh(CacheRecord<MessageDataModel> record) {
        return false;
    }

    @Override
    public void notifyLoaded() {
        NetworkCallback.ResultListener<MessagesResponseBody> resultListener = new NetworkCallback.ResultListener<MessagesResponseBody>() {
            @Override
            public void onError(ApiServiceFailure serviceFailure) {
                postFailure(serviceFailure);
            }

            @Override
            public void hideLoading() {

            }

            // The stored messages are replaced entirely by the server list, but pending statuses
            // are kept and reapplied on top.
            @Override
            public void onSuccess(Response<MessagesResponseBody> response) {
                if (response.body() != null) {
                    // Any failure here is only logged; no failure event is posted, so listeners
                    // keep the earlier cached result.
                    try {
                        messageDataManager.clearAll();
                        messageDataManager.insertMessages(response.body().getData());
                        MessageTimeStore.setLastUpdateTime(mContext, response.body().getTime());
                        MessageDataModel messageDataModel = buildResult(messageDataManager.getAllMessages(), statusDataManager.getPendingStatuses());
                        postSuccess(messageDataModel);
                        postUnreadCount(messageDataModel.getUnreadCount());
                    } catch (Exception e) {
                        LogHelper.logMessage("MsgNotificationUtils updateOrInsertMessagesToDB fail" + e);
                    }
                }
            }
        };

        // Signed-in users fetch with their tokens and device id; others fetch by device id alone.
        if (com.jallenex.mobile.utils.AppUtils.isSignedIn()) {
            String bearerToken = MemberAccountDetailHelper.getAuthorizationHeader(mContext);
            String accessToken = MemberAccountDetailHelper.getTokenId(mContext);
            MessageNotificationService.getInstance().fetchMessages(mContext, "v2",  bearerToken, accessToken, AppLocaleUtils.getUuid(CXMobileApplication.getAppContext()), resultListener);
        } else {
            MessageNotificationService.getInstance().fetchMessagesByRange(mContext, "v2",  AppLocaleUtils.getUuid(CXMobileApplication.getAppContext()), resultListener);
        }
    }

    @Override
    public void onLoadFinished() {
        StatusDataResult<MessageDataModel> result = new StatusDataResult<>(Resource.ResourceStatus.LOADING, null);
        EventBus.getDefault().post(result);
    }

    @Override
    public boolean isCacheExpired(CacheRecord<MessageDataModel> record) {
        return true;
    }

    /**
     * Clears both the messages and the pending statuses, so unsent status changes are lost.
     */
    public void clearCache() {
        messageDataManager.clearAll();
        statusDataManager.clearAll();
    }

    /**
     * Mutates the passed messages by applying statuses to them; the returned list holds the same
     * objects.
     */
    public final MessageDataModel buildResult(List<MessageModel> totalMessageList, List<PendingStatusModel> totalStatusList) {

        List<MessageModel> messageList = new ArrayList<>();
        int unreadCount = 0;

        for (MessageModel data : totalMessageList) {
            applyStatus(data, totalStatusList);
            unreadCount += collectActiveMessages(data, messageList);
        }

        // Newest messages first
        Collections.sort(messageList, (data1, data2) -> compareByCreatedAt(data1, data2));

        return new  MessageDataModel(messageList, unreadCount);
    }

    // Keeps messages that are neither deleted nor expired; returns 1 when the kept message is unread
    public final int collectActiveMessages(MessageModel data, List<MessageModel> list) {

        Date expiredDate = DateFormatHandler.parseDate(data.getExpiredAt(), dateFormat,
                timeZoneGMT);

        // Expiry is compared with the current time, so a message can vanish between two builds
        // with no data change.
        boolean isExpired = !(expiredDate != null && expiredDate.compareTo(new Date()) > 0);

        if (!data.getStatus().equals(MessageModel.STATUS_DELETE) && !isExpired) {
            list.add(data);
            return data.getStatus().equals(MessageModel.STATUS_UNREAD) ? 1 : 0;
        }
        return 0;
    }

    /**
     * Sorts descending by creation time: a created 10:00 and b created 11:00 gives a positive
     * result, placing b first.
     */
    public final int compareByCreatedAt(MessageModel a, MessageModel b) {
        Date date1 = DateFormatHandler.parseDate(a.getCreatedAt(), dateFormat,
                timeZoneGMT);
        Date date2 = DateFormatHandler.parseDate(b.getCreatedAt(), dateFormat,
                timeZoneGMT);
        // If either date fails to parse, the pair compares as equal, which can make the overall
        // order inconsistent.
        if (date1 != null && date2 != null) {
            return date2.compareTo(date1);
        }
        return 0;

    }

}
