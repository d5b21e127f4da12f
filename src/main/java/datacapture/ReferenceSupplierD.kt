/*
 * Every invocation yields the reference passed in, which may be null.
 */
package datacapture

class ReferenceSupplierD(private val reference: FrameReference?) : () -> FrameReference? {
    override fun invoke(): FrameReference? = reference
}
