/*
 * Describes one picture region read from a key=value text file at unZipPath plus path. initEntity
 * trims each line and matches it by prefix. X1 and Y1 set left and top. X2 and Y2 set width and
 * height as differences from the current left and top, so they depend on X1 and Y1 appearing
 * earlier. A value of the form Graphic=[...] becomes graphic, with the brackets stripped and
 * backslashes turned into slashes. Any other Graphic= value becomes image. Left and top default to
 * 21 and width and height to 0 when their keys are absent.
 */
package com.xh.player.model;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Serializable;

public class PictureEntity implements Serializable {

    private static final String TAG = "PictureEntity";

    /**
     * setGraphic only accepts a value longer than this, so at least one character remains between
     * the two stripped ends.
     */
    private final int TWO = 2;

    private static final String KEY_X1 = "X1=";

    private static final String KEY_Y1 = "Y1=";

    private static final String KEY_X2 = "X2=";

    private static final String KEY_Y2 = "Y2=";

    private static final String KEY_GRAPHIC = "Graphic=[";

    private static final String KEY_GRAPHIC_2 = "Graphic=";

    /**
     * Used when the file has no X1 line, and also as the base for width if X2 comes first.
     */
    private float left = 21f;

    private float top = 21f;

    /**
     * Stays 0 unless an X2 line is present; height likewise needs Y2.
     */
    private float width;

    private float height;

    private String graphic;

    private String image;

    private String path;

    public PictureEntity(String path) {
        this.path = path;
    }


    public void initEntity(String unZipPath) {
        String filePath = unZipPath + File.separator + path;
        BufferedReader br = null;
        try {
            br = new BufferedReader(new FileReader(
                    new File(filePath)));
            String line = br.readLine();

            while (line != null) {
                line = line.trim();
                // This chain replaces line with the text after the key, so the chain below tests
                // that value, not the key. For example "X1=10" becomes "10" and matches nothing
                // further.
                if (line.startsWith(KEY_X1)) {
                    line = line.substring(KEY_X1.length());
                    if (line.length() > 0) {
                        // A non-numeric value throws NumberFormatException, which the IOException
                        // catch does not handle, so it leaves initEntity.
                        setLeft(Float.parseFloat(line));
                    }
                } else if (line.startsWith(KEY_Y1)) {
                    line = line.substring(KEY_Y1.length());
                    if (line.length() > 0) {
                        setTop(Float.parseFloat(line));
                    }
                }
                // Width is derived from the left already read, e.g. X1=10 then X2=110 gives width
                // 100.
                if (line.startsWith(KEY_X2)) {
                    String pos = line.substring(KEY_X2.length());
                    if (pos.length() > 0) {
                        setWidth(Float.parseFloat(pos) - getLeft());
                    }
                } else if (line.startsWith(KEY_Y2)) {
                    String pos = line.substring(KEY_Y2.length());
                    if (pos.length() > 0) {
                        setHeight(Float.parseFloat(pos) - getTop());
                    }
                } else if (line.startsWith(KEY_GRAPHIC)) {
                    // Cutting by the shorter key keeps the brackets, e.g. "Graphic=[a\b.png]"
                    // leaves "[a\b.png]", which setGraphic turns into "a/b.png".
                    line = line.substring(KEY_GRAPHIC_2.length()); //保留开头的 [

                    setGraphic(line);
                } else if (line.startsWith(KEY_GRAPHIC_2)) {
                    line = line.substring(KEY_GRAPHIC_2.length());
                    if (line.length() > 0) {
                        // An empty value leaves image as it was.
                        image = line;
                    }
                }
                line = br.readLine();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public float getLeft() {
        return left;
    }

    public void setLeft(float left) {
        this.left = left;
    }

    public float getTop() {
        return top;
    }

    public void setTop(float top) {
        this.top = top;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public String getGraphic() {
        return graphic;
    }

    public String getImage() {
        return image;
    }

    public String getPath() {
        return path;
    }

    public void setGraphic(String graphic) {
        //去除首尾字符
        if (graphic != null && graphic.length() > TWO) {
            // The regex "\\\\" matches one backslash. A value of two or fewer characters, such as
            // "[]", is ignored, and graphic keeps its earlier value.
            this.graphic = graphic.substring(1, graphic.length() - 1).replaceAll("\\\\", "/");
        }
    }

    public boolean hasGraphic() {
        // True only for a non-empty stripped graphic, so an unset or rejected value reports false.
        return (graphic != null && graphic.length() > 0);
    }

    public boolean hasImage() {
        return (image != null && image.length() > 0);
    }

}
