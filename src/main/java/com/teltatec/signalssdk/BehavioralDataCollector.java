/*
 * Gathers gestures, keyboard interactions and tags in three in-memory lists, and turns the gesture
 * and keyboard lists into a BehavioralData object. Each gesture and keyboard interaction takes the
 * next value of its running counter. It is then offered to ActionSelectionStrategy, which decides
 * whether it is kept and may name one stored item to evict by kind and index. evictItem removes
 * that item before the new one is appended. Tags are built from UI tag configurations:
 * ViewTreeScanner reads a configured view's text, transformText reshapes it, and the result is
 * checked against the configured blacklist and a cap of ten. The methods that read or change the
 * lists are synchronized on the collector.
 */
package com.teltatec.signalssdk;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import com.teltatec.signalssdk.model.UIModeling.UIControlTag;
import com.teltatec.signalssdk.model.behavioral.BehavioralData;
import com.teltatec.signalssdk.model.behavioral.KeyboardModel;
import com.teltatec.signalssdk.model.behavioral.Tag;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Collects behavioral data (gestures, keyboard interactions and tags)
 */
public class BehavioralDataCollector {
    /**
     * Configuration passed to BehavioralDataBuilder each time the result is built.
     */
    @NonNull
    private final BehavioralConfig globals;
    /**
     * Supplies the runtime configuration read here: the maximum touch-event count for a gesture
     * and the tag blacklist regex.
     */
    @NonNull
    private final BlackListValidator pointerManager;

    /**
     * Used here only to read the current text of a configured view when a tag value is needed.
     */
    @NonNull
    private final ViewTreeScanner layoutManager;

    /**
     * Decides for each new gesture or keyboard interaction whether it is kept and which stored
     * item, if any, to evict.
     */
    @NonNull
    private final ActionSelectionStrategy bufferingStrategy;

    /**
     * Stored gestures; the index in a strategy's eviction choice is a position in this list, and
     * removing an item shifts every later item down by one.
     */
    @NonNull
    private final List<GestureBase> gestures = new ArrayList<>();

    /**
     * Stored keyboard interactions, indexed the same way as the gesture list for eviction.
     */
    @NonNull
    private final List<KeyboardModel.KeyboardInteraction> keyboardInteractions = new ArrayList<>();

    /**
     * Tags in insertion order, capped at ten by appendTag.
     */
    @NonNull
    private final List<Tag> tags = new ArrayList<>();

    /**
     * Counts gestures that pass the event-count check, whether or not the strategy keeps them;
     * each such gesture takes the value before the increment as its priority.
     */
    private int gestureCount = 0;
    /**
     * Counts every keyboard interaction offered, kept or not; each one takes the value before the
     * increment as its counter.
     */
    private int keyboardCount = 0;

    public BehavioralDataCollector(
            @NonNull BehavioralConfig globals,
            @NonNull BlackListValidator pointerManager,
            @NonNull ViewTreeScanner layoutManager,
            @NonNull ActionSelectionStrategy bufferingStrategy) {
        // The annotations do not stop a null at run time, so each dependency is checked and
        // construction fails at once with NullPointerException.
        if (globals == null) {
            throw new NullPointerException("globals is marked non-null but is null");
        }
        if (pointerManager == null) {
            throw new NullPointerException("pointerManager is marked non-null but is null");
        }
        if (layoutManager == null) {
            throw new NullPointerException("layoutManager is marked non-null but is null");
        }
        if (bufferingStrategy == null) {
            throw new NullPointerException("bufferingStrategy is marked non-null but is null");
        }
        this.globals = globals;
        this.pointerManager = pointerManager;
        this.layoutManager = layoutManager;
        this.bufferingStrategy = bufferingStrategy;
    }

    /**
     * Builds the Behavioral data object from the collected data
     */
    @NonNull
    public synchronized BehavioralData buildBehavioralData() {
        BehavioralDataBuilder builder = new BehavioralDataBuilder(globals);

        // Passes the live lists together with the offered counts; the lock on this method keeps
        // the lists from changing while the builder runs.
        return builder.build(
                new Pair<>(gestures, gestureCount),
                new Pair<>(keyboardInteractions, keyboardCount)
        );
    }

    /**
     * Builds the text value from the configuration replacement tag
     */
    public final String transformText(String value, String transform) {
        // Null is the result for an empty value or transform name, for an unknown transform name
        // and for any failure.
        String text = null;
        try {
            if (TextUtils.isEmpty(value) || TextUtils.isEmpty(transform)) {
                return text;
            }

            // Upper-casing with Locale.ROOT lets "zip" and "Zip" both select ZIP on any device
            // locale; a name that is not a TextTransform constant makes valueOf throw, which the
            // catch below turns into null.
            TextTransform transformType = TextTransform.valueOf(transform.toUpperCase(Locale.ROOT));
            switch (transformType) {
                case EMAIL_DOMAIN:
                    return SignalsUtils.getEmailDomain(value);
                case OBFUSCATE:
                    return SignalsUtils.hashBucket(value);
                case ZIP:
                    // ZIP passes a length of 3 to SignalsUtils.truncate.
                    return SignalsUtils.truncate(value, 3);
                case LENGTH:
                    // LENGTH returns only the character count as text, e.g. "12345" gives "5".
                    return String.valueOf(value.length());
                case PLAIN:
                    return value;
                default:
                    break;
            }
        } catch (Exception e) {
            Logger2.error(e, "Failed to get text");
        }
        return text;
    }

    /**
     * Creates a tag
     *
     * @param context   - The context
     * @param screen    - The Screen name
     * @param tagItem   - The tag item from the configuration
     */
    public final void addTag(@NonNull Context context,
                        @NonNull String screen, @NonNull UIControlTag tagItem) {
        try {
            // A tag without a name is dropped without a log entry.
            if (TextUtils.isEmpty(tagItem.getName())) {
                return;
            }

            String value = null;

            // With no value source configured, the tag is added with a null value.
            if (tagItem.getValue() != null) {
                String text = layoutManager.getViewText(context, screen, tagItem.getValue().getUiElement());
                value = transformText(text, tagItem.getValue().getOperation());

                // Boolean.TRUE.equals treats a null mandatory flag as false. A mandatory value
                // that comes back empty drops the tag: the view was not found, its text was empty,
                // or the transform failed.
                if (Boolean.TRUE.equals(tagItem.getValue().getValueMandatory()) &&
                        TextUtils.isEmpty(value)) {
                    Logger2.warn("tag " + tagItem.getName() + " wasn't added. value is missing");
                    return;
                }
            }

            Tag toAdd = new Tag(tagItem.getName()).setValue(value);
            // The blacklist is applied to the built tag through matchesTag, after its value has
            // been set.
            if (toAdd.matchesTag(pointerManager.getConfiguration().getTagsBlacklistRegex())) {
                Logger2.warn("tag " + tagItem.getName() + " is blacklisted. ignoring");
                return;
            }

            // appendTag can still drop the tag when ten are already held.
            appendTag(toAdd);
        } catch (Exception e) {
            Logger2.error(e, "Failed to add a tag");
        }
    }

    /**
     * Append Tags
     *
     * @param context - The context
     * @param screen  - The screen name
     * @param tags    - The tag list
     */
    public void addTags(@NonNull Context context,
                        @NonNull String screen,
                        @NonNull List<UIControlTag> tags) {
        // addTag catches its own failures, so one bad configuration entry does not stop the rest.
        for (UIControlTag tag : tags) {
            addTag(context, screen, tag);
        }
    }

    /**
     * Evict item from the list
     */
    public final synchronized void evictItem(@NonNull BufferingResult bufferingResult) {
        // A result without a buffered item means nothing is to be evicted.
        if (bufferingResult.getBufferedItem() == null)
            return;

        Gesture.GestureKind type = bufferingResult.getBufferedItem().getType();
        int index = bufferingResult.getBufferedItem().getIndex();

        // An index at or past the end of the list removes nothing; any kind other than KEYBOARD
        // addresses the gesture list.
        if (type == Gesture.GestureKind.KEYBOARD && index < keyboardInteractions.size()) {
            keyboardInteractions.remove(index);
            Logger2.debug("Removed keyboard interaction from index " + index);
        } else if (index < gestures.size()) {
            gestures.remove(index);
            Logger2.debug("Removed gesture from index " + index);
        }
    }

    /**
     * Add a Keyboard interaction
     */
    public synchronized void addKeyboardInteraction(
            @NonNull KeyboardModel.KeyboardInteraction keyboardInteract
    ) {
        Logger2.debug("Adding keyboard interaction");

        // The counter is assigned before the strategy decides, so rejected interactions still use
        // up a number, e.g. after three offers the fourth interaction gets counter 3.
        keyboardInteract.setCounter(keyboardCount++);
        BufferingResult result = bufferingStrategy.chooseKeyboardAction(
                keyboardInteract,
                keyboardInteractions);

        if (!result.isCollected()) {
            Logger2.debug("Keyboard interaction was not collected because of buffering strategy");
            return;
        }

        // The strategy's chosen item is removed before the new interaction is appended at the end.
        evictItem(result);

        keyboardInteractions.add(keyboardInteract);
    }

    /**
     * Appends tag
     */
    public synchronized void appendTag(@NonNull Tag tag) {
        // Fixed cap of ten: later tags are dropped and the earlier ones stay.
        if (tags.size() >= 10) {
            Logger2.debug("tags list is full. ignoring tag " + tag.getName());
            return;
        }

        tags.add(tag);
    }

    /**
     * Add Gesture touch sequance
     */
    public synchronized void addGesture(TouchSequence touchSequance) {
        try {
            Logger2.debug("Adding gesture");

            List<MotionEvent> events = touchSequance.getEvents();
            // ignore the gesture when it has too many touch events
            if (events.size() >= pointerManager.getConfiguration().getMaxSnapshotsCount()) {
                return;
            }

            touchSequance.setPriority(gestureCount++);
            BufferingResult result = bufferingStrategy.chooseAction(touchSequance, gestures);
            if (!result.isCollected()) {
                Logger2.debug("Gesture was not collected because of buffering strategy");
                return;
            }

            // Eviction happens before the append, matching the keyboard path.
            evictItem(result);

            gestures.add(touchSequance);
        } catch (Exception e) {
            // Any failure, including a null sequence, is logged and the gesture is not stored.
            Logger2.error(e, "failed to addGesture");
        }
    }

    /**
     * Get all tags
     */
    @NonNull
    public synchronized List<Tag> getTags() {
        // Returns a copy of the list, taken under the collector's lock.
        return new ArrayList<>(tags);
    }
}
