/*
 * Declares a callback interface with one method that takes no arguments and returns nothing.
 */
package com.jallenex.cxmobile.lrp.fragment

interface AcknowledgeListener {
    fun onAcknowledge()
}
