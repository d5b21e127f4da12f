package com.belnevio.uba

/**
 * User behaviour analytics: collects interaction data and uploads what it collected.
 */
interface Uba {
    /** Uploads the collected data; runs before each log send. */
    fun upload()
}
