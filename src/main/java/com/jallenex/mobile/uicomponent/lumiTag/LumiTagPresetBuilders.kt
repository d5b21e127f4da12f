package com.jallenex.mobile.uicomponent.lumiTag

/**
 * The per-type builders that LumiTagView.Preset(type) picks from: each returns the light/dark
 * pair of Presets.kt (Diamond Plus has a single preset).
 */
internal fun getGeneral(): LumiTagView.ThemedPresets = LumiTagView.Preset.General
internal fun getMember(): LumiTagView.ThemedPresets = LumiTagView.Preset.Member
internal fun getPromotion(): LumiTagView.ThemedPresets = LumiTagView.Preset.Promotion
internal fun getDisabled(): LumiTagView.ThemedPresets = LumiTagView.Preset.Disabled
internal fun getMembershipGreen(): LumiTagView.ThemedPresets = LumiTagView.Preset.MembershipGreen
internal fun getMembershipSilver(): LumiTagView.ThemedPresets = LumiTagView.Preset.MembershipSilver
internal fun getMembershipGold(): LumiTagView.ThemedPresets = LumiTagView.Preset.MembershipGold
internal fun getMembershipDiamond(): LumiTagView.ThemedPresets = LumiTagView.Preset.MembershipDiamond
internal fun getMembershipDiamondPlus(): LumiTagView.Preset = LumiTagView.Preset.MembershipDiamondPlus
internal fun getCabinEconomy(): LumiTagView.ThemedPresets = LumiTagView.Preset.CabinEconomy
internal fun getCabinPremiumEconomy(): LumiTagView.ThemedPresets = LumiTagView.Preset.CabinPremiumEconomy
internal fun getCabinBusiness(): LumiTagView.ThemedPresets = LumiTagView.Preset.CabinBusiness
internal fun getCabinFirst(): LumiTagView.ThemedPresets = LumiTagView.Preset.CabinFirst
