// Stand-in for Queue-it's error enum Error (com.queue-it.androidsdk:library is not served by any
// registry): only the values this stand-in reports.
package com.queue_it.androidsdk

enum class Error {
    /** The Queue-it service could not be reached. */
    NO_CONNECTION,
}
