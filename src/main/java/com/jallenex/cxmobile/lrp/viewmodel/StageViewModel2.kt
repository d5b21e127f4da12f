/*
 * Tracks the current and previous screens of a flow, ignoring moves to transient screens or to the
 * screen already shown. It also stores a last stage set directly by callers.
 */
package com.jallenex.cxmobile.lrp.viewmodel

import android.app.Application
import app.auth.flow.ScreenId

open class StageViewModel2(application: Application) : StageViewModel(application) {

    private var lastStageValue: ScreenId? = null

    private var previousStageForPageType: ScreenId = ScreenId.Start

    private var currentStageForPageType: ScreenId = ScreenId.Start

    val currentStage: ScreenId get() = currentStageForPageType

    val lastStage: ScreenId? get() = lastStageValue

    val previousStage: ScreenId get() = previousStageForPageType

    /**
     * Null becomes Notification, which canTransitionTo rejects, so a null leaves both stages
     * unchanged.
     */
    fun setCurrentStage(stageType: ScreenId?) {
        val stage = stageType ?: ScreenId.Notification
        if (canTransitionTo(stage)) {
            previousStageForPageType = currentStageForPageType
            currentStageForPageType = stage
        }
    }

    fun setLastStage(lastStage: ScreenId?) {
        this.lastStageValue = lastStage
    }

    /**
     * Turns away error, notification and passkey screens and the current stage, so after any
     * accepted change previousStage differs from currentStage.
     */
    fun canTransitionTo(candidateCurrentStage: ScreenId): Boolean {
        return candidateCurrentStage != ScreenId.ErrorMessage
                && candidateCurrentStage != ScreenId.Notification
                && candidateCurrentStage != ScreenId.GetPasskeyAuth
                && candidateCurrentStage != ScreenId.AutoDetectPasskey
                && candidateCurrentStage != currentStageForPageType
    }
}
