/*
 * Finds NavController instances inside visible compositions and reports the current navigation
 * route as the screen name. The init block subscribes to page events only when the session config
 * is enabled with page tracking. On a successful instrumentation end event, each visible view's
 * composition has its slot table scanned for controllers: first directly, then through values held
 * by saveable state registries. Each new controller is remembered in a weak map and given the
 * shared navListener, with suppressed set during registration so callbacks fired then are ignored.
 * Destination changes update lastScreenName and schedule one delayed flush, which records that
 * name only if the session is recording.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.lanvotro.instrument.internal

import android.annotation.SuppressLint
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.Composition
import androidx.compose.runtime.SlotStorage
import java.util.WeakHashMap
import androidx.navigation.NavController

class NavigationScreenTracker(
    private val stateReader: ComposeStateHelper,
    private val viewSource: ComposeViewRegistry,
    private val viewHelper: ComposeViewHelper,
    private val sessionConfig: SdkContext,
    pageEvents: PageEventSource,
) {

    /**
     * Latest cleaned route name; the listener writes it and the delayed flush reads it.
     */
    @Volatile
    private var lastScreenName: String = ""

    /**
     * Stays true from scheduling until flushScreenName runs, so a burst of destination changes
     * within the delay produces one record holding the last name.
     */
    @Volatile
    private var scheduled: Boolean = false

    /**
     * Keys are the controllers that already have navListener; values are unused, and collected
     * controllers drop out of the weak map.
     */
    private val trackedScreens = WeakHashMap<NavController, Void?>()

    // Destination changes are ignored while set: initially and while listeners are being registered
    private var suppressed: Boolean = true

    init {
        if (sessionConfig.isEnabled() && sessionConfig.getConfig().pageTracking) {
            pageEvents.addListener { event -> onPageEvent(event) }
        }
    }

    private fun onPageEvent(event: PageEventSource.PageEvent) {
        // Every other page event is ignored.
        if (event != PageEventSource.PageEvent.PAGE_INSTRUMENTATION_SUCCESSFUL_END) return

        val candidates = viewSource.getVisibleViews()
            .mapNotNull(viewHelper::getComposition)
        for (composer in candidates) {
            scanComposition(composer)
        }
    }

    private fun scanComposition(composer: Composition?) {
        runCatching {
            // Both lookups read the same slot table, and the registry path runs only when no
            // controller sits directly in the slots; a null slot table yields an empty set.
            val navs = ((stateReader.getSlotTable(composer) as SlotStorage?)?.getSlots()
                ?.asSequence()
                ?.filterIsInstance<NavController>()
                ?.toSet()
                .orEmpty()
                .ifEmpty {
                    // Fall back to controllers held by saveable state registries
                    ((stateReader.getSlotTable(composer) as SlotStorage?)?.getSlots()
                        ?.asSequence()
                        ?.filterIsInstance<SaveableStateRegistry>()
                        ?.mapNotNull { stateReader.getValueProviders(it) }
                        ?.flatten()
                        ?.filterIsInstance<List<*>>()
                        ?.flatten()
                        ?.mapNotNull(stateReader::getValueFromProvider)
                        ?.filterIsInstance<NavController>()
                        ?.toSet()
                        )
                        .orEmpty()
                })

            // The membership check keeps a controller from getting navListener twice when the same
            // composition is scanned again.
            val fresh = navs.filter { it !in trackedScreens }
            if (fresh.isNotEmpty()) {
                suppressed = true
                for (n in fresh) {
                    trackedScreens[n] = null
                    n.addOnDestinationChangedListener(navListener)
                }
                suppressed = false
            }
        }.onFailure {
            // Exceptions from scanning or registering are swallowed; clearing suppressed here lets
            // later destination changes still be reported.
            suppressed = false
        }
    }

    @SuppressLint("RestrictedApi")
    private val navListener = NavController.OnDestinationChangedListener { _, r, _ ->
        val name = (try {
            r.route
        } catch (e: NoSuchMethodError) {
            r.label?.toString()
        })
            ?: r.displayName

        // For example, "detail/{id}?tab={tab}" becomes "detail/id".
        val cleaned = name.substringBefore("?").replace("{", "").replace("}", "")
        // Empty names, and changes that arrive while suppressed, leave lastScreenName untouched.
        if (!suppressed && cleaned.isNotEmpty()) {
            lastScreenName = cleaned
            if (!scheduled) {
                scheduled = true
                // The flush reads whichever name is latest when it runs, not the one that
                // triggered it.
                Dispatcher.scheduleDelayed({ flushScreenName() }, 100)
            }
        }
    }

    private fun flushScreenName() {
        scheduled = false
        // scheduled is cleared even when not recording, so the next change can schedule again.
        if (sessionConfig.isRecording()) {
            sessionConfig.getTracker().recordScreenName(lastScreenName)
        }
    }

    val isScheduled: Boolean get() = scheduled
}
