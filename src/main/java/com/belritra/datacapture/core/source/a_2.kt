package com.belritra.datacapture.core.source

import java.util.concurrent.CompletableFuture

/**
 * A camera as a frame source takes settings (shrunk name kept as the code names it): f() asks for
 * a torch state; e() applies camera settings, the future completing once they are applied.
 */
interface a_2 {
    fun f(torchState: TorchState)

    fun e(settings: CameraSettings): CompletableFuture<Unit>
}
