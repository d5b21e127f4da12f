package com.jallenex.centricloginauth.journey

import model.JourneyFailure
import model.JourneyNode
import model.JourneyResult

interface JourneyCallback {

    /**
     * The node may be null when the journey completes without one.
     */
    fun onSuccess(node: JourneyNode?)

    fun onResult(result: JourneyResult)

    fun onNode(node: JourneyNode)

    fun onFailure(fail: JourneyFailure, node: JourneyNode?)
}
