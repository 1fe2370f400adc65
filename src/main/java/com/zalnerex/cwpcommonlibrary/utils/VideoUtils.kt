/*
 * Thumbnail and size queries for video files share one MediaMetadataRetriever, so each call that
 * sets a path replaces the source the other methods read. The two thumbnail methods rewrite a
 * file-URI prefix to a storage path, read the duration, clamp the requested time, then fetch an
 * exact or a key frame. The size methods read one metadata field and return 0 on any exception.
 */
package com.zalnerex.cwpcommonlibrary.utils

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.util.Log

object VideoUtils {
    /**
     * Single retriever for all methods; whichever path was set last is what every later read sees.
     */
    private val mediaMetadataRetriever = MediaMetadataRetriever()
    /**
     * 获取缩略图
     */
    fun getThumbnail(videoPath: String?, timeMs: Int): Bitmap {
        var videoPath = videoPath
        videoPath = videoPath?.replace(
            "file:///mnt/sdcard",
            "/storage/emulated/0"
        )
        mediaMetadataRetriever.setDataSource(videoPath)
        val duration = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        // Keeps the seek 100 ms before the end: duration "5000" with timeMs 8000 gives 4900, while
        // timeMs 300 stays 300. A null or non-numeric duration throws here, uncaught.
        val realTime = timeMs.coerceAtMost(Integer.parseInt(duration) - 100)
        val startTime = System.currentTimeMillis()
        // Clips under 100 ms, or a negative timeMs, give a negative time, so the first frame is
        // taken instead.
        val bitmap = if (realTime < 0) {
            mediaMetadataRetriever.getFrameAtTime(0L, MediaMetadataRetriever.OPTION_CLOSEST)
        } else {
            // Milliseconds times 1000 gives microseconds, which getFrameAtTime expects; 4900
            // becomes 4900000.
            mediaMetadataRetriever.getFrameAtTime(realTime * 1000L, MediaMetadataRetriever.OPTION_CLOSEST)
        }
        // Elapsed time covers only frame extraction, not setDataSource.
        Log.d(
            "VideoUtils", "截取缩略图，videoPath:" + videoPath + " timeMs:" + realTime + " "
                    + "耗时:" + (System.currentTimeMillis() - startTime)
        )
        // getFrameAtTime is @Nullable in newer SDKs; the callers take a frame as given.
        return bitmap ?: throw IllegalStateException("no frame in $videoPath")
    }

    /**
     * 获取缩略图(关键帧)
     */
    fun getThumbnailQuick(videoPath: String, timeMs: Int): Bitmap {
        var videoPath = videoPath
        videoPath = videoPath.replace(
            "file:///mnt/sdcard",
            "/storage/emulated/0"
        )
        mediaMetadataRetriever.setDataSource(videoPath)
        val duration = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        val realTime = timeMs.coerceAtMost(Integer.parseInt(duration) - 100)
        val startTime = System.currentTimeMillis()
        val bitmap = if (realTime < 0) {
            // The no-argument form lets the retriever pick a representative frame.
            mediaMetadataRetriever.getFrameAtTime()
        } else {
            // Without an option the retriever returns a sync (key) frame near the time.
            mediaMetadataRetriever.getFrameAtTime(realTime * 1000L)
        }
        Log.d(
            "VideoUtils", "截取缩略图(关键帧)，videoPath:" + videoPath + " timeMs:" + realTime
                    + " " + "耗时:" + (System.currentTimeMillis() - startTime)
        )
        // getFrameAtTime is @Nullable in newer SDKs; the callers take a frame as given.
        return bitmap ?: throw IllegalStateException("no frame in $videoPath")

    }

    /**
     * 获取视频宽度
     */
    fun getWidth(videoPath: String?): Int {
        try {
            videoPath?.let { mediaMetadataRetriever.setDataSource(it.replace("file:///mnt/sdcard", "/storage/emulated/0")) }
            // Reads the given video, or with a null path the one last set on the shared retriever;
            // unparsable or missing metadata returns 0.
            val widthStr = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
            return Integer.parseInt(widthStr)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0
    }

    /**
     * 获取视频高度
     */
    fun getHeight(videoPath: String?): Int {
        try {
            videoPath?.let { mediaMetadataRetriever.setDataSource(it.replace("file:///mnt/sdcard", "/storage/emulated/0")) }
            val heightStr = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
            return Integer.parseInt(heightStr)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0
    }
}
