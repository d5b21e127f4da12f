/*
 * Returns its constructor's reference, possibly null, every time it is invoked.
 */
package datacapture

class ReferenceSupplierC(private val reference: FrameReference?) : () -> FrameReference? {
    override fun invoke(): FrameReference? = reference
}
