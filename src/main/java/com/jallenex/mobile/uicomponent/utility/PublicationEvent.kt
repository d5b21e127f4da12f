/*
 * Mutable event record whose fields all start as placeholder defaults until set.
 */
package com.jallenex.mobile.uicomponent.utility

class PublicationEvent {
    var position: Int = 0
    var content: Any = ""
    var actionType: String = ""
    var category: String = ""
    var title: String = ""
    var dataMap: Any = mapOf("" to "")
}
