/*
 * Chooses the message key for the insurance UTM link from the user's membership tier and the entry
 * point the user came from. It then returns the text MessageHandler holds for that key. Each of
 * the six entry points maps to one pair of keys.
 */
package com.jallenex.mobile.module.tripPlanningInsurance.helper

import android.content.Context
import com.jallenex.mobile.handlers.MessageHandler
import com.jallenex.mobile.module.boardingGuide.MembershipTierStyle
import com.jallenex.mobile.module.lrp.util.LrpLoginUtil

object InsuranceUtmUrls {

    fun resolveUrl(context: Context, entryPoint: EntryPoint): String {
        val tierCode = LrpLoginUtil.getTierCode(context)
        // A tier code with no matching style falls back to DEFAULT. DEFAULT is not SILVER, so
        // those users get the GR key.
        val style = MembershipTierStyle.findByCode(tierCode) ?: MembershipTierStyle.DEFAULT
        // Silver members get the SL keys, everyone else the GR keys
        val isSilver = style == MembershipTierStyle.SILVER
        // The when is exhaustive over EntryPoint, so adding an entry point will not compile until
        // a matching pair of keys is added here.
        val key = when (entryPoint) {
            EntryPoint.CAROUSEL_BANNER ->
                if (isSilver) "newHomescreen.promotionbanner.SLInsuranceUTM.url"
                else "newHomescreen.promotionbanner.GRInsuranceUTM.url"
            EntryPoint.QUICK_LINK ->
                if (isSilver) "newHomescreen.quicklinks.SLInsuranceUTM.url"
                else "newHomescreen.quicklinks.GRInsuranceUTM.url"
            EntryPoint.TRAVEL_TOOL ->
                if (isSilver) "newHomescreen.traveltools.SLInsuranceUTM.url"
                else "newHomescreen.traveltools.GRInsuranceUTM.url"
            EntryPoint.STAY_UP_TO_DATE ->
                if (isSilver) "newHomescreen.informationcard.SLInsuranceUTM.url"
                else "newHomescreen.informationcard.GRInsuranceUTM.url"
            EntryPoint.MC_PUSH ->
                if (isSilver) "newHomescreen.mcpush.SLInsuranceUTM.url"
                else "newHomescreen.mcpush.GRInsuranceUTM.url"
            EntryPoint.JOURNEY_TIMELINE ->
                if (isSilver) "newHomescreen.journeytimeline.SLInsuranceUTM.url"
                else "newHomescreen.journeytimeline.GRInsuranceUTM.url"
        }
        // The result is whatever MessageHandler returns for the chosen key. No further checks are
        // made here.
        return MessageHandler.getMessage(key)
    }

    enum class EntryPoint {
        CAROUSEL_BANNER,
        QUICK_LINK,
        TRAVEL_TOOL,
        STAY_UP_TO_DATE,
        MC_PUSH,
        JOURNEY_TIMELINE,
    }
}
