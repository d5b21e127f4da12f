/*
 * Decides, for one event name and one blacklist category, whether the client's configured pattern
 * applies, and exposes the client configuration to other classes. isBlackListed fetches the
 * category's pattern from the holder on every call rather than caching it, and checks the SDK
 * state first.
 */
package com.teltatec.signalssdk;

import androidx.annotation.NonNull;

import com.teltatec.signalssdk.model.pointer.BehavioralBlackList;

/**
 * Validates that events are not blacklisted
 */
public class BlackListValidator {

    @NonNull
    private final SdkState sdkState;

    @NonNull
    private final ClientConfigHolder configuration;

    /**
     * Both arguments are checked eagerly, so a null fails at construction rather than at first
     * use; the throw null only marks each branch as ending.
     */
    public BlackListValidator(@NonNull SdkState sdkState, @NonNull ClientConfigHolder configuration) {
        if (sdkState == null) {
            kotlin.jvm.internal.Intrinsics.throwJavaNpe("sdkState is marked non-null but is null");
            throw null;
        }
        if (configuration == null) {
            kotlin.jvm.internal.Intrinsics.throwJavaNpe("configuration is marked non-null but is null");
            throw null;
        }
        this.sdkState = sdkState;
        this.configuration = configuration;
    }

    @NonNull
    public ClientConfigHolder getConfiguration() {
        return configuration;
    }

    /**
     * Returns false when the SDK is inactive, and also when the name matches the category's
     * pattern, which is logged as blacklisted; it returns true only for an active SDK and a name
     * the pattern does not match.
     */
    public boolean isBlackListed(@NonNull BehavioralBlackList.BehavioralBlackListType behavioralBlackListType,
                                 @NonNull String eventName) {
        //if SDK is disabled do not do black list checks
        if (!sdkState.isActive()) {
            return false;
        }

        BehavioralBlackList behavioralBlackList = configuration.getBehavioralBlacklist();

        String regEx = null;
        // An enum value outside these three cases leaves regEx null, and that null is passed on to
        // matchesPattern.
        switch (behavioralBlackListType) {
            case GESTURES:
                regEx = behavioralBlackList.getGestures();
                break;
            case TOUCH_KEYBOARD:
                regEx = behavioralBlackList.getTouchKeyboard();
                break;
            case EVENT_KEYBOARD:
                regEx = behavioralBlackList.getEventKeyboard();
                break;
        }

        boolean matchesPattern = SignalsUtils.matchesPattern(eventName, regEx);

        if (matchesPattern) {
            Logger2.debug(String.format("%s is blackListed for %s", eventName, behavioralBlackListType));
            return false;
        } else {
            return true;
        }
    }
}
