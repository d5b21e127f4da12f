/*
 * Holds the countdown loop shared by the session timers. When CountdownManager finishes, the
 * subclass's current phase is captured and sent to phase listeners unless callbacks are delayed.
 * nextCountdown then picks and starts the following countdown. Delaying keeps the latest captured
 * phase pending, so callForResult can hold phase events during a suspended call and flush them
 * afterwards.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.utils

import com.jallenex.cxmobile.tsp_aos.utils.ResultWrapper
import com.jallenex.cxmobile.tsp_aos.utils.countdown.CountdownManager
import core.error.APIServiceFailedModel

abstract class SessionTimerBase {
    class TimerPhase(val value:Int)
    interface PhaseListener{
        fun onPhaseChanged(phase: TimerPhase)
    }

    abstract fun nextCountdown(): Pair<Long,Int>?

    abstract fun currentPhase(): TimerPhase
    private val listeners = ArrayList<PhaseListener>()
    /**
     * The phase captured at the last finish. It stays pending until notifyListeners delivers it or
     * a delay or reset drops it.
     */
    private var callbackPhase: TimerPhase? = null
    private var isDelayCallListener = false
    private val countdown = CountdownManager()
    init {
        countdown.addListener(object :CountdownManager.Companion.CountdownListener{
            override fun onTick(time: Int) {}

            // The phase is read before refreshCountdown because nextCountdown moves the subclass
            // to its next state.
            override fun onFinish() {
                callbackPhase = currentPhase()
                if (!isDelayCallListener) {
                    notifyListeners()
                }
                refreshCountdown()
            }

        })
    }

    fun addPhaseListener(listener: PhaseListener){
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }
    /**
     * Ignores the delay flag. Clearing the phase afterwards means each captured phase is delivered
     * at most once.
     */
    fun notifyListeners(){
        callbackPhase?.let { phase -> listeners.forEach { l -> l.onPhaseChanged(phase) } }
        callbackPhase = null
    }

    fun flushAndResume(){
        notifyListeners()
        isDelayCallListener = false
    }

    open fun refreshCountdown(){
        val next = nextCountdown()
        if (next != null) {
            // A zero length notifies any pending phase unless delayed and starts no countdown, so
            // the state waits for an outside updateState.
            if(next.first ==0L){
                if (!isDelayCallListener) {
                    notifyListeners()
                }
                return
            }
            countdown.start(next.first,next.second)
        } else {
            countdown.stop()
        }
    }
    // delay any callback <=> ignore all callback
    fun delayCallbacks(){
        isDelayCallListener = true
        callbackPhase = null
    }

    // clear pending callbacks
    // resume callback
    // clear current timer
    open fun resetCallbacks(){
        resumeCallbacks()
        callbackPhase = null
        countdown.stop()
    }

    fun resumeCallbacks(){
        isDelayCallListener = false
    }

    sealed class CallResult<out T> {
        data class Success<T>(
            val response: T,
            val isResume: Boolean
        ) : CallResult<T>()

        data class Error<T>(val error: APIServiceFailedModel, val isResume: Boolean) : CallResult<T>()
    }

    /**
     * Drops any pending phase and runs block with callbacks delayed. A phase captured meanwhile is
     * flushed only when the result asks to resume. Otherwise callbacks stay delayed until a later
     * flushAndResume, resumeCallbacks or resetCallbacks.
     */
    suspend fun <T> callForResult(block: suspend () -> CallResult<T>): ResultWrapper<T> {
        delayCallbacks()
        val result = block()
        val isResume = when (result) {
            is CallResult.Success -> result.isResume
            is CallResult.Error -> result.isResume
        }
        if (isResume) {
            flushAndResume()
        }
        return when (result) {
            is CallResult.Success -> ResultWrapper.success(result.response)
            is CallResult.Error -> ResultWrapper.error(result.error)
        }
    }

}
