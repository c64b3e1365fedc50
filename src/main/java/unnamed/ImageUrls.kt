package unnamed

/**
 * Image and media paths from the server are either full URLs or paths relative to the file
 * domain; this makes every one of them a URL that can be loaded.
 */
object ImageUrls {
    /** The file server: the JVM system property lanrozo.file_url (ending in /) when it is set, as lanrozo.base_url moves the API. */
    val FILE_DOMAIN: String = System.getProperty("lanrozo.file_url", "https://cdn.example/")

    /** Full URLs come back unchanged, relative paths get the file domain; null or blank gives "". */
    @JvmStatic
    fun resolve(path: String?): String = when {
        // A blank path such as "  " also gives "".
        path.isNullOrBlank() -> ""
        // The scheme check is case-sensitive. Leading slashes are dropped, so "/img/a.png" becomes
        // FILE_DOMAIN + "img/a.png" with a single slash.
        path.startsWith("http://") || path.startsWith("https://") -> path
        else -> FILE_DOMAIN + path.trimStart('/')
    }
}

/** This path as a loadable URL (see ImageUrls.resolve). */
fun String?.toFullUrl(): String = ImageUrls.resolve(this)
