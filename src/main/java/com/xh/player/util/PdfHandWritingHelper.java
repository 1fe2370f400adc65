/*
 * Keeps handwritten strokes for each page of a PDF view in per-page text files, working on a copy
 * of a note directory. setNoteDirPath copies the matching notes into a sibling temp directory,
 * points the helper at it and loads page 1, so it has to run before any page change. Motion events
 * and saved geometry on the view mark the notes as changed. On a user page change the old page and
 * its neighbours are written out if changed, then the new page and its neighbours are loaded. The
 * static methods rescale stored stroke strings to a given width, height and scale.
 */
package com.xh.player.util;

import android.text.TextUtils;

import com.github.barteksc.pdfviewer.PDFView;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.player.widget.RecordPdfHandWritingView;
import com.pelnotor.xh_handwriting.HandWritingView;
import com.pelnotor.xh_handwriting.PdfHandWritingViewProcessor;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.HashMap;

public class PdfHandWritingHelper {
    private static final String TAG = "PdfHandWritingHelper";

    /**
     * Names of the sibling directories that setNoteDirPath copies notes into: the first in normal
     * mode, the second in draft mode.
     */
    public final static String TEMP_NOTE_DIR = "tempNoteDir";
    public final static String TEMP_DRAFT_NOTE_DIR = "tempDraftNoteDir";
    /**
     * 1-based page whose strokes savePage writes on the next user page change; it starts at 1 to
     * match the loadPage call in setNoteDirPath.
     */
    int curPage = 1;
    private final RecordPdfHandWritingView handWritingView;
    private final PDFView pdfView;
    private final boolean isDraft;
    private String noteDirPath;
    /**
     * Set by drawing and by saved geometry, cleared by savePage and clear; savePage writes files
     * only while it is true.
     */
    private boolean noteHasChange;

    public PdfHandWritingHelper(PDFView pdfView, RecordPdfHandWritingView handWritingView) {
        this(pdfView, handWritingView, false);
    }

    public PdfHandWritingHelper(PDFView pdfView, RecordPdfHandWritingView handWritingView, boolean isDraft) {
        AppMethodBeat.i(113657);
        this.handWritingView = handWritingView;
        this.pdfView = pdfView;
        this.isDraft = isDraft;
        // Any motion event counts as a change, so the next user page change writes files.
        handWritingView.setMotionEventCallback(motionEvent -> noteHasChange = true);
        handWritingView.setGeometryViewListener(new HandWritingView.IGeometryViewListener() {
            @Override
            public void onSaveGeometry(HandWritingView view) {
                AppMethodBeat.i(113640);
                noteHasChange = true;
                AppMethodBeat.o(113640);
            }

            // A cancelled shape leaves noteHasChange as it was.
            @Override
            public void onCancelGeometry(HandWritingView view) {

            }
        });
        AppMethodBeat.o(113657);
    }

    public void setNoteHasChange(boolean noteHasChange) {
        this.noteHasChange = noteHasChange;
    }

    /**
     * Deletes the directory noteDirPath points at; after setNoteDirPath that is the temp copy, not
     * the directory passed in.
     */
    public void clear() {
        AppMethodBeat.i(113661);
        handWritingView.clear();
        FileUtils.deleteDir(noteDirPath);
        noteHasChange = false;
        AppMethodBeat.o(113661);
    }

    /**
     * Example: "/a/notes" in normal mode gives "/a/tempNoteDir", and in draft mode
     * "/a/tempDraftNoteDir". The given directory is only read, and its files are copied only if it
     * exists.
     */
    public void setNoteDirPath(String noteDirPath) {
        AppMethodBeat.i(113668);
        File noteDirFile = new File(noteDirPath);
        String tempNoteDirPath = noteDirFile.getParent() + File.separator + (isDraft ? TEMP_DRAFT_NOTE_DIR : TEMP_NOTE_DIR);
        File tempNoteDirFile = new File(tempNoteDirPath);
        tempNoteDirFile.mkdir();
        if (noteDirFile.exists()) {
            File[] listFiles = noteDirFile.listFiles(fileFilter);
            if (listFiles != null) {
                for (File file : listFiles) {
                    FileUtils.copyFileToDir(file, tempNoteDirFile);
                }
            }
        }
        // From here every read and write goes to the temp copy.
        this.noteDirPath = tempNoteDirPath;
        loadPage(handWritingView, 1, isDraft);
        AppMethodBeat.o(113668);
    }

    /**
     * In draft mode it keeps names containing "draft", otherwise all other names, so the two modes
     * never copy each other's notes.
     */
    private final FilenameFilter fileFilter = new FilenameFilter() {
        @Override
        public boolean accept(File file, String name) {
            AppMethodBeat.i(113648);
            boolean accept = name.contains("draft");
            if (isDraft) {
                AppMethodBeat.o(113648);
                return accept;
            } else {
                AppMethodBeat.o(113648);
                return !accept;
            }
        }
    };

    /**
     * pageIndex is 1-based; the view gets pageIndex - 1. For a user change the order matters: the
     * old page is saved before loadPage clears the view, and curPage is updated last so savePage
     * still sees the old page. Example: going from 3 to 4 writes 2, 3 and 4 if changed, then loads
     * 3, 4 and 5. Other changes only tell the view the page and touch no files.
     */
    public void onPageChange(int pageIndex, boolean userPage) {
        AppMethodBeat.i(113673);
        if (userPage) {
            handWritingView.setCurPage(pageIndex);
            savePage(curPage);
            handWritingView.onPageChanged(pageIndex - 1);
            loadPage(handWritingView, pageIndex, isDraft);
            curPage = pageIndex;
        } else {
            handWritingView.onPageChanged(pageIndex - 1);
        }
        AppMethodBeat.o(113673);
    }

    /**
     * Writes the page and whichever neighbours exist. Example: page 1 writes 1 and 2, and the last
     * page N writes N-1 and N. Clearing the flag afterwards means the next change writes nothing
     * unless new drawing happens.
     */
    private void savePage(int pageIndex) {
        AppMethodBeat.i(113688);
        if (noteHasChange) {
            if (pageIndex - 1 > 0) {
                String strokes = handWritingView.getStrokes(pageIndex - 1);
                writeNote(strokes, pageIndex - 1, isDraft);
            }
            String strokes = handWritingView.getStrokes(pageIndex);
            writeNote(strokes, pageIndex, isDraft);
            if (pageIndex + 1 <= pdfView.getPageCount()) {
                strokes = handWritingView.getStrokes(pageIndex + 1);
                writeNote(strokes, pageIndex + 1, isDraft);
            }
            noteHasChange = false;
        }
        AppMethodBeat.o(113688);
    }

    /**
     * The view is cleared first, so only these three pages are restored. A page with no file is
     * restored from "".
     */
    private void loadPage(RecordPdfHandWritingView handWritingView, int pageIndex, boolean isDraft) {
        AppMethodBeat.i(113691);
        handWritingView.clear();
        String note = readNote(pageIndex, isDraft);
        handWritingView.restoreToImage(note, pageIndex);
        if (pageIndex > 1) {
            note = readNote(pageIndex - 1, isDraft);
            handWritingView.restoreToImage(note, pageIndex - 1);
        }
        if (pageIndex + 1 <= pdfView.getPageCount()) {
            note = readNote(pageIndex + 1, isDraft);
            handWritingView.restoreToImage(note, pageIndex + 1);
        }
        AppMethodBeat.o(113691);
    }


    /**
     * File name is the page number plus ".txt", prefixed with "draft" in draft mode, e.g.
     * "draft5.txt" or "5.txt". Returns the absolute path on success and "" on failure or
     * exception.
     */
    private String writeNote(String note, int pageIndex, boolean isDraft) {
        AppMethodBeat.i(113706);
        try {
            File fileDir = new File(noteDirPath);
            if (!fileDir.exists()) {
                fileDir.mkdirs();
            }
            String notePage = (isDraft ? "draft" : "") + pageIndex + ".txt";
            File file = new File(noteDirPath, notePage);
            if (!file.exists()) {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            String filePath = file.getAbsolutePath();
            if (FileUtils.writeFile(filePath, note)) {
                AppMethodBeat.o(113706);
                return filePath;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(113706);
        return "";
    }

    /**
     * Uses the same naming as writeNote and returns "" when the file is missing.
     */
    private String readNote(int pageIndex, boolean isDraft) {
        AppMethodBeat.i(113714);
        String notePage = (isDraft ? "draft" : "") + pageIndex + ".txt";
        File file = new File(noteDirPath, notePage);
        if (file.exists()) {
            String filePath = file.getAbsolutePath();
            String note = FileUtils.readFile(filePath);
            AppMethodBeat.o(113714);
            return note;
        }
        AppMethodBeat.o(113714);
        return "";
    }

    /**
     * Returns null when the directory is missing or empty. Otherwise it maps each listed entry to
     * its converted strokes. Entries are not filtered by the draft prefix.
     */
    public static HashMap<File, String> covertStroke(int width, int height, float postScale, String noteDir) {
        AppMethodBeat.i(113718);
        File fileDir = new File(noteDir);
        if (!fileDir.exists()) {
            AppMethodBeat.o(113718);
            return null;
        }
        File[] files = fileDir.listFiles();
        if (files == null || files.length == 0) {
            AppMethodBeat.o(113718);
            return null;
        }
        HashMap<File, String> map = new HashMap<>();
        for (File file : files) {
            if (file.exists()) {
                map.put(file, covertStrokeOnly(width, height, postScale, FileUtils.readFile(file.getAbsolutePath())));
            }
        }
        AppMethodBeat.o(113718);
        return map;
    }

    public static String covertStrokeOnly(int width, int height, float postScale, String stroke) {
        AppMethodBeat.i(113721);
        // Null or empty input, or a string starting with "width,height" (e.g. "800,600" for 800 by
        // 600), is returned unchanged as already at the target size.
        if (TextUtils.isEmpty(stroke) || stroke.startsWith(width + "," + height)) {
            AppMethodBeat.o(113721);
            return stroke;
        }
        // Otherwise the strokes are replayed into a processor of the target size and scale and
        // read back out.
        PdfHandWritingViewProcessor processor = new PdfHandWritingViewProcessor(width, height, postScale);
        processor.restoreCanvas(stroke);
        String strokes = processor.getStrokes();
        AppMethodBeat.o(113721);
        return strokes;
    }
}
