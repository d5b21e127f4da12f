/*
 * Chooses between the welcome page and the passkey-creation page shown during sign-up, storing the
 * chosen fragment and its class-name tag in the inherited fields. The step index is the section's
 * enum position: 0 for welcome, 1 for passkey creation.
 */
package app.flow3

import com.jallenex.cxmobile.lrp.fragment.WelcomePageFragment
import com.jallenex.cxmobile.lrp.fragment.passkeyPageFragment.PasskeySignUpCreateFragment

class WelcomeFlow(): FragmentFlowBase() {

    enum class WelcomeSection {
        SECTION_WELCOME,
        SECTION_SIGNUP_CREATE_PASSKEY
    }

    private var targetSection: WelcomeSection = WelcomeSection.SECTION_WELCOME

    constructor(section: WelcomeSection) : this() {
        targetSection = section
        stepIndexForTargetFragment = section.ordinal

        when (targetSection) {
            WelcomeSection.SECTION_WELCOME -> {
                targetFragmentTag = WelcomePageFragment::class.java.simpleName
                targetFragment = WelcomePageFragment.newInstance()
            }
            WelcomeSection.SECTION_SIGNUP_CREATE_PASSKEY -> {
                targetFragmentTag = PasskeySignUpCreateFragment::class.java.simpleName
                targetFragment = PasskeySignUpCreateFragment.create()
            }
        }
    }

}
