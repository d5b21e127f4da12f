package com.jallenex.mobile.travelCore.caldatra

/** The outcome of a queue attempt under the name the home screen's queue launcher uses. */
typealias QueueState = BelraVexItem
