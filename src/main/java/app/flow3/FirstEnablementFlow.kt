/*
 * Describes the first-enablement steps, which hold only the notification prompt, and the page look
 * that goes with it. sectionsFor builds the list of sections a caller needs to show. The secondary
 * constructor sets the target fragment under a fixed tag, plus the background drawable and the two
 * button labels, which callers can read but not set.
 */
package app.flow3

import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp.fragment.BaseFragment
import com.jallenex.cxmobile.lrp.fragment.firstEnablement.FirstEnablementMessageCardFragment
import localization.LocalizedStrings

class FirstEnablementFlow() : FragmentFlowBase() {
    enum class FirstEnablementSection {
        SECTION_NOTIFICATION
    }

    companion object {
        /**
         * Returns an empty list when notification setup isn't needed, otherwise a one-item list
         * holding SECTION_NOTIFICATION.
         */
        fun sectionsFor(isNeedToSetNotification: Boolean): List<FirstEnablementSection> {
            val ret = mutableListOf<FirstEnablementSection>()

            if (isNeedToSetNotification)
                ret.add(FirstEnablementSection.SECTION_NOTIFICATION)

            return ret
        }
    }

    private var targetSection = FirstEnablementSection.SECTION_NOTIFICATION

    /**
     * These initializers are the defaults for the no-argument constructor, where the labels use
     * the biometric confirm and cancel strings; the section constructor overrides them.
     */
    var pageBackgroundResId: Int = R.drawable.background_enable_notification
        private set
    var positiveText: String = LocalizedStrings.getLocalizedString("general.biometric.android.confirm")
        private set
    var negativeText: String = LocalizedStrings.getLocalizedString("general.biometric.android.cancel")
        private set

    constructor(section: FirstEnablementSection) : this() {
        targetSection = section
        when (targetSection) {
            FirstEnablementSection.SECTION_NOTIFICATION -> {
                val fragment = FirstEnablementMessageCardFragment.newInstance(FirstEnablementSection.SECTION_NOTIFICATION)
                setTargetWithTag(fragment,"FIRST_ENABLEMENT_NOTIFICATION")

                pageBackgroundResId = R.drawable.background_enable_notification
                // The notification section swaps the biometric default labels for flight-update
                // ones.
                positiveText = LocalizedStrings.getLocalizedString("general.flightupdates.confirm")
                negativeText = LocalizedStrings.getLocalizedString("general.flightupdates.cancel")
            }
        }
    }

    /**
     * This setter is public, unlike SignUpFlow's private setTarget, so code outside the class can
     * replace the target after construction.
     */
    fun setTargetWithTag(fragment: BaseFragment?, tag: String) {
        targetFragmentTag = tag
        targetFragment = fragment
    }
}
