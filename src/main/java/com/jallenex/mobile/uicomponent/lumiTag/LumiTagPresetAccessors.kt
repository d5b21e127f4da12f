package com.jallenex.mobile.uicomponent.lumiTag

/**
 * The tag presets under the lower-case names the screens use (LumiTagView.Preset.member.light
 * and so on); each is the light/dark pair defined in Presets.kt.
 */
val LumiTagView.Preset.Companion.general: LumiTagView.ThemedPresets get() = General
val LumiTagView.Preset.Companion.member: LumiTagView.ThemedPresets get() = Member
val LumiTagView.Preset.Companion.promotion: LumiTagView.ThemedPresets get() = Promotion
val LumiTagView.Preset.Companion.disabled: LumiTagView.ThemedPresets get() = Disabled
val LumiTagView.Preset.Companion.cabinEconomy: LumiTagView.ThemedPresets get() = CabinEconomy
val LumiTagView.Preset.Companion.cabinPremiumEconomy: LumiTagView.ThemedPresets get() = CabinPremiumEconomy
val LumiTagView.Preset.Companion.cabinBusiness: LumiTagView.ThemedPresets get() = CabinBusiness
val LumiTagView.Preset.Companion.cabinFirst: LumiTagView.ThemedPresets get() = CabinFirst
val LumiTagView.Preset.Companion.generalSelective: LumiTagView.ThemedPresets get() = GeneralSelective
val LumiTagView.Preset.Companion.membershipGreen: LumiTagView.ThemedPresets get() = MembershipGreen
val LumiTagView.Preset.Companion.membershipSilver: LumiTagView.ThemedPresets get() = MembershipSilver
val LumiTagView.Preset.Companion.membershipGold: LumiTagView.ThemedPresets get() = MembershipGold
val LumiTagView.Preset.Companion.membershipDiamond: LumiTagView.ThemedPresets get() = MembershipDiamond
val LumiTagView.Preset.Companion.membershipDiamondPlus: LumiTagView.Preset get() = MembershipDiamondPlus
