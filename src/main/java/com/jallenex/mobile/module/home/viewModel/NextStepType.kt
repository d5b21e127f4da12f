/*
 * Holds the single-token next step and its string type key.
 */
package com.jallenex.mobile.module.home.viewModel

enum class NextStepType(val type: String) {
    SingleToken("singleTokenViewNextStep"),
}
