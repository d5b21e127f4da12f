package com.lanvotro.instrument.internal;

import java.util.List;

/**
 * The crash-tracking options the capture configuration gives: whether to install the crash
 * handler, the start and version criteria, whether to wait for a flush, whether to limit
 * duplicates, whether to ignore frames of the SDK's own delegate, and texts whose presence in a
 * stack trace means the crash is not the SDK's.
 */
interface TrackingOptions {

    boolean isSetHandler();

    boolean isUseStartCriteria();

    boolean isQmVersionCriteria();

    boolean isWaitFlush();

    boolean isLimitDuplication();

    boolean isIgnoreQmDelegate();

    List<String> getNotContains();
}
