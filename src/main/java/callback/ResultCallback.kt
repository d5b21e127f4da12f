/*
 * Single-method callback that receives one result of type T and can be written as a lambda.
 */
package callback

fun interface ResultCallback<T> {
    fun onResult(result: T)
}
