/*
 * Sound identified by a name, compared and hashed by that name alone.
 */
package feedback

class NamedSound protected constructor() : Sound() {
    val name: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is NamedSound) {
            return false
        }

        return name == other.name
    }

    override fun hashCode(): Int {
        // A null name hashes to 0, so it matches equals on null names.
        return name.hashCode()
    }
}
