package com.jallenex.mobile.module.home.viewModel

/**
 * An action the home screen offers (a quick link, a card button); [tealiumActionName] is the name
 * it is tagged under when tapped.
 */
interface HomeAction {
    val tealiumActionName: String
}
