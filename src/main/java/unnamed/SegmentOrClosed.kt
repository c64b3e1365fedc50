/*
 * Holds either a segment or the CLOSED marker in one inline value; reading segment when it is
 * closed throws IllegalStateException.
 */
package unnamed

@JvmInline
internal value class SegmentOrClosed<S : Segment<S>>(private val value: Any?) {
    val isClosed: Boolean get() = value === CLOSED
    val segment: S get() = if (value === CLOSED) error("Does not contain segment") else value as S
}
