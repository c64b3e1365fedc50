package unnamed

import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.math.BigInteger
import java.security.MessageDigest
import java.util.Locale

object DownloadFiles {
    @JvmStatic
    fun createDirectory(downloadPath: String) {
        val downloadDir = File(downloadPath)
        if (!downloadDir.exists()) {
            downloadDir.mkdirs()
        }
    }

    @JvmStatic
    fun getDownloadFile(downloadPath: String, fileName: String): File {
        return File("$downloadPath${File.separator}$fileName")
    }

    @JvmStatic
    fun openRandomAccessFile(downloadPath: String, fileName: String): RandomAccessFile? {
        return try {
            // "rwd" writes file content to storage on every update and creates the file if absent;
            // any failure to open yields null.
            RandomAccessFile(getDownloadFile(downloadPath, fileName), "rwd")
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    @JvmStatic
    fun deleteDownloadFile(downloadPath: String, fileName: String): Boolean {
        return getDownloadFile(downloadPath, fileName).delete()
    }

    @JvmStatic
    fun downloadFileExists(downloadPath: String, fileName: String): Boolean {
        return getDownloadFile(downloadPath, fileName).exists()
    }

    // Uppercase hex MD5 of the file's contents; a null file hashes no data, a read error gives "".
    @JvmStatic
    fun md5Hex(file: File?): String? {
        return try {
            val messageDigest = MessageDigest.getInstance("MD5")
            file?.forEachBlock { read, len -> messageDigest.update(read, 0, len) }
            // Signum 1 keeps the hex unsigned; leading zero nibbles are padded back so the
            // result always has 32 digits.
            BigInteger(1, messageDigest.digest()).toString(16).padStart(32, '0').uppercase(Locale.getDefault())
        } catch (e: IOException) { "" }
    }
}
