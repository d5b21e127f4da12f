package com.belnevio.sse.models

/**
 * A server message already handled: its id and its time stamp, kept to reject replays.
 */
data class AntiReplay(
    val messageId: String,
    val messageTs: Long
)
