/*
 * Lists the four states a load can be in.
 */
package app.api2

enum class LoadState {
	NONE,
	LOADING,
	SUCCESS,
	FAILED,
}
