/*
 * Looks up named SLF4J markers through MarkerFactory.
 */
package logging

import org.slf4j.Marker
import org.slf4j.MarkerFactory

object LoggerMarkers {

    fun marker(name: String): Marker = MarkerFactory.getMarker(name)
}
