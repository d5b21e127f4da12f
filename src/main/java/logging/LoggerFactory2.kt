/*
 * Creates a Logger2 named after the class that declares the given lambda. The SLF4J logger is
 * wrapped according to whether it supports location-aware logging.
 */
package logging

import loggers.LocationAwareLoggerWrapper
import loggers.PlainLoggerWrapper
import org.slf4j.LoggerFactory
import org.slf4j.spi.LocationAwareLogger

object LoggerFactory2 {
    fun loggerFor(func: () -> Unit): Logger2 {
        // The logger is named after the class that declares the lambda
        var name = func.javaClass.name
        // For pkg.FileKt$fn$1 the name becomes pkg.File. For pkg.Owner$inner it becomes pkg.Owner,
        // and a name with no $ is used unchanged.
        if (name.contains("Kt$")) {
            name = name.substringBefore("Kt$")
        } else if (name.contains("$")) {
            name = name.substringBefore("$")
        }
        val logger = LoggerFactory.getLogger(name)

        // Location-aware loggers keep their own wrapper, and every other logger falls back to the
        // plain one.
        return when (logger) {
            is LocationAwareLogger -> LocationAwareLoggerWrapper(logger)
            else -> PlainLoggerWrapper(logger)
        }
    }
}
