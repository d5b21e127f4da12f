/*
 * Shows the year-end review page, built from localized strings and the cached member profile.
 * `onCreate` fills `yearEndState` before `setContent`, so the first composition sees the loaded
 * values. `yearEndState` is a plain field, not Compose state, so reassigning it later does not
 * recompose the page. The system back press is intercepted and does nothing.
 */
package com.jallenex.cxmobile.lrp_profile_aos.activity

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import app.ui.insets.applyContentInsets
import com.jallenex.cxmobile.cxServiceProfile.dataProvider.LrpMemberAccountDetailProvider
import com.jallenex.cxmobile.lrp_profile_aos.composable.YearEndPage
import com.jallenex.cxmobile.lrp_profile_aos.utils.setTransparentStatusBar
import com.jallenex.mobile.basePresentation.BaseActivity
import com.jallenex.mobile.core.CoreMultiDexApplication
import rewards.voucher.YearEndState
import localization.LocalizedStrings

class YearEndActivity : BaseActivity() {
    /**
     * This holds eight empty strings until `loadYearEndState` replaces it.
     */
    private var yearEndState: YearEndState = YearEndState("","", "", "", "", "", "", "")

    /**
     * The activity is passed in explicitly, although this is a member function, and its field is
     * read at composition time.
     */
    @Composable
    private fun renderContent(activity: YearEndActivity) {
        BackHandler {
            // Back presses are consumed without leaving the page
        }
        YearEndPage(activity.yearEndState)
    }

    override fun trackPage() {}

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        applyContentInsets()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        setTransparentStatusBar(window)
        loadYearEndState()
        setContent { renderContent(this) }
    }

    fun loadYearEndState() {
        // The cached response can be null; the given name then becomes empty, and every "{{name}}"
        // in the title is replaced with nothing.
        val profileDetails =
            LrpMemberAccountDetailProvider.getCachedResponse(CoreMultiDexApplication.getInstance())
        val profile = profileDetails?.profile
        val yearEndState = YearEndState(
            imageUrl = LocalizedStrings.getLocalizedString("general.yearEndReview.main.backgroundImage"),
            title = LocalizedStrings.getLocalizedString("general.yearEndReview.main.title").replace("{{name}}", profile?.customerRecord?.memberName?.givenName.orEmpty()),
            subTitle = LocalizedStrings.getLocalizedString("general.yearEndReview.main.subtitle"),
            title2 = LocalizedStrings.getLocalizedString("general.yearEndReview.main.title2"),
            subTitle2 = LocalizedStrings.getLocalizedString("general.yearEndReview.main.subtitle2"),
            ctaBtnText = LocalizedStrings.getLocalizedString("general.yearEndReview.main.CTA"),
            destinationUrl = LocalizedStrings.getLocalizedString("general.yearEndReview.url"),
            destinationType = LocalizedStrings.getLocalizedString("general.yearEndReview.fullPage.destinationType")
        )

        // Because this is assigned before `setContent` in `onCreate`, the page renders the loaded
        // values rather than the empty defaults.
        this.yearEndState = yearEndState
    }
}
