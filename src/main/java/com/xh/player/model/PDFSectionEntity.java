package com.xh.player.model;

import com.xh.player.action.base.BaseAction;
import com.xh.player.util.CloseUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**
 * A section recorded over a PDF: the PDF is in the section's "pdf" folder (or, when not local,
 * given by the caller), the audio and action file in the section directory.
 */
public class PDFSectionEntity extends BaseSectionEntity {

    private String pdfPath;
    private boolean isLocal = true;
    /** JSON list of the blocks that cover parts of the PDF. */
    private String coverListData;

    private ActionReader actionReader;

    @Override
    public void init(String unZipPath) {
        super.init(unZipPath);
        actionReader = new ActionReader(this);
        if (actionFile != null && !actionFile.isEmpty()) {
            initActions();
        }
    }

    @Override
    public String getAudioFileFullPath() {
        return getDirectoryAbsolutePath() + File.separator + audioFile;
    }

    public String getActionFileFullPath() {
        return getDirectoryAbsolutePath() + File.separator + actionFile;
    }

    /** Lines whose action is unknown, or which the interceptor takes, are skipped. */
    private void initActions() {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(getActionFileFullPath()));
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty()) {
                    continue;
                }
                ActionReader.ActionStringTokenizer tokenizer = new ActionReader.ActionStringTokenizer(line, ",");
                if (!tokenizer.hasMoreElements()) {
                    continue;
                }
                MouseAction mouseAction = MouseAction.toEnum(tokenizer.nextToken());
                if (actionReaderInterceptor != null && actionReaderInterceptor.intercept(mouseAction)) {
                    continue;
                }
                BaseAction action = actionReader.switchReadAction(tokenizer, mouseAction);
                if (action != null) {
                    actions.add(action);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            CloseUtils.closeIOQuietly(reader);
        }
    }

    public String getPdfPath() {
        return pdfPath;
    }

    public void setPdfPath(String pdfPath) {
        this.pdfPath = pdfPath;
    }

    public boolean isLocal() {
        return isLocal;
    }

    public void setLocal(boolean local) {
        isLocal = local;
    }

    public String getCoverListData() {
        return coverListData;
    }

    public void setCoverListData(String coverListData) {
        this.coverListData = coverListData;
    }
}
