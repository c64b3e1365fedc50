package unnamed

/**
 * Image and media paths from the server are either full URLs or paths relative to the file
 * domain; this makes every one of them a URL that can be loaded.
 */
object ImageUrls {
    const val FILE_DOMAIN = "https://cdn.example/"

    /** Full URLs come back unchanged, relative paths get the file domain; null or blank gives "". */
    @JvmStatic
    fun resolve(path: String?): String = when {
        path.isNullOrBlank() -> ""
        path.startsWith("http://") || path.startsWith("https://") -> path
        else -> FILE_DOMAIN + path.trimStart('/')
    }
}

/** This path as a loadable URL (see ImageUrls.resolve). */
fun String?.toFullUrl(): String = ImageUrls.resolve(this)
