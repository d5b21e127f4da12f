package com.jallenex.centricloginauth.journey

/**
 * 导航至转换页面。
 */
fun StepUpJourney.navigateToTransit() {
    // Sends the choice that moves to the transit page.
    sendRequest(textInputValue = "GoToTransit")
}

/**
 * 提交 Yes 选项。
 */
fun StepUpJourney.submitYesChoice() {
    // Submits "Yes" as the selected option.
    sendRequest(selection = "Yes")
}
