/*
 * Turns the course file into a list of section objects in two passes. The first pass reads the
 * file line by line, storing course keys straight into fields and collecting each section's
 * key/value pairs in a list of its own. The second pass turns each list into a section through
 * createSection, hands it the course version code and the action interceptor, and calls its init.
 * A read or build failure goes through fail, which sets isInitError and calls the listener; the
 * getters then return whatever was read up to that point.
 */
package com.xh.player.model;

import com.xh.player.util.CloseUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * An unpacked lecture (.cwp). Its course file {@value #CONFIG_FILE_NAME} at the top of the
 * unpacked folder is read by {@link #initCourse()}: lines {@code key=value} in blocks, a
 * {@code [course]} block for the whole lecture, then one {@code [section]} block per section.
 * <pre>
 * [course]
 * name=lesson                course name ("microRecord" for micro lectures)
 * courseWareType=NONE        NONE, IMAGE, IMAGES_ZIP, PPT or PDF
 * subCourseType=
 * handWritingType=2
 * courseCanvasWidth=1024
 * courseCanvasHeight=768
 * courseFullHeight=3968
 * versionCode=220            gates the pen and rubber sizes of pen actions
 * [section]
 * type=micro                 micro (files in the directory), new (VoiceFile/, VideoRecordFile/) or pdf
 * directory=section1
 * audioFile=audio.amr
 * actionFile=action.txt
 * totalTime=2000
 * axisUnit=40
 * picture=pic1.txt           new sections: a background picture (repeatable)
 * pptIndexFile=ppt/index.txt new sections: the slide list; pptCanvasHeight=768
 * pdfPath=book.pdf           pdf sections; pdfLocal=false when the caller gives the PDF; coverListData=[...]
 * </pre>
 * Lines starting with ';' or '#' are comments. A missing course file, or one without a section,
 * marks the course as failed and tells the listener.
 */
public class CwpEntity {

    public static final String CONFIG_FILE_NAME = "CourseWare100FenPackage.tmp";

    /** Told when the course file cannot be read. */
    public interface CwpEntityInitError {
        void onError();
    }

    private final String unZipPath;
    private final CwpEntityInitError initErrorListener;
    private final List<BaseSectionEntity> entities = new ArrayList<>();
    private ActionReader.ActionReaderInterceptor actionReaderInterceptor;

    private String name = "";
    private String courseWareType = "";
    private String subCourseType = "";
    private int handWritingType;
    private int courseCanvasWidth;
    private int courseCanvasHeight;
    /**
     * Kept when the course file has no courseFullHeight key.
     */
    private int courseFullHeight = 3968;
    private int versionCode;
    /**
     * Set by fail or setInitError; initCourse never clears it, so a second call after a failure
     * still reports the error.
     */
    private boolean isInitError;

    public CwpEntity(String unZipPath, CwpEntityInitError initErrorListener) {
        this.unZipPath = unZipPath;
        this.initErrorListener = initErrorListener;
    }

    /** Keeps the actions the interceptor takes out of every section read afterwards. */
    public void setActionReaderInterceptor(ActionReader.ActionReaderInterceptor interceptor) {
        this.actionReaderInterceptor = interceptor;
    }

    /** Reads the course file and every section with its actions. */
    public void initCourse() {
        // Cleared first so a repeated call rebuilds the list instead of appending to it.
        entities.clear();
        File config = new File(unZipPath, CONFIG_FILE_NAME);
        // Holds the pairs of the latest [section] block; pairs in any block other than course or
        // section are dropped.
        List<String[]> sectionLines = null;
        List<List<String[]>> sections = new ArrayList<>();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(config), StandardCharsets.UTF_8));
            String block = "";
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                // A UTF-8 byte order mark arrives as U+FEFF, which trim keeps because it is above
                // U+0020, so it is stripped here before the line is matched against '[' or '='.
                if (line.startsWith("\uFEFF")) {
                    line = line.substring(1);
                }
                if (line.isEmpty() || line.startsWith(";") || line.startsWith("#")) {
                    continue;
                }
                if (line.startsWith("[") && line.endsWith("]")) {
                    // Block names are trimmed and lower-cased, so [Course] and [ SECTION ] both
                    // match.
                    block = line.substring(1, line.length() - 1).trim().toLowerCase();
                    if (block.equals("section")) {
                        // Every section header opens a fresh list, so two headers give two
                        // sections even when one of them has no keys.
                        sectionLines = new ArrayList<>();
                        sections.add(sectionLines);
                    }
                    continue;
                }
                int eq = line.indexOf('=');
                // -1 means no '=' at all, 0 an empty key such as "=5"; both lines are skipped.
                if (eq <= 0) {
                    continue;
                }
                // Split at the first '=' only: "a=b=c" gives key "a" and value "b=c", so values
                // may contain '='.
                String[] pair = {line.substring(0, eq).trim(), line.substring(eq + 1).trim()};
                if (block.equals("course")) {
                    readCourse(pair[0], pair[1]);
                } else if (block.equals("section") && sectionLines != null) {
                    sectionLines.add(pair);
                }
            }
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            fail();
            return;
        } finally {
            CloseUtils.closeIOQuietly(reader);
        }
        // Sections are built only after the whole file is read, so the course fields they copy
        // hold their final values even when [course] comes after a [section].
        try {
            for (List<String[]> lines : sections) {
                BaseSectionEntity entity = createSection(lines);
                // Version code and interceptor are set before init, since init is where the
                // section reads its files.
                entity.setCourseVersionCode(versionCode);
                entity.setActionReaderInterceptor(actionReaderInterceptor);
                entity.init(unZipPath);
                entities.add(entity);
            }
        } catch (RuntimeException e) {
            // Sections built before the failing one stay in entities, but isInitError marks the
            // course as failed.
            e.printStackTrace();
            fail();
            return;
        }
        if (entities.isEmpty()) {
            fail();
        }
    }

    private void fail() {
        isInitError = true;
        // The listener may be null; then only the flag is set.
        if (initErrorListener != null) {
            initErrorListener.onError();
        }
    }

    private void readCourse(String key, String value) {
        // Unknown course keys are ignored; numeric ones go through toInt, so an unreadable number
        // becomes 0.
        switch (key) {
            case "name":
                name = value;
                break;
            case "courseWareType":
                courseWareType = value;
                break;
            case "subCourseType":
                subCourseType = value;
                break;
            case "handWritingType":
                handWritingType = toInt(value);
                break;
            case "courseCanvasWidth":
                courseCanvasWidth = toInt(value);
                break;
            case "courseCanvasHeight":
                courseCanvasHeight = toInt(value);
                break;
            case "courseFullHeight":
                courseFullHeight = toInt(value);
                break;
            case "versionCode":
                versionCode = toInt(value);
                break;
            default:
                break;
        }
    }

    private BaseSectionEntity createSection(List<String[]> lines) {
        // Without a type key the section is "new"; the last type key wins, and any value other
        // than micro or pdf also builds a NewSectionEntity.
        String type = "new";
        for (String[] pair : lines) {
            if (pair[0].equals("type")) {
                type = pair[1].toLowerCase();
            }
        }
        BaseSectionEntity entity;
        // Only the reference matching the type is set, so keys meant for another section type are
        // skipped by the null checks below.
        MicroSectionEntity micro = null;
        NewSectionEntity section = null;
        PDFSectionEntity pdf = null;
        PowerPointEntity powerPoint = null;
        if (type.equals("micro")) {
            // Micro sections get copies of the course name, type and canvas size; new sections get
            // only the name, and pdf sections none of them.
            entity = micro = new MicroSectionEntity();
            micro.setName(name);
            micro.setCourseType(courseWareType);
            micro.setCourseCanvasWidth(courseCanvasWidth);
            micro.setCourseCanvasHeight(courseCanvasHeight);
        } else if (type.equals("pdf")) {
            entity = pdf = new PDFSectionEntity();
        } else {
            entity = section = new NewSectionEntity();
            section.setName(name);
        }
        for (String[] pair : lines) {
            String value = pair[1];
            switch (pair[0]) {
                case "directory":
                    entity.setDirectory(value);
                    break;
                case "audioFile":
                    entity.setAudioFile(value);
                    break;
                case "actionFile":
                    entity.setActionFile(value);
                    break;
                case "totalTime":
                    entity.setTotalTime(toLong(value));
                    break;
                case "axisUnit":
                    entity.setAxisUnit(toInt(value));
                    break;
                case "picture":
                    if (section != null) {
                        section.addPicture(new PictureEntity(value));
                    }
                    break;
                case "pptIndexFile":
                case "pptCanvasHeight":
                    if (section != null) {
                        // The PowerPointEntity is made on the first ppt key of the section, so
                        // either key alone is enough, and a section with neither key gets none.
                        if (powerPoint == null) {
                            powerPoint = new PowerPointEntity();
                            section.setPowerPointEntity(powerPoint);
                        }
                        if (pair[0].equals("pptIndexFile")) {
                            powerPoint.setPptIndexFile(value);
                        } else {
                            powerPoint.setCourseCanvasHeight(toInt(value));
                        }
                    }
                    break;
                case "pdfPath":
                    if (pdf != null) {
                        pdf.setPdfPath(value);
                    }
                    break;
                case "pdfLocal":
                    if (pdf != null) {
                        // Only "false", in any case, turns local off: "FALSE" gives false, while
                        // "no" or an empty value gives true.
                        pdf.setLocal(!"false".equalsIgnoreCase(value));
                    }
                    break;
                case "coverListData":
                    if (pdf != null) {
                        pdf.setCoverListData(value);
                    }
                    break;
                default:
                    break;
            }
        }
        return entity;
    }

    /**
     * Numbers are parsed as double and truncated, so "40.7" gives 40, "1e3" gives 1000 and "abc"
     * gives 0; values beyond int range are clamped by the cast.
     */
    private static int toInt(String value) {
        try {
            return (int) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Same rule as toInt with a long result, used for totalTime in ms.
     */
    private static long toLong(String value) {
        try {
            return (long) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The sections, in the order of the course file. */
    public List<BaseSectionEntity> getEntities() {
        return entities;
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside the list, which means any index when
     * reading left the list empty.
     */
    public BaseSectionEntity getSection(int index) {
        return entities.get(index);
    }

    public boolean isEmpty() {
        return entities.isEmpty();
    }

    public boolean isInitError() {
        return isInitError;
    }

    public void setInitError(boolean initError) {
        isInitError = initError;
    }

    public String getName() {
        return name;
    }

    public String getCourseWareType() {
        return courseWareType;
    }

    public String getSubCourseType() {
        return subCourseType;
    }

    public int getHandWritingType() {
        return handWritingType;
    }

    public int getCourseCanvasWidth() {
        return courseCanvasWidth;
    }

    public int getCourseCanvasHeight() {
        return courseCanvasHeight;
    }

    public int getCourseFullHeight() {
        return courseFullHeight;
    }
}
