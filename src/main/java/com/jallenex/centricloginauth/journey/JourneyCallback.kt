/*
 * Receives journey progress for the library's user: loading steps, final results, next nodes and
 * failures.
 */
package com.jallenex.centricloginauth.journey

import journey.JourneyFailure
import journey.JourneyNode
import journey.JourneyResult

interface JourneyCallback {

    fun onSuccess(node: JourneyNode?)

    fun onResult(result: JourneyResult)

    fun onNode(node: JourneyNode)

    fun onFailure(fail: JourneyFailure, node: JourneyNode?)
}
