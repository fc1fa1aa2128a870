package app.grouping

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consume

class GroupFlowCollector(
    private val resource: ReceiveChannel<Deferred<*>>,
) {
    suspend fun run() {
        val channel = resource
        // Awaits every received job; the channel is cancelled when done or on failure
        channel.consume {
            // Jobs are awaited in the order received; the first failing job rethrows and ends the
            // loop.
            for (deferred in channel) {
                deferred.await()
            }
        }
    }
}
