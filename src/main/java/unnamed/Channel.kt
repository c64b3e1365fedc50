/*
 * Combines the send and receive channel interfaces into one type, with named capacity constants
 * and a default buffer size read from a system property that falls back to 64.
 */
package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel

interface Channel<E> : SendChannel<E>, ReceiveChannel<E> {
    companion object Factory {

        /**
         * Negative capacities cannot be real buffer sizes, so these three stay distinct from 0 and
         * Int.MAX_VALUE.
         */
        const val BUFFERED = -2
        const val OPTIONAL = -3
        const val CONFLATED = -1
        const val UNLIMITED = Int.MAX_VALUE
        const val RENDEZVOUS = 0
        const val DEFAULT_BUFFER_PROPERTY_NAME = "kotlinx.coroutines.channels.defaultBuffer"

        // Default buffer capacity, taken from the system property above.
        val defaultBufferCapacity: Int = Integer.getInteger(DEFAULT_BUFFER_PROPERTY_NAME, 64)

    }
}
