package com.belritra.datacapture.core.source

/** The camera under its shrunk name, as the code names it (app.camera.ResolutionController). */
typealias b_2 = Camera
