/*
 * Holds one question's display and grading settings together with its entity data, and tracks when
 * rendering has finished loading. Load progress is a bit mask of two stem bits and one
 * drawing-image bit, which together make FLAG_FINISHED_ALL. resetFlags must run first: it clears
 * the mask and counts the result entries whose answer image is present and shown. The mark methods
 * then set bits as stem parts and drawing images report in. All flag access is synchronized on the
 * instance, so the mark methods and the load checks may be called from different threads.
 */
package com.xh.questiontype.bean;

import android.util.SparseArray;

import com.synevia.format.IQTQuestion;
import com.synevia.format.IQTQuestionEntity;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.questiontype.utils.QTQuestionUtils;
import com.xh.questiontype.utils.QTUtils;
import com.xh.questiontype.utils.RecognitionUtils;
import com.xh.xhcore.common.adaptation.TextViewAdaptationUtil;
import com.xh.xhcore.common.util.DensityUtil;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class QTQuestion implements IQTQuestion, Serializable {

    private static final long serialVersionUID = -6274792831157042260L;

    /**
     * Bit layout of mFinishedFlags: bit 0 is the stem URL image, bit 1 the stem content, bit 2 the
     * student drawing images; STEM is bits 0 and 1 (3) and ALL is 3 | 4 = 7.
     */
    private static final int FLAG_FINISHED_STEM_URL_IMG = 0b1;
    private static final int FLAG_FINISHED_STEM_CONTENT = 0b10;
    private static final int FLAG_FINISHED_STEM = 0b11;
    private static final int FLAG_FINISHED_STU_REPLY_DRAWING_IMG = 0b100;
    private static final int FLAG_FINISHED_ALL = FLAG_FINISHED_STEM | FLAG_FINISHED_STU_REPLY_DRAWING_IMG;
    private QTQuestionEntity mQTQuestionEntity;
    private List<QTQuestionEntity> mQTQuestionEntityList;

    private int sceneType;
    private int clientType;
    private boolean isShowAnswer; //是否显示答案
    @Deprecated
    private boolean isShowExplain;//是否显示解析
    @Deprecated
    private boolean isShowCountdown;//是否显示倒计时
    @Deprecated
    private boolean isHideStem;//是否隐藏题干，默认不隐藏

    private boolean isSingleCorrectStrokes;//是否只批改一笔
    private boolean isSeekHelp; //是否求助
    private boolean isAutoProofreadMatchCase;//自动批改是否匹配大小写
    private boolean isPlaying;//播放状态

    /**
     * Either a raw 22 or pixels converted from 19 sp, depending on the check in the constructor.
     */
    private int mTextSize;//试题字体的大小
    private float mImgScale;//图片缩放比例，默认1.0
    private boolean mIsOldStyle;
    private boolean mIsLandscape;
    private boolean mIsScoreStyle;
    /**
     * Load-progress bit mask; it is volatile, and every read or write here also happens inside a
     * synchronized method.
     */
    private volatile int mFinishedFlags;
    /**
     * Number of drawing images still awaited; null until resetFlags creates it.
     */
    private AtomicInteger mDrawingImgMarks;

    /**
     * Image scale starts at 1. Text size is 22 when TextViewAdaptationUtil reports the new note
     * version, otherwise DensityUtil.sp2px(19), so the unit of mTextSize depends on that check.
     */
    public QTQuestion() {
        AppMethodBeat.i(108740);
        mImgScale = 1f;
        if (TextViewAdaptationUtil.isNoteCreatedNewVersion()) {
            mTextSize = 22;
        } else {
            mTextSize = DensityUtil.sp2px(19);
        }
        AppMethodBeat.o(108740);
    }

    @Override
    public int getClientType() {
        return clientType;
    }

    @Override
    public int getSceneType() {
        return sceneType;
    }

    public int getTextSize() {
        return mTextSize;
    }

    public float getImgScale() {
        return mImgScale;
    }

    @Override
    public QTQuestionEntity getQTQuestionEntity() {
        AppMethodBeat.i(108836);
        QTQuestionEntity entity = mQTQuestionEntity;
        AppMethodBeat.o(108836);
        return entity;
    }

    public void setSceneType(int sceneType) {
        this.sceneType = sceneType;
    }

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

    public boolean isShowAnswer() {
        return isShowAnswer;
    }

    public void setShowAnswer(boolean showAnswer) {
        isShowAnswer = showAnswer;
    }

    @Deprecated
    public boolean isShowExplain() {
        return isShowExplain;
    }

    @Deprecated
    public void setShowExplain(boolean showExplain) {
        isShowExplain = showExplain;
    }

    @Deprecated
    public boolean isShowCountdown() {
        return isShowCountdown;
    }

    @Deprecated
    public void setShowCountdown(boolean showCountdown) {
        isShowCountdown = showCountdown;
    }

    @Deprecated
    public boolean isHideStem() {
        return isHideStem;
    }

    @Deprecated
    public void setHideStem(boolean hideStem) {
        isHideStem = hideStem;
    }

    public boolean isSingleCorrectStrokes() {
        return isSingleCorrectStrokes;
    }

    public void setSingleCorrectStrokes(boolean singleCorrectStrokes) {
        isSingleCorrectStrokes = singleCorrectStrokes;
    }

    public boolean isSeekHelp() {
        return isSeekHelp;
    }

    public void setSeekHelp(boolean seekHelp) {
        isSeekHelp = seekHelp;
    }

    public void setQTQuestionEntity(QTQuestionEntity QTQuestionEntity) {
        this.mQTQuestionEntity = QTQuestionEntity;
    }

    public List<QTQuestionEntity> getQTQuestionEntityList() {
        return mQTQuestionEntityList;
    }

    public void setQTQuestionEntityList(List<QTQuestionEntity> QTQuestionEntityList) {
        this.mQTQuestionEntityList = QTQuestionEntityList;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public boolean isAutoProofreadMatchCase() {
        return isAutoProofreadMatchCase;
    }

    public void setAutoProofreadMatchCase(boolean autoProofreadMatchCase) {
        isAutoProofreadMatchCase = autoProofreadMatchCase;
    }

    public void setTextSize(int textSize) {
        mTextSize = textSize;
    }

    public void setImgScale(float imgScale) {
        mImgScale = imgScale;
    }

    public boolean isOldStyle() {
        return mIsOldStyle;
    }

    public void setOldStyle(boolean oldStyle) {
        mIsOldStyle = oldStyle;
    }

    public boolean isLandscape() {
        return mIsLandscape;
    }

    public void setLandscape(boolean landscape) {
        mIsLandscape = landscape;
    }

    @Override
    public boolean isScoreStyle() {
        return mIsScoreStyle;
    }

    /**
     * Enabling succeeds only when RecognitionUtils has an editor; without one the style is forced
     * off and false is returned. Turning the style off always succeeds and returns true.
     */
    public boolean setScoreStyle(boolean scoreStyle) {
        AppMethodBeat.i(108785);
        if (scoreStyle && RecognitionUtils.getRecognitionEditor() == null) {
            mIsScoreStyle = false;
            AppMethodBeat.o(108785);
            return false;
        }
        mIsScoreStyle = scoreStyle;
        AppMethodBeat.o(108785);
        return true;
    }

    /**
     * True only when all three bits are set (0b111); 0b011 means the stem is ready but drawing
     * images are still pending.
     */
    public synchronized boolean isLoadFinished() {
        return mFinishedFlags == FLAG_FINISHED_ALL;
    }

    public synchronized boolean isStemLoadFinished() {
        return (mFinishedFlags & FLAG_FINISHED_STEM) == FLAG_FINISHED_STEM;
    }

    /**
     * Must run before the mark methods can count anything, and needs mQTQuestionEntity set, since
     * it is dereferenced here. Calling it again discards progress and starts a fresh counter.
     */
    public synchronized void resetFlags() {
        AppMethodBeat.i(108793);
        mFinishedFlags = 0;
        mDrawingImgMarks = new AtomicInteger();
        SparseArray<QTResultEntity> sparseQTResultEntity = mQTQuestionEntity.getResultDataSparse();
        QTResultEntity resultEntity;
        if (!QTUtils.isSparseEmpty(sparseQTResultEntity)) {
            // For each result entry by position, counts one pending image when QTQuestionUtils
            // finds an answer image for position i and the entry has isShowAnswerImg set. Example:
            // three entries, two with shown images, give a counter of 2.
            for (int i = 0; i < sparseQTResultEntity.size(); i++) {
                resultEntity = sparseQTResultEntity.get(sparseQTResultEntity.keyAt(i));
                if (QTQuestionUtils.getQTAnswerImg(this, i) != null && resultEntity.isShowAnswerImg()) {
                    mDrawingImgMarks.incrementAndGet();
                }
            }
        }
        // With nothing to wait for, the drawing bit is set at once, so isLoadFinished then depends
        // only on the stem bits.
        if (mDrawingImgMarks.get() <= 0) {
            updateFlag(FLAG_FINISHED_STU_REPLY_DRAWING_IMG);
        }
        AppMethodBeat.o(108793);
    }

    public synchronized void markStemUrlImgLoadFinished() {
        AppMethodBeat.i(108794);
        updateFlag(FLAG_FINISHED_STEM_URL_IMG);
        AppMethodBeat.o(108794);
    }

    public synchronized void markStemContentLoadFinished() {
        AppMethodBeat.i(108796);
        updateFlag(FLAG_FINISHED_STEM_CONTENT);
        AppMethodBeat.o(108796);
    }

    /**
     * Ignored before the first resetFlags. Each call counts down one image, and the drawing bit is
     * set once the counter reaches zero or below. For example, a counter of 2 needs two calls;
     * further calls leave the bit set.
     */
    public synchronized void markDrawingImgLoadFinished() {
        AppMethodBeat.i(108799);
        if (mDrawingImgMarks == null) {
            AppMethodBeat.o(108799);
            return;
        }
        if (mDrawingImgMarks.decrementAndGet() <= 0) {
            updateFlag(FLAG_FINISHED_STU_REPLY_DRAWING_IMG);
        }
        AppMethodBeat.o(108799);
    }

    /**
     * Only adds bits; setting a bit that is already set changes nothing.
     */
    private synchronized void updateFlag(int flag) {
        mFinishedFlags |= flag;
    }

    private synchronized void removeFlag(int flag) {
        mFinishedFlags = mFinishedFlags & ~flag;
    }

    /**
     * Compares scene and client type, the display and grading switches, text size, image scale via
     * Float.compare, the style flags, and the entity and entity list (both null-safe). The
     * deprecated flags, load flags and drawing counter take no part, so two questions at different
     * load stages can be equal.
     */
    @Override
    public boolean equals(Object o) {
        AppMethodBeat.i(108815);
        if (this == o) {
            AppMethodBeat.o(108815);
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            AppMethodBeat.o(108815);
            return false;
        }

        QTQuestion that = (QTQuestion) o;

        if (sceneType != that.sceneType) {
            AppMethodBeat.o(108815);
            return false;
        }
        if (clientType != that.clientType) {
            AppMethodBeat.o(108815);
            return false;
        }
        if (isShowAnswer != that.isShowAnswer) {
            AppMethodBeat.o(108815);
            return false;
        }
        if (isSeekHelp != that.isSeekHelp) {
            AppMethodBeat.o(108815);
            return false;
        }
        if (isPlaying != that.isPlaying) {
            AppMethodBeat.o(108815);
            return false;
        }
        if (isSingleCorrectStrokes != that.isSingleCorrectStrokes) {
            AppMethodBeat.o(108815);
            return false;
        }
        if (isAutoProofreadMatchCase != that.isAutoProofreadMatchCase) {
            AppMethodBeat.o(108815);
            return false;
        }
        if (mTextSize != that.mTextSize) {
            AppMethodBeat.o(108815);
            return false;
        }
        if (Float.compare(that.mImgScale, mImgScale) != 0) {
            AppMethodBeat.o(108815);
            return false;
        }
        if (mIsOldStyle != that.mIsOldStyle) {
            AppMethodBeat.o(108815);
            return false;
        }
        if (mIsLandscape != that.mIsLandscape) {
            AppMethodBeat.o(108815);
            return false;
        }
        if (mIsScoreStyle != that.mIsScoreStyle) {
            AppMethodBeat.o(108815);
            return false;
        }
        if (mQTQuestionEntity != null ? !mQTQuestionEntity.equals(that.mQTQuestionEntity) : that.mQTQuestionEntity != null) {
            AppMethodBeat.o(108815);
            return false;
        }
        boolean equal = mQTQuestionEntityList != null ? mQTQuestionEntityList.equals(that.mQTQuestionEntityList) : that.mQTQuestionEntityList == null;
        AppMethodBeat.o(108815);
        return equal;
    }

    @Override
    public int hashCode() {
        AppMethodBeat.i(108831);
        // Folds the same fields equals uses with multiplier 31; a zero scale contributes 0, any
        // other scale its float bits.
        int result = sceneType;
        result = 31 * result + clientType;
        result = 31 * result + (isShowAnswer ? 1 : 0);
        result = 31 * result + (isSeekHelp ? 1 : 0);
        result = 31 * result + (isPlaying ? 1 : 0);
        result = 31 * result + (isSingleCorrectStrokes ? 1 : 0);
        result = 31 * result + (isAutoProofreadMatchCase ? 1 : 0);
        result = 31 * result + mTextSize;
        result = 31 * result + (mImgScale != +0.0f ? Float.floatToIntBits(mImgScale) : 0);
        result = 31 * result + (mIsOldStyle ? 1 : 0);
        result = 31 * result + (mIsLandscape ? 1 : 0);
        result = 31 * result + (mIsScoreStyle ? 1 : 0);
        result = 31 * result + (mQTQuestionEntity != null ? mQTQuestionEntity.hashCode() : 0);
        result = 31 * result + (mQTQuestionEntityList != null ? mQTQuestionEntityList.hashCode() : 0);
        AppMethodBeat.o(108831);
        return result;
    }
}
