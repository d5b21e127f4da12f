/*
 * Shows a full-screen block page described by intent extras and sends analytics for it through
 * TealiumUtils. createIntent packs the page type, image, texts and error code into an intent.
 * onCreate reads them back, prepares the body text and renders it with the BlockPage composable.
 * The page type is set in onCreate before any tracking call, and it picks the page value and
 * labels that every tracking method uses.
 */
package com.jallenex.cxmobile.lrp.common.fullBlockPage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.pages.TealiumUtils
import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp.utils.ErrorCodeFormatter
import com.jallenex.mobile.core.utils.AppLocaleUtils
import localization.LocalizedStrings

class CXFullBlockPageJetpackActivity : ComponentActivity() {

    companion object {
        const val FULLBLOCKPAGEIMAGERES = "FULLBLOCKPAGEIMAGERES"
        const val FULLBLOCKPAGETITLE = "FULLBLOCKPAGETITLE"
        const val FULLBLOCKPAGESUBTITLE = "FULLBLOCKPAGESUBTITLE"
        const val FULLBLOCKPAGEBUTTONTITLE = "FULLBLOCKPAGEBUTTONTITLE"
        const val FULLBLOCKPAGEERRORCODE = "FULLBLOCKPAGEERRORCODE"
        const val FULLBLOCKPAGETYPE = "FULLBLOCKPAGETYPE"
        /**
         * Keys passed to LocalizedStrings for createIntent's default header, description and
         * button text.
         */
        const val FULLBLOCKPAGEDEFAULHEADER = "newSignUp.suspicious.block.header"
        const val FULLBLOCKPAGEDEFAULTDESCRIPTION = "newSignUp.suspicious.block.description"
        const val FULLBLOCKPAGEDEFAULTCTA = "newSignUp.suspicious.block.CTA"

        @JvmOverloads
        fun createIntent(
            context: Context,
            pageType: OtpVerifyType,
            imageDrawable: Int = R.drawable.illustration_placeholder,
            header: String =  LocalizedStrings.getLocalizedString(FULLBLOCKPAGEDEFAULHEADER),
            description: String = LocalizedStrings.getLocalizedString(FULLBLOCKPAGEDEFAULTDESCRIPTION),
            ctaTitle: String = LocalizedStrings.getLocalizedString(FULLBLOCKPAGEDEFAULTCTA),
            errorCode: String = "CLSAPI_ACTFY_00_01"
        ): Intent {
            return Intent(context, CXFullBlockPageJetpackActivity::class.java).apply {
                // The page type travels as its enum name; onCreate turns it back with
                // OtpVerifyType.findByName.
                putExtra(FULLBLOCKPAGETYPE, pageType.name)
                putExtra(FULLBLOCKPAGETITLE, header)
                putExtra(FULLBLOCKPAGEIMAGERES, imageDrawable)
                putExtra(FULLBLOCKPAGESUBTITLE, description)
                putExtra(FULLBLOCKPAGEBUTTONTITLE, ctaTitle)
                putExtra(FULLBLOCKPAGEERRORCODE, errorCode)
            }
        }
    }

    private var pageType: OtpVerifyType? = null
    private var imageRes: Int = R.drawable.illustration_placeholder
    /**
     * These fields are only fallbacks: onCreate reads the extras into locals of the same names
     * that shadow them, so the fields keep these values.
     */
    private var title: String = ""
    private var subTitle: String = ""
    private var buttonText: String = ""
    private var errorCode: String = "CLSAPI_ACTFY_00_01"

    /**
     * Maps the page type to an analytics page value, e.g. ACCERTIFY with appId "app" gives
     * "app/MEMBER/SIGNUP/ACCERTIFY_BLOCK"; with no page type it gives an empty string.
     */
    private fun resolvePageValue(): String =
        when (pageType) {
            OtpVerifyType.ACCERTIFY -> buildPageUrl("ACCERTIFY_BLOCK")
            OtpVerifyType.EMAIL_OTP_EXCEEDED -> buildPageUrl("EMAIL_OTP_EXCEEDED")
            OtpVerifyType.TELESIGN -> buildPageUrl("TELESIGN_ERROR")
            OtpVerifyType.SMS_OTP_EXCEEDED -> buildPageUrl("SMS_OTP_EXCEEDED")
            null -> ""
        }

    fun buildPageUrl(pageValue: String): String {
        return String.format("%s/MEMBER/SIGNUP/%s", TealiumUtils.getInstance().appId, pageValue)
    }

    fun trackBackAction() {
        // Picks group, action and page name per page type; only ACCERTIFY fills the group and page
        // name, the others send empty strings for both, and a null page type returns without
        // tracking.
        val (strGroup, strAction, strPageName) = when (pageType) {
            OtpVerifyType.ACCERTIFY -> Triple(
                String.format("USER-INTERACTIONS::%s", TealiumUtils.getInstance().appId),
                String.format("%s::%s::%s", "SIGNUP", "ACCERTIFY_BLOCK", "BACK"),
                "1"
            )

            OtpVerifyType.EMAIL_OTP_EXCEEDED -> Triple(
                "",
                String.format("SIGN_UP::%s::%s", "EMAIL_OTP_MAX", "BACK"),
                ""
            )

            OtpVerifyType.TELESIGN -> Triple(
                "",
                String.format("SIGN_UP::%s::%s", "TELESIGN_ERROR", "BACK"),
                ""
            )

            OtpVerifyType.SMS_OTP_EXCEEDED -> Triple(
                "",
                String.format("SIGN_UP::%s::%s", "SMS_OTP_MAX", "BACK"),
                ""
            )

            null -> return
        }

        // The empty third argument and the "MEMBER" section are the same for every page type; only
        // the triple and the page value vary.
        TealiumUtils.getInstance().trackCustomEvent(
            strGroup,
            strAction,
            "",
            strPageName,
            "MEMBER",
            resolvePageValue()
        )
    }



    fun trackFaqClick() {
        // Only the ACCERTIFY page tracks the FAQ link click; every other type, and null, does
        // nothing.
        when (pageType) {
            OtpVerifyType.ACCERTIFY -> {
                val strGroup = String.format(
                    "USER-INTERACTIONS::%s",
                    TealiumUtils.getInstance().appId
                )

                val strAction = String.format(
                    "%s::%s::%s",
                    "SIGNUP",
                    "ACCERTIFY_BLOCK",
                    "FAQ_LINK"
                )

                TealiumUtils.getInstance().trackCustomEvent(
                    strGroup,
                    strAction,
                    "",
                    "1",
                    "MEMBER",
                    resolvePageValue()
                )
            }

            else -> {}
        }
    }

    /**
     * Records a page conversion for the resolved page value; it reads pageType, so it has to run
     * after onCreate sets it.
     */
    fun openHelpCenter() {
        TealiumUtils.getInstance().trackPageConversion(
            this@CXFullBlockPageJetpackActivity,
            resolvePageValue(),
            "MEMBER"
        )
    }

    override fun finish() {
        super.finish()
        // Replaces the default exit animation with no_animation once the activity is really
        // finishing.
        if (isFinishing) {
            overridePendingTransition(0, R.anim.no_animation)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.slide_right_in, R.anim.no_animation)

        pageType = OtpVerifyType.findByName(intent.getStringExtra(FULLBLOCKPAGETYPE))
        // Any extra missing from the intent falls back to the matching field's default, e.g. no
        // image extra shows illustration_placeholder.
        val title = intent.getStringExtra(FULLBLOCKPAGETITLE) ?: this.title
        val errorCode = intent.getStringExtra(FULLBLOCKPAGEERRORCODE) ?: this.errorCode

        // Fills the error code into the body text first, then swaps any {{UUID}} placeholder for
        // AppLocaleUtils' short UUID; a body with no placeholder is left as filled.
        val subTitle = ErrorCodeFormatter.fillErrorCode(
            intent.getStringExtra(FULLBLOCKPAGESUBTITLE) ?: this.subTitle,
            errorCode
        ).replace("{{UUID}}", AppLocaleUtils.getShortUuid(this))

        val imageRes = intent.getIntExtra(FULLBLOCKPAGEIMAGERES, this.imageRes)
        val buttonText = intent.getStringExtra(FULLBLOCKPAGEBUTTONTITLE) ?: this.buttonText

        // Clicking the button tracks the back action, reports RESULT_OK to the caller and closes
        // the page; the hyperlink only tracks the FAQ click.
        setContent {
            BlockPage(
                iconResId = imageRes,
                title = title,
                body = subTitle,
                buttonText = buttonText,
                mActivity = this@CXFullBlockPageJetpackActivity,
                onButtonClicked = {
                    trackBackAction()
                    setResult(RESULT_OK)
                    finish()
                },
                hyperlinkClick = { trackFaqClick() }
            )
        }
        // Runs on every onCreate, so a recreated activity records the conversion again.
        openHelpCenter()
    }
}
