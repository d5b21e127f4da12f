/*
 * Builds the credit card benefit state from localized strings under the scbhk credit card keys: a
 * title, two benefit descriptions and an apply link URL. Each call reads the strings at that
 * moment and returns a new state.
 */
package com.jallenex.cxmobile.lrp_profile_aos.viewmodel.memberDashboard

import localization.LocalizedStrings
import rewards.voucher.CreditCardBenefitState

object CreditCardBenefitProvider {

    /**
     * Has no defaults of its own and delegates to createCreditCardBenefit, so the view model's
     * initial value and its later refresh read the same keys.
     */
    fun getDefaultCreditCardBenefit(): CreditCardBenefitState {
        return createCreditCardBenefit()
    }

    fun createCreditCardBenefit(): CreditCardBenefitState {
        return CreditCardBenefitState(
            creditCardTitle = LocalizedStrings.findValueMatching("profile.creditCardBenefits.scbhk", "title"),
            statusPointBenefit = LocalizedStrings.findValueMatching("profile.creditCardBenefits.scbhk", "benefit1Desc"),
            discountBenefit = LocalizedStrings.findValueMatching("profile.creditCardBenefits.scbhk", "benefit2Desc"),
            creditCardLink = LocalizedStrings.getLocalizedString("profile.creditCardApply.scbhk.linkUrl")
        )
    }
}
