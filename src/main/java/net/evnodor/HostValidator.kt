package net.evnodor

import java.net.URL

/** Checks the URL a connection ended at against the URL that was requested. */
internal interface HostValidator {
    fun checkSameHost(initialUrl: URL, redirectUrl: URL)
}
