package com.belritra.datacapture.core.internal.sdk.feedback

import android.content.Context
import android.media.MediaPlayer
import android.os.VibrationEffect
import android.os.Vibrator
import feedback.ArrayVibration
import feedback.ResourceSound
import feedback.Sound
import feedback.Vibration

/**
 * Builds the players behind feedback.Feedback (shrunk name kept as the code names it): a() gives
 * the shared factory, a(vibration, sound, context) a player for one feedback.
 */
class c_2 private constructor() {

    fun a(vibration: Vibration?, sound: Sound?, context: Context): FeedbackPlayer =
        FeedbackPlayer(vibration, sound, context.applicationContext)

    companion object {
        private val factory = c_2()

        @JvmStatic
        fun a(): c_2 = factory
    }
}

/**
 * Plays one feedback: a() vibrates and plays the sound, b() stops both, c() prepares the sound so
 * that playing starts without delay. A resource sound is played from its raw resource; a sound
 * with no resource plays nothing.
 */
class FeedbackPlayer internal constructor(
    private val vibration: Vibration?,
    private val sound: Sound?,
    private val context: Context
) {
    private var player: MediaPlayer? = null

    /** Plays the feedback. */
    fun a() {
        vibration?.let { vibrate(it) }
        if (player == null) c()
        player?.let {
            it.seekTo(0)
            it.start()
        }
    }

    /** Stops the vibration and the sound. */
    fun b() {
        vibrator()?.cancel()
        player?.let { if (it.isPlaying) it.pause(); it.release() }
        player = null
    }

    /** Prepares the sound. */
    fun c() {
        if (player == null && sound is ResourceSound) {
            player = MediaPlayer.create(context, sound.resourceId)
        }
    }

    private fun vibrate(vibration: Vibration) {
        val vibrator = vibrator() ?: return
        if (!vibrator.hasVibrator()) return
        val timings = (vibration as? ArrayVibration)?.timings
        val effect = if (timings != null) {
            val amplitudes = (vibration as ArrayVibration).amplitudes
            if (amplitudes != null) {
                VibrationEffect.createWaveform(timings, amplitudes, -1)
            } else {
                VibrationEffect.createWaveform(timings, -1)
            }
        } else {
            VibrationEffect.createOneShot(vibration.duration.millis, vibration.amplitude)
        }
        vibrator.vibrate(effect)
    }

    private fun vibrator(): Vibrator? = context.getSystemService(Vibrator::class.java)
}
