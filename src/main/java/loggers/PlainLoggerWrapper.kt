package loggers

import logging.Logger2
import org.slf4j.Logger

/**
 * Logger2 over any SLF4J logger: the lazy messages are built only when their level is enabled;
 * every other call goes straight to the wrapped logger.
 */
class PlainLoggerWrapper(private val logger: Logger) : Logger2, Logger by logger {
    override fun debugLazy(msg: () -> Any?) {
        if (logger.isDebugEnabled) logger.debug(msg().toString())
    }

    override fun infoLazy(msg: () -> Any?) {
        if (logger.isInfoEnabled) logger.info(msg().toString())
    }

    override fun errorLazy(msg: () -> Any?) {
        if (logger.isErrorEnabled) logger.error(msg().toString())
    }
}
