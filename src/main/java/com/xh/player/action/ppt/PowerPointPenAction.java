/*
 * Records one pen sample in the PPT player, together with optional picture, video and geometric
 * data, and serializes it as one long comma-separated line. Pen coordinates, status, size, color,
 * pressure and time come from the inherited pen data. This class adds page index, scroll offsets,
 * picture bounds and path, video path and title, and geometric points. The two-argument setPicPath
 * builds a standardized picture location, and serialize writes only its last segment, giving the
 * picture priority over the video path.
 */
package com.xh.player.action.ppt;

import android.text.TextUtils;

import com.xh.player.action.base.BasePenAction;

import java.io.File;

/**
 * PPT播放器 落笔轨迹操作记录
 */
public class PowerPointPenAction extends BasePenAction implements PowerPointAction{

    private final static String TAG = "Action";

    /**
     * Subdirectory name that setPicPath(path, name) inserts between the base path and the file
     * name.
     */
    public static final String DIRECTORY_STANDARDPICTURE = "StandardPicture";

    private static final int STANDARD_PEN_SIZE = 2;

    /**
     * 页索引
     */
    private int pptIndex;

    /**
     * 本页ppt移动的scrollX
     */
    private int scrollX;

    /**
     * 本页ppt移动的scrollY
     */
    private int scrollY;

    /**
     * 画图的路径
     */
    private String picPath;

    /**
     * 视频的路径
     */
    private String videoPath;

    /**
     * 视频是否播放过
     */
    private boolean videoHasPlayed;

    /**
     * 画图的left
     */
    private float picLeft;

    /**
     * 画图的top
     */
    private float picTop;

    /**
     * 画图的宽
     */
    private float picWidth;

    /**
     * 画图的高
     */
    private float picHeight;

    /**
     * 是否有图片
     */
    private boolean hasPic;

    /**
     *  视频标题
     */
    private String videoTitle;

    /**
     * 视频的时间
     */
    private long videoAddTime;

    // 几何图形
    private String geometricPoints;

    /**
     * Stores the path unchanged, unlike the two-argument overload, which builds the standardized
     * location.
     */
    public void setPicPath(String path) {
        picPath = path;
    }

    public int getScrollX() {
        return scrollX;
    }

    public void setScrollX(int scrollX) {
        this.scrollX = scrollX;
    }

    public int getScrollY() {
        return scrollY;
    }

    public void setScrollY(int scrollY) {
        this.scrollY = scrollY;
    }

    /**
     * Returns an empty string for null, so serialize writes an empty geometric field instead of
     * the text null.
     */
    public String getGeometricPoints() {
        if (geometricPoints == null) {
            return "";
        }
        return geometricPoints;
    }

    public void setGeometricPoints(String geometricPoints) {
        this.geometricPoints = geometricPoints;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getPicPath() {
        return picPath;
    }

    /**
     * 标准化图片存储位置目录
     *
     * @param path
     * @param name
     */
    public void setPicPath(String path, String name) {
        // With a separator of /, path /data/note and name a.png give
        // /data/note/StandardPicture/a.png.
        picPath = path + File.separator + DIRECTORY_STANDARDPICTURE + File.separator + name;
    }

    /**
     * Returns the file name after the last separator, without the separator itself. For example,
     * /x/StandardPicture/a.png gives a.png. A null path gives an empty string, and a path with no
     * separator gives the whole path, because lastIndexOf returns -1 and the start index becomes
     * 0.
     */
    public String getRelativePath() {
        if (picPath == null) {
            return "";
        } else {
            String relativePath = picPath.substring(picPath.lastIndexOf(File.separator) + 1, picPath.length());
            return relativePath;
        }
    }

    public float getPicLeft() {
        return picLeft;
    }

    public void setPicLeft(float picLeft) {
        this.picLeft = picLeft;
    }

    public float getPicTop() {
        return picTop;
    }

    public void setPicTop(float picTop) {
        this.picTop = picTop;
    }

    public float getPicWidth() {
        return picWidth;
    }

    public void setPicWidth(float picWidth) {
        this.picWidth = picWidth;
    }

    public float getPicHeight() {
        return picHeight;
    }

    public void setPicHeight(float picHeight) {
        this.picHeight = picHeight;
    }

    public boolean isHasPic() {
        return hasPic;
    }

    public void setHasPic(boolean hasPic) {
        this.hasPic = hasPic;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public long getVideoAddTime() {
        return videoAddTime;
    }

    public void setVideoAddTime(long videoAddTime) {
        this.videoAddTime = videoAddTime;
    }

    public boolean isVideoHasPlayed() {
        return videoHasPlayed;
    }

    public void setVideoHasPlayed(boolean videoHasPlayed) {
        this.videoHasPlayed = videoHasPlayed;
    }

    @Override
    public int getPptIndex() {
        return pptIndex;
    }

    @Override
    public void setPptIndex(int pptIndex) {
        this.pptIndex = pptIndex;
    }

    @Override
    public void serialize(StringBuilder playWriter) {
        super.serialize(playWriter);
        // Fixed markers stand in for some fields: 0 for document type and for drawing state,
        // clWhite for rubber color, and two zeros inside the picture block. Time appears three
        // times in the full line. The picture flag is computed from the path, not from hasPic, and
        // is 1 only when the path is neither null nor empty. Picture right and bottom are derived,
        // so left 100 with width 40 gives 140.
        playWriter.append(getAction().getValue()).append(",")
                .append(getAxisX()).append(",")
                .append(getAxisY()).append(",")
                .append(0).append(",")   // 文档类型 为表示符0
                .append(getTime()).append(",")
                .append(getScrollX()).append(",")
                .append(getScrollY()).append(",")
                .append(0).append(",") // 绘图状态, 表识符0
                .append(getStatus()).append(",")
                .append(getPenSize()).append(",")
                .append(getRubberSize()).append(",") // 橡皮
                .append(getPenColor()).append(",") // 颜色
                .append("clWhite").append(",") // 橡皮颜色clWhite
                .append(getTime()).append(",") // 时间
                .append(TextUtils.isEmpty(getPicPath())?"0": "1").append(",")
                .append(getPicLeft()).append(",") // 图片
                .append(getPicTop()).append(",") // 图片
                .append(0).append(",") // 图片
                .append(0).append(",") // 图片
                .append(getPicLeft() + getPicWidth()).append(",") // 图片
                .append(getPicTop() + getPicHeight()).append(","); // 图片
        // The picture path takes priority: when it is set, only its last segment with the leading
        // separator is kept, such as /a.png. Otherwise a non-empty video path is written whole. If
        // neither is set, path keeps the null or empty picture value, and a null is appended as
        // the text null.
        String path = getPicPath();
        if (!TextUtils.isEmpty(path)) {
            path = path.substring(path.lastIndexOf(File.separator));
        } else if (!TextUtils.isEmpty(getVideoPath())){
            path = getVideoPath();
        }

        // Tail order is picture or video path, time again, video title, pressure, page index,
        // geometric points. A null video title becomes the text null, while geometric points fall
        // back to an empty string.
        playWriter.append(path).append(",") // 图片或视频
                .append(getTime()).append(",")
                .append(getVideoTitle()).append(",") // 视频标题
                .append(getPressure()).append(",")
                .append(getPptIndex()).append(",")
                .append(getGeometricPoints()).append(",")
                .append("\n");
    }
}
