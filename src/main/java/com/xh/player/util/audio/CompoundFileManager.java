/*
 * Walks the frames of AMR audio files to turn a time into a byte offset, to measure a file's
 * length in ms, and to merge a second recording into a first at a byte offset. The private
 * loopAmrFrame reads the file in chunks and uses each frame's first byte to find that frame's
 * length from a packed-size table. After each frame it passes the running frame count to a
 * callback, which can stop the walk; the walk returns the byte offset it reached. seekByTime and
 * getDuration drive this walk and count 20 ms per frame, while copy reads the source header to
 * choose the NB or WB merge path.
 */
package com.xh.player.util.audio;

import com.xh.player.util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Compound SD card File */
public class CompoundFileManager {
    private static final String TAG = "CompoundFileManager";
    
    // 读文件buffer大小  
    private static final int READ_BUFFER_SIZE = 8192;

    /**
     * Returns the one instance kept by the nested holder class, which the JVM creates when that
     * holder is first initialised.
     */
    public static CompoundFileManager getInstance() {
        return CompoundFileUtilHolder.sCompoundFileUtil;
    }

    private static class CompoundFileUtilHolder {
        static CompoundFileManager sCompoundFileUtil = new CompoundFileManager();
    }

    /**
     * 拖动位置,起始点可能因为seek拖动而无法准确的播放到该ms数
     * 所以和播放器获取到的实时时间也存在一定的出入
     * @param ms 目标时间(ms)
     * @param ufile 音频文件
     * @return 对应的文件位置
     */
    public long seekByTime(final long ms, File ufile) throws IOException {
        // The walk stops at the first frame where count*20 reaches ms, so ms = 1000 stops after
        // frame 50 and returns the offset just past it; a larger ms runs to end of file.
        long newFilePostion =
                loopAmrFrame(ufile, new AmrReadCallBack() {
                    @Override
                    public boolean onInterceptReadFrame(int count) {
                        // 每帧20ms
                        return (count * 20) >= ms;
                    }
                });
        return newFilePostion;
    }
    
    private interface AmrReadCallBack {
        /**
         * 回调函数
         * 
         * @param count 已读取的帧数
         * @return true 跳出循环
         */
        boolean onInterceptReadFrame(int count);
    }

    /**
     * Header code 1 selects the NB size table and starts the walk at offset 6; any other code
     * selects the WB table and offset 9.
     */
    public long loopAmrFrame(File ufile, AmrReadCallBack callBack) throws IOException {
        int headerCode = AmrConstant.readHeader(ufile);
        return loopAmrFrame(ufile,
                callBack,
                headerCode == 1 ? AmrConstant.AMR_NB_PACKED_SIZE : AmrConstant.AMR_WB_PACKED_SIZE,
                headerCode == 1 ? 6 : 9);
    }

    /**
     * 通过循环读取frame回调
     * 
     * @param ufile 音频文件
     * @param callBack 每读一帧的回调
     * @param packedSize 各帧类型对应的帧长度
     * @param readPosition 开始读取的位置
     * @return 停止读取时的文件位置
     * @throws IOException
     */
    private long loopAmrFrame(File ufile, AmrReadCallBack callBack, final int[] packedSize,
            long readPosition) throws IOException {
        RandomAccessFile rfile = null;
        long cursorLoc = readPosition;
        try {
            rfile = new RandomAccessFile(ufile, "rw");
            rfile.seek(readPosition);
            long fileUseSize = ufile.length();

            byte[] readBuffer = new byte[READ_BUFFER_SIZE];
            int len = 0;
            int frameIntensity = 0;
            int count = 0;
            // Holds the file offset where the chunk being scanned begins; it moves to the next
            // chunk's start once that chunk has been read.
            long bufferPosition = readPosition;
            do {
                if (cursorLoc > fileUseSize)
                    break;
                
                len = rfile.read(readBuffer, 0, READ_BUFFER_SIZE);
                if (len == -1)
                    break;
                
                // Turns the cursor's file offset into an index in this chunk; a frame that ran
                // past the previous chunk leaves pos above zero, e.g. chunk at 8192 and cursor
                // 8200 give pos 8.
                int pos = (int)(cursorLoc - bufferPosition);
                bufferPosition += len;
                do {
                    if (pos >= len)
                        break;

                    // Bits 3 to 6 of the frame's first byte give a type from 0 to 15, and the
                    // table entry at that index moves both the file cursor and the buffer index to
                    // the next frame.
                    frameIntensity = (readBuffer[pos] >> 3) & 0x0F;
                    cursorLoc += packedSize[frameIntensity];
                    pos += packedSize[frameIntensity];
                    // The count is raised before the callback, so the first frame reports 1, and a
                    // true result returns the offset just after that frame.
                    if (callBack.onInterceptReadFrame(++count))
                        return cursorLoc;

                } while ((count % 100 != 0 && pos < READ_BUFFER_SIZE) || count % 100 == 0);

            } while (true);
        } finally {
            // Closing in finally releases the handle on an early return from the callback and when
            // an exception is thrown.
            if (rfile != null)
                rfile.close();
        }
        return cursorLoc;
    }

    /**
     * 按截止点合并两文件
     */
    public void copy(File ufileDest, File ufileSource, long seekPosition) throws IOException  {
        // Type 1 (NB) uses a 6-byte header and type 2 (WB) a 9-byte header; any other type leaves
        // both files untouched.
        int headerType = AmrConstant.readHeader(ufileSource);
        int headerOffset = headerType == 1 ? 6 : 9;
        switch (headerType) {
            case 1:
                mergeAmrNBFiles(ufileDest, ufileSource, seekPosition, headerOffset);
                break;

            case 2:
                mergeAmrWBFiles(ufileDest, ufileSource, seekPosition, headerOffset);
                break;

            default:
                break;
        }

    }

    /**
     * 合并AmrWB文件
     *
     * @param ufileDest 第一个文件,用来合并
     * @param ufileSource 第二个文件
     * @param seekPosition 合并截止点,从这开始合并第二文件
     * @param headerOffset 文件头偏移
     * @throws IOException
     */
    private void mergeAmrWBFiles(File ufileDest, File ufileSource, long seekPosition, int headerOffset)
            throws IOException {
        int[] packedSize = AmrConstant.AMR_WB_PACKED_SIZE;
        RandomAccessFile destAccessFile = new RandomAccessFile(ufileDest, "rw");
        RandomAccessFile sourceAccessFile = new RandomAccessFile(ufileSource, "rw");
        sourceAccessFile.seek(headerOffset);

        byte[] readBuffer = new byte[READ_BUFFER_SIZE];
        int len = 0;

        // Estimates how many frames the source holds by dividing its bytes after the header by one
        // frame length.
        final long heauFrameCount = (sourceAccessFile.length() - headerOffset) / AmrConstant.readFrameLength(ufileSource);
        // Walks that many frames in dest from seekPosition; the result is the dest offset where
        // copying resumes after the source frames.
        long pHeadSectionLen = loopAmrFrame(ufileDest, new AmrReadCallBack() {

            @Override
            public boolean onInterceptReadFrame(int count) {
                return count == heauFrameCount;
            }
        }, packedSize, seekPosition);

        int headPos = 0;
        // The merged file is built in full under a fixed name in the source's folder before dest
        // is deleted.
        File tempFile = new File(ufileSource.getParent(), "temp.amr");
        RandomAccessFile tempAccessFile = new RandomAccessFile(tempFile, "rw");
        long headerCount = 0;
        // 将AMR前部分和AMR后部分合并
        while ((len = destAccessFile.read(readBuffer)) != -1) {
            headPos = len;
            headerCount += len;
            // Once the bytes read pass seekPosition, only the part before it is written:
            // seekPosition 10000 with two 8192 reads gives an excess of 6384 and writes 1808
            // bytes.
            long resultByMergeHeader = (headerCount - seekPosition);
            // 到截止点后退出
            if (resultByMergeHeader > 0) {
                headPos = (int)(headPos - resultByMergeHeader);
                tempAccessFile.write(readBuffer, 0, headPos);
                len = 0;
                break;
            }
            tempAccessFile.write(readBuffer, 0, len);
        }
        // The source was positioned after its header, so only its frames are appended.
        while ((len = sourceAccessFile.read(readBuffer)) != -1) {
            tempAccessFile.write(readBuffer, 0, len);
        }

        // 合并后文件剩下加入
        destAccessFile.seek(pHeadSectionLen);
        // Dest bytes past the stretch measured above follow, so the source frames take the place
        // of that many dest frames.
        while ((len = destAccessFile.read(readBuffer)) != -1) {
            tempAccessFile.write(readBuffer, 0, len);
        }

        destAccessFile.close();
        sourceAccessFile.close();
        tempAccessFile.close();
        
        // The name is read before dest is deleted so the temp file can take it.
        String filename = ufileDest.getName();
        ufileDest.delete();
        FileUtils.rename(tempFile, filename);
    }

    /**
     * 合并AmrNB文件
     *
     * @param ufileDest 第一个文件,用来合并
     * @param ufileSource 第二个文件
     * @param seekPosition 合并截止点,从这开始合并第二文件
     * @param headerOffset 文件头偏移
     * @throws IOException
     */
    private void mergeAmrNBFiles(File ufileDest, File ufileSource, long seekPosition, int headerOffset)
            throws IOException {
        RandomAccessFile destAccessFile = new RandomAccessFile(ufileDest, "rw");
        RandomAccessFile sourceAccessFile = new RandomAccessFile(ufileSource, "rw");

        // The NB path writes the source frames straight over dest from seekPosition; dest bytes
        // beyond the written stretch remain.
        destAccessFile.seek(seekPosition);
        sourceAccessFile.seek(headerOffset);

        byte[] readBuffer = new byte[READ_BUFFER_SIZE];
        int len = 0;
        while ((len = sourceAccessFile.read(readBuffer)) != -1) {
            destAccessFile.write(readBuffer, 0, len);
        }

        destAccessFile.close();
        sourceAccessFile.close();
    }

    /**
     * 获取音频时长(ms)
     * */
    public long getDuration(File ufile) {
        // An array lets the callback store the value; it starts at 1, so a file with no frames or
        // a failed read returns 1.
        final int[] audioDuration = {1};
        try {
            loopAmrFrame(ufile, new AmrReadCallBack() {
                
                @Override
                public boolean onInterceptReadFrame(int count) {
                    // Returning false never stops the walk, so the final value is the total frame
                    // count times 20 ms.
                    audioDuration[0] = count * 20;
                    return false;
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
        return audioDuration[0];
    }
}
