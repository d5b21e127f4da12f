/*
 * Row data for one message, copied from a MessageModel, with helpers the list screen uses to
 * choose what to show and what a tap does. The relative timestamp text is computed once in the
 * constructor and kept until computeTimestamp runs again. Payloads are name/value pairs, searched
 * by name for the feedback url and the bottom-sheet action type.
 */
package com.jallenex.mobile.module.messagecenter.viewmodel;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.handlers.DateFormatHandler;
import com.jallenex.mobile.module.messagecenter.dataModel.storageObject.MessageModel;
import com.jallenex.mobile.module.messagecenter.dataModel.storageObject.PayloadModel;

import java.util.List;
import java.util.Objects;

public class MessageItem {
    private String msgId;
    private String lang;
    private String region;
    private String contact;
    private String type;
    private String subject;
    private String content;
    private String trimContent;
    private List<PayloadModel> payloads;
    private List<String> tags;
    private String status;
    private String createdAt;
    private String expiredAt;
    private String collectionId;
    private String timestamp;

    public MessageItem(MessageModel message) {
        this.msgId = message.getMsgId();
        this.lang = message.getLang();
        this.region = message.getRegion();
        this.contact = message.getContact();
        this.type = message.getType();
        this.subject = message.getSubject();
        this.content = message.getContent();
        this.trimContent = message.getTrimContent();
        this.payloads = message.getPayloads();
        this.tags = message.getTags();
        this.status = message.getStatus();
        this.createdAt = message.getCreatedAt();
        this.expiredAt = message.getExpiredAt();
        this.collectionId = message.getCollectionId();
        this.timestamp = computeTimestamp();
    }

    public String computeTimestamp() {
        // Stores as well as returns the text, so calling it again refreshes the cached timestamp
        // that equals compares.
        this.timestamp = DateFormatHandler.formatRelativeTime(this.createdAt);
        return this.timestamp;
    }

    public String getSubject() {
        return subject;
    }

    public String getDisplayContent() {
        // Trimmed content wins whenever it is non-empty; otherwise the full content is shown.
        if (trimContent.isEmpty()) {
            return content;
        } else {
            return trimContent;
        }
    }

    public boolean hasSubject() {
        return !subject.isEmpty();
    }

    public boolean hasTrimContent() {
        return !trimContent.isEmpty();
    }

    // True once the payloads have carried both a non-empty url and a bottom_sheet type
    public boolean hasActionPayload() {
        boolean hasUrlPayload = false;
        boolean hasTypePayload = false;
        // Payload order does not matter: [type=bottom_sheet, url=x] returns true at the second
        // entry, while [url="", type=bottom_sheet] returns false.
        for (PayloadModel payload : payloads) {
            switch (payload.getName()) {
                case "url":
                    if (!payload.getValue().isEmpty()) {
                        hasUrlPayload = true;
                    }
                    break;

                case "type":
                    if (payload.getValue().equals("bottom_sheet")) {
                        hasTypePayload = true;
                    }
                    break;
            }

            if (hasUrlPayload && hasTypePayload) {
                return true;
            }
        }
        return false;
    }

    public boolean hasContentOrAction() {
        return hasTrimContent() || hasActionPayload();
    }

    /**
     * Returns the value of the first payload with this exact name, or an empty string when none
     * matches.
     */
    public String getPayloadValue(String name) {
        for (PayloadModel payload : payloads) {
            if (payload.getName().equals(name)) {
                return payload.getValue();
            }
        }
        return "";
    }

    /**
     * Operation messages tagged survey use the rating icons, and other operation messages use the
     * operation icons. Status exactly unread selects the unread variant, and types other than
     * operation or marketing give -1.
     */
    public int getIconResource() {
        if (type.equals("operation")) {
            if (isSurvey()) {
                return status.equals("unread") ? R.drawable.rating_unread : R.drawable.rating;
            } else {
                return status.equals("unread") ? R.drawable.operation_unread : R.drawable.operation;
            }
        } else if (type.equals("marketing")) {
            return status.equals("unread") ? R.drawable.marketing_unread : R.drawable.marketing;
        }
        return -1;
    }

    public String getMsgId() {
        return msgId;
    }

    public boolean isSurvey() {
        // Exact, case-sensitive match on a survey tag.
        return tags.contains("survey");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        // Two items with the same message data compare unequal if their timestamp text was
        // computed when the relative time read differently.
        MessageItem that = (MessageItem) o;

        // Every field must be non-null or this throws; it also compares the formatted timestamp.
        return msgId.equals(that.msgId)
                && lang.equals(that.lang)
                && region.equals(that.region)
                && contact.equals(that.contact)
                && type.equals(that.type)
                && subject.equals(that.subject)
                && content.equals(that.content)
                && trimContent.equals(that.trimContent)
                && payloads.equals(that.payloads)
                && tags.equals(that.tags)
                && status.equals(that.status)
                && createdAt.equals(that.createdAt)
                && expiredAt.equals(that.expiredAt)
                && collectionId.equals(that.collectionId)
                && timestamp.equals(that.timestamp);
    }

    @Override
    public int hashCode() {
        // Hashes only msgId; items that are equal share msgId, so this agrees with equals.
        return Objects.hashCode(msgId);
    }
}
