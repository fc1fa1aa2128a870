package app.grouping

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consume

class GroupFlowCollector(
    private val resource: ReceiveChannel<Job>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val channel = resource
        // Starts and joins every received job in turn; the channel is cancelled when done or on failure
        channel.consume {
            // Jobs run one at a time in the order received, so swaps never overlap.
            for (job in channel) {
                job.join()
            }
        }
    }
}
