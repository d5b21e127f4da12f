/*
 * Maps backend areas to base URLs by passing a fixed path suffix to ApiUrlUtils.buildApiUrl. The
 * getters share no state and need no call order. Every getter except getPushApiUrl ignores its
 * Context, so all getters for one suffix return whatever that helper returns for it.
 */
package app.api2

import android.content.Context
import app.log2.RequestHeaderFactory
import com.jallenex.mobile.core.utils.ApiUrlUtils
import kotlin.jvm.JvmStatic

/**
 * The getters suffixed Alt, Legacy, Secondary, Tertiary, Quaternary and Instance pass the same
 * suffix as their plain counterpart, so editing one suffix constant changes every getter that uses
 * it.
 */
internal object ApiUrls {

    private const val BENEFIT_API_SUFFIX = "benefit-mobile/"

    private const val MEMBER_PROFILE_API_SUFFIX = "profile-mobile/"

    /**
     * Unlike the other suffixes, this one is public and readable outside the object.
     */
    const val MOBILE_PUSH_API_SUFFIX = "push-mobile/"

    private const val MEMBERSHIP_CARD_API_SUFFIX = "membership-card/"

    @JvmStatic
    fun getBenefitApiUrl(context: Context): String {
        return ApiUrlUtils.buildApiUrl(BENEFIT_API_SUFFIX)
    }

    @JvmStatic
    fun getProfileApiUrl(context: Context): String {
        return ApiUrlUtils.buildApiUrl(MEMBER_PROFILE_API_SUFFIX)
    }

    @JvmStatic
    fun getProfileApiUrlAlt(context: Context): String {
        return ApiUrlUtils.buildApiUrl(MEMBER_PROFILE_API_SUFFIX)
    }

    /**
     * This is the only getter that uses its Context; its result comes from
     * RequestHeaderFactory.buildCorrelationId, not from ApiUrlUtils with a suffix.
     */
    @JvmStatic
    fun getPushApiUrl(context: Context): String {
        return RequestHeaderFactory.buildCorrelationId(context)
    }

    @JvmStatic
    fun getMembershipCardApiUrl(context: Context): String {
        return ApiUrlUtils.buildApiUrl(MEMBERSHIP_CARD_API_SUFFIX)
    }

    @JvmStatic
    fun getBenefitApiUrlAlt(context: Context): String {
        return ApiUrlUtils.buildApiUrl(BENEFIT_API_SUFFIX)

    }

    @JvmStatic
    fun getBenefitApiUrlLegacy(context: Context): String {
        return ApiUrlUtils.buildApiUrl(BENEFIT_API_SUFFIX)
    }

    @JvmStatic
    fun getProfileApiUrlLegacy(context: Context): String {
        return ApiUrlUtils.buildApiUrl(MEMBER_PROFILE_API_SUFFIX)
    }

    @JvmStatic
    fun getBenefitApiUrlSecondary(context: Context): String {
        return ApiUrlUtils.buildApiUrl(BENEFIT_API_SUFFIX)
    }

    @JvmStatic
    fun getBenefitApiUrlTertiary(context: Context): String {
        return ApiUrlUtils.buildApiUrl(BENEFIT_API_SUFFIX)
    }

    @JvmStatic
    fun getBenefitApiUrlQuaternary(context: Context): String {
        return ApiUrlUtils.buildApiUrl(BENEFIT_API_SUFFIX)
    }

    @JvmStatic
    fun getProfileApiUrlSecondary(context: Context): String {
        return ApiUrlUtils.buildApiUrl(MEMBER_PROFILE_API_SUFFIX)
    }

    fun getBenefitApiUrlInstance(context: Context): String {
        return ApiUrlUtils.buildApiUrl(BENEFIT_API_SUFFIX)
    }

    fun getProfileApiUrlInstance(context: Context): String {
        return ApiUrlUtils.buildApiUrl(MEMBER_PROFILE_API_SUFFIX)
    }

    fun getProfileApiUrlTertiary(context: Context): String {
        return ApiUrlUtils.buildApiUrl(MEMBER_PROFILE_API_SUFFIX)
    }
}
