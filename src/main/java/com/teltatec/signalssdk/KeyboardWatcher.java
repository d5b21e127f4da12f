package com.teltatec.signalssdk;

import android.util.Log;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Attaches text watchers to an activity's EditText fields and forwards keystroke events. lastField
 * and currentActivityName are static, so they are shared across all instances.
 */
public class KeyboardWatcher extends KeyboardWatcher2 implements TextInputWatcher.InputListener {
    private static final Set<Integer> registeredIds = new HashSet<>();
    private static final Object lock = new Object();
    private final Object monitor = new Object();
    private final List<TextInputWatcher> watchers = new ArrayList<>();
    private final List<Integer> extraIds = new ArrayList<>();
    private final ScreenListener callback;
    private final boolean fullScan;
    private TextEventListener listener;
    private Handler handler;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private long startTime = 0;
    private KeyboardEvent.Builder eventBuilder;
    private static EditTextFingerprint lastField;
    private static String currentActivityName = "";

    /**
     * The instance is not kept here; it is expected to stay reachable through the listeners it
     * registers.
     */
    public static void start(Activity activity, TextEventListener listener, ScreenListener frameSource) {
        new KeyboardWatcher(activity, listener, frameSource);
    }

    public interface TextEventListener {
        void onEvent(KeyboardEvent keyboardEvent);
    }


    public KeyboardWatcher(Activity activity, TextEventListener listener, ScreenListener callback) {
        this(activity, listener, callback, true);
    }


    public KeyboardWatcher(Activity activity, TextEventListener listener, ScreenListener callback, boolean fullScan) {
        super(activity);
        this.listener = listener;
        this.callback = callback;
        this.fullScan = fullScan;
        setup(activity);
    }

    @Override
    public void onTextInput(int keyCode,
                            int inputType,
                            long datum,
                            long downTime,
                            long eventTime,
                            String text,
                            int charStart,
                            int charEnd,
                            String original,
                            String tag,
                            float x,
                            float y,
                            int flags,
                            int repeatCount,
                            int source) {
        try {

            // The builder is reused, so every field is overwritten on each keystroke. Only the
            // update path computes key positions; the first event never has them.
            if (eventBuilder != null) {
                updateEvent(keyCode, inputType, datum, downTime, eventTime, text, charStart, charEnd, tag, x, y, flags, repeatCount, source);
            } else {
                eventBuilder = new KeyboardEvent.Builder()
                        .setTouchUpSystemNano(datum)
                        .setTouchUpTimeMilli(downTime)
                        .setTouchUpTimeSysClock(eventTime)
                        .setInput(text)
                        .setTargetId(keyCode)
                        .setTargetType(inputType)
                        .setOperation(charStart)
                        .setSelectionStart(charEnd)
                        .setTagName(tag)
                        .setEditTextX(x)
                        .setEditTextY(y)
                        .setSelectionEnd(flags)
                        .setAfterCursorIndex(repeatCount)
                        .setLength(source);
            }

            KeyboardEvent event = eventBuilder.build();

            if (listener != null) {
                listener.onEvent(event);
            }
            // Without a ScreenListener, events go only to the listener and no focus tracking takes
            // place.
            if (callback == null) return;
            checkFocus();

            synchronized (monitor) {
                Activity activity = getActivity();
                if (activity != null) {
                    currentActivityName = activity.getClass().getName();
                }
                // The fingerprint stores keyCode in its id slot, so matches() compares that
                // against the focused view's id.
                lastField = new EditTextFingerprint(keyCode, inputType, tag, x, y);
                callback.onScreenEvent(event, currentActivityName);
            }

        } catch (Exception e) {
            Logger2.log(Log.INFO, e, "onKeyboardTextEvent failed", new Object[0]);
        }
    }

    @Override
    public void onWatchedDestroyed() {
        listener = null;
    }

    @Override
    public void onWatchedResumed(Activity activity) {
        setup(activity);
    }

    @Override
    public void onWatchedPaused() {
        cleanup();
    }

    /**
     * The key position is the layout's relative coordinate scaled to the content view. Y is scaled
     * to half the height, e.g. 0.5 on an 800 px view gives 200.
     */
    public final void updateEvent(int keyCode, int inputType, long datum, long downTime, long eventTime, String text, int charStart, int charEnd, String tag, float x, float y, int flags, int repeatCount, int source) {

        eventBuilder.setTouchUpTimeMilli(downTime)
                .setTouchUpSystemNano(datum)
                .setTouchUpTimeSysClock(eventTime)
                .setInput(text)
                .setTargetId(keyCode)
                .setTargetType(inputType)
                .setOperation(charStart)
                .setSelectionStart(charEnd)
                .setTagName(tag)
                .setEditTextX(x)
                .setEditTextY(y)
                .setSelectionEnd(flags)
                .setAfterCursorIndex(repeatCount)
                .setLength(source);

        View contentView = getContentView(getActivity());

        if (contentView != null) {
            PointF keyPosition;

            if (text != null && !text.isEmpty()) {
                keyPosition = ViewHandlerFactory.create(inputType).getKeyPosition(text.charAt(0));
            } else {
                // Empty text is looked up with a fixed placeholder character, not skipped.
                keyPosition = ViewHandlerFactory.create(inputType).getKeyPosition(('\u25D8'));
            }

            // (-1, -1) means the character has no known key position
            if (!keyPosition.equals(-1, -1)) {
                eventBuilder.setRawXAndX(keyPosition.x, keyPosition.x * contentView.getWidth());
                eventBuilder.setRawYAndY(keyPosition.y, keyPosition.y * contentView.getHeight() / 2f);
            }
        }
    }

    /**
     * Walks the view tree depth-first. It stops once 50 ms have passed since startTime, so
     * startTime must be set before calling. Fields are deduplicated by hashCode across all
     * instances.
     */
    public final void registerWatchers(View view) {
        try {
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = ((ViewGroup) view);
                int childCount = viewGroup.getChildCount();

                for (int i = 0; i < childCount; i++) {

                    if (isScanTooSlow()) {
                        Logger2.error("scanning view-tree took more than 50ms. aborting");
                        return;
                    }
                    registerWatchers(viewGroup.getChildAt(i));
                }
            } else if (view instanceof EditText) {
                synchronized (lock) {
                    if (!registeredIds.contains(view.hashCode())) {
                        registeredIds.add(view.hashCode());
                        TextInputWatcher textInputWatcher = new TextInputWatcher((EditText) view, this);
                        watchers.add(textInputWatcher);
                    }
                }
            }
        } catch (Exception e) {
            Logger2.log(Log.INFO, e, "setTextWatchers failed", new Object[0]);
        }
    }

    /**
     * No deduplication here: a repeated id adds a second watcher to the same field.
     */
    public final void registerWatchersByIds(View view, List<Integer> ids) {
        if (view == null || ids == null || watchers == null) {
            return;
        }


        for (Integer id : ids) {
            View viewById = view.findViewById(id);
            if (viewById instanceof EditText) {
                try {
                    TextInputWatcher textInputWatcher = new TextInputWatcher((EditText) viewById, this);
                    watchers.add(textInputWatcher);
                } catch (Exception e) {
                    Logger2.log(Log.INFO, e, "setTextWatchersByIds failed", new Object[0]);
                }
            }
        }
    }

    /**
     * Clears state as soon as focus is gone, is on a non-EditText, is on a different field, or the
     * activity has changed.
     */
    public final void checkFocus() {
        synchronized (monitor) {
            if (callback == null) return;
            if (lastField == null) return;
            Activity activity = getActivity();

            if (activity == null || !activity.getClass().getName().equals(currentActivityName)) {
                reset();
                return;
            }

            View currentFocus = activity.getCurrentFocus();

            if (currentFocus != null) {
                if (currentFocus instanceof EditText) {
                    if (!lastField.matches((EditText) currentFocus)) {
                        reset();
                        return;
                    }
                } else {
                    reset();
                    return;
                }
            } else {
                reset();
            }
        }
    }


    /**
     * Only fragments that appear on the back stack are found. findFragmentById may add null to the
     * set.
     */
    public final Set<Fragment> getFragments(Activity activity) {
        FragmentManager fragmentManager = activity.getFragmentManager();
        int entryCount = fragmentManager.getBackStackEntryCount();
        Set<Fragment> set = new HashSet<>();
        for (int i = 0; i < entryCount; i++) {
            set.add(fragmentManager.findFragmentById(fragmentManager.getBackStackEntryAt(i).getId()));
        }
        return set;
    }

    /**
     * Requires a non-null callback. Both callers check for that first.
     */
    public final void reset() {
        callback.onClear();
        lastField = null;
        currentActivityName = "";
    }

    /**
     * Stops the focus polling before the final focus check. The registered-id set is cleared for
     * every instance, not just this one.
     */
    public final void cleanup() {
        try {
            handler.removeCallbacksAndMessages(null);
            checkFocus();
            Activity activity = getActivity();

            if (activity == null) {
                Logger2.error("cleanup was requested after the activity was already removed from memory");
            }

            View contentView = getContentView(activity);
            if (contentView == null) return;

            if (fullScan && layoutListener != null) {
                ViewTreeObserver vto = contentView.getViewTreeObserver();
                vto.removeOnGlobalLayoutListener(layoutListener);
            }

            layoutListener = null;
            removeWatchers();
            warnIfDetached();

            synchronized (lock) {
                registeredIds.clear();
            }
        } catch (Exception e) {
            Logger2.log(Log.INFO, e, "cleanup failed", new Object[0]);
        }
    }

    public final void scanFragments(Activity activity) {
        Set<Fragment> fragments = getFragments(activity);
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                registerWatchers(fragment.getView());
            }
        }
    }

    /**
     * Full scan covers the view tree, then fragments if the 50 ms budget remains. Otherwise only
     * extraIds are used. Pending posts are removed first so only one 500 ms polling loop exists
     * per handler.
     */
    public final void setup(Activity activity) {
        View contentView = getContentView(activity);
        if (contentView == null) return;

        if (fullScan) {
            startTime = SystemClock.elapsedRealtime();
            registerWatchers(contentView);
            if (!isScanTooSlow()) scanFragments(activity);
        } else {
            registerWatchersByIds(contentView, extraIds);
        }

        try {
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }

            handler.removeCallbacksAndMessages(null);

            // Re-posts itself every 500 ms until cleanup removes all callbacks. An exception ends
            // the loop.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        checkFocus();
                        handler.postDelayed(this, 500);
                    } catch (Exception e) {
                        Logger2.log(Log.INFO, e, "focus handler failed", new Object[0]);
                    }
                }
            }, 500);

        } catch (Exception e) {
            Logger2.log(Log.INFO, e, "failed to post focus handler", new Object[0]);
        }
    }

    /**
     * Measured from startTime, which is set only when a full scan begins.
     */
    public final boolean isScanTooSlow() {
        return SystemClock.elapsedRealtime() - startTime > 50;
    }

    public final void removeWatchers() {
        if (watchers != null) {
            for (TextInputWatcher watcher : watchers) {
                watcher.detach();
            }
            watchers.clear();
        }
    }

    public final void warnIfDetached() {
        if (getActivity() != null) return;
        Logger2.error("Attempt to remove touch listener window but the context activity was already removed from memory");
    }


}
