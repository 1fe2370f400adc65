package com.xh.questiontype.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Base64;

import com.xh.questiontype.QTConfiguration;
import com.xh.questiontype.R;
import com.xh.questiontype.constants.QTConstants;
import com.xh.xhcore.common.adaptation.TextViewAdaptationUtil;
import com.xh.xhcore.common.http.strategy.LogUtils;

import java.io.ByteArrayOutputStream;

import org.scilab.forge.jlatexmath.core.AjLatexMath;
import org.scilab.forge.jlatexmath.core.Insets;
import org.scilab.forge.jlatexmath.core.TeXFormula;
import org.scilab.forge.jlatexmath.core.TeXIcon;

/**
 * Bitmap工具类
 */
public class BitmapUtils {
    /**
     * These three objects are shared by every method in this class. Calls that draw or scale must
     * not run at the same time, and sPaint keeps whatever colour and text size the last call set.
     */
    public static TextPaint sPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The canvas is re-pointed at each new bitmap with setBitmap before drawing.
     */
    private static Canvas sCanvas = new Canvas();
    private static Matrix sMatrix = new Matrix();

    private BitmapUtils() {
    }

    /**
     * 将Bitmap转换为Base64字符串
     */
    public static String convertBitmapToBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless and ignores the quality value, so a round trip through
        // convertBase64ToBitmap keeps every pixel.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] b = baos.toByteArray();
        // 编码为Base64字符串
        return Base64.encodeToString(b, Base64.DEFAULT);
    }

    /**
     * 将Base64图片字符串转换为Bitmap
     */
    public static Bitmap convertBase64ToBitmap(String base64Data) {
        if (TextUtils.isEmpty(base64Data)) {
            return null;
        }

        Bitmap bitmap = null;
        try {
            // 解码Base64数据
            byte[] b = Base64.decode(base64Data, Base64.DEFAULT);
            // decodeByteArray returns null for bytes that are not an image. Malformed Base64
            // throws and is caught below, so both failures end as null.
            bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Base64转Drawable
     *
     * @param base64Data Base64格式的图片
     * @param scale      缩放比例
     */
    public static Drawable convertBase64ToDrawable(String base64Data, float scale) {
        Bitmap bitmap = convertBase64ToBitmap(base64Data);
        if (bitmap == null) {
            return null;
        }
        return convertBitmap2Drawable(scaleBitmap(bitmap, scale));
    }

    /**
     * Base64转Drawable
     *
     * @param base64Data      Base64格式的图片
     * @param designWidthDP   显示宽度 (单位dp)
     * @param designHeightDP  显示高度 (单位dp)
     */
    public static Drawable convertBase64ToDrawable(String base64Data, int designWidthDP, int designHeightDP) {
        Bitmap bitmap = convertBase64ToBitmap(base64Data);
        float density = QTConfiguration.sContext.getResources().getDisplayMetrics().density;
        bitmap = validate(bitmap, designWidthDP == -1 ? -1 : Math.round(designWidthDP * density),
                designHeightDP == -1 ? -1 : Math.round(designHeightDP * density));
        return convertBitmap2Drawable(bitmap);
    }

    /**
     * Base64转Drawable (修改宽高，做处理)
     *
     * @param base64Data      Base64格式的图片
     * @param designWidthDP   显示宽度 (单位dp)
     * @param designHeightDP  显示高度 (单位dp)
     * @param sx              x方向放缩比例
     * @param sy              y方向放缩比例
     */
    public static Drawable convertBase64ToDrawable(String base64Data, int designWidthDP, int designHeightDP,
                                                   float sx, float sy) {
        Bitmap bitmap = convertBase64ToBitmap(base64Data);
        bitmap = validate(bitmap, designWidthDP, designHeightDP, sx, sy);
        return convertBitmap2Drawable(bitmap);
    }

    /**
     * Bitmap转Drawable
     *
     * @param bitmap          图片
     * @param designWidthDP   显示宽度 (单位dp)
     * @param designHeightDP  显示高度 (单位dp)
     * @param sx              x方向放缩比例
     * @param sy              y方向放缩比例
     */
    public static Drawable convertBitmapToDrawable(Bitmap bitmap, int designWidthDP, int designHeightDP,
                                                   float sx, float sy) {
        return convertBitmap2Drawable(validate(bitmap, designWidthDP, designHeightDP, sx, sy));
    }

    /**
     * Bitmap转Drawable
     *
     * @param bitmap 图片
     */
    public static Drawable convertBitmap2Drawable(Bitmap bitmap) {
        // A null bitmap still yields a drawable, only without bounds, so the dp-based Base64
        // overloads never return null. The float-scale overload above returns null instead.
        BitmapDrawable ninePatchDrawable = new BitmapDrawable(QTConfiguration.sContext.getResources(), bitmap);
        if (bitmap != null) {
            ninePatchDrawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        }
        return ninePatchDrawable;
    }

    /**
     * 生成序号Drawable
     *
     * @param resId   背景图片资源Id
     * @param color   序号颜色
     * @param text    序号
     * @param squareX x轴缩放比例（一般针对的为题干选中的正方形）
     * @param squareY y轴缩放比例（一般针对的为题干选中的正方形）
     */
    public static Drawable createSquareIndexDrawable(int resId, int color, String text,
                                                     float squareX, float squareY) {
        Bitmap bitmap = createRecIndexBitmap(QTConfiguration.sContext, resId, color, text);
        // The background is scaled to a 28 x 28 dp design square.
        bitmap = scaleMixedBitmap(bitmap, squareX, squareY, 28, 28);
        return convertBitmap2Drawable(bitmap);
    }

    /**
     * 创建校对结果（对号，错号的图片）的Drawable
     *
     * @param resId   图片资源Id
     * @param squareX x轴缩放比例（一般针对的为题干选中的正方形）
     * @param squareY y轴缩放比例（一般针对的为题干选中的正方形）
     */
    public static Drawable createProofreadResultDrawable(int resId, float squareX, float squareY) {
        Bitmap bitmap = createBitmap(resId);
        // The design size for proofread marks is 36 x 28 dp.
        bitmap = scaleMixedBitmap(bitmap, squareX, squareY, 36, 28);
        return convertBitmap2Drawable(bitmap);
    }

    /**
     * 创建判断题（对号，错号的图片）的Drawable
     *
     * @param resId   图片资源Id
     * @param squareX x轴缩放比例（一般针对的为题干选中的正方形）
     * @param squareY y轴缩放比例（一般针对的为题干选中的正方形）
     */
    public static Drawable createJudgeDrawable(int resId, float squareX, float squareY) {
        Bitmap bitmap = createBitmap(resId);
        // The design size for judge marks is 72 x 28 dp.
        bitmap = scaleMixedBitmap(bitmap, squareX, squareY, 72, 28);
        return convertBitmap2Drawable(bitmap);
    }

    /**
     * 创建Drawable
     *
     * @param resId 图片资源Id
     */
    public static Drawable createDrawable(int resId) {
        return createDrawable(resId, 1.0F, 1.0F);
    }

    /**
     * 创建Drawable
     *
     * @param resId 图片资源Id
     * @param sx    x方向放缩比例
     * @param sy    y方向放缩比例
     */
    public static Drawable createDrawable(int resId, float sx, float sy) {
        return convertBitmap2Drawable(createBitmap(resId, sx, sy));
    }

    /**
     * 创建Bitmap
     *
     * @param resId 图片资源Id
     */
    public static Bitmap createBitmap(int resId) {
        return BitmapFactory.decodeResource(QTConfiguration.sContext.getResources(), resId);
    }

    /**
     * 创建Bitmap
     *
     * @param resId 图片资源Id
     * @param sx 缩放比例
     * @param sy 缩放比例
     */
    public static Bitmap createBitmap(int resId, float sx, float sy) {
        Bitmap bitmap = BitmapFactory.decodeResource(QTConfiguration.sContext.getResources(), resId);
        bitmap = scaleBitmap(bitmap, sx, sy);
        return bitmap;
    }

    /**
     * 创建题干复合结果Drawable
     *
     * @param result 题干复合结果
     */
    public static Drawable createStemProofreadResultDrawable(byte result) {
        return createDrawable(initStemProofreadImgResId(result));
    }

    /**
     * 创建题干复合结果Drawable
     *
     * @param result 题干复合结果
     * @param sx     x轴缩放比例
     * @param sy     y轴缩放比例
     */
    public static Drawable createStemProofreadResultDrawable(byte result, float sx, float sy) {
        return createDrawable(initStemProofreadImgResId(result), sx, sy);
    }

    /**
     * 创建题干复合结果Bitmap
     *
     * @param result 题干复合结果
     */
    public static Bitmap createStemProofreadResultBitmap(byte result) {
        return createStemProofreadResultBitmap(result, 1.0f, 1.0f);
    }

    /**
     * 创建题干复合结果Bitmap
     *
     * @param result 题干复合结果
     * @param sx     x轴缩放比例
     * @param sy     y轴缩放比例
     */
    public static Bitmap createStemProofreadResultBitmap(byte result, float sx, float sy) {
        return createBitmap(initStemProofreadImgResId(result), sx, sy);
    }

    /**
     * 初始化题干复合结果的图片id（小题用）
     *
     * @param result 题干复合结果
     */
    public static int initStemProofreadImgResId(byte result) {
        // Only 1 and 3 map to their own icons. Every other value, including unknown codes, shows
        // the wrong-answer icon.
        switch (result) {
            case 1:
                return R.mipmap.qt_ic_proofread_right_red_small;
            case 3:
                return R.mipmap.qt_ic_proofread_half_right_red_small;
            default:
                return R.mipmap.qt_ic_proofread_wrong_red_small;
        }
    }

    /**
     * 创建试卷 "第n题" 选中Bitmap
     *
     * @param context             上下文
     * @param resId               图片Id
     * @param color               题号颜色
     * @param num                 题号
     * @param isMultiProofSelect  是否为多选
     */
    @Deprecated
    public static Bitmap createRecIndexBitmap(Context context, int resId, int color, int num,
                                              boolean isMultiProofSelect) {
        // The multi-select branch ignores context and always uses QTConfiguration.sContext.
        if (isMultiProofSelect) {
            return createCorrectRecIndexBitmap(resId, color, num);

        } else {
            return createRecIndexBitmap(context, resId, color, String.valueOf(num));
        }
    }

    /**
     * 创建试卷 "第n题" 选中Bitmap
     *
     * @param context             上下文
     * @param resId               图片Id
     * @param color               题号颜色
     * @param text                文本属性
     * @param isMultiProofSelect  是否为多选
     */
    @Deprecated
    public static Bitmap createRecIndexBitmap(Context context, int resId, int color, String text,
                                              boolean isMultiProofSelect) {
        if (isMultiProofSelect) {
            return createCorrectIndexBitmap(context, resId, color, text);

        } else {
            return createRecIndexBitmap(context, resId, color, text);
        }
    }

    /**
     * 创建 "撤销按钮" 的Drawable
     */
    public static Drawable createRecIndexUndoDrawable() {
        return createRecIndexUndoDrawable(1.0F, 1.0F);
    }

    /**
     * 创建 "撤销按钮" 的Drawable
     *
     * @param sx  x轴缩放比例
     * @param sy  y轴缩放比例
     */
    public static Drawable createRecIndexUndoDrawable(float sx, float sy) {
        // -1 is opaque white as an ARGB colour int.
        return createRecIndexDrawable(R.mipmap.qt_ic_tv_undo_bg, -1, "?", sx, sy);
    }

    /**
     * 创建 "第n题" 的Drawable
     *
     * @param num  题号（数字）
     */
    public static Drawable createRecIndexSelectedDrawable(int num) {
        return createRecIndexSelectedDrawable(num, 1.0F, 1.0F);
    }

    /**
     * 创建 "第n题" 的Drawable
     *
     * @param num  题号（数字）
     * @param sx   x轴缩放比例
     * @param sy   y轴缩放比例
     */
    public static Drawable createRecIndexSelectedDrawable(int num, float sx, float sy) {
        // num is zero-based here, so 0 is shown as "1". The correction variants below display num
        // unchanged.
        return createRecIndexDrawable(R.mipmap.qt_ic_tv_doing_bg, -1, String.valueOf(num + 1), sx, sy);
    }

    /**
     * 创建 "第n题" 的Drawable(完成状态)
     *
     * @param num  题号（数字）
     */
    public static Drawable createRecIndexFinishedDrawable(int num) {
        return createRecIndexFinishedDrawable(num, 1.0F, 1.0F);
    }

    /**
     * 创建 "第n题" 的Drawable(完成状态)
     *
     * @param num  题号（数字）
     * @param sx   x轴缩放比例
     * @param sy   y轴缩放比例
     */
    public static Drawable createRecIndexFinishedDrawable(int num, float sx, float sy) {
        return createRecIndexDrawable(R.mipmap.qt_ic_tv_finished_bg, QTConstants.QTColor.TEXT_NUM_FINISHED_COLOR, String.valueOf(num + 1), sx, sy);
    }

    /**
     * 创建 "第n题" 的Drawable
     *
     * @param resId  图片Id
     * @param color  颜色
     * @param text   文本
     * @param sx     x轴缩放比例
     * @param sy     y轴缩放比例
     */
    private static Drawable createRecIndexDrawable(int resId, int color, String text, float sx, float sy) {
        Bitmap bitmap = createRecIndexBitmap(QTConfiguration.sContext, resId, color, text);
        // The design size for question index tabs is 64 x 28 dp.
        bitmap = scaleMixedBitmap(bitmap, sx, sy, 64, 28);
        return convertBitmap2Drawable(bitmap);
    }

    /**
     * 创建 "第n题(n批) 选中" 的Drawable
     *
     * @param num     题号（数字）
     */
    public static Drawable createCorrectRecIndexSelectedDrawable(int num) {
        return createCorrectRecIndexSelectedDrawable(num, 1.0F, 1.0F);
    }

    /**
     * 创建 "第n题(n批) 选中" 的Drawable
     *
     * @param num   题号（数字）
     * @param sx    x轴缩放比例
     * @param sy    y轴缩放比例
     */
    public static Drawable createCorrectRecIndexSelectedDrawable(int num, float sx, float sy) {
        Bitmap bitmap = createCorrectRecIndexBitmap(R.mipmap.qt_ic_tv_doing_bg, -1, num, sx, sy);
        return convertBitmap2Drawable(bitmap);
    }

    /**
     * 创建 "第n题(n批) 完成状态" 的Drawable
     *
     * @param num   题号（数字）
     */
    public static Drawable createCorrectRecIndexFinishedDrawable(int num) {
        return createCorrectRecIndexFinishedDrawable(num, 1.0F, 1.0F);
    }

    /**
     * 创建 "第n题(n批) 完成状态" 的Drawable
     *
     * @param num   题号（数字）
     * @param sx    x轴缩放比例
     * @param sy    y轴缩放比例
     */
    public static Drawable createCorrectRecIndexFinishedDrawable(int num, float sx, float sy) {
        Bitmap bitmap = createCorrectRecIndexBitmap(R.mipmap.qt_ic_tv_finished_bg, QTConstants.QTColor.TEXT_NUM_FINISHED_COLOR, num, sx, sy);
        return convertBitmap2Drawable(bitmap);
    }

    /**
     * 创建 "第n题(n批)" 的Bitmap
     *
     * @param resId    图片Id
     * @param color    颜色
     * @param num      题号
     */
    public static Bitmap createCorrectRecIndexBitmap(int resId, int color, int num) {
        Bitmap bitmap;
        // -1 means not yet corrected. That case uses the single centred label layout instead of
        // the number-plus-suffix layout.
        if (num == -1) {
            bitmap = createRecIndexBitmap(QTConfiguration.sContext, resId, color, "未批");
        } else {
            bitmap = createCorrectIndexBitmap(QTConfiguration.sContext, resId, color, String.valueOf(num));
        }

        return bitmap;
    }

    /**
     * 创建 "第n题(n批)" 的Bitmap
     *
     * @param resId  图片Id
     * @param color  颜色
     * @param num    题号（数字）
     * @param sx     x轴缩放比例
     * @param sy     y轴缩放比例
     */
    public static Bitmap createCorrectRecIndexBitmap(int resId, int color, int num, float sx, float sy) {
        Bitmap bitmap;
        if (num == -1) {
            bitmap = createRecIndexBitmap(QTConfiguration.sContext, resId, color, "未批");
        } else {
            bitmap = createCorrectIndexBitmap(QTConfiguration.sContext, resId, color, String.valueOf(num));
        }

        // The same 64 x 28 design size as the plain index drawable, so both kinds line up.
        bitmap = scaleMixedBitmap(bitmap, sx, sy, 64, 28);
        return bitmap;
    }

    /**
     * 缩放内部图片
     *
     * @param sourceBitmap 原图
     * @param sx           x轴缩放比例
     * @param sy           y轴缩放比例
     * @param designWidth  UI设计中的图片宽度(单位dp)
     * @param designHeight UI设计中的图片高度(单位dp)
     */
    public static Bitmap scaleMixedBitmap(Bitmap sourceBitmap, float sx, float sy, int designWidth, int designHeight) {
        if (sourceBitmap == null) {
            return null;
        }
        LogUtils.i("mixedBitmap", "源bitmap = [" + sourceBitmap.getWidth() + "_" + sourceBitmap.getHeight()
                + "], sx = [" + sx + "], sy = [" + sy + "], designWidth = [" + designWidth
                + "], designHeight = [" + designHeight + "]");
        // Only in this mode are designWidth and designHeight used. Otherwise sx and sy are applied
        // to the source unchanged, and the design sizes are only logged.
        if (TextViewAdaptationUtil.isNoteCreatedNewVersion()) {
            // 按设计尺寸换算出相对原图的缩放比例
            float designWidthPx = TextViewAdaptationUtil.dpSpToPxForcePrecision(designWidth);
            float designHeightPx = TextViewAdaptationUtil.dpSpToPxForcePrecision(designHeight);
            // Worked example: if the design width converts to 128 px and the source is 96 px wide,
            // an sx of 1 becomes 128 / 96 ≈ 1.33. The caller's sx then acts as a multiplier on the
            // design size, not on the source.
            sx = (designWidthPx * sx) / sourceBitmap.getWidth();
            sy = (designHeightPx * sy) / sourceBitmap.getHeight();
        }
        Bitmap bitmap = scaleBitmap(sourceBitmap, sx, sy);
        // bitmap is non-null here because the source was checked above and scaleBitmap only
        // returns null for null input.
        LogUtils.i("mixedBitmap", "mixed_bitmap = [" + bitmap.getWidth()
                + "_" + bitmap.getHeight() + "], sx = [" + sx + "], sy = [" + sy
                + "], designWidth = [" + designWidth + "], designHeight = [" + designHeight + "]");
        return bitmap;
    }

    /**
     * 创建"第n题" 的Bitmap
     *
     * @param context 上下文
     * @param resId   图片Id
     * @param color   题号颜色
     * @param text    文本属性
     */
    public static Bitmap createRecIndexBitmap(Context context, int resId, int color, String text) {

        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        if (bitmap == null) {
            return null;
        }

        // 计算起点
        sMatrix.reset();

        int bitmapW = bitmap.getWidth();
        int bitmapH = bitmap.getHeight();
        // The copy is the size of the background resource, so text longer than the background is
        // clipped.
        Bitmap tempBitmap = Bitmap.createBitmap(bitmapW, bitmapH, bitmap.getConfig());

        // 构建新的Bitmap图像
        sCanvas.setBitmap(tempBitmap);

        // 设置文本显示信息
        sPaint.setColor(color);
        sPaint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.qt_sp_18));

        if (!TextUtils.isEmpty(text)) {
            int textLen = text.length();
            float textWidth = sPaint.measureText(text, 0, textLen);
            // ascent() is negative, so this difference is the full line height.
            float textH = sPaint.descent() - sPaint.ascent();

            // 绘制背景
            sCanvas.drawBitmap(bitmap, sMatrix, sPaint);

            // 绘制数字
            // 居中显示，增加高度计算，实现居于中间显示
            float originY = (bitmapH >> 1) - sPaint.descent() + (textH / 2);
            // The integer shift drops the half pixel on odd widths, so centring can be off by 0.5
            // px.
            sCanvas.drawText(text, 0, textLen, (bitmapW >> 1) - (textWidth / 2), originY, sPaint);
        }

        // 回收
        if (!bitmap.isRecycled()) {
            // The decoded background is only needed for this one draw. Only tempBitmap is handed
            // to the caller.
            bitmap.recycle();
        }
        return tempBitmap;
    }

    /**
     * 创建"第n题 n人错" 的Bitmap
     *
     * @param resId 图片Id
     * @param color 题号颜色
     * @param count 错题人数
     */
    public static Bitmap createCorrectIndexBitmap(int resId, int color, String count) {
        return createCorrectIndexBitmap(QTConfiguration.sContext, resId, color, count);
    }

    /**
     * 创建"第n题 n人错" 的Bitmap
     *
     * @param context 上下文
     * @param resId   图片Id
     * @param color   题号颜色
     * @param count   错题人数
     */
    public static Bitmap createCorrectIndexBitmap(Context context, int resId, int color, String count) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        if (bitmap == null) {
            return null;
        }

        // 计算起点
        sMatrix.reset();

        int bitmapW = bitmap.getWidth();
        int bitmapH = bitmap.getHeight();
        Bitmap tempBitmap = Bitmap.createBitmap(bitmapW, bitmapH, bitmap.getConfig());

        // 构建新的Bitmap图像
        sCanvas.setBitmap(tempBitmap);

        // 设置文本显示信息
        sPaint.setColor(color);

        sPaint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.qt_sp_18));
        if (!TextUtils.isEmpty(count)) {
            int textLen = count.length();
            float textWidth = sPaint.measureText(count, 0, textLen);
            float textH = sPaint.descent() - sPaint.ascent();

            // 分两段文字处理, 算总宽度. -- 1个像素的对齐补偿
            float boundsWidth = textWidth + context.getResources().getDimensionPixelSize(R.dimen.qt_sp_12) * 2 + 1;
            // 绘制背景
            sCanvas.drawBitmap(bitmap, sMatrix, sPaint);

            // 绘制数字
            // 居中显示，增加高度计算，实现居于中间显示
            float originX = (bitmapW >> 1) - (boundsWidth / 2);
            float originY = (bitmapH >> 1) - sPaint.descent() + (textH / 2);
            sCanvas.drawText(count, 0, textLen, originX, originY, sPaint);

            // The size must switch only after the number is drawn, because both runs share sPaint.
            // The suffix starts at originX + textWidth so it sits right after the number on the
            // same baseline.
            sPaint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.qt_sp_12));

            String rightWrong = " 人错";
            int rightWrongLen = rightWrong.length();
            sCanvas.drawText(rightWrong, 0, rightWrongLen, originX + textWidth, originY, sPaint);
        }

        // 回收
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return tempBitmap;
    }

    /**
     * 校验图片尺寸
     *
     * @param sourceBitmap   原Bitmap图片
     * @param designWidthPX  UI设计时图片宽 (单位px)
     * @param designHeightPX UI设计时图片高 (单位px)
     */
    public static Bitmap validate(Bitmap sourceBitmap, int designWidthPX, int designHeightPX) {
        return validate(sourceBitmap, designWidthPX, designHeightPX, 1, 1);
    }

    /**
     * 校验图片尺寸
     *
     * @param sourceBitmap   原Bitmap图片
     * @param designWidthPX  UI设计时图片宽 (单位px)
     * @param designHeightPX UI设计时图片高 (单位px)
     * @param sx             x方向放缩比例
     * @param sy             y方向放缩比例
     */
    public static Bitmap validate(Bitmap sourceBitmap, int designWidthPX, int designHeightPX, float sx, float sy) {
        if (sourceBitmap == null) {
            return null;
        }
        int sourceW = sourceBitmap.getWidth();
        int sourceH = sourceBitmap.getHeight();
        // A value of -1 for either dimension skips the design size, and sx and sy are used as
        // plain scale factors.
        if (designWidthPX != -1 && designHeightPX != -1) {
            // Example: a design width of 100, a source 50 wide and sx 1 give renderSx 2.0, so the
            // output is 100 wide. The source's own size is cancelled out, and sx scales the design
            // size.
            float renderSx = (sx * designWidthPX) / sourceW;
            float renderSy = (sy * designHeightPX) / sourceH;
            return scaleBitmap(sourceBitmap, renderSx, renderSy);

        } else {
            return scaleBitmap(sourceBitmap, sx, sy);
        }
    }

    /**
     * 缩放bitmap
     *
     * @param bitmap 原Bitmap图片
     * @param scale  缩放比例
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float scale) {
        return scaleBitmap(bitmap, scale, scale);
    }

    /**
     * 缩放bitmap
     *
     * @param bitmap 原Bitmap图片
     * @param sx     x方向放缩比例
     * @param sy     y方向放缩比例
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float sx, float sy) {
        if (bitmap == null) {
            return null;
        }

        // A scale of exactly 1 on both axes returns the same instance. Any other value returns a
        // new bitmap, filtered because the last argument is true.
        if (sx != 1 || sy != 1) {
            // 缩放图片
            sMatrix.reset();
            sMatrix.postScale(sx, sy);
            Bitmap scaleBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), sMatrix, true);
            if (bitmap.isRecycled()) {
                bitmap.recycle();
            }
            bitmap = scaleBitmap;
        }
        return bitmap;
    }

    /**
     * latex TeX格式渲染
     * 渲染图是指sx、sy为1的初始状态
     *
     * @param latexString latex字符串
     * @param textColor   字体颜色
     * @param bgColor     背景颜色
     * @param pixelSize   字体像素大小
     */
    public static Bitmap latex2Bitmap(String latexString, int textColor, int bgColor, float pixelSize) {
        // The same padding of 5 on every side, at natural size.
        return latex2Bitmap(latexString, textColor, bgColor, pixelSize, 1F, 1F, new Insets(5, 5, 5, 5));
    }

    /**
     * latex框渲染
     *
     * @param latexString latex字符串
     * @param textColor   字体颜色
     * @param bgColor     背景颜色
     * @param pixelSize   字体像素大小
     */
    public static Bitmap latexInput2Bitmap(String latexString, int textColor, int bgColor, float pixelSize) {
        return latexInput2Bitmap(latexString, textColor, bgColor, pixelSize, 1F, 1F);
    }

    /**
     * latex框渲染
     *
     * @param latexString latex字符串
     * @param textColor   字体颜色
     * @param bgColor     背景颜色
     * @param pixelSize   字体像素大小
     * @param sx          x轴缩放比例
     * @param sy          y轴缩放比例
     */
    public static Bitmap latexInput2Bitmap(String latexString, int textColor, int bgColor, float pixelSize,
                                           float sx, float sy) {
        // This variant uses its own padding, with 0 on one side.
        return latex2Bitmap(latexString, textColor, bgColor, pixelSize, sx, sy, new Insets(5, 10, 5, 0));
    }

    /**
     * latex渲染
     *
     * @param latexString latex字符串
     * @param textColor   字体颜色
     * @param bgColor     背景颜色
     * @param pixelSize   字体像素大小
     * @param sx          x轴缩放比例
     * @param sy          y轴缩放比例
     * @param padding     Insets对象
     */
    public static Bitmap latex2Bitmap(String latexString, int textColor, int bgColor, float pixelSize, float sx, float sy,
                                      Insets padding) {

        // This paint is obtained from AjLatexMath and is not created here, so the colour and
        // typeface set below stay on it for later renders.
        Paint qtPaint = AjLatexMath.getPaint();
        qtPaint.setColor(textColor);
        // 新版本使用完整字体，否则使用默认字体
        qtPaint.setTypeface(TextViewAdaptationUtil.isNoteCreatedNewVersion() ?
                TextViewAdaptationUtil.getFullTypeface() : Typeface.DEFAULT);

        TeXFormula texFormula = TeXFormula.getPartialTeXFormula(latexString);
        TeXIcon icon = texFormula.new TeXIconBuilder().setStyle(0)
                .setPixelSize(pixelSize).setWidth(9, 100.0F, 0).setIsMaxWidth(true)
                .setInterLineSpacing(9, 5.0F).build();
        icon.setInsets(padding);

        // The bitmap is sized by sx and sy, but the icon is painted at its natural size. An sx
        // above 1 leaves extra background, and below 1 crops the right or bottom. Each side is
        // rounded through oddIntToUpperEven.
        Bitmap image = Bitmap.createBitmap(TextViewAdaptationUtil.oddIntToUpperEven(icon.getIconWidth() * sx),
                TextViewAdaptationUtil.oddIntToUpperEven(icon.getIconHeight() * sy),
                Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(image);
        canvas.drawColor(bgColor);
        icon.paintIcon(canvas, 0, 0);

        // 适配宽高像素
        Bitmap scaleBitmap = scaleBitmap(image, TextViewAdaptationUtil.getAdaptationRadio());
        LogUtils.i(LATEX_TAG, "latex = [" + latexString + "]; width = [" + scaleBitmap.getWidth()
                + "]; height = [" + scaleBitmap.getHeight() + "]");
        return scaleBitmap;
    }

    private static final String MIXED_BITMAP = "mixedBitmap";
    /**
     * Built once at class load, so every LaTeX log line carries the device model.
     */
    private static final String LATEX_TAG = Build.MODEL + "_latex";


}
