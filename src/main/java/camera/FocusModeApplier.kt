/*
 * Restarts focusing on the session's current focusArea: single-shot focus when focusMode is 1,
 * continuous focus for every other value.
 */
package camera

internal class FocusModeApplier(
    private val controller: CameraSession
) : Function0<Unit> {

    override fun invoke() {
        val mode = controller.focusMode
        val area = controller.focusArea
        if (mode == 1) {
            controller.startSingleShotFocusInArea(area)
        } else {
            controller.startContinuousFocusInArea(area)
        }
    }
}
