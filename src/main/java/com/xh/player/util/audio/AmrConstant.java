package com.xh.player.util.audio;

import com.xh.player.util.CloseUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * AMR file facts (RFC 4867, section 5): the magic headers and the size of each frame type,
 * header byte included.
 */
public class AmrConstant {

    public static final String AMR_NB_HEADER = "#!AMR\n";
    public static final String AMR_WB_HEADER = "#!AMR-WB\n";

    /** bytes a frame takes for frame types 0..15 of AMR-NB */
    public static final int[] AMR_NB_PACKED_SIZE = {13, 14, 16, 18, 20, 21, 27, 32, 6, 1, 1, 1, 1, 1, 1, 1};
    /** bytes a frame takes for frame types 0..15 of AMR-WB */
    public static final int[] AMR_WB_PACKED_SIZE = {18, 24, 33, 37, 41, 47, 51, 59, 61, 6, 1, 1, 1, 1, 1, 1};

    /**
     * @return 1 for AMR-NB, 2 for AMR-WB, 0 when the file is neither
     */
    public static int readHeader(File file) {
        byte[] head = new byte[AMR_WB_HEADER.length()];
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            int read = in.read(head);
            String text = new String(head, 0, Math.max(read, 0), "ISO-8859-1");
            if (text.startsWith(AMR_WB_HEADER)) {
                return 2;
            }
            if (text.startsWith(AMR_NB_HEADER)) {
                return 1;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            CloseUtils.closeIOQuietly(in);
        }
        return 0;
    }

    public static boolean isAmr(File file) {
        return file != null && file.isFile() && readHeader(file) != 0;
    }

    /**
     * Size of the file's first frame, which a constant-rate file keeps for every frame.
     */
    public static int readFrameLength(File file) {
        int header = readHeader(file);
        if (header == 0) {
            return 1;
        }
        int offset = header == 1 ? AMR_NB_HEADER.length() : AMR_WB_HEADER.length();
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            if (in.skip(offset) != offset) {
                return 1;
            }
            int first = in.read();
            if (first < 0) {
                return 1;
            }
            int[] sizes = header == 1 ? AMR_NB_PACKED_SIZE : AMR_WB_PACKED_SIZE;
            return sizes[(first >> 3) & 0x0F];
        } catch (IOException e) {
            e.printStackTrace();
            return 1;
        } finally {
            CloseUtils.closeIOQuietly(in);
        }
    }
}
