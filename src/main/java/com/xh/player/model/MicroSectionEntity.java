/*
 * Holds one course section and, on init, turns its action file into BaseAction objects that are
 * appended to the inherited actions list. Each non-blank line is split on commas. The first token
 * names a MouseAction, and the ActionReader built around this entity parses the remaining tokens.
 * init runs the base init first, then creates the reader, then parses, so the reader exists before
 * any line is read. A read error is printed and stops parsing, which keeps the actions read up to
 * that point.
 */
package com.xh.player.model;

import com.xh.player.action.base.BaseAction;
import com.xh.player.util.CloseUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

public class MicroSectionEntity extends BaseSectionEntity {
    private String courseType;
    private String name;

    /**
     * Canvas size defaults to 0 until a setter is called; this class only stores it and does not
     * use it while parsing.
     */
    private int courseCanvasWidth = 0;
    private int courseCanvasHeight = 0;

    private ActionReader actionReader;

    public String getCourseType() {
        return courseType;
    }

    @Override
    public void init(String unZipPath) {
        super.init(unZipPath);
        // A fresh reader is made on each init, and it must exist before initActions, which hands
        // every line to it.
        actionReader = new ActionReader(this);
        // Unlike NewSectionEntity, parsing is attempted even when actionFile is empty, and no
        // interceptor filters actions.
        initActions();
    }


    /**
     * The file sits directly in the section directory, e.g. cwpUnZipPath "/a", directory "s1",
     * actionFile "x.txt" gives "/a/s1/x.txt" with "/" separators.
     */
    public String getActionFileFullPath() {
        return cwpUnZipPath + File.separator + directory + File.separator + actionFile;
    }

    @Override
    public String getAudioFileFullPath() {
        return cwpUnZipPath + File.separator + directory + File.separator + audioFile;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCourseCanvasWidth() {
        return courseCanvasWidth;
    }

    public void setCourseCanvasWidth(int courseCanvasWidth) {
        this.courseCanvasWidth = courseCanvasWidth;
    }

    public int getCourseCanvasHeight() {
        return courseCanvasHeight;
    }

    public void setCourseCanvasHeight(int courseCanvasHeight) {
        this.courseCanvasHeight = courseCanvasHeight;
    }


    private void initActions() {
        String actionFileFullPath = getActionFileFullPath();
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new FileReader(new File(actionFileFullPath)));
            String line = bufferedReader.readLine();
            while (line != null) {
                // Trimming first means lines of only whitespace count as empty and are skipped.
                line = line.trim();
                if (line.length() != 0) {
                    ActionReader.ActionStringTokenizer tokenizer = new ActionReader.ActionStringTokenizer(line,
                            ",");
                    if (tokenizer.hasMoreElements()) {
                        MouseAction mouseAction = MouseAction.toEnum(tokenizer.nextToken());
                        // A null result means the line yields no action, so it is dropped rather
                        // than added.
                        BaseAction baseAction = actionReader.switchReadAction(tokenizer, mouseAction);
                        if (baseAction != null) {
                            addAction(baseAction);
                        }
                    }
                }
                line = bufferedReader.readLine();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs on every path, including after an exception, so the file handle is released.
            CloseUtils.closeIOQuietly(bufferedReader);
        }
    }

    /**
     * Actions are appended in file order and are not cleared here beforehand.
     */
    private void addAction(BaseAction action) {
        actions.add(action);
    }

}
