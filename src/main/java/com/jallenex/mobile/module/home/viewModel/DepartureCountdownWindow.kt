/*
 * Windows before departure, declared from more than seven days down to sixty minutes.
 */
package com.jallenex.mobile.module.home.viewModel

enum class DepartureCountdownWindow {
    BeforeD7days,
    D7days,
    D48hrs,
    D24hrs,
    D60mins
}
