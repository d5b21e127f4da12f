/*
 * Holds the fields of one stored message for the detail screen's data binding. loadMessage reads
 * the message from MessageDataManager and applies any pending status entries from
 * StatusDataManager to it. It then copies the result into fields that the getters expose. Until
 * loadMessage succeeds, the fields are null.
 */
package com.jallenex.mobile.module.messagecenter.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.handlers.DateFormatHandler;
import com.jallenex.mobile.module.messagecenter.dataModel.storageObject.MessageModel;
import com.jallenex.mobile.travelCore.dataModel.PendingStatusModel;

import java.util.Date;
import java.util.List;

import messagestorage.MessageDataManager;
import messagestorage.StatusDataManager;

public class MessageDetailViewModel extends AndroidViewModel {
    private static final String MESSAGE_TIMESTAMP_FORMAT = "d MMM HH:mm";

    private MessageDataManager messageDataManager;
    private StatusDataManager statusDataManager;

    private String msgId;
    private String lang;
    private String region;
    private String contact;
    private String type;
    private String subject;
    private String contentValue;
    private String trimContent;
    private Object payloads;
    private String status;
    private String createdAt;
    private String expiredAt;
    private String collectionId;

    public MessageDetailViewModel(Application application) {
        super(application);
        messageDataManager = new MessageDataManager(application);
        statusDataManager = new StatusDataManager(application);
    }

    /**
     * Reads subject, so loadMessage must have run with a non-null id first.
     */
    public boolean hasSubject() {
        return !subject.isEmpty();
    }

    public String getSubject() {
        return subject;
    }

    /**
     * Status exactly unread picks the unread drawable; any type other than operation or marketing
     * returns -1.
     */
    public int getIconResource() {
        if (type.equals("operation")) {
            return status.equals("unread") ? R.drawable.operation_unread : R.drawable.operation;
        } else if (type.equals("marketing")) {
            return status.equals("unread") ? R.drawable.marketing_unread : R.drawable.marketing;
        }
        return -1;
    }

    public String getFormattedCreatedAt() {
        return DateFormatHandler.formatRelativeTime(this.createdAt);
    }

    public String getContent() {
        return contentValue;
    }

    /**
     * Formats the current time, not any stored value, in whole seconds under the
     * common.lastUpdateTimestampLong key.
     */
    public String getLastUpdateTimestamp() {
        Date now = new Date();
        long updatedTime = now.getTime() / 1000;
        String updatedTimeStr = Long.toString(updatedTime);
        return DateFormatHandler.formatTimestamp(updatedTimeStr, "common.lastUpdateTimestampLong");
    }

    public void loadMessage(String msgId) {
        if (msgId == null) return;

        MessageModel model = messageDataManager.getMessage(msgId);

        // Applied before the fields are copied, so status reflects any matching pending entry
        // rather than only the stored value.
        List<PendingStatusModel> pendingStatusStore = statusDataManager.getPendingStatuses();
        applyPendingStatuses(model, pendingStatusStore);

        this.msgId = model.getMsgId();
        this.lang = model.getLang();
        this.region = model.getRegion();
        this.contact = model.getContact();
        this.type = model.getType();
        this.subject = model.getSubject();
        this.contentValue = model.getContent();
        this.trimContent = model.getTrimContent();
        this.payloads = model.getPayloads();
        this.status = model.getStatus();
        this.createdAt = model.getCreatedAt();
        this.expiredAt = model.getExpiredAt();
        this.collectionId = model.getCollectionId();
    }

    /**
     * Matches on both message id and collection id, skipping entries with any of those null. The
     * message is changed in place, and a later match overrides an earlier one. For pending entries
     * (id A, col 1, read) then (id A, col 1, deleted), message A in col 1 ends as deleted.
     */
    public final void applyPendingStatuses(MessageModel message, List<PendingStatusModel> pendingStatuses) {
        for (PendingStatusModel status : pendingStatuses) {
            if (message.getMsgId() != null
                    && status.getId() != null
                    && message.getCollectionId() != null
                    && status.getCollectionId() != null
                    && message.getMsgId().equals(status.getId())
                    && message.getCollectionId().equals(status.getCollectionId())) {
                message.setStatus(status.getStatus());
            }
        }
    }
}
