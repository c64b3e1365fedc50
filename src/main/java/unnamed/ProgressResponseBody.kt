package unnamed

import okhttp3.MediaType
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.buffer

/**
 * Passes a response body through unchanged and reports each read to the listener, so a download
 * can show its progress.
 */
class ProgressResponseBody(responseBody: ResponseBody?, private val progressListener: ProgressListener) : ResponseBody() {
    /**
     * A null body becomes an empty one, so length and source still work.
     */
    private val responseBody: ResponseBody = responseBody ?: ByteArray(0).toResponseBody()

    /**
     * Built once: every source() call must return the same source, or the count would restart and
     * buffered bytes would be lost.
     */
    private val bufferedSource: BufferedSource by lazy {
        object : ForwardingSource(this.responseBody.source()) {
            var totalBytesRead = 0L

            override fun read(sink: Buffer, byteCount: Long): Long {
                val bytesRead = super.read(sink, byteCount)
                // -1 means the end of the body: nothing more was read this time.
                if (bytesRead != -1L) totalBytesRead += bytesRead
                progressListener.onProgress(totalBytesRead, contentLength(), bytesRead == -1L)
                return bytesRead
            }
        }.buffer()
    }

    override fun contentType(): MediaType? = responseBody.contentType()

    override fun contentLength(): Long = responseBody.contentLength()

    override fun source(): BufferedSource = bufferedSource
}
