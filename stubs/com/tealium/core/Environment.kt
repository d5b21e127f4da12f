// Stand-in for Tealium's Environment (com.tealium.kotlin:kotlin-core is not served by any registry):
// only the members this app calls.
package com.tealium.core

enum class Environment {
    DEV,
    QA,
    PROD,
}
