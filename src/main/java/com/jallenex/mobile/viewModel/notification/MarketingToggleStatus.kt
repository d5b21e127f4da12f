/*
 * Four marketing toggle states, each pairing enabled or disabled with on or off.
 */
package com.jallenex.mobile.viewModel.notification

enum class MarketingToggleStatus { EnableOn, EnableOff, DisableOn, DisableOff }
