/*
 * Holds screen renderers, each paired with a lambda whose type matches a navigation destination's
 * content: (AnimatedContentScope, NavBackStackEntry). The lambdas can therefore be passed straight
 * to a graph builder. Each lambda forwards to a render function that ignores both arguments and
 * draws one fixed screen. The pairs are header to region residence, body to local name, card to
 * home mailing address, special to business mailing address, and screen to the personal info
 * screen.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

internal object PersonalInfoComposableSingletons {

    /**
     * The first parameter is named navBackStackEntry but holds the AnimatedContentScope. Neither
     * parameter is read.
     */
    @Composable
    fun renderPersonalInfoHeader(navBackStackEntry: AnimatedContentScope, it: NavBackStackEntry) {
        AddRegionResidenceScreen()
    }

    @Composable
    fun renderPersonalInfoSpecial(navBackStackEntry: AnimatedContentScope, it: NavBackStackEntry) {
        EditBusinessMailingAddressScreen()
    }

    /**
     * Initialized once with the object, so every read returns the same lambda instance.
     */
    val personalInfoHeaderLambda: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit =
        { navBackStackEntry: AnimatedContentScope, it: NavBackStackEntry ->
            renderPersonalInfoHeader(navBackStackEntry, it) }

    /**
     * Refers to renderPersonalInfoBody, which is declared further down. This works because object
     * members can be referenced regardless of order.
     */
    val personalInfoBodyLambda: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit =
        { navBackStackEntry: AnimatedContentScope, it: NavBackStackEntry ->
            renderPersonalInfoBody(navBackStackEntry, it) }

    val personalInfoCardLambda: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit =
        { navBackStackEntry: AnimatedContentScope, it: NavBackStackEntry ->
            renderPersonalInfoCard(navBackStackEntry, it) }

    @Composable
    fun renderPersonalInfoCard(navBackStackEntry: AnimatedContentScope, it: NavBackStackEntry) {
        EditHomeMailingAddressScreen()
    }

    @Composable
    fun renderPersonalInfoScreen(navBackStackEntry: AnimatedContentScope, it: NavBackStackEntry) {
        personalInfoScreen()
    }

    /**
     * Takes no parameters, so it cannot serve as destination content. It draws the same
     * personalInfoScreen as personalInfoScreenLambda.
     */
    val personalInfoFooterLambda: @Composable () -> Unit =
        {renderPersonalInfoFooter()}

    @Composable
    fun renderPersonalInfoFooter() {
        personalInfoScreen()
    }

    val personalInfoScreenLambda: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit =
        { navBackStackEntry: AnimatedContentScope, it: NavBackStackEntry ->
            renderPersonalInfoScreen(navBackStackEntry, it) }

    @Composable
    fun renderPersonalInfoBody(navBackStackEntry: AnimatedContentScope, it: NavBackStackEntry) {
        AddLocalNameScreen()
    }

    val personalInfoSpecialLambda: @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit =
        {navBackStackEntry: AnimatedContentScope, it: NavBackStackEntry ->
            renderPersonalInfoSpecial(navBackStackEntry, it) }
}
