// Stand-in for the native .cwp unpacker (com.zalnerex.zhitongyun7za, a 7-Zip build, not served):
// a .cwp is a 7z archive, unpacked here with Apache Commons Compress, reporting through CwpCallback.
package com.zalnerex.zhitongyun7za;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class ZhitongyunCwpTools {

    /**
     * Unpacks the archive at filePath into unzipPath.
     *
     * @return 0 when every entry was written, otherwise an error code
     */
    public static int UncompressCwp(String unzipPath, String filePath, CwpCallback callback) {
        File root = new File(unzipPath);
        callback.onScanBegin();
        List<SevenZArchiveEntry> entries = new ArrayList<>();
        try (SevenZFile scan = new SevenZFile(new File(filePath))) {
            for (SevenZArchiveEntry entry : scan.getEntries()) {
                entries.add(entry);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return 1;
        }
        callback.onScanEnd(entries.size());
        try (SevenZFile archive = new SevenZFile(new File(filePath))) {
            String rootPath = root.getCanonicalPath() + File.separator;
            SevenZArchiveEntry entry;
            int index = 0;
            byte[] buffer = new byte[8192];
            while ((entry = archive.getNextEntry()) != null) {
                File target = new File(root, entry.getName());
                if (!target.getCanonicalPath().startsWith(rootPath)) {
                    return 3;
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                } else {
                    target.getParentFile().mkdirs();
                    try (OutputStream out = new FileOutputStream(target)) {
                        int read;
                        while ((read = archive.read(buffer)) > 0) {
                            out.write(buffer, 0, read);
                        }
                    }
                }
                int size = (int) Math.min(Integer.MAX_VALUE, Math.max(1, entry.getSize()));
                callback.onTinyProgress(index++, size, size);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return 2;
        }
        callback.onCleanBegin();
        callback.onCleanEnd();
        return 0;
    }
}
