/*
 * Fills the activity-shared HeaderViewModel with the title, message and icon for the chosen
 * first-enablement section, then inflates a data-bound card that reads from that same view model.
 * The section must be set through newInstance before onCreate runs, because onCreate is where the
 * content is chosen. The layout is only inflated and bound afterwards, in onCreateView.
 */
package com.jallenex.cxmobile.lrp.fragment.firstEnablement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp.databinding.FragmentFirstEnablementMessageCardBinding
import com.jallenex.cxmobile.lrp.fragment.BaseFragment
import app.flow3.FirstEnablementFlow
import localization.LocalizedStrings
import app.stepflow.HeaderViewModel

class FirstEnablementMessageCardFragment : BaseFragment() {
    companion object {
        fun newInstance(section: FirstEnablementFlow.FirstEnablementSection): FirstEnablementMessageCardFragment {
            return FirstEnablementMessageCardFragment().apply { this.mSection = section }
        }
    }

    /**
     * Scoped to the activity, so any fragment in the same activity that asks for HeaderViewModel
     * gets this instance and sees the content set in onCreate.
     */
    val mViewModel: HeaderViewModel by activityViewModels()
    lateinit var mBinding: FragmentFirstEnablementMessageCardBinding

    /**
     * Data Part
     **/
    var mSection = FirstEnablementFlow.FirstEnablementSection.SECTION_NOTIFICATION

    /**
     * Life Cycle Part
     **/
    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so the flag is already false if the base onCreate reads it.
        genericTaggingToggle = false
        super.onCreate(savedInstanceState)
        // Only SECTION_NOTIFICATION has content here; any other section makes onCreate throw
        // NoWhenBranchMatchedException.
        when (mSection) {
            FirstEnablementFlow.FirstEnablementSection.SECTION_NOTIFICATION -> {
                mViewModel.setContent(
                    title = LocalizedStrings.getLocalizedString("general.flightupdates.header"),
                    description = LocalizedStrings.getLocalizedString("general.flightupdates.message"),
                    iconRes = R.drawable.icon_enable_notification
                )
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Overrides the base entry delay with zero.
     */
    override var entryDelay: Long? = 0L

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_first_enablement_message_card,
            container,
            false
        )
        mBinding.setViewModel(mViewModel)
        // The view lifecycle owner is used here, not the fragment itself, so bound
        // observers follow the view's lifetime.
        mBinding.lifecycleOwner = viewLifecycleOwner
        // Passes the root linear container to BaseFragment's findTransitionViews.
        findTransitionViews(mBinding.llContainer)

        return mBinding.root
    }
}
