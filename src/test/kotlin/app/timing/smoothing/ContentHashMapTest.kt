package app.timing.smoothing

import org.junit.Assert.assertEquals
import org.junit.Test

class ContentHashMapTest {

    @Test
    fun equalEntriesHashAlikeWhateverTheOrderTheyWentIn() {
        // 1 and 17 share a bucket, so the two maps iterate them in opposite orders.
        val first = ContentHashMap().apply { put(1, "a"); put(17, "b") }
        val second = ContentHashMap().apply { put(17, "b"); put(1, "a") }
        assertEquals(first.hashCode(), second.hashCode())
        assertEquals(first, second)
    }
}
