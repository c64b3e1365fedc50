package unnamed

enum class CacheType {
    /**
     * Use sparse array for cache.
     *
     * @see SparseArray
     */
    SPARSE_ARRAY,

    /**
     * Use hash map for cache
     *
     * @see HashMap
     */
    HASH_MAP,

    /**
     * Don't have cache
     */
    NO_CACHE;

    companion object {
        /**
         * asExecutor's inverse also applies to this default: HASH_MAP is what default returns.
         */
        private val DEFAULT = HASH_MAP

        val default: CacheType
            get() = DEFAULT
    }
}
