package com.lanrozo.voice

import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import com.bumptech.glide.Glide
import java.io.FileNotFoundException

/**
 * Serves album covers to whoever reads a media session's METADATA_KEY_ALBUM_ART_URI (system media
 * controls, car and watch). Such readers may not fetch the web, so the cover's web address is
 * carried in a content URI of this provider, and the provider downloads it (through Glide's disk
 * cache) when the file is opened.
 */
class AlbumArtContentProvider : ContentProvider() {

    companion object {
        /**
         * This must match the authority the provider is declared under, or the built URIs resolve
         * to nothing.
         */
        const val AUTHORITY = "com.lanrozo.albumart"

        /** content://com.lanrozo.albumart/<the encoded web address> */
        fun toContentUri(uri: Uri): Uri = Uri.Builder()
            .scheme(ContentResolver.SCHEME_CONTENT)
            .authority(AUTHORITY)
            .appendPath(uri.toString())
            .build()

        /**
         * Same as toContentUri.
         */
        fun buildUri(uri: Uri): Uri = toContentUri(uri)
    }

    override fun onCreate() = true

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor? {
        val context = context ?: return null
        // appendPath encoded the whole web address as one segment, and lastPathSegment decodes it
        // back.
        val remoteUri = uri.lastPathSegment ?: throw FileNotFoundException(uri.toString())
        val file = try {
            // Blocks the calling thread until Glide has the file, from its disk cache or from the
            // web.
            Glide.with(context).asFile().load(remoteUri).submit().get()
        } catch (e: Exception) {
            // Readers of a content URI expect FileNotFoundException when a file cannot be opened,
            // so every error is turned into one.
            throw FileNotFoundException("$remoteUri: ${e.message}")
        }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
    }

    override fun query(
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0

    override fun getType(uri: Uri): String? = null
}
