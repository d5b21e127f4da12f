/*
 * Shows one or more tracker onboarding pages and records, per member, that each shown page was
 * viewed. The caller passes page types as enum names plus a member id through `createIntent`.
 * `onCreate` turns the names back into types, finishes at once if none are valid, and otherwise
 * sets the Compose content. `TrackerOnboardingScreen` reports each shown page to
 * `markTrackerOnboardingAsSeen`, which saves a true flag under a key built from the page type and
 * member id, and the button finishes the activity. Storage is created lazily on the first save.
 */
package com.jallenex.cxmobile.lrp_profile_aos.activity

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import app.dependencies.AppDependencies
import dependencies.AppProviderWithDependencies
import app.storage.PersistentStorage
import app.storage.StorageType
import app.storage.config.DefaultEncryptionConfig
import app.ui.insets.applyContentInsets
import com.jallenex.cxmobile.lrp_profile_aos.composable.memberDashboard.TrackerOnboardingScreen
import com.jallenex.cxmobile.lrp_profile_aos.utils.setTransparentStatusBar
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.memberDashboard.MemberTierType as TrackerOnboardingPageType
import com.jallenex.mobile.basePresentation.BaseActivity

class TrackerOnboardingActivity : BaseActivity() {
    /**
     * This stays empty until `onCreate` reads the extra; while it is blank, no flags are saved.
     */
    private var memberId: String = ""

    /**
     * This is built on first use, after the activity is attached, because it needs
     * `applicationContext`.
     */
    private val persistentManager: PersistentStorage by lazy { createPersistentManager(this) }

    companion object {
        private const val EXTRA_PAGES = "tracker_onboarding_pages"
        private const val EXTRA_MEMBER_ID = "tracker_onboarding_member_id"

        fun createIntent(
            context: Context,
            pages: List<TrackerOnboardingPageType>,
            memberId: String
        ): Intent {
            return Intent(context, TrackerOnboardingActivity::class.java).apply {
                // Enum names are sent as strings, and `onCreate` maps them back with `valueOf`.
                putStringArrayListExtra(EXTRA_PAGES, ArrayList(pages.map { it.name }))
                putExtra(EXTRA_MEMBER_ID, memberId)
            }
        }

        private fun createPersistentManager(activity: TrackerOnboardingActivity): PersistentStorage {
            return PersistentStorage(
                context = activity.applicationContext,
                storageType = StorageType.SHARE_PREFERENCE,
                persistentOption = DefaultEncryptionConfig(true)
            )
        }

        @Composable
        private fun renderOnboarding(
            activity: TrackerOnboardingActivity,
            pages: List<TrackerOnboardingPageType>
        ) {
            // The dependencies are built on the window's decor view rather than on a layout
            // holder.
            AppProviderWithDependencies(
                appDependencies = AppDependencies.createDependencies(
                    activity,
                    activity.window.decorView,
                )
            ) {
                renderPages(
                    pages = pages,
                    onMarkSeen = activity::markTrackerOnboardingAsSeen,
                    onClose = { closeActivity(activity) }
                )
            }
        }

        @Composable
        private fun renderPages(
            pages: List<TrackerOnboardingPageType>,
            onMarkSeen: (TrackerOnboardingPageType) -> Unit,
            onClose: () -> Unit
        ) {
            TrackerOnboardingScreen(
                pages = pages,
                onPageShown = onMarkSeen,
                onButtonClick = onClose
            )
        }

        private fun closeActivity(activity: TrackerOnboardingActivity) {
            activity.finish()
        }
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

        // A missing extra becomes an empty string.
        memberId = intent.getStringExtra(EXTRA_MEMBER_ID).orEmpty()

        // Unknown page names are skipped
        val pages = intent.getStringArrayListExtra(EXTRA_PAGES)
            .orEmpty()
            .mapNotNull { pageName ->
                runCatching { TrackerOnboardingPageType.valueOf(pageName) }.getOrNull()
            }

        // For example, names ["YTD", "FOO"] give [YTD], while a list that is all unknown or
        // missing closes the activity before any content is set.
        if (pages.isEmpty()) {
            finish()
            return
        }

        setContent { renderOnboarding(this@TrackerOnboardingActivity, pages) }
    }

    fun markTrackerOnboardingAsSeen(pageType: TrackerOnboardingPageType) {
        // Without a member id, nothing is persisted and the call returns silently.
        if (memberId.isBlank() || memberId == "") return

        // The `when` is exhaustive over the enum, so a new tier value needs a key here before this
        // compiles.
        val key = when (pageType) {
            TrackerOnboardingPageType.YTD -> "VIEWED_YTD_TRACKER_ONBOARDING_%s"
            TrackerOnboardingPageType.DIAMOND -> "VIEWED_DM_TRACKER_ONBOARDING_%s"
        }

        // For member "123" and YTD, this saves true under "VIEWED_YTD_TRACKER_ONBOARDING_123".
        persistentManager.save(key.format(memberId), true)
    }
}
