/*
 * Decides which personalised promotion cards to show and records when they are shown. The audience
 * comes from one feature-flag decision per configured key, and each variation key is turned into a
 * dotted selector key; cobrand cards are dropped for signed-out users. getDisplayStatus reads
 * stored per-key timestamps to choose a reason and sets flags in the result. applyDisplayStatus
 * uses those flags to decide which expiry and retrigger timestamps to write, so it depends on a
 * status produced for the same key. loadEligibleItems chains the audience, view-model lookup and
 * status check together.
 */
package app.promobanner

import android.content.Context
import com.jallenex.mobile.handlers.MessageHandler
import com.jallenex.mobile.module.home.viewModel.PromotionCardViewModel
import com.jallenex.mobile.utils.AppUtils
import optimizely.flags.OptimizelyClient

class PromotionCardBanner {
    data class BannerDisplayStatus(
        val shouldShow: Boolean,
        val reason: DisplayReason,
        val retriggerTime: Long? = null,
        val expiryTime: Long? = null,
        val dismissTime: Long? = null,
        val lastShownTime: Long? = null,
        val shouldResetTimestampsOnShow: Boolean = false,
        val shouldInitTimestampsOnShow: Boolean = false
    )

    data class EligiblePromotionCardItem(
        val viewModel: PromotionCardViewModel,
        val status: BannerDisplayStatus
    )

    enum class DisplayReason {
        NOT_IN_AUDIENCE, EXPIRED, MANUALLY_DISMISSED, ELIGIBLE
    }

    companion object {
        private const val BANNER_COUNT = 3
        private const val OPTIMIZELY_KEY_PREFIX = "horizontal_promotion_card_personalisation_"
        /**
         * Produces one key per number from 1 to BANNER_COUNT, so changing the count changes how
         * many flags are queried.
         */
        val OPTIMIZELY_KEYS =
            (1..BANNER_COUNT).map { "$OPTIMIZELY_KEY_PREFIX$it" }

        /**
         * Replaces every underscore, so a variation key a_b_c becomes a.b.c.
         */
        fun toDottedKey(optimizelyKey: String) = optimizelyKey.replace("_", ".")

        /**
         * Uses a case-insensitive substring match anywhere in the key.
         */
        fun isCobrandCard(selectorKey: String) = selectorKey.contains("CobrandCard", true)

        fun getVariationKey(optimizelyKey: String): String? =
            OptimizelyClient.instance.decide(optimizelyKey)?.variationKey

        /**
         * A configured value that is not a number falls back to 0, which places the timestamp at
         * the moment of showing.
         */
        fun getExpiryIntervalMinutes(): Long = MessageHandler.getString("newHomescreen.personalisationpromotionalcard.expiryInterval").toLongOrNull() ?: 0L

        fun getRetriggerIntervalMinutes(): Long = MessageHandler.getString("newHomescreen.personalisationpromotionalcard.retriggerInterval").toLongOrNull() ?: 0L

        fun findViewModel(selectorKey: String): PromotionCardViewModel? = PromotionCardViewModel.create(selectorKey)

        /**
         * Skips flags with no decision or an empty variation; duplicates are kept, so two flags
         * with the same variation yield the key twice.
         */
        fun getAudienceKeys(): List<String> {
            val isSignedIn = AppUtils.isSignedIn()
            return OPTIMIZELY_KEYS.mapNotNull { getVariationKey(it) }.filter { it.isNotEmpty() }
                .map { toDottedKey(it) }
                .filter { isSignedIn || !isCobrandCard(it) }
        }

        /**
         * Checks run in a fixed order: audience, passed retrigger, passed expiry, dismissal, then
         * eligible. A passed retrigger therefore wins over both expiry and dismissal. Each call
         * queries the audience again.
         */
        fun getDisplayStatus(selectorKey: String, context: Context): BannerDisplayStatus {
            if (!getAudienceKeys().contains(selectorKey)) {
                return BannerDisplayStatus(shouldShow = false, reason = DisplayReason.NOT_IN_AUDIENCE)
            }

            val now = System.currentTimeMillis()

            val retriggerTime = PromoBannerPrefs.getRetrigger(context, selectorKey)
            val expiryTime = PromoBannerPrefs.getExpiry(context, selectorKey)
            val dismissTime = PromoBannerPrefs.getManualDismiss(context, selectorKey)
            val lastShownTime = PromoBannerPrefs.getLastShown(context, selectorKey)

            // The comparison is strict: with retrigger 1000, a now of 1000 falls through, while
            // 1001 re-shows the card and asks apply to clear the dismissal and restart both
            // timers.
            if (retriggerTime != null && now > retriggerTime) {
                return BannerDisplayStatus(
                    shouldShow = true,
                    reason = DisplayReason.ELIGIBLE,
                    retriggerTime = retriggerTime,
                    expiryTime = expiryTime,
                    lastShownTime = lastShownTime,
                    shouldResetTimestampsOnShow = true
                )
            }

            // Reached only when there is no retrigger or it has not yet passed.
            if (expiryTime != null && now > expiryTime) {
                return BannerDisplayStatus(
                    shouldShow = false,
                    reason = DisplayReason.EXPIRED,
                    retriggerTime = null,
                    expiryTime = expiryTime
                )
            }

            if (dismissTime != null) {
                return BannerDisplayStatus(
                    shouldShow = false,
                    reason = DisplayReason.MANUALLY_DISMISSED,
                    dismissTime = dismissTime
                )
            }

            // With no stored expiry, apply is told to start the timers. With an unexpired expiry,
            // the card shows and its timers are left as they are.
            return if (expiryTime == null) {
                BannerDisplayStatus(
                    shouldShow = true,
                    reason = DisplayReason.ELIGIBLE,
                    shouldInitTimestampsOnShow = true
                )
            } else {
                BannerDisplayStatus(
                    shouldShow = true,
                    reason = DisplayReason.ELIGIBLE
                )
            }
        }

        fun applyDisplayStatus(
            context: Context,
            selectorKey: String,
            displayStatus: BannerDisplayStatus,
        ) {
            val now = System.currentTimeMillis()
            if (displayStatus.shouldResetTimestampsOnShow) {
                PromoBannerPrefs.removeManualDismiss(context, selectorKey)
                // Converts minutes to milliseconds: with an interval of 60 and now at 0, newExpiry
                // is 3_600_000.
                val newExpiry = now + getExpiryIntervalMinutes() * 60_000L
                val newRetrigger = now + getRetriggerIntervalMinutes() * 60_000L
                PromoBannerPrefs.setExpiry(context, selectorKey, newExpiry)
                PromoBannerPrefs.setRetrigger(context, selectorKey, newRetrigger)
            } else if (displayStatus.shouldInitTimestampsOnShow) {
                val newExpiry = now + getExpiryIntervalMinutes() * 60_000L
                val newRetrigger = now + getRetriggerIntervalMinutes() * 60_000L
                PromoBannerPrefs.setExpiry(context, selectorKey, newExpiry)
                PromoBannerPrefs.setRetrigger(context, selectorKey, newRetrigger)
            }
            // The last-shown time is written for every status passed in, whatever its flags.
            PromoBannerPrefs.setLastShown(context, selectorKey)
        }

        /**
         * Keys with no view model are dropped before their status is computed, so getDisplayStatus
         * runs only for keys that have one.
         */
        fun loadEligibleItems(context: Context): List<EligiblePromotionCardItem> =
            getAudienceKeys().mapNotNull { key ->
                findViewModel(key)?.let { viewModel ->
                    val status = getDisplayStatus(key, context)
                    if (status.shouldShow) EligiblePromotionCardItem(viewModel, status) else null
                }
            }
    }
}
