package unnamed

/**
 * Told how far a download has got: the bytes read so far, the body's length (-1 when unknown) and
 * whether the body has been read to its end.
 */
interface ProgressListener {
    /**
     * Called on every read, the last time with done true.
     */
    fun onProgress(bytesRead: Long, contentLength: Long, done: Boolean)
}
