package com.belnevio.sse

import com.belnevio.InMobileCallback
import com.belnevio.MMENetworking
import com.belnevio.sse.networking.NetworkRequestService
import com.belnevio.sse.utilities.runWrapping
import com.belnevio.sse.utilities.runWrappingBlocking
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

class MMENetworkingImpl internal constructor(private val scope: CoroutineScope, private val network: NetworkRequestService): MMENetworking {
  /**
   * Created on first use, so instances served only through the callback API never start a thread
   * pool. A cached pool grows a thread per concurrent blocking send and reuses idle ones.
   */
  private val executor: Lazy<ExecutorService> = lazy {
    Executors.newCachedThreadPool()
  }
  private fun getExecutor() = executor.value

  override fun sendPayloadMultipart(data: ByteArray, serverUrl: String): Future<ByteArray> {
    // Builds the Callable here and submits it unchanged; the request runs on a pool thread, so
    // this call returns at once and callers block only on Future.get.
    return getExecutor().submit<ByteArray>(sendPayloadBlocking(this, serverUrl, data))
  }

  override fun sendPayloadMultipart(
    data: ByteArray,
    serverUrl: String,
    callback: InMobileCallback<ByteArray>
  ) {
    // Runs on the injected scope instead of the executor; results and failures reach the callback
    // under code "5003", the code the Future path also uses.
    runWrapping(
      scope,
      methodCode = "5003",
      statsKey = "MMENetworking:sendPayloadMultipart:Callback",
      callback = callback
    ){
      network.sendBytes(serverUrl = serverUrl, data = data)
    }
  }

  companion object {
    /**
     * Builds the task that sends binary data to the given server endpoint and blocks until the
     * result is available; it is run on the executor behind the Future-based API.
     * @param data The data to send.
     * @param serverUrl The endpoint to send the data to.
     * @return The task yielding the server's response bytes.
     */
    private fun sendPayloadBlocking(impl: MMENetworkingImpl, serverUrl: String, data: ByteArray) =
      Callable {
        // -- Blocking Code --
        runWrappingBlocking(
          methodCode = "5003",
          statsKey = "MMENetworking:sendPayloadMultipart:Future"
        ){
          impl.network.sendBytes(serverUrl = serverUrl, data = data)
        }
      }
  }
}
