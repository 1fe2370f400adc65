/*
 * Captures 16 kHz mono 16-bit PCM on a worker thread and streams it to a file behind a 44-byte
 * placeholder, which is overwritten with the real WAV header when capture ends. start sets up the
 * recorder and launches the thread, and stop clears isRunning and waits for that thread. Setup
 * failures are reported on the caller's thread, while onStarted, onData, onStopped and later
 * errors come from the worker.
 */
package com.xh.voicengine.record

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaPlayer
import android.media.MediaRecorder
import java.io.File
import java.io.RandomAccessFile

/**
 * Records the microphone (16 kHz, mono, 16-bit) into a WAV file, handing each chunk to the
 * callback as it arrives; plays the last recording back.
 */
class AIRecorder {

    interface Callback {
        fun onStarted()
        fun onData(data: ByteArray?, size: Int)
        fun onStopped()
        fun onError(code: Int, msg: String?)
    }

    /**
     * Volatile because stop writes it on the caller's thread while the worker loop reads it.
     */
    @Volatile
    var isRunning = false
        private set
    private var thread: Thread? = null
    private var lastPath: String? = null
    private var player: MediaPlayer? = null

    fun start(path: String?, callback: Callback?) {
        // A start while already recording is ignored, with no callback.
        if (isRunning) return
        val minBuffer = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
        val record = try {
            // The buffer is at least 3200 bytes. At 16000 samples/s × 2 bytes = 32000 bytes/s,
            // that is 100 ms of audio.
            AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, maxOf(minBuffer, 3200))
        } catch (e: RuntimeException) {
            callback?.onError(-1, e.message)
            return
        }
        if (record.state != AudioRecord.STATE_INITIALIZED) {
            record.release()
            callback?.onError(-1, "录音设备初始化失败")
            return
        }
        isRunning = true
        lastPath = path
        thread = Thread {
            var file: RandomAccessFile? = null
            try {
                // With a null path nothing is written, onData still fires, and a later playback
                // does nothing.
                file = path?.let { RandomAccessFile(File(it).apply { parentFile?.mkdirs() }, "rw") }
                file?.setLength(0)
                file?.write(ByteArray(44))
            } catch (e: java.io.IOException) {
                runCatching { file?.close() }
                record.release()
                isRunning = false
                callback?.onError(-1, e.message)
                return@Thread
            }
            var total = 0
            val buffer = ByteArray(3200)
            var failed: java.io.IOException? = null
            record.startRecording()
            callback?.onStarted()
            try {
                while (isRunning) {
                    val read = record.read(buffer, 0, buffer.size)
                    if (read > 0) {
                        file?.write(buffer, 0, read)
                        total += read
                        // copyOf gives the callback its own array, because buffer is overwritten
                        // by the next read.
                        callback?.onData(buffer.copyOf(read), read)
                    } else {
                        // A zero or negative read, which is an AudioRecord error code, does not
                        // end the loop; it retries after 10 ms.
                        Thread.sleep(10)
                    }
                }
            } catch (e: java.io.IOException) {
                isRunning = false
                failed = e
            } finally {
                record.stop()
                record.release()
                file?.let { writeWavHeader(it, total); it.close() }
                if (failed == null) callback?.onStopped() else callback?.onError(-1, failed.message)
            }
        }.also { it.start() }
    }

    fun stop() {
        isRunning = false
        // Waits at most 2 s, so the worker may still finish and call back after stop returns.
        thread?.join(2000)
        thread = null
    }

    fun playback() {
        val path = lastPath ?: return
        player?.release()
        player = MediaPlayer().apply {
            setDataSource(path)
            prepare()
            start()
        }
    }

    private fun writeWavHeader(file: RandomAccessFile, dataSize: Int) {
        val header = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN)
        // For one second of audio, dataSize is 32000, which gives a RIFF size of 32036, a byte
        // rate of 32000 and a block align of 2.
        header.put("RIFF".toByteArray()).putInt(36 + dataSize).put("WAVE".toByteArray())
            .put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1)
            .putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2).putShort(2).putShort(16)
            .put("data".toByteArray()).putInt(dataSize)
        file.seek(0)
        file.write(header.array())
    }

    companion object {
        const val SAMPLE_RATE = 16000
    }
}
