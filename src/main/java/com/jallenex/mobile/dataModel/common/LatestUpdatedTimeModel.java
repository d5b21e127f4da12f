package com.jallenex.mobile.dataModel.common;

/**
 * The latest updated (estimated or actual) time of a departure or arrival; same form as the
 * scheduled time.
 */
public class LatestUpdatedTimeModel extends ScheduleTimeModel {
    /** The label of this time as the service sends it (estimated, actual...), shown beside it. */
    private String source;

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
