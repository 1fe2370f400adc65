/*
 * Holds process-wide settings for the question-type component as static state. init must run
 * exactly once with a non-null context: it records the application context, creates the
 * QTParameter that backs most getters and setters, applies defaults based on the package, and can
 * activate the offline recognition engine. Setters that go through QTParameter do nothing until
 * init has run, and their getters fall back to fixed defaults until then. Keyboard type and
 * suggestion flags are separate static fields that work whether or not init has run. It also hands
 * out a shared main-thread Handler and two scene factories.
 */
package com.xh.questiontype;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;

import com.daltezo.text.PowerTextCore;
import com.xh.questiontype.constants.QTConstants;
import com.xh.questiontype.old.QTOldSceneFactory;
import com.xh.questiontype.scene.QTSceneFactory;
import com.xh.questiontype.utils.QTLogUtils;
import com.xh.questiontype.utils.RecognitionUtils;
import com.xh.recognition.RecognitionEditor;
import com.xh.recognition.RecognitionEngine;
import com.xh.xhcore.common.adaptation.TextViewAdaptationUtil;
import com.xh.xhcore.common.http.strategy.LogUtils;
import com.xh.xhcore.common.util.DensityUtil;

/**
 * desc: 题型组件配置管理
 */
public class QTConfiguration {

    /**
     * Holds the application context rather than the caller's context, and stays null until init
     * runs.
     */
    public static Context sContext;
    public static final String BRUSH_QUESTION_TEACHER = "com.xh.abrutch";
    public static final String BRUSH_QUESTION_STUDENT = "com.xh.abrustu";
    public static final String CLOUD_WORK_TEACHER = "com.xh.acldtch";
    public static final String CLOUD_WORK_STUDENT = "com.xh.acldstu";

    /**激活识别引擎失败*/
    public static final int ERROR_ACTIVATE_RECOGNITION_ENGINE = 0x01;
    /**
     * Created when the class loads and bound to the main looper, so posted work runs on the UI
     * thread.
     */
    public static Handler sMainHandler = new Handler(Looper.getMainLooper());

    private static boolean sSuggestionEnable;
    /**
     * Plain static with default 2, not part of QTParameter, so it can be set before init.
     */
    private static int sDefKeyboardType = 2;

    /**
     * Null until init; a non-null value both marks the component as initialized and makes a second
     * init throw.
     */
    private static QTParameter sQTParameter;

    private QTConfiguration(){}

    /**
     * 初始化
     */
    public static int init(Context context){
        // Same as init(context, true), which also activates the recognition engine.
        return init(context,true);
    }

    /**
     * @param recognition 激活识别引擎
     */
    public static int init(Context context,boolean recognition){
        // A null context throws IllegalArgumentException before any state is touched.
        if(null == context){
            throw new IllegalArgumentException("\u9898\u578b\u7ec4\u4ef6\u914d\u7f6e\u6587\u4ef6\u521d\u59cb\u5316\u5931\u8d25!!! context\u4e0d\u80fd\u4e3aNULL!");
        }
        // A second call throws because sQTParameter is already set by the first one.
        if(sQTParameter != null){
            throw new IllegalArgumentException("\u9898\u578b\u7ec4\u4ef6\u914d\u7f6e\u6587\u4ef6\u91cd\u590d\u521d\u59cb\u5316!!!");
        }
        //初始化log日志
        LogUtils.registerLogClass(QTLogUtils.class.getName());
        //动态文字初始化
        PowerTextCore.INSTANCE.init(context);

        //初始化对应的硬件配置
        sContext = context.getApplicationContext();
        initHWConfig(context);
        // Must be created before the setIgnoreHalfRight and setStemNoWritable calls below, which
        // would otherwise be silently ignored.
        sQTParameter = new QTParameter();

        // Stays -1 (no error) when recognition is false, so callers read -1 as success.
        int errorType = -1;

        final String packName = context.getPackageName();
        // Only the two BRUSH_QUESTION package names turn on ignoring half-right; any other package
        // turns it off.
        switch (packName){
            case BRUSH_QUESTION_STUDENT:
            case BRUSH_QUESTION_TEACHER:
                //半对内部默认全做对题目处理
                setIgnoreHalfRight(true);
                break;
            default:
                setIgnoreHalfRight(false);
                break;
        }
        //题干默认可以书写
        setStemNoWritable(false);

        // Runs after sContext is assigned, because activateRecognitionEngine passes sContext to
        // the engine.
        if(recognition) {
            errorType = activateRecognitionEngine();
        }

        return errorType;
    }

    private static void initHWConfig(Context context) {
        // TODO 初始化硬件配置,暂无
    }

    /**
     * 激活离线识别引擎
     * @return -1.成功 1.激活失败
     */
    private static int activateRecognitionEngine() {
        RecognitionEditor editor = RecognitionEngine.authEngine(sContext).createEditor(sContext);
        // The editor is stored even when it is null.
        RecognitionUtils.setRecognitionEditor(editor);
        // Maps a null editor to ERROR_ACTIVATE_RECOGNITION_ENGINE (1) and any other editor to -1.
        return editor == null ? ERROR_ACTIVATE_RECOGNITION_ENGINE : -1;
    }

    /**
     * 设置多分区作答类型开关
     * @param enable 默认是false
     */
    public static void setMultiSubsectionAnswerType(boolean enable){
        // Before init this call is dropped, and isMultiSubsectionAnswerType keeps returning false.
        if(sQTParameter != null) {
            sQTParameter.setMultiSubsectionAnswerType(enable);
        }
    }

    public static boolean isMultiSubsectionAnswerType(){
        return sQTParameter != null && sQTParameter.isMultiSubsectionAnswerType();
    }

    /**
     * 设置题干笔锋效果
     * @param alpha <1（有笔锋效果），>=1（无笔锋效果）
     */
    public static void setStemHwBgAlpha(float alpha){
        if(sQTParameter != null) {
            sQTParameter.setStemHwBgAlpha(alpha);
        }
    }

    public static float getStemHwBgAlpha(){
        // Before init this returns QTConstants.STEM_HW_BG_DEFAULT_ALPHA instead of a stored value.
        return sQTParameter == null?QTConstants.STEM_HW_BG_DEFAULT_ALPHA:sQTParameter.getStemHwBgAlpha();
    }

    /**
     * 题干不可以书写
     */
    public static void setStemNoWritable(boolean noWritable) {
        if(sQTParameter != null) {
            sQTParameter.setStemNoWritable(noWritable);
        }
    }

    public static boolean isStemNoWritable() {
        return sQTParameter != null && sQTParameter.isStemNoWritable();
    }

    /**
     * 设置是否忽略半对
     * @param isIgnore true：忽略半对处理为全对
     */
    public static void setIgnoreHalfRight(boolean isIgnore) {
        if(sQTParameter != null) {
            sQTParameter.setIgnoreHalfRight(isIgnore);
        }
    }

    public static boolean isIgnoreHalfRight() {
        return sQTParameter != null && sQTParameter.isIgnoreHalfRight();
    }

    /**场景矫正按钮布局位置*/
    public static int getCorrectProofreadGravity() {
        // The fallback END|TOP equals the value that setCorrectProofreadLayoutTopRight stores, so
        // the top-right layout holds both before and after init.
        return sQTParameter == null ? Gravity.END | Gravity.TOP : sQTParameter.getCorrectProofreadGravity();
    }

    /**设置场景分数提示布局在右上角*/
    public static void setCorrectProofreadLayoutTopRight() {
        if(sQTParameter != null) {
            sQTParameter.setCorrectProofreadGravity(Gravity.END | Gravity.TOP);
        }
    }

    /**设置场景分数提示布局在右下角*/
    public static void setCorrectProofreadLayoutBottomRight() {
        if(sQTParameter != null) {
            sQTParameter.setCorrectProofreadGravity(Gravity.END | Gravity.BOTTOM);
        }
    }

    /**
     * Reads the static field directly, so the value does not depend on init having run.
     */
    public static int getDefKeyboardType() {
        return sDefKeyboardType;
    }

    public static void setDefKeyboardType(int keyboardType){
        sDefKeyboardType = keyboardType;
    }

    public static boolean isSuggestionEnable() {
        return sSuggestionEnable;
    }

    public static void setSuggestionEnable(boolean isEnable){
        sSuggestionEnable = isEnable;
    }

    /** 设置mathml对象是否支持翻译选中某行 */
    public static void setOpenHyperTranslate(boolean isEnable){
        if(sQTParameter != null) {
            sQTParameter.setOpenHyperTranslate(isEnable);
        }
    }

    public static boolean isOpenHyperTranslate(){
        return sQTParameter != null && sQTParameter.isOpenHyperTranslate();
    }

    /**
     * 设置矫正答案图片为拍照结果、还是手写
     */
    public static void setAnswerHintProofreadType(int type){
        if(sQTParameter != null) {
            sQTParameter.setAnswerHintProofreadType(type);
        }
    }

    public static int getAnswerHintProofreadType() {
        // Falls back to 3 when init has not run.
        return sQTParameter != null?sQTParameter.getAnswerHintProofreadType(): 3;
    }

    /**写作文的方式:手写、键盘、拍照*/
    public static boolean isInputWriteWriteMode() {
        return sQTParameter != null && sQTParameter.isInputWriteWriteMode();
    }

    public static boolean isInputWritePhotoMode() {
        return sQTParameter != null && sQTParameter.isInputWritePhotoMode();
    }

    public static boolean isInputWriteWriteOrPhotoMode() {
        return sQTParameter != null && sQTParameter.isInputWriteWriteOrPhotoMode();
    }

    /**写作文的方式**/
    public static int getInputWriteAnswerMode() {
        // Before init the essay answer mode reads as WRITE_MODE.
        return sQTParameter == null ? QTConstants.InputWriteAnswerMode.WRITE_MODE:sQTParameter.getInputWriteAnswerMode();
    }

    public static void setInputWriteAnswerMode(int inputType) {
        if(sQTParameter != null) {
            sQTParameter.setInputWriteAnswerMode(inputType);
        }
    }

    /**屏幕密度*/
    public static float density(){
        // When this check passes, the adaptation ratio from TextViewAdaptationUtil replaces the
        // device density scale.
        if (TextViewAdaptationUtil.isNoteCreatedNewVersion()) {
            // 获取笔记页面的缩放比例
            float scale = TextViewAdaptationUtil.getAdaptationRadio();
            return scale;
        } else {
            return DensityUtil.getDensityScale();
        }
    }

    /**是否显示题目来源*/
    public static boolean isShowQuestionSrc() {
        return sQTParameter != null && sQTParameter.isShowQuestionSrc();
    }

    public static void setShowQuestionSrc(boolean show) {
        if(sQTParameter != null) {
            sQTParameter.setShowQuestionSrc(show);
        }
    }

    /**
     * Built eagerly when the class loads, and the same instance is returned on every call.
     */
    private static final QTSceneFactory sSceneFactory = new QTSceneFactory();
    /**
     * @return 新页面场景效果工厂
     **/
    public static QTSceneFactory getSceneFactory() {
        return sSceneFactory;
    }

    private static volatile QTOldSceneFactory sOldSceneFactory;
    /**
     * @return 旧页面场景效果工厂
     **/
    public static QTOldSceneFactory getOldSceneFactory() {
        // Lazily built with double-checked locking; the volatile field makes a fully constructed
        // factory visible to other threads.
        if (sOldSceneFactory == null) {
            synchronized (QTConfiguration.class) {
                if (sOldSceneFactory == null) {
                    sOldSceneFactory = new QTOldSceneFactory();
                }
            }
        }
        return sOldSceneFactory;
    }
}
