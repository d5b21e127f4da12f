package cameraapi

import camera.CameraInfo

/**
 * Lists the cameras of the device with their characteristics.
 */
interface CameraIdProvider {
    fun listCameras(): Iterable<CameraInfo>
}
