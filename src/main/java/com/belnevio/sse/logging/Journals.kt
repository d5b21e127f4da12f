package com.belnevio.sse.logging

/**
 * The journals [Bio] starts with (copied once when Bio is loaded). This build registers none by
 * default; callers add their own with Bio.addJournal.
 */
object Journals {
    val journals: List<IJournal> = emptyList()
}
