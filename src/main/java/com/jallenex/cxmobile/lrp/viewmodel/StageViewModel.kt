/*
 * Turns journey callbacks into LiveData for a stage screen: a loading flag, the current screen id,
 * a pending message with an optional interaction handler, and a finish request. A success turns
 * loading on. A node records its screen id, posts its first message and turns loading off, except
 * for the hidden passkey detection stage. A result or failure turns loading off, and a failure
 * also posts its messages. Subclasses can override postStageMessage.
 */
package com.jallenex.cxmobile.lrp.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.auth.flow.ScreenId
import com.jallenex.centricloginauth.journey.JourneyCallback
import journey.JourneyFailure
import journey.JourneyNode
import journey.JourneyResult
import journey.TaggingMessage
import com.jallenex.cxmobile.lrp.utils.BenefitsResolver

open class StageViewModel(application: Application) : StatusMessageViewModel(application), JourneyCallback {
    var currentNodeStage: ScreenId? = null
        private set

    private val _toFinishActivity = MutableLiveData(false)
    val toFinishActivity: LiveData<Boolean> = _toFinishActivity

    private val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = _isLoading
    val handleStageMessage =
        MutableLiveData<Pair<TaggingMessage, ((BenefitsResolver.DialogInteraction) -> Boolean)?>?>(null)

    override fun onSuccess(node: JourneyNode?) {
        setLoading(true)
    }

    fun finishActivity() {
        _toFinishActivity.value = true
    }

    open fun postStageMessage(
        stageMessage: TaggingMessage,
        onUserInteraction: ((BenefitsResolver.DialogInteraction) -> Boolean)? = null
    ) {
        // Each call replaces the previous pair, so observers see only the latest message and
        // handler.
        handleStageMessage.value = Pair(stageMessage, onUserInteraction)
    }

    fun showNodeStage(node: JourneyNode, onUserInteraction: ((BenefitsResolver.DialogInteraction) -> Boolean)?) {
        // On the hidden passkey detection stage, loading is left as it is, so a spinner started by
        // onSuccess stays visible.
        if (!isHiddenPasskeyDetectionStage(node.screenId)) {
            setLoading(false)
        }
        currentNodeStage = node.screenId
        // Only the first message is posted; with none, handleStageMessage keeps its previous
        // value.
        node.messages.firstOrNull()?.let { postStageMessage(it, onUserInteraction) }
    }

    fun setLoading(isLoading: Boolean) {
        // The check avoids notifying observers again with an unchanged value; the LiveData value
        // setter must run on the main thread.
        if (_isLoading.value != isLoading) {
            _isLoading.value = isLoading
        }
    }

    fun isHiddenPasskeyDetectionStage(stage: ScreenId?): Boolean =
        stage == ScreenId.HiddenPasskeyDetectionResult

    override fun onResult(result: JourneyResult) {
        setLoading(false)
    }

    override fun onNode(node: JourneyNode) {
        showNodeStage(node, null)
    }

    override fun onFailure(fail: JourneyFailure, node: JourneyNode?) {
        setLoading(false)
        postStageMessage(fail.messages)
    }
}
