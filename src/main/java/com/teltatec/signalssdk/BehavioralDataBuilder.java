package com.teltatec.signalssdk;

import android.util.Pair;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import com.teltatec.signalssdk.model.behavioral.BehavioralData;
import com.teltatec.signalssdk.model.behavioral.BehavioralKeyboard;
import com.teltatec.signalssdk.model.behavioral.BehavioralTouch;
import com.teltatec.signalssdk.model.behavioral.GestureModel;
import com.teltatec.signalssdk.model.behavioral.KeyboardModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Given a Pair of touch gestures and a Pair of keyboard interactions, analyzes the gestures
 * and returns a BehavioralData object.
 */
public class BehavioralDataBuilder {

    @NonNull
    private final BehavioralConfig config;

    /**
     * @param config - the BehavioralConfig
     */
    public BehavioralDataBuilder(@NonNull BehavioralConfig config) {
        this.config = config;
    }

    /**
     * Analyzes the given input and returns behavioral data
     *
     * @param gestures             - a Pair containing a List of GestureBases and an id for
     *                             these gestures
     * @param keyboardInteractions - a Pair containing a List of KeyboardInteractions and an id
     *                             for these interactions
     * @return a BehavioralData object containing the analyzed gestures and the keyboard
     * interactions.
     */
    public BehavioralData build(
            @NonNull Pair<List<GestureBase>, Integer> gestures,
            @NonNull Pair<List<KeyboardModel.KeyboardInteraction>, Integer> keyboardInteractions
    ) {
        // separate / rename lists for clarity
        List<GestureBase> touches = gestures.first;
        // Unboxing the ids throws if either Pair's second value is null.
        int touchActivityId = gestures.second;

        List<KeyboardModel.KeyboardInteraction> keystrokes = keyboardInteractions.first;
        int keyActivityId = keyboardInteractions.second;

        // Touch times are dispatched before the analysis below, so they use the unanalyzed list.
        recordTouchTimes(touches);

        com.teltatec.signalssdk.AdaptiveSampler areaExtractor = new com.teltatec.signalssdk.AdaptiveSampler<>(new com.teltatec.signalssdk.SegmentDistanceCalculator<>());
        com.teltatec.signalssdk.GestureAnalyzer touchAnalyzer = new com.teltatec.signalssdk.GestureAnalyzer(config, areaExtractor);
        List<GestureModel.Gesture> sortedTouches = touchAnalyzer.analyze(touches);

        return new BehavioralData(new BehavioralTouch(touchActivityId, sortedTouches), new BehavioralKeyboard(keyActivityId, keystrokes));
    }

    /**
     * Keyboard gestures dispatch their duration one at a time. Every other gesture is cast to
     * TouchSequence, so any other GestureBase subtype throws ClassCastException.
     */
    public final void recordTouchTimes(List<GestureBase> gestures) {
        ArrayList<com.teltatec.signalssdk.Interaction> interactions = new ArrayList<>();

        for (GestureBase gesture : gestures) {
            if (gesture instanceof KeyboardGesture) {
                final KeyboardGesture keyboardGesture = (KeyboardGesture) gesture;
                EventDispatcher.getInstance().dispatchTime(keyboardGesture.getDuration());
            } else {
                List<MotionEvent> events = ((TouchSequence) gesture).getEvents();
                // Sequences with no events are skipped. The others give one Interaction spanning
                // the first to last event time, for example 1000 to 1250 for a 250 ms touch.
                if (events == null || events.size() == 0)
                    continue;
                long startTime = events.get(0).getEventTime();
                long endTime = events.get(events.size() - 1).getEventTime();
                interactions.add(new com.teltatec.signalssdk.Interaction(startTime, endTime));
            }
        }

        // Dispatched once, even when the list is empty.
        EventDispatcher.getInstance().dispatch(interactions);
    }
}
