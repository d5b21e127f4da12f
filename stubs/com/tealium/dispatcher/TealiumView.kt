// Stand-in for Tealium's TealiumView (com.tealium.kotlin:kotlin-core is not served by any registry):
// only the members this app calls.
package com.tealium.dispatcher

class TealiumView(val viewName: String, data: Map<String, Any>? = null) :
    GenericDispatch("view", viewName, data)
