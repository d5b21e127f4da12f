package messagehandler

/** The clock of Choreographer frame times (System.nanoTime), for comparing with them. */
object TimeSource {
    fun now(): Long = System.nanoTime()
}
