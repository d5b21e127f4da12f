/*
 * Pairs a failure description with its load result. Two errors are equal only when both fields
 * match.
 */
package app.resources

/**
 * An error that occurred during resource loading.
 */
internal class ResourceLoadError(
    /**
     * Resource load failure description.
     */
    val description: String,
    /**
     * Resource load failure type.
     */
    val loadResult: LoadResult,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResourceLoadError) return false

        if (description != other.description) return false
        if (loadResult != other.loadResult) return false

        return true
    }

    /**
     * Combines both fields as 31 * description hash + result hash, which keeps it consistent with
     * equals. The enum part uses identity hashing, so values can differ between runs.
     */
    override fun hashCode(): Int {
        var result = description.hashCode()
        result = 31 * result + loadResult.hashCode()
        return result
    }

    override fun toString(): String {
        return "ResourceLoadError(description=$description, loadResult=$loadResult)"
    }
}
