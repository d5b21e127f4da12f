/*
 * Picks the fragment for one of two verification steps, info or date of birth, and stores it with
 * its class-name tag in the inherited fields.
 */
package app.flow3

import com.jallenex.cxmobile.lrp.fragment.forgotmembership.VerifyDobFragment
import com.jallenex.cxmobile.lrp.fragment.forgotmembership.VerifyInfoFragment

class VerifyInfoFlow (): FragmentFlowBase() {

    enum class VerifySection {
        SECTION_VERIFY_INFO,
        SECTION_VERIFY_DOB
    }

    private var targetSection: VerifySection = VerifySection.SECTION_VERIFY_INFO

    constructor(section: VerifySection) : this() {
        targetSection = section
        // The index is the enum position, 0 or 1, so reordering VerifySection changes it.
        stepIndexForTargetFragment = section.ordinal

        when (targetSection) {
            VerifySection.SECTION_VERIFY_INFO -> {
                targetFragmentTag = VerifyInfoFragment::class.java.simpleName
                targetFragment = VerifyInfoFragment.create()
            }
            VerifySection.SECTION_VERIFY_DOB -> {
                targetFragmentTag = VerifyDobFragment::class.java.simpleName
                targetFragment = VerifyDobFragment.createFragment()
            }
        }
    }
}
