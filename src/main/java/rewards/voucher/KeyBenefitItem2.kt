package rewards.voucher

/** The key benefit item of the membership card sections; the same item as [KeyBenefitItem]. */
typealias KeyBenefitItem2 = KeyBenefitItem
