package com.jallenex.mobile.basePresentation

import android.app.Activity
import java.util.Stack
import kotlin.system.exitProcess

object ActivityManager {

    /**
     * Created lazily on the first add; every reader treats null as an empty stack.
     */
    private var activityStack: Stack<Activity>? = null

    /**
     * Add the activity into [activityStack]
     */
    fun addActivity(activity: Activity?) {
        // Null activities are ignored, so the stack never holds null.
        activity ?: return
        if (activityStack == null) {
            activityStack = Stack()
        }
        activityStack?.add(activity)
    }

    /**
     * Remove the specific activity from the [activityStack] and finish().
     */
    fun finishActivity(activity: Activity?) {
        activity ?: return
        activityStack?.let {
            it.remove(activity)
        }
        // Finished even when it was never added to the stack.
        activity.finish()
    }

    /**
     * Remove and finish [Activity] from [activityStack] by cls parameter.
     */
    fun finishActivity(cls: Class<*>) {
        activityStack?.let {
            val iterator = it.iterator()
            while (iterator.hasNext()) {
                val activity = iterator.next()
                if (activity.javaClass == cls) {
                    // Removal goes through the iterator so the loop does not fail with a
                    // concurrent modification error; every instance of the exact class is
                    // finished, not subclasses.
                    iterator.remove()
                    activity.finish()
                }
            }
        }
    }

    /**
     * Finish all the activity from activityStack and clear it
     */
    fun finishAllActivity() {
        activityStack?.let {
            val iterator = it.iterator()
            while (iterator.hasNext()) {
                iterator.next().finish()
            }
            // Cleared only after every activity has been asked to finish.
            it.clear()
        }
    }

    /**
     * Finish the activity on top from activityStack
     */
    fun finishTopActivity() {
        activityStack?.let {
            // Does nothing when the stack exists but is empty, for example after
            // finishAllActivity.
            val activity = it.lastOrNull()
            finishActivity(activity)
        }
    }

    /**
     * Find out the specific activity from activityStack and returns the first activity that match cls parameter
     */
    fun getActivity(cls: Class<*>): Activity? {
        activityStack?.let {
            for (activity in it) {
                if (activity.javaClass == cls) {
                    return activity
                }
            }
        }
        return null
    }

    /**
     * Returns the activity on the top of the stack but does not remove it.
     */
    fun getTopActivity(): Activity? {
        activityStack?.let {
            // Returns null on an empty stack, as it does before the first add.
            return it.lastOrNull()
        }
        return null
    }

    /**
     * Exit APP
     */
    fun appExit() {
        finishAllActivity()
        // Runs after finishing activities, but the process ends at once without waiting for them
        // to finish.
        exitProcess(0)
    }
}
