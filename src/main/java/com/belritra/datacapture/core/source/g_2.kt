package com.belritra.datacapture.core.source

/** The camera settings under their shrunk name, as the code names them. */
typealias g_2 = CameraSettings
