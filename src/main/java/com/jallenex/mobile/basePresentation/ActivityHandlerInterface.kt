/*
 * Lifecycle, header-setup and activity-result callbacks that an activity can forward to a handler
 * object.
 */
package com.jallenex.mobile.basePresentation

import android.content.Intent
import android.os.Bundle

interface ActivityHandlerInterface {

    fun onCreate(savedInstanceState: Bundle?)
    fun onStart()
    fun onResume()
    fun onPause()
    fun onStop()
    fun onDestroy()
    fun onSetupHeader()

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
