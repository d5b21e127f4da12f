/*
 * Holds the feedback played for each ID capture outcome, which callers look up through feedbackFor
 * with a FeedbackAction. The constructor is private, so instances come only from the companion
 * factory.
 */
package com.belritra.datacapture.id.capture

import com.belritra.datacapture.id.R
import feedback.Feedback
import feedback.Sound
import feedback.ResourceSound
import feedback.Vibration

class IdCaptureFeedbacks private constructor(
    private var idCaptured: Feedback,
    private var idRejected: Feedback
) {

    enum class FeedbackAction {
        ID_CAPTURED, ID_REJECTED
    }

    /**
     * The when covers both actions with no else branch, so adding an enum value forces a new
     * branch here.
     */
    fun feedbackFor(action: FeedbackAction): Feedback {
        return when (action) {
            FeedbackAction.ID_CAPTURED -> idCaptured
            FeedbackAction.ID_REJECTED -> idRejected
        }
    }

    companion object {
        /** Captured IDs get the default vibration and the capture sound; rejected IDs get no feedback. */
        @JvmStatic
        fun createDefault(): IdCaptureFeedbacks {
            return IdCaptureFeedbacks(
                Feedback(Vibration.createDefault(), createCapturedSound()),
                Feedback(null, null)
            )
        }

        /**
         * createDefault reuses this sound for the captured-ID feedback.
         */
        @JvmStatic
        fun createCapturedSound(): Sound {
            return ResourceSound(R.raw.sc_id_captured)
        }
    }
}
