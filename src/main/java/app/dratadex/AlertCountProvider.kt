/*
 * Exposes a read-only alert count for implementers to supply.
 */
package app.dratadex

interface AlertCountProvider {

    val alertCount: Int
}
