package framedata

import com.belritra.datacapture.core.data.a_2

/**
 * A change of the frame data a context works on: the frame it had before (null: none) and the one
 * it has now.
 */
class FrameDataChange(val previous: a_2?, val current: a_2?)
