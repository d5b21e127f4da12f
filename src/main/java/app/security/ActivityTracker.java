/*
 * Logs created, destroyed, paused and resumed activities by their local class name. It keeps two
 * counters so that c_2 is called only when the app moves between having no activity and having at
 * least one. The resume counter calls c_2.e and c_2.p(true) when the first activity resumes, and
 * c_2.f and c_2.p(false) when the last one pauses. The start counter calls c_2.d with the
 * application only when the first activity starts. Both counters are instance fields, so they
 * depend on every callback reaching this same instance.
 */
package app.security;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.cyberfend.cyfsecurity.CircleProgressBar;
import com.cyberfend.cyfsecurity.c_2;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    private int resumeCount = 0;
    private int startedCount = 0;

    private final static String EMPTY = "";
    static String createdPrefix;
    static String destroyedPrefix;
    static String pausedPrefix;
    static String resumedPrefix;
    static String logTag;

    static {
        initialize(false);
    }

    /**
     * Sets the four message prefixes and the log tag through CircleProgressBar.h. With cond true,
     * it first runs the same assignments once more through the recursive call with false.
     */
    public static void initialize(boolean cond){
       if (cond)
       {
           initialize(false);
       }

       createdPrefix = CircleProgressBar.h(EMPTY);
       destroyedPrefix = CircleProgressBar.h(EMPTY);
       pausedPrefix = CircleProgressBar.h(EMPTY);
       resumedPrefix = CircleProgressBar.h(EMPTY);
       logTag = CircleProgressBar.h(EMPTY);

    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Logger2.info(logTag, createdPrefix + activity.getLocalClassName());
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Logger2.info(logTag, destroyedPrefix + activity.getLocalClassName());
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Logger2.info(logTag, pausedPrefix + activity.getLocalClassName());

        // The counter is decremented before the check. With one resumed activity, the count goes
        // from 1 to 0 and the pause calls run; with two resumed, the count only drops to 1 and
        // nothing runs.
        resumeCount--;
        if(resumeCount == 0) {
            c_2.f();
            c_2.p(false);
        }

    }

    @Override
    public void onActivityResumed(Activity activity) {
        Logger2.info(logTag, resumedPrefix + activity.getLocalClassName());

        // The check comes before the increment, so the resume calls run only at count 0: a first
        // resume runs them and leaves 1, and a second resume at 1 skips them.
        if(resumeCount == 0) {
            c_2.e(activity);
            c_2.p(true);
        }

        resumeCount++;

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

        // Only the start that moves the count away from 0 hands the application to c_2.d.
        if(startedCount == 0) {
            c_2.d(activity.getApplication());
        }

        startedCount++;

    }

    @Override
    public void onActivityStopped(Activity activity) {

        // Stopping only lowers the count; the next start that finds it back at 0 calls c_2.d
        // again.
        startedCount--;

    }
}
