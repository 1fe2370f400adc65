// Stand-in for the course-package unpacker's callback (com.zalnerex.zhitongyun7za, native, not
// served): scan, per-entry progress and clean-up events of ZhitongyunCwpTools.UncompressCwp.
package com.zalnerex.zhitongyun7za;

public interface CwpCallback {
    void onScanBegin();

    void onHugeProgress(int nHugeIndex, int dwHugeTotalSize);

    void onScanEnd(int nFilesAndDirs);

    void onTinyProgress(int dwEntryIndex, int total, int completed);

    void onCleanBegin();

    void onCleanEnd();
}
