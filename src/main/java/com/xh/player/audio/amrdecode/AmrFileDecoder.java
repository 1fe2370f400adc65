/*
 * Decodes a stream of AMR frames into PCM on one background thread and passes each frame to a
 * listener. start sets up the native decoder, skips leading bytes and submits run. run reads
 * 2048-byte chunks and rebuilds frames that may span chunks, using the size table for the mode. It
 * asks the listener whether to skip each frame and decodes the rest into one reused PCM buffer.
 * stop clears the shared volatile flag and waits for run to end; by then run has released the
 * decoder, closed the stream and reported completion.
 */
package com.xh.player.audio.amrdecode;

import android.util.Log;
import android.util.SparseArray;

import com.xh.player.util.CloseUtils;
import com.xh.player.util.audio.AmrConstant;

import io.kvh.media.amr.AmrDecoder;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AmrFileDecoder implements Runnable {
    public static final String TAG = "AmrFileDecoder";
    /**
     * Runs at most one worker thread, created on demand and dropped after 10 idle seconds, so
     * queued runs execute one after another.
     */
    private final ExecutorService executorService =
            new ThreadPoolExecutor(0, 1, 10L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());

    private final int encoder;
    private InputStream mInputStream;
    private Future<?> future;
    private volatile boolean isRunning;
    private final int pcmFrameSize;
    private volatile AmrDecoderListener amrDecoderListener;
    private final byte[] readBuffer = new byte[2048];
    private final AmrDecoder amrDecoder = new AmrDecoder();

    private final SparseArray<byte[]> frameBufferMap = new SparseArray<>();

    public AmrFileDecoder(int encoder) {
        // Mode 1 decodes into 160-sample PCM frames, any other mode into 320.
        this.pcmFrameSize = encoder == 1 ? 160 : 320;
        this.encoder = encoder;
    }

    public synchronized void start(InputStream inputStream, long skipCount) {
        Log.e(TAG, "调用start, isRunning:" + isRunning);
        if (isRunning) {
            return;
        }
        isRunning = true;
        //初始化amr解码器
        amrDecoder.init(encoder);
        this.mInputStream = inputStream;
        try {
            inputStream.skip(skipCount);
        } catch (IOException e) {
            e.printStackTrace();
        }
        future = executorService.submit(this);
    }

    public synchronized void stop() {
        Log.e(TAG, "调用stop, isRunning:" + isRunning);
        if (!isRunning) {
            return;
        }
        isRunning = false;
        if (future != null && !future.isDone() && !future.isCancelled()) {
            try {
                // Blocks until run returns; run never takes this lock, so it can finish while stop
                // holds it.
                future.get();
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Keeps one array per frame size and hands out the same one every time, so a listener must
     * copy frame bytes it wants to keep past the callback.
     */
    private byte[] getFrameBuffer(int requireSize) {
        byte[] bytes = frameBufferMap.get(requireSize);
        if (bytes == null) {
            bytes = new byte[requireSize];
            frameBufferMap.put(requireSize, bytes);
        }
        return bytes;
    }

    @Override
    public void run() {
        int cursor = 0;
        int readSize = 0;
        short[] pcmBuffer = new short[pcmFrameSize];//用于输出pcm数据
        int frameFill = 0;
        int frameSize = 0;
        byte[] frameData = null;
        int[] PACKED_SIZE_TABLE = encoder == 1 ? AmrConstant.AMR_NB_PACKED_SIZE : AmrConstant.AMR_WB_PACKED_SIZE;//解包大小
        try {
            while (isRunning && (readSize = mInputStream.read(readBuffer)) != -1) {
                for (cursor = 0; cursor < readSize; ) {
                    if (frameFill == 0) {
                        // Bits 3 to 6 of the header byte index the size table, e.g. 0x3C >> 3 = 7,
                        // & 0xF = 7. The size counts the header byte, since copying starts at it.
                        int frameWithHead = readBuffer[cursor];
                        int code = frameWithHead >> 3;

                        frameSize = PACKED_SIZE_TABLE[code & 0x000F];
                        frameData = getFrameBuffer(frameSize);
                    }

                    // frameFill carries over between reads, so a frame split across two chunks is
                    // completed from the next chunk.
                    while (frameFill < frameSize && cursor < readSize) {
                        frameData[frameFill++] = readBuffer[cursor++];
                    }

                    if (frameFill == frameSize) {
                        // The listener must be set before start, because it is called here without
                        // a check. The flag is checked again so that stop takes effect before
                        // another decode.
                        if (!amrDecoderListener.skipDecode(frameData)) {
                            if (!isRunning) {
                                return;
                            }
                            amrDecoder.decode(frameData, pcmBuffer);
                            amrDecoderListener.onDecodeAmrFrame(pcmBuffer);
                        }
                        frameFill = 0;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            Log.d(TAG, "停止解码 isRunning:" + isRunning);
            // Runs on every exit, including stop and exceptions, and clears the flag so a later
            // start is not ignored.
            amrDecoder.exit();
            CloseUtils.closeIO(mInputStream);
            isRunning = false;
            // finished only when the end of the stream was reached
            amrDecoderListener.onDecodeComplete(readSize == -1);
        }
    }

    public void setAmrDecoderListener(AmrDecoderListener amrDecoderListener) {
        this.amrDecoderListener = amrDecoderListener;
    }

    public interface AmrDecoderListener {
        boolean skipDecode(byte[] source);

        void onDecodeAmrFrame(short[] result);

        void onDecodeComplete(boolean isFinished);
    }
}
