package com.jallenex.mobile.dataModel.common;

/**
 * The latest updated (estimated or actual) time of a departure or arrival; same form as the
 * scheduled time.
 */
public class LatestUpdatedTimeModel extends ScheduleTimeModel {
}
