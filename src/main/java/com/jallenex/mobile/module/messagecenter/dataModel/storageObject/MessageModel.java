package com.jallenex.mobile.module.messagecenter.dataModel.storageObject;

import androidx.annotation.NonNull;

import com.jallenex.mobile.core.storage.localfile.PrimaryKeyed;

import java.util.List;

/**
 * One stored message, keyed by msgId; its status is overwritten in memory by any matching pending
 * status before display.
 */
public class MessageModel implements PrimaryKeyed {

    private static final long serialVersionUID = 1L;

    public static final String TAG_MESSAGE_ID = "msgId";

    /**
     * Status values compared with equals, so a status outside these three counts as visible but
     * not unread.
     */
    public static final String STATUS_UNREAD = "unread";
    public static final String STATUS_READ = "read";
    public static final String STATUS_DELETE = "deleted";

    public static final String TYPE_OPERATION = "operation";
    public static final String TYPE_MARKETING = "marketing";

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

    /**
     * Every field is taken as given; status and msgId are later dereferenced without null checks,
     * so they must be set.
     */
    public MessageModel( String msgId, String lang, String region, String contact, String type, String subject, String content, String trimContent, List<PayloadModel> payloads, List<String> tags, String status, String createdAt, String expiredAt, String collectionId) {
        this.msgId = msgId;
        this.lang = lang;
        this.region = region;
        this.contact = contact;
        this.type = type;
        this.subject = subject;
        this.content = content;
        this.trimContent = trimContent;
        this.payloads = payloads;
        this.tags = tags;
        this.status = status;
        this.createdAt = createdAt;
        this.expiredAt = expiredAt;
        this.collectionId = collectionId;
    }

    /**
     * The storage key is msgId alone, while pending statuses match on msgId and collectionId
     * together.
     */
    @NonNull
    @Override
    public String getPrimaryKey() {
        return msgId;
    }

    public String getCollectionId() {
        return collectionId;
    }

    public String getContact() {
        return contact;
    }

    public String getContent() {
        return content;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getExpiredAt() {
        return expiredAt;
    }

    public String getLang() {
        return lang;
    }

    public String getMsgId() {
        return msgId;
    }

    public List<PayloadModel> getPayloads() {
        return payloads;
    }

    public String getRegion() {
        return region;
    }

    public String getStatus() {
        return status;
    }

    public String getSubject() {
        return subject;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getTrimContent() {
        return trimContent;
    }

    public String getType() {
        return type;
    }

    public void setCollectionId(String collectionId) {
        this.collectionId = collectionId;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setExpiredAt(String expiredAt) {
        this.expiredAt = expiredAt;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setPayloads(List<PayloadModel> payloads) {
        this.payloads = payloads;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setTrimContent(String trimContent) {
        this.trimContent = trimContent;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * No-argument constructor leaves every field null, including status and msgId.
     */
    public MessageModel() {

    }
}
