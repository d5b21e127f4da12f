package loggers

import logging.Logger2
import org.slf4j.spi.LocationAwareLogger

/**
 * Logger2 over a location-aware SLF4J logger: the lazy messages are built only when their level is
 * enabled and are logged with this wrapper's class name as the boundary, so the reported location
 * is the caller's, not the wrapper's.
 */
class LocationAwareLoggerWrapper(private val logger: LocationAwareLogger) :
    Logger2, org.slf4j.Logger by logger {
    override fun debugLazy(msg: () -> Any?) {
        if (logger.isDebugEnabled) {
            logger.log(null, FQCN, LocationAwareLogger.DEBUG_INT, msg().toString(), null, null)
        }
    }

    override fun infoLazy(msg: () -> Any?) {
        if (logger.isInfoEnabled) {
            logger.log(null, FQCN, LocationAwareLogger.INFO_INT, msg().toString(), null, null)
        }
    }

    override fun errorLazy(msg: () -> Any?) {
        if (logger.isErrorEnabled) {
            logger.log(null, FQCN, LocationAwareLogger.ERROR_INT, msg().toString(), null, null)
        }
    }

    private companion object {
        val FQCN: String = LocationAwareLoggerWrapper::class.java.name
    }
}
