package unnamed;

/**
 * Base of the loader listeners (VideoSourceListener); the listener declares its own callbacks.
 */
public interface BaseLoader {
}
