/*
 * Adds shared behaviour to fragments: an entry and exit transition that fades tagged header,
 * subtitle and content views, an activity-scoped FlowViewModel, and message calls passed on to the
 * host activity. Subclasses call findTransitionViews once their view is inflated so the transition
 * listener has views to change. shouldAnimate and entryDelay are read only in onCreate.
 */
package com.jallenex.cxmobile.lrp.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import app.form.DialogData
import com.jallenex.cxmobile.lrp.animation.EntryTransition
import com.jallenex.cxmobile.lrp.common.MessageDisplay
import com.jallenex.cxmobile.lrp.utils.extension.findViewsByTag
import com.jallenex.cxmobile.lrp.viewmodel.FlowViewModel
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import com.jallenex.mobile.uicomponent.utility.BasicHyperlinkCallback

open class BaseFragment : com.jallenex.mobile.basePresentation.BaseFragment(), MessageDisplay {

    open val defaultPillar: String
        get() = ""

    private var mHeaderView: View? = null

    private var mSubtitleView: View? = null

    private var mContentViews: List<View>? = null

    open val shouldAnimate: Boolean
        get() = true

    /**
     * Read only in onCreate, so a new value must be set before then to delay the enter transition.
     */
    open var entryDelay: Long? = null

    private var onTransitionEndResult: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Assigned after super.onCreate, so it replaces any pillar the parent set there.
        pagePillar = "MEMBER"

        // One listener serves both the enter and exit transitions, so it runs for both directions.
        val entryTransitionListener = object : TransitionListenerAdapter() {
            override fun onTransitionStart(transition: Transition) {
                super.onTransitionStart(transition)
                // Only EntryTransition instances change alpha; other transition types pass
                // through.
                when (transition) {
                    is EntryTransition -> applyTransitionAlpha(transition.getTransitionId())
                }

            }


            override fun onTransitionEnd(transition: Transition) {
                super.onTransitionEnd(transition)
                // Goes through the overridable onTransitionEnd getter, so a subclass override runs
                // at the end of both transitions.
                onTransitionEnd?.invoke()
            }
        }

        if (shouldAnimate) {
            val transition = EntryTransition(entryDelay)
            transition.addListener(entryTransitionListener)
            enterTransition = transition

            // Built without a delay, unlike the enter transition.
            val exitTransition = EntryTransition()
            exitTransition.addListener(entryTransitionListener)
            this.exitTransition = exitTransition
        }
    }

    /**
     * With the id "entryTransitionAppear", the header, subtitle and visible content views get
     * alpha 0 when the transition starts; with any other id they get alpha 1.
     */
    private fun applyTransitionAlpha(id: String) {
        val isExitAnimation = id == "entryTransitionAppear"
        mContentViews?.let {
            it.forEach { v ->
                if (v.visibility == View.VISIBLE) v.alpha = if (isExitAnimation) 0F else 1F
            }
        }
        mHeaderView?.let { it.alpha = if (isExitAnimation) 0F else 1F }
        mSubtitleView?.let { it.alpha = if (isExitAnimation) 0F else 1F }
    }

    /**
     * Until this is called, the three fields stay null and applyTransitionAlpha changes nothing.
     */
    protected fun findTransitionViews(viewGroup: ViewGroup) {
        mHeaderView = viewGroup.findViewWithTag("transitionHeaderTag")
        mSubtitleView = viewGroup.findViewWithTag("transitionSubtitleTag")
        mContentViews = viewGroup.findViewsByTag("transitionContentTag")
    }

    val viewModel: FlowViewModel?
        get() {
            // Scoped to the activity, so fragments in the same activity share one FlowViewModel;
            // before attach, or after detach, this is null.
            return activity?.let { ViewModelProviders.of(it).get(FlowViewModel::class.java) }
        }
    protected open val onTransitionEnd: (() -> Unit?)? get() = onTransitionEndResult

    /**
     * These calls do nothing when the host activity does not implement MessageDisplay.
     */
    override fun dismissStatusMessage() {
        (activity as? MessageDisplay)?.dismissStatusMessage()
    }

    override fun showDialog(dialogData: DialogData) {
        (activity as? MessageDisplay)?.showDialog(dialogData)
    }

    override fun showLumiDialog(dialogData: DialogData) {
        // Calls the MessageDisplay default and not the parent fragment's version.
        super<MessageDisplay>.showLumiDialog(dialogData)
    }

    override fun showToast(
        message: String?,
        statusType: StatusMessageType,
        hyperLinkListener: BasicHyperlinkCallback?
    ) {
        (activity as? MessageDisplay)?.showToast(message, statusType, hyperLinkListener)
    }
}
