/*
 * Rejects a redirect whose host differs from the requested host by throwing HostMismatchException.
 * The string comparison is exact and case-sensitive.
 */
package net.evnodor

import java.net.URL
import java.util.Objects

internal class SameHostValidator : HostValidator {

    override fun checkSameHost(initialUrl: URL, redirectUrl: URL) {
        val initialHost = initialUrl.host
        val redirectHost = redirectUrl.host
        if (initialHost != redirectHost) {
            throw HostMismatchException(Objects.requireNonNull(initialHost),
                    Objects.requireNonNull(redirectHost))
        }
    }

}
