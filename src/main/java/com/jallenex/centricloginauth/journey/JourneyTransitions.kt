/*
 * Adds two StepUpJourney shortcuts that advance the journey by a fixed choice.
 */
package com.jallenex.centricloginauth.journey

/**
 * 导航至转换页面。
 */
fun StepUpJourney.navigateToTransit() {
    next(choice = "GoToTransit")
}

/**
 * 提交 Yes 选项。
 */
fun StepUpJourney.submitYesChoice() {
    next(choice = "Yes")
}
