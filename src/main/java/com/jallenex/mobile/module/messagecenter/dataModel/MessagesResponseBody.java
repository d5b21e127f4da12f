package com.jallenex.mobile.module.messagecenter.dataModel;

import com.jallenex.mobile.module.messagecenter.dataModel.storageObject.MessageModel;

import java.util.List;

/**
 * Body of a message fetch; time is stored as the last updated time after the messages are saved.
 */
public class MessagesResponseBody {
    private List<MessageModel> data;
    private String time;

    public List<MessageModel> getData() {
        return data;
    }

    public String getTime() {
        return time;
    }
}
