package com.jallenex.mobile.uicomponent

import android.animation.TimeAnimator
import android.content.Context
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import kotlinx.coroutines.Job
import kotlin.math.min

/**
 * Drives the OTP cursor background by stepping a ClipDrawable's level on every TimeAnimator pulse.
 */
class BaseOtpInputDisplay(
    mContext: Context,
    var currentValue: String? = null,
    val textView: TextView,
    val cursorView: View,
    var maskJob: Job? = null,
) : TimeAnimator.TimeListener {

    companion object {
        /**
         * Drawable levels run from 0 to 10000, and a ClipDrawable is fully shown at 10000.
         */
        private const val MAX_LEVEL = 10000
        /**
         * Levels go 0, 1600, 3200, 4800, 6400, 8000, 9600 and are then capped at 10000, so eight
         * pulses in all, with the animator cancelled on the eighth.
         */
        private const val LEVEL_INCREMENT = 1600
    }

    private val mAnimator: TimeAnimator =
        TimeAnimator() // animations driver (fires "animate" events)
    private val layerDrawableForward =
        ContextCompat.getDrawable(mContext, R.drawable.bg_otp_animation) as LayerDrawable
    private val layerDrawableRev =
        ContextCompat.getDrawable(mContext, R.drawable.bg_otp_rev_animation) as LayerDrawable
    private var mClipDrawable: ClipDrawable? =
        null // drawable we are going to get level updates on
    private var mCurrentLevel = 0 // current update level for "animate" event

    init {
        mAnimator.setTimeListener(this)
    }

    /**
     * Starts animation
     */
    fun animateView(isReverse: Boolean = false) {
        if (isReverse) {
            setDefaultAnimation(layerDrawableRev)
        } else {
            setDefaultAnimation(layerDrawableForward)
        }
        // While the animator is running, only the drawable is swapped and the fill continues from
        // the current level.
        if (!mAnimator.isRunning) {
            // reset level to the beginning when starting from the scratch
            mCurrentLevel = 0
            // start the animation process if not started yet
            mAnimator.start()
        }
    }

    private fun setDefaultAnimation(layerDrawable: LayerDrawable) {
        cursorView.background = layerDrawable
        val layerDrawable = cursorView.background as LayerDrawable
        mClipDrawable = layerDrawable.findDrawableByLayerId(R.id.clip_drawable) as ClipDrawable
    }

    /**
     * Executed for every animation time pulse
     * @param animation instance of TimeAnimator
     * @param totalTime milliseconds from animation start (unused)
     * @param deltaTime milliseconds from last event (unused)
     */
    override fun onTimeUpdate(animation: TimeAnimator?, totalTime: Long, deltaTime: Long) {
        // update clip drawable with new level
        mClipDrawable?.level = mCurrentLevel
        // The level is applied before this check so that the full 10000 is drawn before the
        // animator stops.
        if (mCurrentLevel >= MAX_LEVEL) {
            // stop animation if operation is completed (full level)
            mAnimator.cancel()
            return
        }
        // increase level value for subsequent calls
        mCurrentLevel = min(MAX_LEVEL, mCurrentLevel + LEVEL_INCREMENT)
    }
}
