/*
 * Returns its constructor's reference, possibly null, every time it is invoked.
 */
package datacapture

class ReferenceSupplierE(private val reference: FrameReference?) : () -> FrameReference? {
    override fun invoke(): FrameReference? = reference
}
