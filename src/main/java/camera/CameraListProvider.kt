/*
 * Builds the camera list for CameraIdProvider by reading CameraManager's id list and pairing each
 * id with its characteristics in a CameraInfo. An empty id list and a CameraAccessException,
 * whether from the id list or from a characteristics lookup, are both logged and end in an empty
 * list; other exceptions are not caught here.
 */
package camera

import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager
import cameraapi.CameraIdProvider
import logging.LogEvent
import logging.Logger2

internal class CameraListProvider(private val cameraManager: CameraManager) : CameraIdProvider {

    override fun listCameras(): Iterable<CameraInfo> {
        // Declared outside the try so that the catch block can still log the ids when a later
        // getCameraCharacteristics call throws.
        var list: Array<String>? = null
        return try {
            list = cameraManager.getCameraIdList()
            if (list.isEmpty()) {
                Logger2.instance().log(
                    LogEvent(
                        2,
                        0,
                        "No exception thrown, 0 cameras available"
                    )
                )
                emptyList()
            } else {
                list.mapTo(ArrayList(list.size)) { id ->
                    CameraInfo(id, cameraManager.getCameraCharacteristics(id))
                }
            }
        } catch (error: CameraAccessException) {
            error.printStackTrace()
            // -1 means the id list itself was never obtained, because getCameraIdList threw before
            // assignment.
            val count = list?.size ?: -1
            val trace = error.stackTraceToString()
            val idList = list?.joinToString() ?: "null list"
            val suffix = ";"
            Logger2.instance().log(
                LogEvent(
                    2,
                    count,
                    trace,
                    "Camera id list: $idList$suffix"
                )
            )
            emptyList()
        }
    }
}
