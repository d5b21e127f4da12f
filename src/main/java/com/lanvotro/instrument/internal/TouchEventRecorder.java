/*
 * Records taps. onTouch resolves the touched element, applies the configured blocking rule at once
 * and hands the recording to Dispatcher.post; onComposeTouch posts an already resolved Compose
 * target. recordHit reports the element's tag, text and display text to InteractionSender, tracks
 * it in ElementTracker and instruments views that qualify. It also sends a compact hit record to
 * the event sink when the shared SdkContext is enabled. The block lists come from the "pf" object
 * of the first SdkContext's config.
 */
package com.lanvotro.instrument.internal;

import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

public final class TouchEventRecorder {
    private final ActivityTracker sessionState;
    private final SdkContext eventState;
    private final InteractionSender eventSender;
    private List<String> blockContainerIds;
    private List<String> blockMessages;
    private final SdkContext sdkState;
    private final PageInstrumenter viewManager;

    public TouchEventRecorder(ActivityTracker activityTracker, SdkContext sdkContext, SdkContext sdkContext2, InteractionSender interactionSender, PageInstrumenter pageInstrumenter, SdkContext sdkContext3) {
        this.sessionState = activityTracker;
        this.sdkState = sdkContext2;
        this.eventSender = interactionSender;
        this.viewManager = pageInstrumenter;
        this.eventState = sdkContext3;
        this.blockContainerIds = new ArrayList();
        this.blockMessages = new ArrayList();
        // Without a config or a "pf" object, both block lists stay empty, and shouldBlock receives
        // empty lists.
        JSONObject config = sdkContext.getConfig();
        if (config != null) {
            JSONObject optJSONObject = config.optJSONObject("pf");
            if (optJSONObject != null) {
                this.blockContainerIds = EventRecord.parseList(optJSONObject, "block_container_ids");
                this.blockMessages = EventRecord.parseList(optJSONObject, "block_messages");
            }
        }
    }

    private void recordHit(HitTarget hitTarget) {
        Set<String> matches = this.eventState.getTagMatcher().match(hitTarget);
        Object target = hitTarget.getTarget();
        if (target != null) {
            String parentId = hitTarget.getParentId();
            String tag = hitTarget.getTag();
            hitTarget.getId();
            String text = hitTarget.getText();
            String displayText = hitTarget.getDisplayText();
            if (StringUtils.isTrackable(target)) {
                this.eventSender.record(tag, hitTarget, true);
            }
            ElementTracker.track(parentId, text, hitTarget.getRole(), matches);
            this.eventSender.record(text, hitTarget, false);
            // The display text is sent as a separate record only when it differs from the raw
            // text.
            if (!text.equals(displayText)) {
                this.eventSender.record(displayText, hitTarget, true);
            }
            if (ViewUtils.isInstrumentable(target)) {
                this.viewManager.instrument((View) target);
            }
            if (hitTarget.isDisabledInput()) {
                LogEvents.log(EventType.DISABLED_INPUT_FIELD.code, displayText, null, new FlagHolder[0]);
            }
        }
        // The hit record is built even when the target is null. It holds the text, test tag, role,
        // relative position, a session time code and the wall-clock time.
        long currentTimeMillis = System.currentTimeMillis();
        JsonMap jsonMap = new JsonMap();
        jsonMap.put("t", "H");
        jsonMap.put("n", hitTarget.getText());
        jsonMap.put("P", hitTarget.getTestTag());
        jsonMap.put("ev", hitTarget.getRole());
        jsonMap.put("x", hitTarget.getRelativeX());
        jsonMap.put("y", hitTarget.getRelativeY());
        jsonMap.put("tc", this.sessionState.getTimeCode(currentTimeMillis));
        jsonMap.put("ts", currentTimeMillis);
        if (SdkContext.getInstance().isEnabled()) {
            SdkContext.getInstance().getEventSink().send("qc", jsonMap);
        }
    }

    public final void onTouch(TouchTargetResolver touchTargetResolver, View view, MotionEvent motionEvent, TouchPoint touchPoint, boolean clickable) {
        HitTarget resolve = touchTargetResolver.resolve(view, motionEvent, touchPoint, clickable);
        // Unresolved or invalid targets are neither blocked nor recorded.
        if (resolve != null && resolve.isValid()) {
            // The block decision is made before the recording is posted, and the block callback
            // runs only when one is registered.
            if (resolve.shouldBlock(this.blockMessages, this.blockContainerIds)) {
                ElementTracker.block(resolve.getDisplayText());
                BlockCallback blockCallback = this.sdkState.getBlockCallback();
                if (blockCallback != null) {
                    resolve.onBlocked(blockCallback);
                }
            }
            Dispatcher.post(() -> recordHit(resolve));
        }
    }

    public final void onComposeTouch(ClickTarget clickTarget) {
        Dispatcher.post(() -> recordHit(clickTarget));
    }
}
