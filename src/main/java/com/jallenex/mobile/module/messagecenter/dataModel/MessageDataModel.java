package com.jallenex.mobile.module.messagecenter.dataModel;

import com.jallenex.mobile.module.messagecenter.dataModel.storageObject.MessageModel;

import java.util.List;

/**
 * Result of buildResult: the visible (not deleted, not expired) messages newest first, with the
 * count of those still unread.
 */
public class MessageDataModel {
    private List<MessageModel> messages;
    private int unreadCount;

    public MessageDataModel(List<MessageModel> messages, int unreadCount) {
        this.messages = messages;
        this.unreadCount = unreadCount;
    }

    public List<MessageModel> getMessages() {
        return messages;
    }

    public int getUnreadCount() {
        return unreadCount;
    }
}
