package segment

import app.booking.state.SearchCriteria
import app.flight.segment.hasMultipleSegments as multiSegment

/** A multi-city or stopover search: more than the outbound and return segments. */
fun SearchCriteria.hasMultipleSegments(): Boolean = multiSegment()
