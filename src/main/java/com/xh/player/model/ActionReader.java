/*
 * Turns one tokenized trajectory record into a filled-in action object for playback.
 * switchReadAction stores the caller's MouseAction on an ActionStringTokenizer and creates a new
 * action instance chosen by that enum. Java overload resolution then sends the instance to the
 * matching private readAction, which walks the tokens by position and calls the action's setters.
 * Each reader first sets the action type from the dispatcher's MouseAction; all but the PDF area
 * reader let a token at position 0 replace it, and unknown positions are discarded. Pen and rubber
 * sizes and every picture and thumbnail path depend on the section given to the constructor. Float
 * parsing goes through a string cache that this reader keeps across all calls.
 */
package com.xh.player.model;

import android.graphics.RectF;
import android.text.TextUtils;

import com.xh.player.action.base.BaseAction;
import com.xh.player.action.base.BaseCanvasZoomAction;
import com.xh.player.action.base.BaseStrokeAction;
import com.xh.player.action.base.HandWritingLayerAction;
import com.xh.player.action.pdf.PDFAreaAction;
import com.xh.player.action.pdf.PDFClearCanvasAction;
import com.xh.player.action.pdf.PDFGeometricViewAction;
import com.xh.player.action.pdf.PDFPenAction;
import com.xh.player.action.pdf.PDFRecoveryAction;
import com.xh.player.action.pdf.PDFRevokeAction;
import com.xh.player.action.pdf.PDFScrollAction;
import com.xh.player.action.pdf.PDFStrokesAction;
import com.xh.player.action.pdf.PDFZoomAction;
import com.xh.player.action.pdf.PdfPicDelAction;
import com.xh.player.action.pdf.PdfPicInsertAction;
import com.xh.player.action.ppt.ExplainHandwritingLayerAction;
import com.xh.player.action.ppt.PageCanvasMatrixAction;
import com.xh.player.action.ppt.PageChangeAction;
import com.xh.player.action.ppt.PageChangeHandWritingParamAction;
import com.xh.player.action.ppt.PageHandwritingLayerAction;
import com.xh.player.action.ppt.PowerPointAreaAction;
import com.xh.player.action.ppt.PowerPointClearCanvasAction;
import com.xh.player.action.ppt.PowerPointDraftHandWritingParamAction;
import com.xh.player.action.ppt.PowerPointEffectAction;
import com.xh.player.action.ppt.PowerPointFullScreenAction;
import com.xh.player.action.ppt.PowerPointMediaAction;
import com.xh.player.action.ppt.PowerPointPenAction;
import com.xh.player.action.ppt.PowerPointRecoveryAction;
import com.xh.player.action.ppt.PowerPointRevokeAction;
import com.xh.player.action.ppt.PowerPointStrokeAction;
import com.xh.player.action.ppt.VideoDeleteAction;
import com.xh.player.action.ppt.VideoInsertAction;
import com.xh.player.action.ppt.VideoPauseAction;
import com.xh.player.action.ppt.VideoStartAction;
import com.xh.player.action.ppt.VideoVolumeAction;
import com.xh.player.util.ColorUtil;
import com.xh.player.util.GeometryViewStroke;
import com.xh.player.util.StringUtils;

import java.io.File;
import java.util.HashMap;
import java.util.StringTokenizer;

/**
 * 轨迹读取
 */
public class ActionReader {
    /**
     * Supplies the course version code that decides how pen and rubber sizes are read, and the
     * directory that picture, thumbnail and PDF picture paths are built under.
     */
    private final BaseSectionEntity sectionEntity;

    /**
     * Keeps the section for the reader's whole life. The float cache further down also belongs to
     * the instance, so reusing one reader for many records shares that cache among them.
     */
    public ActionReader(BaseSectionEntity sectionEntity) {
        this.sectionEntity = sectionEntity;
    }

    /**
     * 读取每一条轨迹
     *
     * @param tokenizer  轨迹字符串
     * @param mouseAction 轨迹事件
     * @return 轨迹
     */
    public BaseAction switchReadAction(ActionStringTokenizer tokenizer, MouseAction mouseAction) {
        // Stays null when the MouseAction matches none of the cases below, so callers get null for
        // any enum value this switch does not list. A null MouseAction never gets that far: a
        // switch on a null enum throws NullPointerException.
        BaseAction action = null;
        // Set before dispatch because every readAction takes the action's starting type from it.
        // The tokenizer must be new, because its position counter is never reset.
        tokenizer.setMouseAction(mouseAction);
        switch (mouseAction) {
            // These nine events share one positional layout and are all parsed into a
            // PowerPointPenAction. The concrete event is kept through the action field, either the
            // dispatcher's value or the token at position 0.
            case LBUTTONDOWN:    //鼠标左键按下
            case MOUSEMOVE:      //鼠标移动
            case LBUTTONUP:        //鼠标左键释放
            case WM_VSCROLL:    //滚动条
            case WM_INSERT_STANDARDPICTURES:
            case WM_INSERT_STANDARDPICTURES_STATIC:
            case WM_DELETE_PICTURES:
            case WM_INSERT_STANDARDVIDEO:
            case WM_GEOMETRIC_VIEW://图形事件
                // The compile-time type of the new instance selects the readAction overload. No
                // overload takes a plain BaseAction, so every new case needs both a concrete
                // instance here and a matching reader below.
                action = readAction(new PowerPointPenAction(), tokenizer);
                break;
            case STROKES_ACTION:    //刷新笔迹
                action = readAction(new BaseStrokeAction(), tokenizer);
                break;
            case PPT_STROKES_ACTION: //刷新PPT笔迹
                action = readAction(new PowerPointStrokeAction(), tokenizer);
                break;
            case WM_PPT_ANIMATION:  //动画特效
                action = readAction(new PowerPointEffectAction(), tokenizer);
                break;
            case WM_PPT_FULLSCREEN://全屏事件
                action = readAction(new PowerPointFullScreenAction(), tokenizer);
                break;
            case WM_PPT_MEDIA_ACTION:
                action = readAction(new PowerPointMediaAction(), tokenizer);
                break;
            case CLEAR_CANVAS://清除当前页画布
                action = readAction(new PowerPointClearCanvasAction(), tokenizer);
                break;
            // The three area operations share PowerPointAreaAction. The reader turns the specific
            // operation into a numeric action type instead of using separate classes.
            case AREA_CLEAR:   //橡皮
            case AREA_MOVE:     //框选移动
            case AREA_COPY:    //框选复制
                action = readAction(new PowerPointAreaAction(), tokenizer);
                break;
            case HANDWRITING_REVOKE://撤销每页画笔
                action = readAction(new PowerPointRevokeAction(), tokenizer);
                break;
            case HANDWRITING_RECOVERY://恢复每页画笔
                action = readAction(new PowerPointRecoveryAction(), tokenizer);
                break;
            // Down, move and up pen events on PDF pages share one reader and one layout. Only the
            // action field tells them apart afterwards.
            case PDF_PEN_DOWN:
            case PDF_PEN_MOVE:
            case PDF_PEN_UP:
                action = readAction(new PDFPenAction(), tokenizer);
                break;
            case PDF_GEOMETRIC_VIEW:
                action = readAction(new PDFGeometricViewAction(), tokenizer);
                break;
            case PDF_SCROLL:
                action = readAction(new PDFScrollAction(), tokenizer);
                break;
            case PDF_ZOOM:
                action = readAction(new PDFZoomAction(), tokenizer);
                break;
            case PDF_STROKES_ACTION:
                action = readAction(new PDFStrokesAction(), tokenizer);
                break;
            case PDF_CLEAR_CANVAS:
                action = readAction(new PDFClearCanvasAction(), tokenizer);
                break;
            // The PDF area operations, like the PPT ones, share one class and are told apart by a
            // numeric type assigned at the end of the reader.
            case PDF_AREA_CLEAR:
            case PDF_AREA_COPY:
            case PDF_AREA_MOVE:
                action = readAction(new PDFAreaAction(), tokenizer);
                break;
            case PDF_REVOKE:
                action = readAction(new PDFRevokeAction(), tokenizer);
                break;
            case PDF_RECOVERY:
                action = readAction(new PDFRecoveryAction(), tokenizer);
                break;
            case PDF_PIC_INSERT:
                action = readAction(new PdfPicInsertAction(), tokenizer);
                break;
            case PDF_PIC_DEL:
                action = readAction(new PdfPicDelAction(), tokenizer);
                break;
            case VIDEO_INSERT:
                action = readAction(new VideoInsertAction(), tokenizer);
                break;
            case VIDEO_START:
                action = readAction(new VideoStartAction(), tokenizer);
                break;
            case VIDEO_PAUSE:
                action = readAction(new VideoPauseAction(), tokenizer);
                break;
            case VIDEO_DELETE:
                action = readAction(new VideoDeleteAction(), tokenizer);
                break;
            case VIDEO_VOLUME:
                action = readAction(new VideoVolumeAction(), tokenizer);
                break;
            // One zoom reader serves this event; its layout matches the PDF zoom reader field for
            // field.
            case CANVAS_ZOOM:
                action = readAction(new BaseCanvasZoomAction(), tokenizer);
                break;
            case PPT_CANVAS_MATRIX:
                action = readAction(new PageCanvasMatrixAction(), tokenizer);
                break;
            case PPT_PAGE_CHANGE:
                action = readAction(new PageChangeAction(), tokenizer);
                break;
            case HANDWRITING_LAYER_ACTION:
                action = readAction(new HandWritingLayerAction(), tokenizer);
                break;
            case PPT_HANDWRITING_LAYER_ACTION:
                action = readAction(new PageHandwritingLayerAction(), tokenizer);
                break;
            case EXPLAIN_HANDWRITING_LAYER_ACTION:
                action = readAction(new ExplainHandwritingLayerAction(), tokenizer);
                break;
            case PAGE_CHANGE_HANDWRITING_PARAM_ACTION:
                action = readAction(new PageChangeHandWritingParamAction(), tokenizer);
                break;
            case PPT_DRAFT_HANDWRITING_PARAM_ACTION:
                action = readAction(new PowerPointDraftHandWritingParamAction(), tokenizer);
                break;
        }
        return action;
    }

    /**
     * ppt
     * 画笔移动信息 Mouse_Move, 线段信息
     */
    private BaseAction readAction(PowerPointPenAction action, ActionStringTokenizer tokenizer) {
        // The type is set from the dispatcher first, so it is present even when the record has no
        // token at position 0. The tokenizer counts consumed tokens, so getIndex() is the
        // zero-based position of the token about to be read. For example, after three nextToken()
        // calls it returns 3, a position this layout skips through default.
        action.setAction(tokenizer.getMouseAction());
        // Each case must consume exactly one token. A case that read none would be entered again
        // forever; one that read two would shift every later field. Parse failures such as
        // NumberFormatException are not caught here and escape switchReadAction.
        while (tokenizer.hasMoreElements()) {
            switch (tokenizer.getIndex()) {
                case 0:
                    // A token at position 0 overrides the starting type. What an unrecognised name
                    // becomes is decided by MouseAction.toEnum.
                    action.setAction(MouseAction.toEnum(tokenizer.nextToken()));
                    break;
                case 1:
                    // Coordinates go through the cached parseFloat, so a coordinate string that
                    // repeats across records is parsed only once per reader.
                    action.setAxisX(parseFloat(tokenizer.nextToken()));
                    break;
                case 2:
                    action.setAxisY(parseFloat(tokenizer.nextToken()));
                    break;
                case 4:
                    // Time is read here and again at position 13. Setters run in token order, so
                    // when both are present the value at 13 wins.
                    action.setTime(Long.parseLong(tokenizer.nextToken()));
                    break;
                case 5:
                    // Scroll offsets may arrive as decimals. The cast truncates toward zero, so
                    // "12.9" gives 12 and "-3.7" gives -3.
                    action.setScrollX((int) parseFloat(tokenizer.nextToken()));
                    break;
                case 6:
                    action.setScrollY((int) parseFloat(tokenizer.nextToken()));
                    break;
                case 8:
                    // Status is also parsed as a float and truncated, so a status written as "1.0"
                    // still gives 1.
                    action.setStatus((int) parseFloat(tokenizer.nextToken()));
                    break;
                case 9: {
                    // The token is consumed whatever the version, which keeps later positions
                    // aligned. Courses below version 122 ignore it and get a fixed pen size of 2;
                    // from 122 on the recorded float is used.
                    String token = tokenizer.nextToken();
                    action.setPenSize(sectionEntity.getCourseVersionCode() >= 122 ? parseFloat(token) : 2);
                    break;
                }
                case 10: {
                    // Below course version 220 the recorded value is ignored and 20 is used. From
                    // 220 on the token must be an integer string, since Integer.parseInt rejects
                    // "20.0" with NumberFormatException.
                    String token = tokenizer.nextToken();
                    action.setRubberSize(sectionEntity.getCourseVersionCode() >= 220 ? Integer.parseInt(token) : 20);
                    break;
                }
                case 11:
                    // The color token is converted by ColorUtil.toColor; its expected format is
                    // whatever that utility accepts.
                    action.setPenColor(ColorUtil.toColor(tokenizer.nextToken()));
                    break;
                case 13:
                    action.setTime(Long.parseLong(tokenizer.nextToken()));
                    break;
                case 14:
                    // Only the exact string "1" marks a picture. Any other value leaves hasPic
                    // false, so positions 15, 16, 19 and 20 are skipped and position 21 is read as
                    // a video path.
                    action.setHasPic("1".equals(tokenizer.nextToken()));
                    break;
                case 15:
                    // Picture fields are stored only when position 14 said so. The token is
                    // consumed in both branches so that the index stays in step.
                    if (action.isHasPic()) {
                        action.setPicLeft(parseFloat(tokenizer.nextToken()));
                    } else {
                        tokenizer.nextToken();
                    }
                    break;
                case 16:
                    if (action.isHasPic()) {
                        action.setPicTop(parseFloat(tokenizer.nextToken()));
                    } else {
                        tokenizer.nextToken();
                    }
                    break;
                case 19:
                    if (action.isHasPic()) {
                        // Position 19 holds the right edge, not a width. The width is worked out
                        // from the left edge read at 15: left 120 and right 470 give a width of
                        // 350. This depends on position 15 coming before 19 in the record.
                        action.setPicWidth(parseFloat(tokenizer.nextToken()) - action.getPicLeft());
                    } else {
                        tokenizer.nextToken();
                    }
                    break;
                case 20:
                    // The height is worked out the same way, as bottom edge minus the top edge
                    // from position 16. For example, top 80 and bottom 300 give a height of 220.
                    if (action.isHasPic()) {
                        //noinspection SuspiciousNameCombination
                        action.setPicHeight(parseFloat(tokenizer.nextToken()) - action.getPicTop());
                    } else {
                        tokenizer.nextToken();
                    }
                    break;
                case 21: {
                    // Position 21 does two jobs. With a picture it is a file name resolved against
                    // the section directory; without one it is kept as a video path.
                    String token = tokenizer.nextToken();
                    if (action.isHasPic()) {
                        action.setPicPath(sectionEntity.getDirectoryAbsolutePath(), token);
                    } else {
                        if (token != null) {
                            action.setVideoPath(token);
                        }
                    }
                    break;
                }
                case 23:
                    // The title is stored exactly as tokenized. A title containing a delimiter
                    // would already have been split into separate tokens.
                    action.setVideoTitle(tokenizer.nextToken());
                    break;
                case 24:  //鼠标压感
                    // Pressure is optional. TextUtils.isEmpty treats null and "" alike, and in
                    // both cases the action's pressure is left as it was.
                    String pressureToken = tokenizer.nextToken();
                    if (!TextUtils.isEmpty(pressureToken)) {
                        action.setPressure(parseFloat(pressureToken));
                    }
                    break;
                case 25: {
                    String token = tokenizer.nextToken();
                    // The slide index is optional here. When it is present it must be a plain
                    // integer, or Integer.parseInt throws.
                    if (token != null && (!TextUtils.isEmpty(token))) {
                        action.setPptIndex(Integer.parseInt(token));
                    }
                    break;
                }
                case 26: {
                    String token = tokenizer.nextToken();
                    // The raw geometric string is kept, and its rectangle points replace the
                    // coordinates from positions 1 and 2. Elements 2 and 3 of the returned array
                    // become axis X and Y, so the array must hold at least four values or
                    // ArrayIndexOutOfBoundsException escapes.
                    action.setGeometricPoints(token);
                    float[] floats = GeometryViewStroke.getGeometryViewRectPoints(token);
                    action.setAxisX(floats[2]);
                    action.setAxisY(floats[3]);
                    break;
                }
                // Positions with no case, such as 3, 7 and 12 in this layout, are read and thrown
                // away. This keeps the counter moving through fields this reader does not use.
                default:
                    tokenizer.nextToken();
                    break;
            }
        }
        return action;
    }

    /**
     * pdf批注，画笔移动信息 Mouse_Move, 线段信息
     */
    private BaseAction readAction(PDFPenAction action, ActionStringTokenizer tokenizer) {
        // PDF pen records use a shorter layout than the PPT pen: status at 3, time at 4, size at 5
        // with no version check, color at 6, pressure at 7, rubber at 8 and page at 9.
        action.setAction(tokenizer.getMouseAction());
        while (tokenizer.hasMoreElements()) {
            switch (tokenizer.getIndex()) {
                case 0:
                    action.setAction(MouseAction.toEnum(tokenizer.nextToken()));
                    break;
                case 1:
                    action.setAxisX(parseFloat(tokenizer.nextToken()));
                    break;
                case 2:
                    action.setAxisY(parseFloat(tokenizer.nextToken()));
                    break;
                case 3:
                    // Status is parsed as a float and truncated toward zero, as in the PPT pen
                    // reader.
                    action.setStatus((int) parseFloat(tokenizer.nextToken()));
                    break;
                case 4:
                    action.setTime(Long.parseLong(tokenizer.nextToken()));
                    break;
                case 5:
                    action.setPenSize(parseFloat(tokenizer.nextToken()));
                    break;
                case 6:
                    action.setPenColor(ColorUtil.toColor(tokenizer.nextToken()));
                    break;
                case 7: {
                    String token = tokenizer.nextToken();
                    // Pressure is optional here too; an empty token leaves the previous value in
                    // place.
                    if (!TextUtils.isEmpty(token)) {
                        action.setPressure(parseFloat(token));    //鼠标压感
                    }
                    break;
                }
                case 8:
                    // When present, rubber width must be an integer string. Unlike the PPT reader
                    // it is not gated by course version and gets no default, so an empty token
                    // simply leaves it unchanged.
                    String token = tokenizer.nextToken();
                    if (!TextUtils.isEmpty(token)) {
                        action.setRubberSize(Integer.parseInt(token));//橡皮宽度
                    }
                    break;
                case 9:
                    // The page index is required. An empty or non-numeric token throws
                    // NumberFormatException out of switchReadAction.
                    action.setPageIndex(Integer.parseInt(tokenizer.nextToken()));
                    break;
                default:
                    tokenizer.nextToken();
                    break;
            }
        }
        return action;
    }

    /**
     * pdf批注，几何图形信息
     */
    private BaseAction readAction(PDFGeometricViewAction action, ActionStringTokenizer tokenizer) {
        // In geometric shape records, position 3 is skipped, the shape string sits at 7, the page
        // at 8 and the status at 9. This order differs from the pen layout, where status comes
        // before time.
        action.setAction(tokenizer.getMouseAction());
        while (tokenizer.hasMoreElements()) {
            switch (tokenizer.getIndex()) {
                case 0:
                    action.setAction(MouseAction.toEnum(tokenizer.nextToken()));
                    break;
                case 1:
                    action.setAxisX(parseFloat(tokenizer.nextToken()));
                    break;
                case 2:
                    action.setAxisY(parseFloat(tokenizer.nextToken()));
                    break;
                case 4:
                    action.setTime(Long.parseLong(tokenizer.nextToken()));
                    break;
                case 5:
                    action.setPenSize(parseFloat(tokenizer.nextToken()));
                    break;
                case 6:
                    action.setPenColor(ColorUtil.toColor(tokenizer.nextToken()));
                    break;
                case 7:
                    // The raw string is kept, and its rectangle points at elements 2 and 3
                    // overwrite the coordinates read at positions 1 and 2. This holds only because
                    // position 7 comes after them.
                    String token = tokenizer.nextToken();
                    action.setGeoStroke(token);
                    float[] floats = GeometryViewStroke.getGeometryViewRectPoints(token);
                    action.setAxisX(floats[2]);
                    action.setAxisY(floats[3]);
                    break;
                case 8:
                    // The page index is required; a missing or non-integer value makes the whole
                    // read throw.
                    action.setPageIndex(Integer.parseInt(tokenizer.nextToken()));
                    break;
                case 9:
                    // Status comes last in this layout and is truncated from a float, like the pen
                    // readers.
                    action.setStatus((int) parseFloat(tokenizer.nextToken()));
                    break;

                default:
                    tokenizer.nextToken();
                    break;
            }
        }
        return action;
    }

    /**
     * Clear-canvas records carry only the time at 1 and an optional slide index at 2; any further
     * tokens are discarded.
     */
    private BaseAction readAction(PowerPointClearCanvasAction action, ActionStringTokenizer tokenizer) {
        action.setAction(tokenizer.getMouseAction());
        while (tokenizer.hasMoreElements()) {
            switch (tokenizer.getIndex()) {
                case 0:
                    action.setAction(MouseAction.toEnum(tokenizer.nextToken()));
                    break;
                case 1://时间
                    action.setTime(Long.parseLong(tokenizer.nextToken()));
                    break;
                case 2: {
                    String token = tokenizer.nextToken();
                    if (token != null && (!TextUtils.isEmpty(token))) {
                        action.setPptIndex(Integer.parseInt(token));
                    }
                    break;
                }
                default:
                    tokenizer.nextToken();
                    break;
            }
        }
        return action;
    }

    /**
     * 清除指定pdf页面画笔
     */
    private BaseAction readAction(PDFClearCanvasAction action, ActionStringTokenizer tokenizer) {
        // The PDF variant requires the page at position 2, with no empty check, unlike the
        // optional slide index on the PPT side.
        action.setAction(tokenizer.getMouseAction());
        while (tokenizer.hasMoreElements()) {
            switch (tokenizer.getIndex()) {
                case 0:
                    action.setAction(MouseAction.toEnum(tokenizer.nextToken()));
                    break;
                case 1://时间
                    action.setTime(Long.parseLong(tokenizer.nextToken()));
                    break;
                case 2://pdf页面
                    action.setPageIndex(Integer.parseInt(tokenizer.nextToken()));
                    break;
                default:
                    tokenizer.nextToken();
                    break;
            }
        }
        return action;
    }

    /** 框选 */
    private BaseAction readAction(PowerPointAreaAction action, ActionStringTokenizer tokenizer) {
        // Area records hold a rectangle at positions 2 to 5, a move offset at 6 and 7, a scroll at
        // 8 and 9, and an optional slide index at 10.
        action.setAction(tokenizer.getMouseAction());
        // The rectangle is given to the action before the loop, and its fields are then written
        // one per position. It always has four edges, starting from zero when the record stops
        // early.
        RectF rectF = new RectF();
        action.setRectF(rectF);
        while (tokenizer.hasMoreElements()) {
            switch (tokenizer.getIndex()) {
                case 0:
                    action.setAction(MouseAction.toEnum(tokenizer.nextToken()));
                    // The numeric type is set right away so it matches the token: clear is 2, copy
                    // 3 and move 4. Any other enum value leaves the type unchanged.
                    switch (action.getAction()) {
                        case AREA_CLEAR:
                            action.setActionType(2);
                            break;
                        case AREA_MOVE:
                            action.setActionType(4);
                            break;
                        case AREA_COPY:
                            action.setActionType(3);
                            break;
                    }
                    break;
                case 1:
                    action.setTime(Long.parseLong(tokenizer.nextToken()));
                    break;
                case 2:
                    // Edges are stored as read and never sorted, so a record whose right edge is
                    // smaller than its left produces an inverted rectangle.
                    rectF.left = parseFloat(tokenizer.nextToken());
                    break;
                case 3:
                    rectF.top = parseFloat(tokenizer.nextToken());
                    break;
                case 4:
                    rectF.right = parseFloat(tokenizer.nextToken());
                    break;
                case 5:
                    rectF.bottom = parseFloat(tokenizer.nextToken());
                    break;
                case 6:
                    // The offsets are floats read through the cache and stored as they are.
                    action.setOffsetX(parseFloat(tokenizer.nextToken()));
                    break;
                case 7:
                    action.setOffsetY(parseFloat(tokenizer.nextToken()));
                    break;
                case 8:
                    // Scroll values are truncated toward zero, as in the pen reader.
                    action.setScrollX((int) parseFloat(tokenizer.nextToken()));
                    break;
                case 9:
                    action.setScrollY((int) parseFloat(tokenizer.nextToken()));
                    break;
                case 10: {
                    String token = tokenizer.nextToken();
                    // The slide index is optional and is parsed only when the token is not empty.
                    if (token != null && (!TextUtils.isEmpty(token))) {
                        action.setPptIndex(Integer.parseInt(token));
                    }
                    break;
                }
                default:
                    tokenizer.nextToken();
                    break;
            }
        }

        // This is repeated after the loop so that a record without a position-0 token still gets
        // its type from the dispatcher's MouseAction. The same numbers are used: clear 2, move 4,
        // copy 3.
        switch (action.getAction()) {
            case AREA_CLEAR:
                action.setActionType(2);
                break;
            case AREA_MOVE:
                action.setActionType(4);
                break;
            case AREA_COPY:
                action.setActionType(3);
                break;
        }
        return action;
    }

    /** pdf撤销 */
    private BaseAction readAction(PDFRevokeAction action, ActionStringTokenizer tokenizer) {
        // PDF revoke reads only the type and the time. Everything from position 2 on is discarded.
        action.setAction(tokenizer.getMouseAction());
        while (tokenizer.hasMoreElements()) {
            switch (tokenizer.getIndex()) {
                case 0:
                    action.setAction(MouseAction.toEnum(tokenizer.nextToken()));
                    break;
                case 1:
                    action.setTime(Long.parseLong(tokenizer.nextToken()));
                    break;
                default:
                    tokenizer.nextToken();
                    break;
            }
        }

        return action;
    }

    /** ppt撤销 */
    private BaseAction readAction(PowerPointRevokeAction action, ActionStringTokenizer tokenizer) {
        // PPT revoke adds an optional slide index at 2 to the PDF layout.
        action.setAction(tokenizer.getMouseAction());
        while (tokenizer.hasMoreElements()) {
            switch (tokenizer.getIndex()) {
                case 0:
                    action.setAction(MouseAction.toEnum(tokenizer.nextToken()));
                    break;
                case 1:
                    action.setTime(Long.parseLong(tokenizer.nextToken()));
                    break;
                case 2: {
                    String token = tokenizer.nextToken();
                    if (token != null && (!TextUtils.isEmpty(token))) {
                        action.setPptIndex(Integer.parseInt(token));
                    }
                    break;
                }
                default:
                    tokenizer.nextToken();
                    break;
            }
        }

        return action;
    }

    /** pdf恢复 */
    private BaseAction readAction(PDFRecoveryAction action, ActionStringTokenizer tokenizer) {
        // PDF recovery has the same layout as PDF revoke: type and time only.
        action.setAction(tokenizer.getMouseAction());
        while (tokenizer.hasMoreElements()) {
            switch (tokenizer.getIndex()) {
                case 0:
                    action.setAction(MouseAction.toEnum(tokenizer.nextToken()));
                    break;
                case 1:
                    action.setTime(Long.parseLong(tokenizer.nextToken()));
                    break;
                default:
                    tokenizer.nextToken();
                    break;
            }
        }

        return action;
    }

    /** ppt恢复 */
    private BaseAction readAction(PowerPointRecoveryAction action, ActionStringTokenizer tokenizer) {
        // PPT recovery has the same layout as PPT revoke, with an optional slide index at 2.
        action.setAction(tokenizer.getMouseAction());
        while (tokenizer.hasMoreElements()) {
            switch (tokenizer.getIndex()) {
                case 0:
                    action.setAction(MouseAction.toEnum(tokenizer.nextToken()));
                    break;
                case 1:
                    action.setTime(Long.parseLong(tokenizer.nextToken()));
                    break;
                case 2: {
                    String token = tokenizer.nextToken();
                    if (token != null && (!TextUtils.isEmpty(token))) {
                        action.setPptIndex(Integer.parseInt(token));
                    }
                    break;
                }
                default:
                    tokenizer.nextToken();
                    break;
            }
        }

        return action;
    }

    /**
     * ppt动画
     */
    private BaseAction readAction(PowerPointEffectAction action, ActionStringTokenizer tokenizer) {
        // Every field after position 0 is required. Slide, step and trigger must be integers, and
        // a non-numeric token ends the read with NumberFormatException.
        action.setAction(tokenizer.getMouseAction());
        while (tokenizer.hasMoreElements()) {
            switch (tokenizer.getIndex()) {
                case 0:
                    action.setAction(MouseAction.toEnum(tokenizer.nextToken()));
                    break;
                case 1:
                    action.setTime(Long.parseLong(tokenizer.nextToken()));
                    break;
                case 2:
                    action.setPptIndex(Integer.parseInt(tokenizer.nextToken()));
                    break;
                case 3:
                    action.setStep(Integer.parseInt(tokenizer.nextToken()));
                    break;
                case 4:
                    action.setTrigger(Integer.parseInt(tokenizer.nextToken()));
                    break;
                case 5:
                    // Only "1" sets the back flag; any other token, including "true", leaves it
                    // false.
                    action.setBack("1".equals(tokenizer.nextToken()));
                    break;
                default:
                    tokenizer.nextToken();
                    break;
            }
        }

        return action;
    }

    /**
     * ppt媒体事件
     */
    private BaseAction readAction(PowerPointMediaAction action, ActionStringTokenizer tokenizer) {
        // Media records hold the slide at 2, media type at 3, type at 4, index at 5, current time
        // at 6 and a long parameter at 7. All of them are required numbers.
        action.setAction(tokenizer.getMouseAction());
        while (tokenizer.hasMoreElements()) {
            switch (tokenizer.getIndex()) {
                case 0:
                    action.setAction(MouseAction.toEnum(tokenizer.nextToken()));
                    break;
                case 1://获取时间
                    action.setTime(Long.parseLong(tokenizer.nextToken()));
                    break;
                case 2:
                    action.setPptIndex(Integer.parseInt(tokenizer.nextToken()));
                    break;
                case 3:
                    action.setMediaType(Integer.parseInt(tokenizer.nextToken()));
                    break;
                case 4:
                    action.setType(Integer.parseInt(tokenizer.nextToken()));
                    break;
                case 5:
                    action.setIndex(Integer.parseInt(tokenizer.nextToken()));
                    break;
                case 6:
                    // The current time is parsed as an int, so a fractional value such as "1.5"
                    // throws instead of being truncated.
                    action.setCurrentTime(Integer.parseInt(tokenizer.nextToken()));
                    break;
                case 7:
                    // The parameter is read as a long, so values beyond the int range are accepted
                    // here.
                    action.setParam(Long.parseLong(tokenizer.nextToken()));
                    break;
                default:
                    tokenizer.nextToken();
                    break;
            }
        }

        return action;
    }

    /**
     * ppt全屏
     */
    private BaseAction readAction(PowerPointFullScreenAction action, ActionStringTokenizer tokenizer) {
        // Full-screen records carry time, slide and a flag; the flag is true only for the exact
        // token "1".
        action.setAction(tokenizer.getMouseAction());
        while (tokenizer.hasMoreElements()) {
            switch (tokenizer.getIndex()) {
                case 0:
                    action.setAction(MouseAction.toEnum(tokenizer.nextToken()));
                    break;
                case 1:
                    action.setTime(Long.parseLong(tokenizer.nextToken()));
                    break;
                case 2:
                    action.setPptIndex(Integer.parseInt(tokenizer.nextToken()));
                    break;
                case 3:
                    action.setFullScreen("1".equals(tokenizer.nextToken()));
                    break;
                default:
                    tokenizer.nextToken();
                    break;
            }
        }

        return action;
    }

    /**
     * pdf滚动
     */
    private BaseAction readAction(PDFScrollAction action, ActionStringTokenizer tokenizer) {
        // Position 3 is skipped. The offsets call Float.parseFloat directly, without the cache, so
        // every record parses them again.
        action.setAction(tokenizer.getMouseAction());
        while (tokenizer.hasMoreElements()) {
            switch (tokenizer.getIndex()) {
                case 0:
                    action.setAction(MouseAction.toEnum(tokenizer.nextToken()));
                    break;
                case 1:     //时间
                    action.setTime(Long.parseLong(tokenizer.nextToken()));
                    break;
                case 2:
                    // The page is required and must be an integer string.
                    int page = Integer.parseInt(tokenizer.nextToken());
                    action.setPage(page);
                    break;
                case 4:
                    float offsetHeightX = Float.parseFloat(tokenizer.nextToken());
                    action.setCurrentOffsetX(offsetHeightX);
                    break;
                case 5:
                    float offsetHeightY = Float.parseFloat(tokenizer.nextToken());
                    action.setCurrentOffsetY(offsetHeightY);
                    break;
                default:
                    tokenizer.nextToken();
                    break;
            }
        }
        return action;
    }

    /**
     * pdf缩放
     */
    private BaseAction readAction(PDFZoomAction action, ActionStringTokenizer tokenizer) {
        // Zoom records hold the factor at 2 and the focus point at 3 and 4. All are parsed
        // directly with Float.parseFloat and are required.
        action.setAction(tokenizer.getMouseAction());
        while (tokenizer.hasMoreElements()) {
            switch (tokenizer.getIndex()) {
                case 0:
                    action.setAction(MouseAction.toEnum(tokenizer.nextToken()));
                    break;
                case 1:     //时间
                    action.setTime(Long.parseLong(tokenizer.nextToken()));
                    break;
                case 2:     //缩放比例
                    action.setZoom(Float.parseFloat(tokenizer.nextToken()));
                    break;
                case 3:
                    action.setPointX(Float.parseFloat(tokenizer.nextToken()));
                    break;
                case 4:
                    action.setPointY(Float.parseFloat(tokenizer.nextToken()));
                    break;
                default:
                    tokenizer.nextToken();
                    break;
            }
        }
        return action;
    }

    /**
     * pdf笔迹文件目录
     */
    private BaseAction readAction(PDFStrokesAction action, ActionStringTokenizer tokenizer) {
        // Position 1 is discarded, so this reader never sets a time. Only the raw note directory
        // at 2 is kept.
        action.setAction(tokenizer.getMouseAction());
        while (tokenizer.hasMoreElements()) {
            switch (tokenizer.getIndex()) {
                case 0:
                    action.setAction(MouseAction.toEnum(tokenizer.nextToken()));
                    break;
                case 2:
                    String dir = tokenizer.nextToken();
                    action.setNoteDir(dir);
                    break;
                default:
                    tokenizer.nextToken();
                    break;
            }
        }

        return action;
    }

    /** pdf框选 */
    private BaseAction readAction(PDFAreaAction action, ActionStringTokenizer tokenizer) {
        // Unlike the PPT area reader there is no case for position 0. That token is discarded, and
        // the type always comes from the dispatcher's MouseAction.
        action.setAction(tokenizer.getMouseAction());
        // As in the PPT reader, the rectangle is attached first and its edges at positions 2 to 5
        // are filled in afterwards. The offset follows at 6 and 7, and the page at 8.
        RectF rectF = new RectF();
        action.setRectF(rectF);
        while (tokenizer.hasMoreElements()) {
            switch (tokenizer.getIndex()) {
                case 1:
                    action.setTime(Long.parseLong(tokenizer.nextToken()));
                    break;
                case 2:
                    rectF.left = parseFloat(tokenizer.nextToken());
                    break;
                case 3:
                    rectF.top = parseFloat(tokenizer.nextToken());
                    break;
                case 4:
                    rectF.right = parseFloat(tokenizer.nextToken());
                    break;
                case 5:
                    rectF.bottom = parseFloat(tokenizer.nextToken());
                    break;
                case 6:
                    action.setOffsetX(parseFloat(tokenizer.nextToken()));
                    break;
                case 7:
                    action.setOffsetY(parseFloat(tokenizer.nextToken()));
                    break;
                case 8:
                    action.setPageIndex(Integer.parseInt(tokenizer.nextToken()));
                    break;

                default:
                    tokenizer.nextToken();
                    break;
            }
        }

        // The PDF area events map to the same numbers as the PPT ones: clear 2, copy 3, move 4.
        switch (action.getAction()) {
            case PDF_AREA_CLEAR:
                action.setActionType(2);
                break;
            case PDF_AREA_COPY:
                action.setActionType(3);
                break;
            case PDF_AREA_MOVE:
                action.setActionType(4);
                break;
        }
        return action;
    }

    /**
     * 笔迹
     */
    private BaseAction readAction(BaseStrokeAction action, ActionStringTokenizer tokenizer) {
        // Stroke records hold the time at 1 and an encoded stroke at 2. Later positions are
        // discarded.
        action.setAction(tokenizer.getMouseAction());
        while (tokenizer.hasMoreElements()) {
            switch (tokenizer.getIndex()) {
                case 0:
                    action.setAction(MouseAction.toEnum(tokenizer.nextToken()));
                    break;
                case 1:
                    action.setTime(Long.parseLong(tokenizer.nextToken()));
                    break;
                case 2:
                    // An empty stroke token leaves the action's stroke untouched. Otherwise
                    // GeometryViewStroke.revertConvert turns the token into the stored stroke.
                    String stroke = tokenizer.nextToken();
                    if (!TextUtils.isEmpty(stroke)) {
                        action.setStroke(GeometryViewStroke.revertConvert(stroke));
                    }
                    break;

                default:
                    tokenizer.nextToken();
                    break;
            }
        }

        return action;
    }

    /**
     * This is the base stroke layout plus a slide index at 3. That index is parsed without the
     * empty check the other PPT readers use, so it is required.
     */
    private BaseAction readAction(PowerPointStrokeAction action, ActionStringTokenizer tokenizer) {
        action.setAction(tokenizer.getMouseAction());
        while (tokenizer.hasMoreElements()) {
            switch (tokenizer.getIndex()) {
                case 0:
                    action.setAction(MouseAction.toEnum(tokenizer.nextToken()));
                    break;
                case 1:
                    action.setTime(Long.parseLong(tokenizer.nextToken()));
                    break;
                case 2:
                    String stroke = tokenizer.nextToken();
                    if (!TextUtils.isEmpty(stroke)) {
                        action.setStroke(GeometryViewStroke.revertConvert(stroke));
                    }
                    break;
                case 3:
                    String token = tokenizer.nextToken();
                    action.setPptIndex(Integer.parseInt(token));
                    break;

                default:
                    tokenizer.nextToken();
                    break;
            }
        }

        return action;
    }

    /**
     * ppt，pdf 获取缩放比例
     */
    private BaseAction readAction(BaseCanvasZoomAction action, ActionStringTokenizer tokenizer) {
        // The layout matches the PDF zoom reader: the factor, then point X and Y, all required
        // floats parsed directly.
        action.setAction(tokenizer.getMouseAction());
        while (tokenizer.hasMoreElements()) {
            switch (tokenizer.getIndex()) {
                case 0:
                    action.setAction(MouseAction.toEnum(tokenizer.nextToken()));
                    break;
                case 1:
                    action.setTime(Long.parseLong(tokenizer.nextToken()));
                    break;
                case 2:
                    action.setZoom(Float.parseFloat(tokenizer.nextToken()));
                    break;
                case 3:
                    action.setPointX(Float.parseFloat(tokenizer.nextToken()));
                    break;
                case 4:
                    action.setPointY(Float.parseFloat(tokenizer.nextToken()));
                    break;
                default:
                    tokenizer.nextToken();
                    break;
            }
        }
        return action;
    }

    /** 插入pdf图片 */
    private BaseAction readAction(PdfPicInsertAction action, ActionStringTokenizer tokenizer) {
        // Picture inserts give the left, top, right and bottom edges at positions 2 to 5, followed
        // by the file name at 6.
        action.setAction(tokenizer.getMouseAction());
        while (tokenizer.hasMoreElements()) {
            switch (tokenizer.getIndex()) {
                case 0:
                    action.setAction(MouseAction.toEnum(tokenizer.nextToken()));
                    break;
                case 1:
                    action.setTime(Long.parseLong(tokenizer.nextToken()));
                    break;
                case 2:     //图片位置
                    action.setPicLeft(parseFloat(tokenizer.nextToken()));
                    break;
                case 3:
                    action.setPicTop(parseFloat(tokenizer.nextToken()));
                    break;
                case 4:
                    // The width is the right edge minus the left edge read at 2. For example, left
                    // 40 and right 240 give a width of 200.
                    action.setPicWidth(parseFloat(tokenizer.nextToken()) - action.getPicLeft());
                    break;
                case 5:
                    // The height is the bottom edge minus the top edge read at 3. For example, top
                    // 10 and bottom 160 give a height of 150.
                    action.setPicHeight(parseFloat(tokenizer.nextToken()) - action.getPicTop());
                    break;
                case 6:
                    // The file name is resolved under a StandardPicture folder inside the section
                    // directory, joined with the platform's File.separator. A directory D and
                    // token a.png become D/StandardPicture/a.png.
                    String token = tokenizer.nextToken();
                    StringBuilder sb = new StringBuilder(sectionEntity.getDirectoryAbsolutePath()).append(File.separator);
                    sb.append("StandardPicture").append(File.separator);
                    sb.append(token);
                    action.setPicPath(sb.toString());
                    break;
                default:
                    tokenizer.nextToken();
                    break;
            }
        }

        return action;
    }

    /**
     * 删除图片
     */
    private BaseAction readAction(PdfPicDelAction action, ActionStringTokenizer tokenizer) {
        // Picture deletes carry the time at 1 and a file name at 2. The name is resolved into the
        // same StandardPicture folder that inserts use.
        action.setAction(tokenizer.getMouseAction());
        while (tokenizer.hasMoreElements()) {
            switch (tokenizer.getIndex()) {
                case 0:
                    action.setAction(MouseAction.toEnum(tokenizer.nextToken()));
                    break;
                case 1:
                    action.setTime(Long.parseLong(tokenizer.nextToken()));
                    break;
                case 2:     //图片路径
                    String token = tokenizer.nextToken();
                    StringBuilder sb = new StringBuilder(sectionEntity.getDirectoryAbsolutePath()).append(File.separator);
                    sb.append("StandardPicture").append(File.separator);
                    sb.append(token);
                    action.setPicPath(sb.toString());
                    break;

                default:
                    tokenizer.nextToken();
                    break;
            }
        }
        return action;
    }

    /**
     * 插入视频
     */
    private BaseAction readAction(VideoInsertAction action, ActionStringTokenizer tokenizer) {

        // Video inserts hold the URL at 2, the integer frame x, y, width and height at 3 to 6, and
        // an optional thumbnail at 7.
        action.setAction(tokenizer.getMouseAction());
        while (tokenizer.hasMoreElements()) {
            switch (tokenizer.getIndex()) {
                case 0:
                    action.setAction(MouseAction.toEnum(tokenizer.nextToken()));
                    break;
                case 1:
                    action.setTime(Long.parseLong(tokenizer.nextToken()));
                    break;
                case 2:     //视频url
                    // The URL is stored as the raw token, with no path resolution, unlike
                    // thumbnails.
                    action.setVideoUrl(tokenizer.nextToken());
                    break;
                case 3:     //视频位置
                    // Position and size must be integer strings; a decimal such as "10.5" makes
                    // Integer.parseInt throw.
                    action.setX(Integer.parseInt(tokenizer.nextToken()));
                    break;
                case 4:
                    action.setY(Integer.parseInt(tokenizer.nextToken()));
                    break;
                case 5:
                    action.setWidth(Integer.parseInt(tokenizer.nextToken()));
                    break;
                case 6:
                    action.setHeight(Integer.parseInt(tokenizer.nextToken()));
                    break;
                case 7:     //缩略图地址
                    String token = tokenizer.nextToken();
                    // A missing thumbnail may arrive as the literal text "null". Both that and an
                    // empty token leave the thumbnail path unset, instead of producing a path
                    // ending in StandardPicture/null.
                    if (!StringUtils.isEmpty(token) && !token.equals("null")) {
                        StringBuilder sb = new StringBuilder(sectionEntity.getDirectoryAbsolutePath()).append(File.separator);
                        sb.append("StandardPicture").append(File.separator);
                        sb.append(token);
                        action.setThumbnailPath(sb.toString());
                    }
                    break;
                default:
                    tokenizer.nextToken();
                    break;
            }
        }
        return action;
    }

    /**
     * 视频开始
     */
    private BaseAction readAction(VideoStartAction action, ActionStringTokenizer tokenizer) {
        // Video start records hold the URL at 2 and the playback progress at 3 as an integer.
        action.setAction(tokenizer.getMouseAction());
        while (tokenizer.hasMoreElements()) {
            switch (tokenizer.getIndex()) {
                case 0:
                    action.setAction(MouseAction.toEnum(tokenizer.nextToken()));
                    break;
                case 1:
                    action.setTime(Long.parseLong(tokenizer.nextToken()));
                    break;
                case 2:     //视频url
                    action.setVideoUrl(tokenizer.nextToken());
                    break;
                case 3:     //视频播放到的时间
                    action.setProgress(Integer.parseInt(tokenizer.nextToken()));
                    break;

                default:
                    tokenizer.nextToken();
                    break;
            }
        }

        return action;
    }

    /**
     * 视频暂停
     */
    private BaseAction readAction(VideoPauseAction action, ActionStringTokenizer tokenizer) {
        // Video pause records add an optional thumbnail at 4 to the start layout. It is filtered
        // and resolved the same way as in the insert reader.
        action.setAction(tokenizer.getMouseAction());
        while (tokenizer.hasMoreElements()) {
            switch (tokenizer.getIndex()) {
                case 0:
                    action.setAction(MouseAction.toEnum(tokenizer.nextToken()));
                    break;
                case 1:
                    action.setTime(Long.parseLong(tokenizer.nextToken()));
                    break;
                case 2:     //视频url
                    action.setVideoUrl(tokenizer.nextToken());
                    break;
                case 3:     //视频播放到的时间
                    action.setProgress(Integer.parseInt(tokenizer.nextToken()));
                    break;
                case 4:     //缩略图地址
                    String token = tokenizer.nextToken();
                    // The empty and "null" checks mean a pause record without a thumbnail leaves
                    // any earlier path on the action unchanged.
                    if (!StringUtils.isEmpty(token) && !token.equals("null")) {
                        StringBuilder sb = new StringBuilder(sectionEntity.getDirectoryAbsolutePath()).append(File.separator);
                        sb.append("StandardPicture").append(File.separator);
                        sb.append(token);
                        action.setThumbnailPath(sb.toString());
                    }
                    break;

                default:
                    tokenizer.nextToken();
                    break;
            }
        }

        return action;
    }

    /**
     * 删除视频
     */
    private BaseAction readAction(VideoDeleteAction action, ActionStringTokenizer tokenizer) {
        // Video delete records carry only the time and the raw URL.
        action.setAction(tokenizer.getMouseAction());
        while (tokenizer.hasMoreElements()) {
            switch (tokenizer.getIndex()) {
                case 0:
                    action.setAction(MouseAction.toEnum(tokenizer.nextToken()));
                    break;
                case 1:
                    action.setTime(Long.parseLong(tokenizer.nextToken()));
                    break;
                case 2:     //视频url
                    action.setVideoUrl(tokenizer.nextToken());
                    break;
                default:
                    tokenizer.nextToken();
                    break;
            }
        }

        return action;
    }

    /**
     * 视频调节音量
     */
    private BaseAction readAction(VideoVolumeAction action, ActionStringTokenizer tokenizer) {
        // Volume records hold the URL at 2 and a float volume at 3, parsed directly without the
        // cache.
        action.setAction(tokenizer.getMouseAction());
        while (tokenizer.hasMoreElements()) {
            switch (tokenizer.getIndex()) {
                case 0:
                    action.setAction(MouseAction.toEnum(tokenizer.nextToken()));
                    break;
                case 1:
                    action.setTime(Long.parseLong(tokenizer.nextToken()));
                    break;
                case 2:     //视频url
                    action.setVideoUrl(tokenizer.nextToken());
                    break;
                case 3:     //调整音量大小
                    action.setVolume(Float.parseFloat(tokenizer.nextToken()));
                    break;

                default:
                    tokenizer.nextToken();
                    break;
            }
        }

        return action;
    }

    /**
     * ppt, 画布缩放矩阵
     */
    private BaseAction readAction(PageCanvasMatrixAction action, ActionStringTokenizer tokenizer) {
        // Matrix records hold the zoom at 2, the translation x and y at 3 and 4, and the page at
        // 5. All are required.
        action.setAction(tokenizer.getMouseAction());
        while (tokenizer.hasMoreElements()) {
            switch (tokenizer.getIndex()) {
                case 0:
                    action.setAction(MouseAction.toEnum(tokenizer.nextToken()));
                    break;
                case 1:
                    action.setTime(Long.parseLong(tokenizer.nextToken()));
                    break;
                case 2:
                    action.setZoom(Float.parseFloat(tokenizer.nextToken()));
                    break;
                case 3:
                    action.setX(Float.parseFloat(tokenizer.nextToken()));
                    break;
                case 4:
                    action.setY(Float.parseFloat(tokenizer.nextToken()));
                    break;
                case 5:
                    action.setPageIndex(Integer.parseInt(tokenizer.nextToken()));
                    break;
                default:
                    tokenizer.nextToken();
                    break;
            }
        }
        return action;
    }

    /**
     * ppt画布页面变化
     */
    private BaseAction readAction(PageChangeAction action, ActionStringTokenizer tokenizer) {
        // Page change records carry only the time and the target page index.
        action.setAction(tokenizer.getMouseAction());
        while (tokenizer.hasMoreElements()) {
            switch (tokenizer.getIndex()) {
                case 0:
                    action.setAction(MouseAction.toEnum(tokenizer.nextToken()));
                    break;
                case 1:
                    action.setTime(Long.parseLong(tokenizer.nextToken()));
                    break;
                case 2:
                    action.setPageIndex(Integer.parseInt(tokenizer.nextToken()));
                    break;

                default:
                    tokenizer.nextToken();
                    break;
            }
        }
        return action;
    }

    /**
     * 手写层操作
     */
    private BaseAction readAction(HandWritingLayerAction action, ActionStringTokenizer tokenizer) {
        // The layer operation at 2 is an integer code. Its meaning is left to
        // HandWritingLayerAction.
        action.setAction(tokenizer.getMouseAction());
        while (tokenizer.hasMoreElements()) {
            switch (tokenizer.getIndex()) {
                case 0:
                    action.setAction(MouseAction.toEnum(tokenizer.nextToken()));
                    break;
                case 1:
                    action.setTime(Long.parseLong(tokenizer.nextToken()));
                    break;
                case 2:
                    action.setLayerAction(Integer.parseInt(tokenizer.nextToken()));
                    break;

                default:
                    tokenizer.nextToken();
                    break;
            }
        }
        return action;
    }

    /**
     * 讲解手写层操作
     */
    private BaseAction readAction(ExplainHandwritingLayerAction action, ActionStringTokenizer tokenizer) {
        // This layout adds the page at 2 before the layer operation, which moves that operation to
        // position 3.
        action.setAction(tokenizer.getMouseAction());
        while (tokenizer.hasMoreElements()) {
            switch (tokenizer.getIndex()) {
                case 0:
                    action.setAction(MouseAction.toEnum(tokenizer.nextToken()));
                    break;
                case 1:
                    action.setTime(Long.parseLong(tokenizer.nextToken()));
                    break;
                case 2:
                    action.setPageIndex(Integer.parseInt(tokenizer.nextToken()));
                    break;
                case 3:
                    action.setLayerAction(Integer.parseInt(tokenizer.nextToken()));
                    break;

                default:
                    tokenizer.nextToken();
                    break;
            }
        }
        return action;
    }

    /**
     * 页面手写参数
     */
    private BaseAction readAction(PageChangeHandWritingParamAction action, ActionStringTokenizer tokenizer) {
        // These records hold the page at 2, the handwriting width and height at 3 and 4, and the
        // source image width and height at 5 and 6. All must be integers.
        action.setAction(tokenizer.getMouseAction());
        while (tokenizer.hasMoreElements()) {
            switch (tokenizer.getIndex()) {
                case 0:
                    action.setAction(MouseAction.toEnum(tokenizer.nextToken()));
                    break;
                case 1:
                    action.setTime(Long.parseLong(tokenizer.nextToken()));
                    break;
                case 2:
                    action.setPageIndex(Integer.parseInt(tokenizer.nextToken()));
                    break;
                case 3:
                    action.setHandwritingWidth(Integer.parseInt(tokenizer.nextToken()));
                    break;
                case 4:
                    action.setHandwritingHeight(Integer.parseInt(tokenizer.nextToken()));
                    break;
                case 5:
                    action.setSourceImageWidth(Integer.parseInt(tokenizer.nextToken()));
                    break;
                case 6:
                    action.setSourceImageHeight(Integer.parseInt(tokenizer.nextToken()));
                    break;
                default:
                    tokenizer.nextToken();
                    break;
            }
        }
        return action;
    }

    /**
     * ppt草稿纸手写参数
     */
    private BaseAction readAction(PowerPointDraftHandWritingParamAction action, ActionStringTokenizer tokenizer) {
        // The draft-paper layout is the page-parameter layout without the source image size;
        // anything after position 4 is discarded.
        action.setAction(tokenizer.getMouseAction());
        while (tokenizer.hasMoreElements()) {
            switch (tokenizer.getIndex()) {
                case 0:
                    action.setAction(MouseAction.toEnum(tokenizer.nextToken()));
                    break;
                case 1:
                    action.setTime(Long.parseLong(tokenizer.nextToken()));
                    break;
                case 2:
                    action.setPageIndex(Integer.parseInt(tokenizer.nextToken()));
                    break;
                case 3:
                    action.setHandwritingWidth(Integer.parseInt(tokenizer.nextToken()));
                    break;
                case 4:
                    action.setHandwritingHeight(Integer.parseInt(tokenizer.nextToken()));
                    break;
                default:
                    tokenizer.nextToken();
                    break;
            }
        }
        return action;
    }

    /**
     * 页面手写层操作
     */
    private BaseAction readAction(PageHandwritingLayerAction action, ActionStringTokenizer tokenizer) {
        // This layout matches the explain-layer reader: page at 2, layer operation at 3.
        action.setAction(tokenizer.getMouseAction());
        while (tokenizer.hasMoreElements()) {
            switch (tokenizer.getIndex()) {
                case 0:
                    action.setAction(MouseAction.toEnum(tokenizer.nextToken()));
                    break;
                case 1:
                    action.setTime(Long.parseLong(tokenizer.nextToken()));
                    break;
                case 2:
                    action.setPageIndex(Integer.parseInt(tokenizer.nextToken()));
                    break;
                case 3:
                    action.setLayerAction(Integer.parseInt(tokenizer.nextToken()));
                    break;

                default:
                    tokenizer.nextToken();
                    break;
            }
        }
        return action;
    }

    /**
     * Extends StringTokenizer only to count consumed tokens and to carry the dispatcher's
     * MouseAction to the readers. The counter starts at 0 and is never reset, so one instance
     * serves exactly one record.
     */
    public static class ActionStringTokenizer extends StringTokenizer {
        private int index = 0;
        private MouseAction mouseAction;

        /**
         * Uses StringTokenizer's default delimiters: space, tab, newline, carriage return and form
         * feed.
         */
        public ActionStringTokenizer(String str) {
            super(str);
        }

        public ActionStringTokenizer(String str, String delim) {
            super(str, delim);
        }

        /**
         * With returnDelims true, each delimiter is also returned as a token and counted. That
         * shifts every field position the readers expect.
         */
        public ActionStringTokenizer(String str, String delim, boolean returnDelims) {
            super(str, delim, returnDelims);
        }

        /**
         * This equals the number of tokens consumed so far, which is also the zero-based position
         * of the next token.
         */
        public int getIndex() {
            return index;
        }

        @Override
        public String nextToken() {
            // The counter goes up before delegating, so it counts the call even if
            // super.nextToken() throws NoSuchElementException. The readers call it only after
            // hasMoreElements() returns true.
            index++;
            return super.nextToken();
        }

        public MouseAction getMouseAction() {
            return mouseAction;
        }

        /**
         * Set by switchReadAction before any reader runs; each reader uses it as the action's
         * starting type.
         */
        public void setMouseAction(MouseAction mouseAction) {
            this.mouseAction = mouseAction;
        }
    }

    /**
     * A one-method callback that receives a MouseAction and returns a boolean decision for it.
     */
    public interface ActionReaderInterceptor {
        boolean intercept(MouseAction action);
    }

    /**
     * Caches parsed floats by their exact string, so "1.0" and "1.00" are separate entries. It
     * grows with every distinct string for the reader's whole life and is never cleared.
     */
    private final HashMap<String, Float> floatMap = new HashMap<>();

    private float parseFloat(String floatStr) {
        // On a miss the value is parsed and then stored. A NumberFormatException is thrown before
        // anything is stored, so failures are never cached. A null string misses the map and then
        // makes Float.parseFloat throw NullPointerException.
        Float result = floatMap.get(floatStr);
        if (result == null) {
            result = Float.parseFloat(floatStr);
            floatMap.put(floatStr, result);
        }
        // The boxed Float is unboxed on return; it is never null here because a miss always fills
        // it in first.
        return result;
    }

}
