/*
 * Provides screen helpers: the display width, a double-click guard that keeps one timestamp per
 * call site, and a null-tolerant check of whether a loading view is visible.
 */
package com.jallenex.cxmobile.lrp.utils

import android.content.Context
import android.graphics.Point
import android.view.View
import android.view.WindowManager
import com.jallenex.mobile.uicomponent.CXLoadingView
import com.orhanobut.logger.Logger

object ScreenUtils {

    @Suppress("DEPRECATION")
    fun getScreenWidth(context: Context): Int {
        val size = Point()
        (context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager)
            ?.defaultDisplay
            ?.getSize(size)
        // Returns 0 when the window service is unavailable, because the Point is then never
        // filled.
        return size.x
    }

    private val records = HashMap<String?, Long>()

    private const val FAST_CLICK_DELAY_TIME: Long = 500

    private const val MAX_CACHE_COUNT = 1000

    fun isFastDoubleClick(): Boolean {
        val size = records.size
        // The map gains an entry for each new call site. Past 1000 entries it is emptied, which
        // resets the history of every site.
        if (size > MAX_CACHE_COUNT) {
            Logger.t("ScreenUtils").e("isFastDoubleClick records over 1000 and clear")
            records.clear()
        }

        // Frame 1 of a new stack trace is the caller, so each calling line keeps its own
        // timestamp.
        val stackTraceElement = Throwable().stackTrace[1]
        val key = stackTraceElement.fileName + stackTraceElement.lineNumber // 调用方法的哪一行

        val lastClickTime = records[key] ?: 0L
        val now = System.currentTimeMillis()
        records[key] = now

        val timeD = now - lastClickTime

        // The first call from a site compares against 0 and returns false. A second call 300 ms
        // later returns true, and one 500 ms or more later returns false.
        return 0L < timeD && timeD < FAST_CLICK_DELAY_TIME
    }

    /**
     * A null view or a null container counts as not visible.
     */
    fun CXLoadingView?.isLoadingVisible(): Boolean {
        return this?.container?.visibility == View.VISIBLE
    }
}
