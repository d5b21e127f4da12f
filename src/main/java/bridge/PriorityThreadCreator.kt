/*
 * Thread factory that gives each HandlerThread it creates the requested name and callable, plus
 * the priority fixed at construction.
 */
package bridge

import com.belritra.internal.sdk.bar.Callable
import com.belritra.internal.sdk.bar.HandlerThread
import com.belritra.internal.sdk.bar.HandlerThreadCreator

class PriorityThreadCreator(private val threadPriority: Int) : HandlerThreadCreator() {
    override fun create(name: String, function: Callable): HandlerThread {
        return HandlerThread(name, function, threadPriority)
    }
}
