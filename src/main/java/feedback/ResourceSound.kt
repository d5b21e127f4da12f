/*
 * Sound identified by an integer resource id, which also serves as its hash.
 */
package feedback

class ResourceSound(val resourceId: Int) : Sound() {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ResourceSound) {
            return false
        }
        return resourceId == other.resourceId
    }

    override fun hashCode(): Int = resourceId
}
