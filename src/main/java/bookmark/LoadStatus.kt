/*
 * Lists the four load phases, and the list state treats LOADING as loading.
 */
package bookmark

enum class LoadStatus {
    IDLE,
    LOADING,
    SUCCESS,
    FAILURE
}
