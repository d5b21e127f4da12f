// Stand-in for Queue-it's error kind (com.queue-it.androidsdk:library is not served by any registry;
// the code names it a_2): only the values this stand-in reports.
package com.queue_it.androidsdk

enum class a_2 {
    /** The Queue-it service could not be reached. */
    NO_CONNECTION,
}
