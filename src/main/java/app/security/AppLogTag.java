/*
 * Records resume and pause events as timestamped pairs, holding at most MAX_EVENTS of them.
 * drainEvents hands them out as one concatenated string and empties the buffer. Each pause and
 * resume adds a pair when there is room and always logs the activity's local class name; the other
 * lifecycle callbacks do nothing. Once the buffer is full, further events are dropped until
 * drainEvents clears it.
 */
package app.security;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Pair;

import com.cyberfend.cyfsecurity.CircleProgressBar;

import java.util.ArrayList;
import java.util.Iterator;

public class AppLogTag implements Application.ActivityLifecycleCallbacks {
    /**
     * Cap on buffered events; events arriving after the cap is reached are not kept.
     */
    private final static int MAX_EVENTS = 10;
    private static final String EMPTY = "";

    static String resumedPrefix;
    static String pausedPrefix;
    static String logTag;

    static {
        initialize(false);
    }
    /**
     * Raw list of Pair objects holding a label and a System.currentTimeMillis() value. It is
     * filled by the pause and resume callbacks and read and cleared by drainEvents.
     */
    private ArrayList events = new ArrayList();

    public static void initialize(boolean cond){
        if (cond)
        {
            initialize(false);
        }

        resumedPrefix = CircleProgressBar.h(EMPTY);
        logTag = CircleProgressBar.h(EMPTY);
        pausedPrefix = CircleProgressBar.h(EMPTY);

    }

    /**
     * Appends each pair's first and then its second in insertion order, then clears the list. If
     * any step throws, the exception goes to ErrorLogger and "" is returned without clearing, so
     * the events stay for the next call.
     */
    public String drainEvents() {
        String value = "";

        try {
            Iterator itr = events.iterator();
            while (itr.hasNext()) {
                Pair p = (Pair) itr.next();
                value = value + (String) p.first + "" + p.second + "";
            }

            events.clear();
        } catch (Exception e) {
            ErrorLogger.appendErrorLog(e);
            return "";
        }

        return (value);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // The size check keeps the list at no more than MAX_EVENTS. For example, with 10 entries a
        // pause adds nothing but is still logged.
        if (events.size() < MAX_EVENTS) {
            events.add(new Pair(EMPTY, System.currentTimeMillis()));
        }

        Logger2.info(logTag, pausedPrefix + activity.getLocalClassName());
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (events.size() < MAX_EVENTS) {
            events.add(new Pair(EMPTY, System.currentTimeMillis()));
        }

        Logger2.info(logTag, resumedPrefix + activity.getLocalClassName());
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }
}
