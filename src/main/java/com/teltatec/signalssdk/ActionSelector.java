/*
 * Decides how a newly detected gesture relates to a caller-supplied list of kept gestures. It
 * returns a BufferingResult that carries either just a flag or also a BufferedItem naming a
 * gesture kind and a list index. Lists with fewer than five entries always give a plain true
 * result. Keyboard gestures compete on weight across the whole list. Other gestures compete only
 * with entries of their own type: taps by whether they are persistent, swipes by weight.
 */
package com.teltatec.signalssdk;

import androidx.annotation.NonNull;

import java.util.List;

public class ActionSelector implements ActionSelectionStrategy {
    @Override
    @NonNull
    public <T extends Gesture.GestureProvider> BufferingResult chooseKeyboardAction(@NonNull T newCandidate, @NonNull List<T> persistentGestures) {
        // Below five entries no comparison is made and the candidate gets a plain true result.
        if (persistentGestures.size() < 5) {
            return new BufferingResult(true);
        }
        int candidateWeight = newCandidate.getGesture().getWeight();
        int lowestWeight = persistentGestures.get(0).getGesture().getWeight();
        int lowestWeightIndex = 0;
        for (int i = 1; i < persistentGestures.size(); i++) {
            int weight = persistentGestures.get(i).getGesture().getWeight();
            // Using <= sends ties to the later entry: weights [3,1,4,1,5] give lowestWeight 1 at
            // index 3.
            if (weight <= lowestWeight) {
                lowestWeight = weight;
                lowestWeightIndex = i;
            }
        }
        // Only a strictly heavier candidate displaces the lightest entry; with the weights above,
        // a candidate of weight 2 yields index 3, while weight 1 yields false.
        if (candidateWeight > lowestWeight) {
            return new BufferingResult(true, new BufferingResult.BufferedItem(Gesture.GestureKind.KEYBOARD, lowestWeightIndex));
        }
        return new BufferingResult(false);
    }

    @Override
    @NonNull
    public <T extends Gesture.GestureProvider> BufferingResult chooseAction(@NonNull T newCandidate, @NonNull List<T> persistentGestures) {
        if (persistentGestures.size() < 5) {
            return new BufferingResult(true);
        }
        int count = 0;
        for (T gestureProvider : persistentGestures) {
            if (gestureProvider.getGesture().getType() == newCandidate.getGesture().getType()) {
                count++;
            }
        }
        // With fewer than five kept entries of the candidate's own type, no replacement is chosen.
        if (count < 5) {
            return new BufferingResult(true);
        }
        Gesture.GestureKind windowGestureKind = newCandidate.getGesture().getType();
        if (windowGestureKind == Gesture.GestureKind.TAP) {
            return chooseTapAction(newCandidate, persistentGestures);
        }
        return chooseSwipeAction(newCandidate, persistentGestures);
    }

    public final <T extends Gesture.GestureProvider> BufferingResult chooseSwipeAction(@NonNull T newCandidate, @NonNull List<T> persistentSwipe) {
        int candidateWeight = newCandidate.getGesture().getWeight();
        int minSwipeWeight = Integer.MAX_VALUE;
        int indexOfMinWeightSwipe = -1;
        // Only SWIPE entries are considered; if there are none, minSwipeWeight stays at
        // Integer.MAX_VALUE, no candidate can exceed it, and the -1 index is never returned.
        for (int i = 0; i < persistentSwipe.size(); i++) {
            T persistent = persistentSwipe.get(i);
            if (persistent.getGesture().getType() == Gesture.GestureKind.SWIPE) {
                int weight = persistent.getGesture().getWeight();
                if (weight <= minSwipeWeight) {
                    minSwipeWeight = weight;
                    indexOfMinWeightSwipe = i;
                }
            }
        }
        if (candidateWeight > minSwipeWeight) {
            return new BufferingResult(true, new BufferingResult.BufferedItem(Gesture.GestureKind.SWIPE, indexOfMinWeightSwipe));
        }
        return new BufferingResult(false);
    }

    public final <T extends Gesture.GestureProvider> BufferingResult chooseTapAction(@NonNull T newItem, @NonNull List<T> persistentGestures) {
        // A non-persistent tap never replaces anything.
        if (!newItem.getGesture().isPersistent()) {
            return new BufferingResult(false);
        }
        // Scanning backwards picks the last non-persistent tap in the list.
        for (int i = persistentGestures.size() - 1; i >= 0; i--) {
            T persistent = persistentGestures.get(i);
            if (persistent.getGesture().getType() == Gesture.GestureKind.TAP && !persistent.getGesture().isPersistent()) {
                return new BufferingResult(true, new BufferingResult.BufferedItem(Gesture.GestureKind.TAP, i));
            }
        }
        return new BufferingResult(false);
    }
}
