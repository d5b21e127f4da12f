/*
 * Groups text-change events from one input field into a keyboard interaction and hands the
 * finished interaction to the behavioral data collector. onScreenEvent starts an interaction on
 * the first accepted event, resolving the UI control and screen metrics, then appends later
 * events. onClear, or onComplete which calls it, closes the interaction: it computes duration and
 * deletion count, trims the events and submits the result. Both entry points are synchronized and
 * share currentInteraction, which is null between interactions.
 */
package com.teltatec.signalssdk;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.teltatec.signalssdk.model.UIModeling.UIControlModel;
import com.teltatec.signalssdk.model.behavioral.InteractionAdditionalData;
import com.teltatec.signalssdk.model.behavioral.KeyboardModel;
import com.teltatec.signalssdk.model.pointer.BehavioralBlackList;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Gets text value from screen listener then determines visual
 * elements and constructs behavioral events for each visual element interaction.
 */

public class KeyboardTracker implements ScreenListener, Callback2 {
    // Screen listener variables
    @NonNull
    private final Context context;
    @NonNull
    private final SdkState sdkState;
    @NonNull
    private final BlackListValidator pointerManager;
    @NonNull
    private final BehavioralDataCollector matrixManager;
    @NonNull
    private final ViewTreeScanner layoutManager;

    // Variables.
    private KeyboardModel.KeyboardInteraction currentInteraction;

    public KeyboardTracker(@NonNull Context context,
                           @NonNull SdkState sdkState,
                           @NonNull BlackListValidator pointerManager,
                           @NonNull BehavioralDataCollector matrixManager,
                           @NonNull ViewTreeScanner layoutManager) {
        // These checks make a null argument fail here with a NullPointerException, because the
        // @NonNull annotations are not enforced at runtime.
        if (context == null) {
            throw new NullPointerException("context is marked non-null but is null");
        }
        if (sdkState == null) {
            throw new NullPointerException("sdkState is marked non-null but is null");
        }
        if (pointerManager == null) {
            throw new NullPointerException("pointerManager is marked non-null but is null");
        }
        if (matrixManager == null) {
            throw new NullPointerException("matrixMng is marked non-null but is null");
        }
        if (layoutManager == null) {
            throw new NullPointerException("layoutManager is marked non-null but is null");
        }
        this.context = context;
        this.sdkState = sdkState;
        this.pointerManager = pointerManager;
        this.matrixManager = matrixManager;
        this.layoutManager = layoutManager;
    }

    /**
     * Create interaction and call it.
     *
     * @param keyboardEvent {@link KeyboardEvent} Keyboard interaction
     */
    @Override
    public synchronized void onScreenEvent(KeyboardEvent keyboardEvent, String timestamp) {

        try {
            // All three checks must pass: the event is non-null, capture is permitted for this
            // field type, and shouldTrack accepts this timestamp.
            if (null != keyboardEvent &&
                    isCaptureAllowed(keyboardEvent) &&
                    shouldTrack(timestamp)) {

                // first_event
                if (null == currentInteraction) {
                    // The first accepted event creates the interaction. Each later event is
                    // appended with an index equal to the list size before adding, so indices run
                    // 0, 1, 2 in arrival order.
                    startInteraction(keyboardEvent, timestamp);
                } else {
                    // already started
                    currentInteraction.getEvents().add(createEvent(keyboardEvent, currentInteraction.getEvents().size()));
                }
            } else {
                // A rejected event drops the open interaction without submitting it, so events
                // already gathered are lost and the next accepted event starts fresh.
                currentInteraction = null;
            }
        } catch (Exception e) {
            Logger2.error(e, "onTextChanged listener failed");
        }
    }

    @Override
    public synchronized void onClear() {
        try {
            // A null timestamp makes shouldTrack skip the blacklist lookup, so only the SDK state
            // and the keyboard setting decide whether to submit.
            if (shouldTrack(null)) {
                if (null != currentInteraction) {
                    // Duration is the last event's eventTs minus the interaction's eventTs, which
                    // came from the first event; a first event at 1000 and a last at 4200 give
                    // 3200. Duration and deletion count are taken before trimming, so they reflect
                    // every event.
                    long duration = currentInteraction.getEvents().get(currentInteraction.getEvents().size() - 1).getEventTs() - currentInteraction.getEventTs();
                    currentInteraction.setDuration(duration);
                    currentInteraction.setNumOfDeletions(countDecreases(currentInteraction.getEvents()));

                    // Keeps at most the first 50 events plus the final one, so 80 events become
                    // 51.
                    currentInteraction.setEvents(SignalsUtils.keepFirstAndLast(currentInteraction.getEvents(), 50));

                    matrixManager.addKeyboardInteraction(currentInteraction);
                }
            }

            // The reset runs whether or not anything was submitted, so the next accepted event
            // starts a new interaction.
            currentInteraction = null;
        } catch (Exception e) {
            Logger2.error(e, "blur listener failed");
        }
    }

    /**
     * Create {@link KeyboardModel.KeyboardInteractionEvent} Object for current keyboard event.
     *
     * @param keyboardEvent {@link KeyboardEvent} Keyboard interaction
     * @param index         Number of Keyboard events in event list
     * @return created interaction event
     */
    public final KeyboardModel.KeyboardInteractionEvent createEvent(KeyboardEvent keyboardEvent, int index) {
        KeyboardModel.KeyboardInteractionEvent interactionEvent = new KeyboardModel.KeyboardInteractionEvent("onTextChanged",
                keyboardEvent.touchUpTimeMilli,
                keyboardEvent.touchUpTimeSysClock,
                keyboardEvent.length,
                keyboardEvent.selectionStart,
                keyboardEvent.selectionEnd,
                index);
        return interactionEvent;
    }

    // Build interaction id from keyboard event
    public final String createInteractionId(KeyboardEvent keyboardEvent) {
        int fieldType = keyboardEvent.targetType;
        // Only the exact value TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD, which is 129, is
        // labeled secure; a type carrying any other flag bits counts as nonsecure.
        String fieldSecured = fieldType == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD) ? "secure" : "nonsecure";

        // %f prints each coordinate with six decimals, so type 1 at x 120.5, y 300 gives an id
        // starting 1-120.500000-300.000000-, followed by the tag name and the secure label.
        return String.format(Locale.US, "%s-%f-%f-%s-%s",
                fieldType,
                keyboardEvent.editTextX,
                keyboardEvent.editTextY,
                keyboardEvent.tagName,
                fieldSecured);
    }

    /**
     * Determine input is right to collect keyboard behavior
     *
     * @param timestamp String type timestamp
     * @return boolean result is capture allowed to collect keyboard behavior
     */
    public final boolean shouldTrack(String timestamp) {
        // Tracking first requires an active SDK state and keyboard collection enabled in the
        // configuration.
        if (!sdkState.isActive()) {
            return false;
        }

        if (!pointerManager.getConfiguration().isKeyboardEnabled()) {
            return false;
        }

        // With a non-null timestamp, the result is exactly what isBlackListed reports for
        // EVENT_KEYBOARD at that timestamp.
        return null == timestamp ? // on blur
                true :
                pointerManager
                        .isBlackListed(BehavioralBlackList.BehavioralBlackListType.EVENT_KEYBOARD,
                                timestamp);
    }

    // Build keyboard interaction from listener event
    public final void startInteraction(KeyboardEvent keyboardEvent, String timestamp) {

        // The field coordinates are rounded to whole pixels to look up the UI control; the control
        // may be null and is stored as is.
        UIControlModel uiControlModel = layoutManager.getUIControl(context, timestamp, Math.round(keyboardEvent.editTextX), Math.round(keyboardEvent.editTextY), true);

        // Logs only when the control, its element and a non-empty element id are all present.
        if (null != uiControlModel && null != uiControlModel.getUiElement() && !TextUtils.isEmpty(uiControlModel.getUiElement().getElementId())) {
            Logger2.log(Log.INFO, "Typing in element with id '" + uiControlModel.getUiElement().getElementId() + "'");
        }

        List<KeyboardModel.KeyboardInteractionEvent> eventList = new ArrayList<>();
        // The first event gets index 0, and its epoch and event timestamps become the
        // interaction's own; onClear later uses them as the start for duration.
        KeyboardModel.KeyboardInteractionEvent interactionEvent = createEvent(keyboardEvent, 0);
        eventList.add(interactionEvent);

        // The metric slots map first to width, second to height, third and fourth to real width
        // and height, and fifth to orientation, matching how getScreenInfo fills them.
        SignalMetrics signalMetrics = SignalsUtils.getScreenInfo(context);
        currentInteraction = new KeyboardModel.KeyboardInteraction(createInteractionId(keyboardEvent),
                SignalsUtils.getViewId(context, keyboardEvent.targetId),
                keyboardEvent.targetType,
                keyboardEvent.tagName,
                interactionEvent.getEpochTs(),
                interactionEvent.getEventTs(),
                eventList,
                uiControlModel,
                new InteractionAdditionalData(timestamp)
                        .setScreenHeight(signalMetrics.getSecondValue())
                        .setScreenWidth(signalMetrics.getFirstValue())
                        .setRealScreenWidth(signalMetrics.getThirdValue())
                        .setRealScreenHeight(signalMetrics.getFourthValue())
                        .setOrientation(signalMetrics.getFifthValue())
        );
    }

    /**
     * Determine secure information should be collected when user type into password edit.
     *
     * @param keyboardEvent {@link KeyboardEvent} keyboard event
     * @return is allow to collect
     */
    public final boolean isCaptureAllowed(@NonNull KeyboardEvent keyboardEvent) {
        // Capture is refused only when the field has the exact password type and keyboard text
        // collection is disabled; every other field type is allowed.
        if ((InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD) != keyboardEvent.targetType ||
                pointerManager.getConfiguration().isKeyboardTextEnabled()) {
            return true;
        }
        return false;
    }


    /**
     * Completes the current interaction, same as {@link #onClear()}.
     */
    @Override
    public void onComplete() {
        // This method is not synchronized itself, but onClear is, so access to the shared
        // interaction is still guarded.
        onClear();
    }

    // Counts how often the text length went down between consecutive events
    public final int countDecreases(List<KeyboardModel.KeyboardInteractionEvent> keyboardEvents) {
        // A null or empty list gives 0.
        if (keyboardEvents == null || keyboardEvents.size() == 0) {
            return 0;
        }

        int decreases = 0;
        int prev = keyboardEvents.get(0).getCurrentLength();

        // Compares each length with the one before it, so lengths 1, 2, 1, 0, 3 count two
        // decreases. Deleting several characters in one event still counts as one.
        for (int i = 1; i < keyboardEvents.size(); i++) {
            if (keyboardEvents.get(i).getCurrentLength() < prev) {
                decreases++;
            }
            prev = keyboardEvents.get(i).getCurrentLength();
        }

        return decreases;
    }
}
