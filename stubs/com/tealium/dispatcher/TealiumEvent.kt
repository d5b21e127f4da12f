// Stand-in for Tealium's TealiumEvent (com.tealium.kotlin:kotlin-core is not served by any registry):
// only the members this app calls.
package com.tealium.dispatcher

class TealiumEvent(val eventName: String, data: Map<String, Any>? = null) :
    GenericDispatch("event", eventName, data)
