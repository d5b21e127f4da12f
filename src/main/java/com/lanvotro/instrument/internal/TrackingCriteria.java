package com.lanvotro.instrument.internal;

import java.util.List;

import org.json.JSONObject;

final class TrackingCriteria implements TrackingOptions {

    private final boolean setHandler;
    private final boolean useStartCriteria;
    private final boolean qmVersionCriteria;
    private final boolean waitFlush;
    private final boolean limitDuplication;
    private final boolean ignoreQmDelegate;
    private final List<String> notContains;

    /**
     * Missing keys use defaults: set_handler, use_start_criteria, limit_duplication and
     * ignore_qm_delegate are on, qm_version_criteria and wait_flush are off.
     */
    public TrackingCriteria(JSONObject jsonObject) {
        setHandler = jsonObject.optBoolean("set_handler", true);
        useStartCriteria = jsonObject.optBoolean("use_start_criteria", true);
        qmVersionCriteria = jsonObject.optBoolean("qm_version_criteria", false);
        waitFlush = jsonObject.optBoolean("wait_flush", false);
        limitDuplication = jsonObject.optBoolean("limit_duplication", true);
        ignoreQmDelegate = jsonObject.optBoolean("ignore_qm_delegate", true);
        notContains = EventRecord.parseList(jsonObject, "not_contains");
    }

    @Override
    public boolean isSetHandler() {
        return setHandler;
    }

    @Override
    public boolean isUseStartCriteria() {
        return useStartCriteria;
    }

    @Override
    public boolean isQmVersionCriteria() {
        return qmVersionCriteria;
    }

    @Override
    public boolean isWaitFlush() {
        return waitFlush;
    }

    @Override
    public boolean isLimitDuplication() {
        return limitDuplication;
    }

    @Override
    public boolean isIgnoreQmDelegate() {
        return ignoreQmDelegate;
    }

    @Override
    public List<String> getNotContains() {
        return notContains;
    }
}
