/*
 * Stores listeners and the current question on views as keyed tags and finds them again by walking
 * up the view hierarchy, so a value attached to an outer view is seen by every view inside it.
 * Each public set/get pair uses its own resource-id key: the setter writes through setTag, and the
 * getter reads through getTag, which returns the first value of the requested type found on the
 * view or its nearest ancestor. getObj and getTargetParent are standalone type helpers: a checked
 * cast, and a search for the nearest ancestor of a given class.
 */
package com.xh.questiontype;

import android.view.View;
import android.view.ViewParent;

import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.core.IStemImgLoadStateListener;
import com.pelnotor.xh_handwriting.HandWritingView;

public class QTHelper {

    /**
     * Not instantiable; every member is static.
     */
    private QTHelper() {
    }

    /**
     * 设置view的tag
     *
     * @param v   {@code View}
     * @param tag tag
     * @param obj 对象
     * @see #getTag(View, int, Class)
     */
    private static void setTag(View v, int tag, Object obj) {
        // A null view is ignored. A null obj clears this key on the view, so later reads fall back
        // to ancestors. Keys are R.id values because View.setTag(int, Object) rejects keys that
        // are not application resource ids.
        if (v != null) {
            v.setTag(tag, obj);
        }
    }

    /**
     * Walks from the view upward and returns the first tag under this key that is an instance of
     * cls; the closest view wins. Example: a listener set on a list container and read from a
     * button three levels down is found after the button, its parent and its grandparent report no
     * match.
     */
    @SuppressWarnings("unchecked")
    private static <T> T getTag(View v, int tag, Class<T> cls) {
        if (v == null) {
            return null;
        }

        Object obj = v.getTag(tag);
        // A missing tag, or one of another type, does not stop the search; lookup continues with
        // the parent.
        if (cls.isInstance(obj)) {
            return (T) obj;
        }

        // 尝试从父视图中获取
        ViewParent parent = v.getParent();
        // The walk ends with null once the parent is not a View, as with the top of a window's
        // hierarchy or a detached view whose parent is null.
        if (parent instanceof View) {
            return getTag((View) parent, tag, cls);
        }

        return null;
    }

    /**
     * 通过目标类对对象进行转换
     * <p>转换过程中如果类型不匹配，则直接返回{@code null}</p>
     *
     * @param obj 源对象
     * @return 与参数类型一致中或者{@code null}
     */
    @SuppressWarnings("unchecked")
    public static <T> T getObj(Object obj, Class<T> cls) {
        // Accepts cls itself and any subtype; a null obj fails isInstance and gives null.
        if (cls.isInstance(obj)) {
            return (T) obj;
        }

        return null;
    }

    /**
     * 获取指定类型的父视图
     *
     * @param view 当前视图
     * @return 指定类型的父控件或者{@code null}
     */
    @SuppressWarnings("unchecked")
    public static <T> T getTargetParent(View view, Class<T> cls) {
        // A null view has no ancestors, so the result is null.
        if (view == null) {
            return null;
        }

        // The search starts at the parent, so the view itself is never returned even when it is of
        // type cls.
        ViewParent parent = view.getParent();
        if (parent instanceof View) {
            if (cls.isInstance(parent)) {
                return (T) parent;
            }
            // The nearest matching ancestor wins; further-out matches are never reached.
            return getTargetParent((View) parent, cls);
        }

        return null;
    }

    public static void setQtOnClickListener(View v, QTQuestionView.IQTonClickListener listener) {
        // Set on a container so that every view inside it shares the listener through
        // getQtOnClickListener.
        setTag(v, R.id.qt_tag_on_click_listener, listener);
    }

    public static QTQuestionView.IQTonClickListener getQtOnClickListener(View view) {
        // Returns null when neither the view nor any ancestor holds a listener of this type.
        return getTag(view, R.id.qt_tag_on_click_listener, QTQuestionView.IQTonClickListener.class);
    }

    public static void setGeometryListener(View v, HandWritingView.IGeometryViewListener listener) {
        setTag(v, R.id.qt_tag_geometry_listener, listener);
    }

    public static HandWritingView.IGeometryViewListener getGeometryListener(View view) {
        return getTag(view, R.id.qt_tag_geometry_listener, HandWritingView.IGeometryViewListener.class);
    }

    public static void setQtQuestionChangeListener(View v, QTQuestionView.IQtQuestionChangeListener listener) {
        setTag(v, R.id.qt_tag_question_change_listener, listener);
    }

    public static QTQuestionView.IQtQuestionChangeListener getQtQuestionChangeListener(View view) {
        return getTag(view, R.id.qt_tag_question_change_listener, QTQuestionView.IQtQuestionChangeListener.class);
    }

    public static void setQtNameClickListener(View v, QTQuestionView.IQTNameClickListener listener) {
        setTag(v, R.id.qt_tag_stu_name_click_listener, listener);
    }

    public static QTQuestionView.IQTNameClickListener getQtNameClickListener(View view) {
        return getTag(view, R.id.qt_tag_stu_name_click_listener, QTQuestionView.IQTNameClickListener.class);
    }

    public static void setQtQuestion(View v, QTQuestion question) {
        // The question is usually stored on an outer view, so views inside it can read it through
        // getQtQuestion without holding a reference.
        setTag(v, R.id.qt_tag_question, question);
    }

    public static QTQuestion getQtQuestion(View view) {
        // Gives the question of the nearest ancestor that has one, so in nested question views the
        // inner one takes priority.
        return getTag(view, R.id.qt_tag_question, QTQuestion.class);
    }

    public static void setOnStemViewLoadFinishedListener(View v, QTQuestionView.IStemViewLoadFinishedListener listener) {
        setTag(v, R.id.qt_tag_on_stem_load_finished_listener, listener);
    }

    public static QTQuestionView.IStemViewLoadFinishedListener getStemLoadFinishedListener(View view) {
        return getTag(view, R.id.qt_tag_on_stem_load_finished_listener, QTQuestionView.IStemViewLoadFinishedListener.class);
    }

    public static void setQTTimeClickListener(View v, View.OnClickListener listener) {
        setTag(v, R.id.qt_tag_time_click_listener, listener);
    }

    public static View.OnClickListener getQTTimeClickListener(View view) {
        // Read back as a plain View.OnClickListener, so any click listener stored under this key
        // matches.
        return getTag(view, R.id.qt_tag_time_click_listener, View.OnClickListener.class);
    }

    public static void setQTOnReviseClickListener(View v, QTQuestionView.IQTOnReviseClickListener listener) {
        setTag(v, R.id.qt_tag_revise_click_listener, listener);
    }

    public static QTQuestionView.IQTOnReviseClickListener getQTOnReviseClickListener(View view) {
        return getTag(view, R.id.qt_tag_revise_click_listener, QTQuestionView.IQTOnReviseClickListener.class);
    }

    public static void setQTListeningClickListener(View v, QTQuestionView.IQTListeningClickListener listener) {
        setTag(v, R.id.qt_tag_listening_click_listener, listener);
    }

    public static QTQuestionView.IQTListeningClickListener getQTListeningClickListener(View view) {
        return getTag(view, R.id.qt_tag_listening_click_listener, QTQuestionView.IQTListeningClickListener.class);
    }

    public static void setQTExcellentListener(View v, QTQuestionView.IQTExcellentListener listener) {
        setTag(v, R.id.qt_tag_excellent_listener, listener);
    }

    public static QTQuestionView.IQTExcellentListener getQTExcellentListener(View view) {
        return getTag(view, R.id.qt_tag_excellent_listener, QTQuestionView.IQTExcellentListener.class);
    }

    public static void setQTDisplayBoardListener(View v, QTQuestionView.IQTDisplayBoardListener listener) {
        setTag(v, R.id.qt_tag_display_board_listener, listener);
    }

    public static QTQuestionView.IQTDisplayBoardListener getQTDisplayBoardListener(View view) {
        return getTag(view, R.id.qt_tag_display_board_listener, QTQuestionView.IQTDisplayBoardListener.class);
    }

    /**
     * 设置题干图片监听器
     *
     * @param v        控件
     * @param listener 监听器{@linkplain QTQuestionView.IStemImgListener}
     * @see #getStemImgListener(View)
     */
    public static void setStemImgListener(View v, QTQuestionView.IStemImgListener listener) {
        // Stored under a key separate from the load-state listener below, so setting one never
        // replaces the other.
        setTag(v, R.id.qt_tag_stem_img_listener, listener);
    }

    /**
     * 获取题干图片监听器
     *
     * @param v 控件
     * @return 监听器{@linkplain QTQuestionView.IStemImgListener}或者{@code null}
     * @see #setStemImgListener(View, QTQuestionView.IStemImgListener)
     */
    public static QTQuestionView.IStemImgListener getStemImgListener(View v) {
        // Null if no view on the path up to the root holds an IStemImgListener under this key.
        return getTag(v, R.id.qt_tag_stem_img_listener, QTQuestionView.IStemImgListener.class);
    }

    /**
     * 设置翻译点击监听器
     *
     * @param v        控件
     * @param listener 监听器{@linkplain QTQuestionView.IClickTranslateListener}
     * @see #getClickTranslateListener(View)
     */
    public static void setClickTranslateListener(View v, QTQuestionView.IClickTranslateListener listener) {
        setTag(v, R.id.qt_tag_translate_click_listener, listener);
    }

    /**
     * 获取翻译点击监听器
     *
     * @param v 控件
     * @return 监听器{@linkplain QTQuestionView.IClickTranslateListener}或者{@code null}
     * @see #setClickTranslateListener(View, QTQuestionView.IClickTranslateListener)
     */
    public static QTQuestionView.IClickTranslateListener getClickTranslateListener(View v) {
        return getTag(v, R.id.qt_tag_translate_click_listener, QTQuestionView.IClickTranslateListener.class);
    }

    /**
     * 设置题目图片加载监听器
     *
     * @param v        控件
     * @param listener 监听器{@linkplain IStemImgLoadStateListener}
     * @see #getStemImgLoadStateListener(View)
     */
    public static void setStemImgLoadStateListener(View v, IStemImgLoadStateListener listener) {
        // Uses a key separate from the question load-finished listener, so image loading and
        // question loading can be observed independently.
        setTag(v, R.id.qt_tag_stem_img_load_state_listener, listener);
    }

    /**
     * 获取题目图片加载监听器
     *
     * @param v 控件
     * @return 监听器{@linkplain IStemImgLoadStateListener}或者{@code null}
     * @see #setStemImgLoadStateListener(View, IStemImgLoadStateListener)
     */
    public static IStemImgLoadStateListener getStemImgLoadStateListener(View v) {
        return getTag(v, R.id.qt_tag_stem_img_load_state_listener, IStemImgLoadStateListener.class);
    }

    public static void setCorrectAsyncLoadListener(View v, QTQuestionView.ICorrectAsyncLoadListener listener) {
        // Each asynchronous correction listener has its own key, so setting one leaves lookups of
        // the other two unchanged.
        setTag(v, R.id.qt_tag_correct_async_load_listener, listener);
    }

    public static QTQuestionView.ICorrectAsyncLoadListener getCorrectAsyncLoadListener(View view) {
        return getTag(view, R.id.qt_tag_correct_async_load_listener, QTQuestionView.ICorrectAsyncLoadListener.class);
    }

    public static void setCorrectReviseAllAsyncLoadListener(View v, QTQuestionView.ICorrectReviseAllAsyncLoadListener listener) {
        setTag(v, R.id.qt_tag_correct_revise_all_async_load_listener, listener);
    }

    public static QTQuestionView.ICorrectReviseAllAsyncLoadListener getCorrectReviseAllAsyncLoadListener(View view) {
        // The revise-all listener is looked up separately from the single revise listener; a view
        // may find one without the other.
        return getTag(view, R.id.qt_tag_correct_revise_all_async_load_listener, QTQuestionView.ICorrectReviseAllAsyncLoadListener.class);
    }

    public static void setCorrectReviseAsyncLoadListener(View v, QTQuestionView.ICorrectReviseAsyncLoadListener listener) {
        setTag(v, R.id.qt_tag_correct_revise_async_load_listener, listener);
    }

    public static QTQuestionView.ICorrectReviseAsyncLoadListener getCorrectReviseAsyncLoadListener(View view) {
        // Like the others, returns the closest ancestor's listener or null.
        return getTag(view, R.id.qt_tag_correct_revise_async_load_listener, QTQuestionView.ICorrectReviseAsyncLoadListener.class);
    }

    /**
     * 设置题目异步加载完成监听器
     *
     * @param v        控件
     * @param listener 监听器{@linkplain QTQuestionView.IQTQuestionAsyncLoadFinishedListener}
     * @see #getQuestionAsyncLoadFinishedListener(View)
     */
    public static void setQuestionAsyncLoadFinishedListener(View v, QTQuestionView.IQTQuestionAsyncLoadFinishedListener listener) {
        // Passing null clears only this view's entry; an ancestor's listener then becomes visible
        // again through the getter.
        setTag(v, R.id.qt_tag_question_load_finished_listener, listener);
    }

    /**
     * 获取题目异步加载完成监听器
     *
     * @param v 控件
     * @return 监听器{@linkplain QTQuestionView.IQTQuestionAsyncLoadFinishedListener}或者{@code null}
     * @see #setQuestionAsyncLoadFinishedListener(View, QTQuestionView.IQTQuestionAsyncLoadFinishedListener)
     */
    public static QTQuestionView.IQTQuestionAsyncLoadFinishedListener getQuestionAsyncLoadFinishedListener(View v) {
        // Resolved upward from v, so a listener set on the outer question container also serves
        // the views inside it.
        return getTag(v, R.id.qt_tag_question_load_finished_listener, QTQuestionView.IQTQuestionAsyncLoadFinishedListener.class);
    }

    /**
     * 设置输入、手写作答模式监听器
     *
     * @param v        控件
     * @param listener 监听器{@linkplain QTQuestionView.InputWriteAnswerModeListener}
     * @see #getInputWriteAnswerModeListener(View)
     */
    public static void setInputWriteAnswerModeListener(View v, QTQuestionView.InputWriteAnswerModeListener listener) {
        // Holds the listener for switching between typed and handwritten answer modes under its
        // own key.
        setTag(v, R.id.qt_tag_input_write_answer_mode_listener, listener);
    }

    /**
     * 获取输入、手写作答模式监听器
     *
     * @param v 控件
     * @return 监听器{@linkplain QTQuestionView.InputWriteAnswerModeListener}或者{@code null}
     * @see #setInputWriteAnswerModeListener(View, QTQuestionView.InputWriteAnswerModeListener)
     */
    public static QTQuestionView.InputWriteAnswerModeListener getInputWriteAnswerModeListener(View v) {
        // Returns null when no view on the path up to the root holds this listener, so callers
        // must handle null.
        return getTag(v, R.id.qt_tag_input_write_answer_mode_listener, QTQuestionView.InputWriteAnswerModeListener.class);
    }
}
