package com.jallenex.mobile.module.home

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import cn.ixtafen.cxmobile.Launcher
import cn.ixtafen.cxmobile.R
import com.jallenex.cxmobile.cxServiceProfile.dataModel.cpcData.response.MobilePushToggleStatus
import com.jallenex.cxmobile.cxServiceProfile.dataProvider.CPCDataProvider
import com.jallenex.cxmobile.lrp.SignInJobsTest
import com.jallenex.mobile.activities.AcceptTermsOfUseActivity
import com.jallenex.mobile.activities.LocaleSelectionListActivity
import com.jallenex.mobile.activities.SettingNotificationComposeActivity
import com.jallenex.mobile.activities.SpecificPrivacyPolicyActivity
import com.jallenex.mobile.activities.StartToHomeTest
import com.jallenex.mobile.activities.TermsOfUseActivity
import com.jallenex.mobile.handlers.NotificationSubscriptionManager
import com.jallenex.mobile.module.commonRouting.BrowserType
import com.jallenex.mobile.module.commonRouting.CommonRoutingDestination
import com.jallenex.mobile.module.commonRouting.CommonRoutingUtils
import com.jallenex.mobile.module.home.activity.DestinationListingActivity
import com.jallenex.mobile.module.home.activity.MainActivity
import com.jallenex.mobile.module.home.activity.TripPlanningEventsActivity
import com.jallenex.mobile.module.lrp.activity.LrpSettingsActivity
import com.jallenex.mobile.module.secondaryNavigation.SecondaryNavigationActivity
import com.jallenex.mobile.module.vera.CxVeraWebViewActivity
import com.jallenex.mobile.services.MetadataPreparationService
import com.jallenex.mobile.uicomponent.CxWebViewActivity
import com.jallenex.mobile.viewModel.notification.MarketingToggleStatus
import com.jallenex.mobile.viewModel.notification.NotificationViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import routing.CommonRoutingDataModel
import java.time.Duration

/** Home's More menu, its pages and the settings page, from a clean start through the local stand-in. */
@RunWith(Launcher.Runner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HomeFeedJobsTest {
    @After
    fun stopBackend() = Launcher.stopLocalBackend()

    @Test
    fun moreMenuItemsOpenTheirPagesAndSettingsShowsItsLabels() {
        val (_, home) = StartToHomeTest.followToHome { screen ->
            if (screen !is AcceptTermsOfUseActivity) return@followToHome
            // The terms to accept at the start: its "device permissions" link opens that privacy policy with its text.
            val details = screen.findViewById<TextView>(R.id.tvAcceptTermsOfUseDetails)
            val text = details.text as Spanned
            text.getSpans(0, text.length, ClickableSpan::class.java)
                .first { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) == "device permissions" }.onClick(details)
            val policy = Robolectric.buildActivity(SpecificPrivacyPolicyActivity::class.java, started(screen)).setup().get()
            settle(1)
            draw(policy)
            assertTrue(texts(policy.window.decorView).toString(), texts(policy.window.decorView).containsAll(listOf("device permissions",
                "The app asks for the camera to scan your passport and for notifications to tell you about your flights.")))
        }
        val more = moreMenu(home)
        assertTrue(texts(more.window.decorView).toString(), texts(more.window.decorView).containsAll(
            listOf("Help", "Contact us", "Chat with us", "Other", "About the app", "Legal", "Terms of use")))
        // A web item opens the in-app web page at its address, the chat item the assistant's page, terms of use its own page.
        pressView(more, "Contact us")
        val web = started(more)!!
        assertEquals(CxWebViewActivity::class.java.name, web.component?.className)
        assertEquals("https://www.example.com/en_HK/help/contact-us", web.getStringExtra(CxWebViewActivity.ARGUMENT_WEB_VIEW_URL))
        pressView(more, "Chat with us")
        assertEquals(CxVeraWebViewActivity::class.java.name, started(more)?.component?.className)
        pressView(more, "Terms of use")
        val terms = started(more)
        assertEquals(TermsOfUseActivity::class.java.name, terms?.component?.className)

        // The terms page: its title, description and terms; a tap on a term opens its detail.
        val termsPage = Robolectric.buildActivity(TermsOfUseActivity::class.java, terms).setup().get()
        settle(1)
        draw(termsPage)
        val termTexts = texts(termsPage.window.decorView)
        assertTrue(termTexts.toString(), termTexts.containsAll(listOf("Terms of use", "Please read these terms before you use the app.", "Using the app", "Your data")))
        assertTrue(termTexts.toString(), termTexts.none { it.startsWith("You may use the app") })
        viewWithText(termsPage.window.decorView, "Using the app")!!.let { (it.parent.parent as View).performClick() }
        settle(1)
        draw(termsPage)
        assertTrue(texts(termsPage.window.decorView).contains("You may use the app to plan, book and manage your own trips."))

        // The gear opens the settings page with its labels.
        val settings = settings(more)
        assertTrue(texts(settings.window.decorView).toString(), texts(settings.window.decorView).containsAll(
            listOf("Settings", "Country and language", "English", "Notifications")))
        // Notifications, as a guest: the sign-in message, the offers switch shown off and not offered.
        val guest = notifications(settings)
        assertTrue(texts(guest.window.decorView).toString(), texts(guest.window.decorView).containsAll(
            listOf("Sign in to choose the offers and news we send you.", "Offers and news", "Flight notifications")))
        assertEquals(MarketingToggleStatus.DisableOff, ViewModelProvider(guest)[NotificationViewModel::class.java].notificationStatusState.value.marketingToggleStatus)

        // Country and language: the list of locales; 繁體中文 picked, its metadata loads and the settings page comes back in it.
        settings.findViewById<View>(R.id.clSelectLanguage).performClick()
        val pick = shadowOf(settings).nextStartedActivityForResult
        assertEquals(LocaleSelectionListActivity::class.java.name, pick.intent.component?.className)
        val list = Robolectric.buildActivity(LocaleSelectionListActivity::class.java, pick.intent).setup().get()
        settle(1)
        draw(list)
        generateSequence(viewWithText(list.window.decorView, "繁體中文")) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        shadowOf(settings).receiveResult(pick.intent, shadowOf(list).resultCode, shadowOf(list).resultIntent)
        Robolectric.buildService(MetadataPreparationService::class.java, shadowOf(settings.application).nextStartedService).create().startCommand(0, 1)
        settle(3)
        val again = Robolectric.buildActivity(LrpSettingsActivity::class.java, started(settings)).setup().get()
        settle(1)
        draw(again)
        assertTrue(texts(again.window.decorView).toString(), texts(again.window.decorView).containsAll(listOf("設定", "國家及語言", "繁體中文", "通知")))
    }

    @Test
    fun memberTurnsOnOffersNotifications() {
        val home = SignInJobsTest().signInToHome()
        // The app's notification channel, which it makes once the splash screen is gone (here the splash activity stays).
        NotificationSubscriptionManager(RuntimeEnvironment.getApplication()).recreateNotificationChannels()
        val page = notifications(settings(moreMenu(home)))
        // The member's preferences from the stand-in (offers: not opted in): the switch shows off and takes a tap.
        val model = ViewModelProvider(page)[NotificationViewModel::class.java]
        assertEquals(MarketingToggleStatus.EnableOff, model.notificationStatusState.value.marketingToggleStatus)
        val title = roots(page.window.decorView).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .first { semanticTexts(it) == listOf("Offers and news") }.boundsInWindow
        val dp = page.resources.displayMetrics.density
        touch(page, page.window.decorView.width - 38 * dp, title.top + 12 * dp)
        settle(3)
        draw(page)
        // The choice is saved (POST to the preferences) and the switch shows it.
        assertEquals(MobilePushToggleStatus.OPT_IN, CPCDataProvider.getCachedData(page)?.getMobilePushToggleStatus())
        assertEquals(MarketingToggleStatus.EnableOn, model.notificationStatusState.value.marketingToggleStatus)
    }

    @Test
    fun homeFeedShowsTrendingDestinationsAndInspiration() {
        val (_, home) = StartToHomeTest.followToHome()
        Launcher.follow(MainActivity::class.java, home) { main ->
            settle(3)
            draw(main)
            // No recent search yet: no promotion banner shows with its destination or price left empty.
            assertTrue(texts(main.window.decorView).toString(), texts(main.window.decorView).none { it == "Still thinking of ?" || it.trimEnd() == "Return fares from" })
            // The important-information box (newHomescreen.importantinformation.*): its link opens its page in the app's web view.
            assertTrue(texts(main.window.decorView).toString(), texts(main.window.decorView).containsAll(listOf("Travel advice", "Check the entry rules of your destination before you fly.")))
            click(main, "Read more")
            settle(1)
            val advice = started(main)!!
            assertEquals(com.jallenex.mobile.olss.activities.OLSSWebViewActivity::class.java.name, advice.component?.className)
            assertEquals("https://www.example.com/en_HK/travel-advice", advice.getStringExtra(CxWebViewActivity.ARGUMENT_WEB_VIEW_URL))
            scroll(main, 600f)
            // Trending destinations (promotion-mobile v2/destinations/HKG) with their fares and the trip-planning events' categories.
            val shown = texts(main.window.decorView)
            assertTrue(shown.toString(), shown.containsAll(listOf("Trending destinations from", "London", "HKD 6,890", "Tokyo", "HKD 3,100")))
            // "View all" opens the destination listing from the origin, "See all events" the trip-planning events.
            click(main, "View all")
            settle(1)
            val listing = started(main)!!
            assertEquals(DestinationListingActivity::class.java.name, listing.component?.className)
            // Home content that routes to the destination listing from a given origin opens that listing (the fault this catches: nothing opened).
            CommonRoutingUtils.redirectContent(CommonRoutingDataModel(destinationType = BrowserType.AppPage.type, appPage = CommonRoutingDestination.DestinationListing.value),
                main, "home", extraParam = CommonRoutingUtils.DestinationListingParams("HKG", "Hong Kong"))
            val fromHkg = started(main)
            assertEquals(DestinationListingActivity::class.java.name, fromHkg?.component?.className)
            assertEquals("HKG", fromHkg?.getStringExtra("extra_origin_code"))
            // A web link routed with a prefill suffix opens its page with the suffix once (the fault this catches: appended twice).
            CommonRoutingUtils.redirectContent(CommonRoutingDataModel(destinationType = BrowserType.InAppBrowser.type, url = "https://www.example.com/en_HK/offers"),
                main, "home", extraParam = CommonRoutingUtils.PrefillURLFromMCParams("?origin=HKG", null))
            assertEquals("https://www.example.com/en_HK/offers?origin=HKG", started(main)?.getStringExtra(CxWebViewActivity.ARGUMENT_WEB_VIEW_URL))
            scroll(main, 400f)
            assertTrue(texts(main.window.decorView).toString(), texts(main.window.decorView).containsAll(listOf("Events around the world", "Music")))
            click(main, "See all events")
            settle(1)
            val events = started(main)!!
            assertEquals(TripPlanningEventsActivity::class.java.name, events.component?.className)
            // Further down the offer cards (newHomescreen.OfferCard.AEMPath) and the inspiration cards (v1/inspiration).
            scroll(main, 800f)
            assertTrue(texts(main.window.decorView).toString(), texts(main.window.decorView).containsAll(listOf("Offers for you", "Tokyo fare sale", "Return fares to Tokyo from HKD 3,100")))
            // A tap on the offer card opens its native content page
            // (the card row composes a measuring copy first: the shown card is the last).
            val offer = roots(main.window.decorView).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
                .last { semanticTexts(it) == listOf("Tokyo fare sale") }.boundsInWindow
            touch(main, offer.center.x, offer.center.y)
            settle(1)
            val ncp = started(main)!!
            assertEquals(com.jallenex.mobile.module.nativeContentPage.NativeContentPageActivity::class.java.name, ncp.component?.className)
            val ncpPage = Robolectric.buildActivity(com.jallenex.mobile.module.nativeContentPage.NativeContentPageActivity::class.java, ncp).setup().get()
            settle(1)
            draw(ncpPage)
            assertTrue(texts(ncpPage.window.decorView).toString(), texts(ncpPage.window.decorView).containsAll(listOf("Economy return fares to Tokyo, for travel until March.", "Book now")))
            // A finger's tap on "Book now" opens the offer's page in the app (the fault this catches: the button disabled, nothing opened).
            val bookNow = roots(ncpPage.window.decorView).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
                .last { semanticTexts(it) == listOf("Book now") }.boundsInWindow
            touch(ncpPage, bookNow.center.x, bookNow.center.y)
            settle(1)
            assertEquals("https://www.example.com/en_HK/offers/tokyo", started(ncpPage)?.getStringExtra(CxWebViewActivity.ARGUMENT_WEB_VIEW_URL))
            scroll(main, 800f)
            assertTrue(texts(main.window.decorView).toString(), texts(main.window.decorView).containsAll(listOf("Quick links", "Flight status", "Baggage",
                "Travel inspiration", "Autumn in Kyoto", "Is your flight on time?")))
            // The quick links (cxmobileNewHomescreen.quicklink): an app page and a web page, each routed by CommonRoutingUtils.redirectContent.
            draw(main)
            pressView(main, "Flight status")
            assertEquals(com.jallenex.mobile.activities.FlightStatusSearchActivity::class.java.name, started(main)?.component?.className)
            pressView(main, "Baggage")
            assertEquals("https://www.example.com/en_HK/baggage", started(main)?.getStringExtra(CxWebViewActivity.ARGUMENT_WEB_VIEW_URL))
            // An inspiration card opens its page in the app's web view: the page loads the card's address with the
            // passkey bridge (CredentialManagerImpl) attached (Robolectric's WebView runs no script and draws nothing).
            val kyoto = roots(main.window.decorView).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
                .last { semanticTexts(it) == listOf("Autumn in Kyoto") }.boundsInWindow
            touch(main, kyoto.center.x, kyoto.center.y)
            settle(1)
            val web = Robolectric.buildActivity(com.jallenex.mobile.olss.activities.OLSSWebViewActivity::class.java, started(main)).setup().get()
            settle(1)
            assertTrue(web.cxWebView?.passkeyWebListener != null)
            assertEquals("https://www.example.com/en_HK/inspiration/kyoto", shadowOf(web.cxWebView!!.webView).lastLoadedUrl)
            scroll(main, -5000f)
            scroll(main, 600f)
            // A tap on the London card (a finger's raw touch) opens the Book tab on its trip.
            draw(main)
            val card = roots(main.window.decorView).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
                .last { semanticTexts(it) == listOf("London") }.boundsInWindow
            touch(main, card.center.x, card.center.y)
            settle(1)
            val book = started(main)!!
            assertEquals(MainActivity::class.java.name, book.component?.className)
            android.app.Instrumentation().callActivityOnNewIntent(main, book)
            settle(3)
            draw(main)
            // Return shows the trip with the card's dates and the fare for them.
            click(main, "Return")
            settle(2)
            draw(main)
            assertTrue(texts(main.window.decorView).toString(), texts(main.window.decorView).containsAll(listOf("Book a trip", "Hong Kong", "London",
                *listOf(1L, 8L).map { java.time.LocalDate.now().plusDays(it).format(java.time.format.DateTimeFormatter.ofPattern("dd MMM yyyy", java.util.Locale.ENGLISH)) }.toTypedArray(), " 5,200HKD")))
            // Search opens the results (the booking screen, gone again after its look) and keeps the trip as the latest search.
            click(main, "Search")
            settle(2)
            assertEquals(com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.BookingActivity::class.java.name, started(main)?.component?.className)
            android.app.Instrumentation().callActivityOnPause(main)
            android.app.Instrumentation().callActivityOnResume(main)
            Activity::class.java.getDeclaredMethod("onPostResume").apply { isAccessible = true }.invoke(main)
            click(main, "Home")
            // Home: the recent-search card and the promotion banner made for that search, shown once its price is in (tsp v2/priviVio).
            val homeRoot = main.window.decorView
            SignInJobsTest().until(10) { homeRoot.draw(Canvas(Bitmap.createBitmap(homeRoot.width, homeRoot.height, Bitmap.Config.ARGB_8888))); "Still thinking of LHR?" in texts(homeRoot) }
            assertTrue(texts(main.window.decorView).toString(), texts(main.window.decorView).containsAll(listOf("Your recent searches", "HKG to LHR",
                "Still thinking of LHR?", "Return fares from HKD 5,200")))
            // The banner's "See fares" opens its offers page in the app.
            roots(main.window.decorView).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
                .first { semanticTexts(it).toSet() == setOf("See fares") && it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
            settle(1)
            assertEquals("https://www.example.com/en_HK/offers", started(main)?.getStringExtra(CxWebViewActivity.ARGUMENT_WEB_VIEW_URL))

            // The listing: the destinations from Hong Kong for tomorrow (its date as ibe.frmIbeFlightSearchPanel.dateFormat), by region (Europe first); Asia's Tokyo opens the Book tab on its trip.
            val page = Robolectric.buildActivity(DestinationListingActivity::class.java, listing).setup().get()
            settle(3)
            draw(page)
            assertTrue(texts(page.window.decorView).toString(), texts(page.window.decorView).containsAll(listOf("Europe", "Asia", "London", "6,890",
                java.time.LocalDate.now().plusDays(1).format(java.time.format.DateTimeFormatter.ofPattern("dd MMMM yyyy", java.util.Locale.US)))))
            click(page, "Asia")
            settle(1)
            draw(page)
            tap(page.window.decorView, viewWithText(page.window.decorView, "Tokyo")!!)
            settle(1)
            android.app.Instrumentation().callActivityOnNewIntent(main, started(page)!!)
            settle(3)
            draw(main)
            assertTrue(texts(main.window.decorView).toString(), texts(main.window.decorView).contains("Tokyo"))

            // The events page: the event with its flight price (promotion-mobile v1/tripPlanning/eventDestinations/HKG); its date button opens the Book tab on its trip.
            val eventsPage = Robolectric.buildActivity(TripPlanningEventsActivity::class.java, events).setup().get()
            settle(3)
            draw(eventsPage)
            assertTrue(texts(eventsPage.window.decorView).toString(), texts(eventsPage.window.decorView).containsAll(listOf("Summer Proms", "London", "Flights from", "HKD 5,890")))
            click(eventsPage, "10 Jul 2027")
            settle(1)
            android.app.Instrumentation().callActivityOnNewIntent(main, started(eventsPage)!!)
            settle(3)
            draw(main)
            assertTrue(texts(main.window.decorView).toString(), texts(main.window.decorView).containsAll(listOf("London", "LHR")))

            // The trending section's origin picker: Tokyo (a finger's tap on its row in the sheet) reloads the cards from NRT.
            click(main, "Home")
            pickTrendingOrigin(main, "Hong Kong", "Tokyo")
            val s = SignInJobsTest()
            val root = main.window.decorView
            assertTrue(texts(root).toString(), s.until(10) {
                root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
                texts(root).containsAll(listOf("Tokyo", "Hong Kong", "HKD 2,980")) && "HKD 6,890" !in texts(root)
            })
            // Its "View all" lists from Tokyo.
            val fromTokyo = viewAll(main)
            assertTrue(texts(fromTokyo.window.decorView).toString(), texts(fromTokyo.window.decorView).containsAll(listOf("Tokyo", "Asia", "Hong Kong", "2,980")))
            // The service out of reach (the stand-in stopped): Hong Kong picked again, the section's reload fails
            // (HomeViewModel.onTrendingDestinationsFailed): it keeps its cards and drops its origin line.
            Launcher.stopLocalBackend()
            pickTrendingOrigin(main, "Tokyo", "Hong Kong")
            assertTrue(texts(root).toString(), s.until(10) {
                root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
                viewWithText(root, "Hong Kong") == null && viewWithText(root, "Tokyo") == null && texts(root).containsAll(listOf("View all", "HKD 2,980"))
            })
            // Its "View all" opens the listing from Hong Kong, whose load fails too: no cards, the listing's "Retry".
            val failed = viewAll(main)
            assertTrue(texts(failed.window.decorView).toString(), texts(failed.window.decorView).contains("Retry") && "London" !in texts(failed.window.decorView))
            // The service back, "Retry" fills the listing.
            Launcher.startLocalBackend(main.application)
            click(failed, "Retry")
            settle(3)
            draw(failed)
            assertTrue(texts(failed.window.decorView).toString(), texts(failed.window.decorView).containsAll(listOf("Europe", "London", "6,890")))
        }
    }

    /** Home → More (the header's last icon): the More menu, shown. */
    private fun moreMenu(home: Intent?): Activity {
        var menu: Intent? = null
        Launcher.follow(MainActivity::class.java, home) { main ->
            settle(3)
            draw(main)
            icons(main).maxBy { it.boundsInWindow.right }.config[SemanticsActions.OnClick].action!!.invoke()
            settle(1)
            menu = started(main)
        }
        assertEquals(SecondaryNavigationActivity::class.java.name, menu?.component?.className)
        return Robolectric.buildActivity(SecondaryNavigationActivity::class.java, menu).setup().get().also { settle(2); draw(it) }
    }

    /** More → the gear: the settings page, shown. */
    private fun settings(more: Activity): Activity {
        icons(more).maxBy { it.boundsInWindow.right }.config[SemanticsActions.OnClick].action!!.invoke()
        settle(1)
        val intent = started(more)
        assertEquals(LrpSettingsActivity::class.java.name, intent?.component?.className)
        return Robolectric.buildActivity(LrpSettingsActivity::class.java, intent).setup().get().also { settle(1); draw(it) }
    }

    /** Settings → Notifications: the notification preferences, shown. */
    private fun notifications(settings: Activity): SettingNotificationComposeActivity {
        settings.findViewById<View>(R.id.rlNotification).performClick()
        val intent = started(settings)
        assertEquals(SettingNotificationComposeActivity::class.java.name, intent?.component?.className)
        return Robolectric.buildActivity(SettingNotificationComposeActivity::class.java, intent).setup().get().also { settle(3); draw(it) }
    }

    /** Home's trending "View all": the destination listing, shown. */
    private fun viewAll(main: Activity): Activity {
        click(main, "View all")
        settle(1)
        return Robolectric.buildActivity(DestinationListingActivity::class.java, started(main)).setup().get().also { settle(3); draw(it) }
    }

    /**
     * Home's trending origin picker: the origin shown under "Trending destinations from" ([shown]) opens the sheet
     * "Select your departure city", and a finger's tap on [city]'s row picks it.
     */
    private fun pickTrendingOrigin(main: Activity, shown: String, city: String) {
        val root = main.window.decorView
        scroll(main, -5000f)
        repeat(8) { if (viewWithText(root, shown) == null) scroll(main, 300f) }
        scroll(main, 300f)
        draw(main)
        val before = ShadowDialog.getLatestDialog()
        tap(root, viewWithText(root, shown)!!)
        assertTrue(texts(root).toString(), SignInJobsTest().until(5) {
            ShadowDialog.getLatestDialog().let { it !== before && it?.window?.decorView?.let { sheet -> viewWithText(sheet, city) } != null }
        })
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        tap(sheet, viewWithText(sheet, city)!!)
    }

    /** A finger's tap on [view], in its window's [root]. */
    private fun tap(root: View, view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        touch(root, at[0] + view.width / 2f, at[1] + view.height / 2f)
    }

    /** A finger's tap at ([x], [y]) in the window: down, then up (for items that take raw touches). */
    private fun touch(activity: Activity, x: Float, y: Float) = touch(activity.window.decorView, x, y)

    private fun touch(root: View, x: Float, y: Float) {
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            root.dispatchTouchEvent(MotionEvent.obtain(0, 50L * action, action, x, y, 0))
        }
    }

    /** Clicks the Compose item that shows just [text]. */
    private fun click(activity: Activity, text: String) = roots(activity.window.decorView).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
        .first { semanticTexts(it) == listOf(text) && it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()

    private fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }

    /** Scrolls home's list by [dy] pixels, as a finger would, and lets it compose what comes into view. */
    private fun scroll(activity: Activity, dy: Float) {
        val list = roots(activity.window.decorView).firstNotNullOfOrNull { scrollable(it.semanticsOwner.unmergedRootSemanticsNode) }!!
        list.config[SemanticsActions.ScrollBy].action!!.invoke(0f, dy)
        draw(activity)
    }

    private fun scrollable(n: SemanticsNode): SemanticsNode? =
        if (n.config.getOrNull(SemanticsActions.ScrollBy) != null && n.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null) n
        else n.children.firstNotNullOfOrNull { scrollable(it) }

    /** Clickable icons: items without text. */
    private fun icons(activity: Activity): List<SemanticsNode> = roots(activity.window.decorView).flatMap { iconButtons(it.semanticsOwner.unmergedRootSemanticsNode) }

    private fun iconButtons(n: SemanticsNode): List<SemanticsNode> =
        n.children.flatMap { iconButtons(it) } +
            listOfNotNull(n.takeIf { it.config.getOrNull(SemanticsActions.OnClick) != null && semanticTexts(it).isEmpty() && it.boundsInWindow.width > 0f })

    /** Clicks the Compose item that holds the Android view showing [text], as a finger would. */
    private fun pressView(activity: Activity, text: String) {
        val label = viewWithText(activity.window.decorView, text)!!
        val at = IntArray(2).also { label.getLocationInWindow(it) }
        val x = at[0] + label.width / 2f
        val y = at[1] + label.height / 2f
        val item = roots(activity.window.decorView).firstNotNullOfOrNull { clickableAt(it.semanticsOwner.unmergedRootSemanticsNode, x, y) }
        item!!.config[SemanticsActions.OnClick].action!!.invoke()
        settle(1)
    }

    private fun viewWithText(view: View, text: String): View? = when {
        view is TextView && view.isShown && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { viewWithText(view.getChildAt(it), text) }
        else -> null
    }

    private fun clickableAt(n: SemanticsNode, x: Float, y: Float): SemanticsNode? {
        n.children.firstNotNullOfOrNull { clickableAt(it, x, y) }?.let { return it }
        val b = n.boundsInWindow
        return if (n.config.getOrNull(SemanticsActions.OnClick) != null && x >= b.left && x <= b.right && y >= b.top && y <= b.bottom) n else null
    }

    private fun roots(view: View): List<ViewRootForTest> =
        (if (view is ViewRootForTest) listOf(view) else emptyList<ViewRootForTest>()) +
            if (view is ViewGroup) (0 until view.childCount).flatMap { roots(view.getChildAt(it)) } else emptyList()

    private fun semanticTexts(n: SemanticsNode): List<String> =
        (n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + n.children.flatMap { semanticTexts(it) }

    /** The texts shown: Android views' and Compose's. */
    private fun texts(view: View): List<String> =
        (if (view is ViewRootForTest) semanticTexts(view.semanticsOwner.unmergedRootSemanticsNode) else emptyList()) + when {
            !view.isShown -> emptyList()
            view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }

    /** Lets the screen work for [seconds] (real time, for the answers of the back end). */
    private fun settle(seconds: Int) = repeat(seconds * 10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(100)
    }

    private fun started(activity: Activity): Intent? =
        shadowOf(activity).nextStartedActivity ?: shadowOf(activity.application).nextStartedActivity

    /** Draws a frame: Compose lays out (and lazy lists compose) what it draws. */
    private fun draw(activity: Activity) {
        val root = activity.window.decorView
        root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
        settle(1)
    }
}
