package com.zalnerex.open

import java.io.ByteArrayOutputStream
import java.io.InputStream

object FileUtil {

    /**
     * Reads the whole stream as UTF-8 text and closes it.
     */
    @JvmStatic
    fun readByBytes(inputStream: InputStream): String {
        inputStream.use {
            val out = ByteArrayOutputStream()
            it.copyTo(out)
            return out.toString("UTF-8")
        }
    }
}
