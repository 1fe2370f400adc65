/*
 * Handles file helpers for audio input and JSON log output. readAudioFile loads a whole file into
 * memory. writeLogFile hands its work to a shared cached thread pool, which creates the log
 * directory, runs checkCacheSize, and then writes the serialized result to a file named by
 * getCurrentDate. Failures on either path go to LogUtil instead of being thrown.
 */
package com.xh.voicengine.utils

import android.os.Environment

import com.tencent.matrix.trace.core.AppMethodBeat
import com.xh.voicengine.utils.JsonUtil.toJson

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object FileUtil {
    /**
     * A cached pool creates threads on demand, so concurrent log writes can run in parallel.
     */
    private val excutorService: ExecutorService = Executors.newCachedThreadPool()
    /**
     * SimpleDateFormat is not thread-safe, so getCurrentDate formats inside a synchronized block
     * on this instance.
     */
    val dateFormat = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA)

    fun readAudioFile(path: String): ByteArray? {
        AppMethodBeat.i(12460)
        try {
            val file = File(path)
            val inputStream = FileInputStream(file)
            val data: ByteArray
            try {
                // The buffer size comes from available(), and a single read call fills it. The
                // finally block closes the stream even if the read throws.
                data = ByteArray(inputStream.available())
                inputStream.read(data)
            } finally {
                inputStream.close()
            }
            AppMethodBeat.o(12460)
            return data
        } catch (e: IOException) {
            LogUtil.e(e.localizedMessage)
        }
        AppMethodBeat.o(12460)
        return null
    }

    fun writeLogFile(result: Any?) {
        AppMethodBeat.i(12464)
        if (result == null) {
            AppMethodBeat.o(12464)
            return
        }
        // The work runs off the caller's thread, so writeLogFile returns before the file exists.
        excutorService.execute {
            AppMethodBeat.i(12485)
            try {
                val root = Environment.getExternalStorageDirectory()
                val directory = File(root, "/zalnerex/keep/tingsd/voiceLog")
                if (!directory.exists()) {
                    directory.mkdirs()
                }
                checkCacheSize(directory)
                // File names have one-second resolution, so two writes in the same second target
                // the same file, and the later writeText replaces the earlier content.
                val file = File(directory, "${getCurrentDate()}.txt")
                if (!file.exists()) {
                    file.createNewFile()
                }
                file.writeText(result.toJson())
            } catch (e: Exception) {
                LogUtil.e(e.localizedMessage)
            }
            AppMethodBeat.o(12485)
        }
        AppMethodBeat.o(12464)
    }

    private fun getCurrentDate(): String {
        AppMethodBeat.i(12468)
        val dateStr = synchronized(dateFormat) { dateFormat.format(Date()) }
        AppMethodBeat.o(12468)
        return dateStr
    }


    private fun checkCacheSize(cacheDir: File?) {
        AppMethodBeat.i(12479)
        if (cacheDir != null) {
            val files = cacheDir.listFiles()
            var size = 0L
            files?.forEach {
                size += it.length()
            }
            val maxSize = 5 * 1024 * 1024L
            // Once the directory totals 5 MiB (5,242,880 bytes), every plain file in it is deleted
            // before the new log is written. Nothing is trimmed partially.
            if (size >= maxSize) {
                files?.forEach {
                    if (it.isFile) {
                        it.delete()
                    }
                }
            }
        }
        AppMethodBeat.o(12479)
    }
}
