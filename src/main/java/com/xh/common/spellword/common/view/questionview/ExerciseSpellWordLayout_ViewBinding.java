/*
 * Wires ExerciseSpellWordLayout's annotated fields and its next-topic click handler with
 * ButterKnife. The constructor finds each required view by id under source, checks its type and
 * assigns it straight into the target's package-private fields, which is why this class sits in
 * the same package. unbind clears every field and the button listener, and it can only run once.
 */
package com.xh.common.spellword.common.view.questionview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.brush.view.RippleBackground;
import com.xh.common.R;
import com.xh.common.widget.BalloonProgressbar;
import com.xh.common.widget.NormalPerfectCount;
import com.xh.richtext.XHRichText;

public class ExerciseSpellWordLayout_ViewBinding implements Unbinder {
    private ExerciseSpellWordLayout target;

    private View btnNextTopicView;

    /**
     * Uses the target as its own search root, which fits a view that inflated its children into
     * itself, as BaseSpellWordLayout does.
     */
    public ExerciseSpellWordLayout_ViewBinding(ExerciseSpellWordLayout target) {
        this(target, target);
    }

    public ExerciseSpellWordLayout_ViewBinding(ExerciseSpellWordLayout target, View source) {
        AppMethodBeat.i(139754);
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent. The description string names the field and
        // method for that error message.
        view = Utils.findRequiredView(source, R.id.btn_next_topic, "field 'btnNextTopic' and method 'onClick'");
        target.btnNextTopic = Utils.castView(view, R.id.btn_next_topic, "field 'btnNextTopic'", Button.class);
        // The button is kept so that unbind can detach its listener.
        btnNextTopicView = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
        // handled, so one double tap doesn't submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                AppMethodBeat.i(147355);
                target.onClick(clickedView);
                AppMethodBeat.o(147355);
            }
        });
        // findRequiredViewAsType combines the lookup and the cast. A view of the wrong type in the
        // layout fails with the field name in the message.
        target.clEnToCn = Utils.findRequiredViewAsType(source, R.id.cl_en_to_cn, "field 'clEnToCn'", LinearLayout.class);
        target.mImgTopicVoice = Utils.findRequiredViewAsType(source, R.id.img_topic_voice, "field 'mImgTopicVoice'", ImageView.class);
        target.mTvEnContext = Utils.findRequiredViewAsType(source, R.id.tv_en_content, "field 'mTvEnContext'", TextView.class);
        target.mTvCnContext = Utils.findRequiredViewAsType(source, R.id.tv_cn_content, "field 'mTvCnContext'", XHRichText.class);
        target.mTvReadQuestionPass = Utils.findRequiredViewAsType(source, R.id.tv_read_question_pass, "field 'mTvReadQuestionPass'", TextView.class);
        target.mEditInputText = Utils.findRequiredViewAsType(source, R.id.edit_input_text, "field 'mEditInputText'", EditText.class);
        target.mBalloonProgressbar = Utils.findRequiredViewAsType(source, R.id.progressbar_balloon, "field 'mBalloonProgressbar'", BalloonProgressbar.class);
        target.mLLPerfect = Utils.findRequiredViewAsType(source, R.id.ll_perfect, "field 'mLLPerfect'", ViewGroup.class);
        target.mLLPerfectCount = Utils.findRequiredViewAsType(source, R.id.ll_perfect_count, "field 'mLLPerfectCount'", NormalPerfectCount.class);
        target.rippleBackground = Utils.findRequiredViewAsType(source, R.id.rippleBackground, "field 'rippleBackground'", RippleBackground.class);
        target.ivVoice = Utils.findRequiredViewAsType(source, R.id.img_voice, "field 'ivVoice'", ImageView.class);
        target.ivVoicePreview = Utils.findRequiredViewAsType(source, R.id.img_voice_preview, "field 'ivVoicePreview'", ImageView.class);
        target.mLLContextLayout = Utils.findRequiredViewAsType(source, R.id.ll_context_layout, "field 'mLLContextLayout'", LinearLayout.class);
        target.flEditLayout = Utils.findRequiredViewAsType(source, R.id.fl_edit_layout, "field 'flEditLayout'", FrameLayout.class);
        target.flNextTopicLayout = Utils.findRequiredViewAsType(source, R.id.fl_next_topic_layout, "field 'flNextTopicLayout'", FrameLayout.class);
        target.clReadLayout = Utils.findRequiredViewAsType(source, R.id.cl_read_layout, "field 'clReadLayout'", ConstraintLayout.class);
        AppMethodBeat.o(139754);
    }

    @Override
    public void unbind() {
        AppMethodBeat.i(139755);
        // The target is copied to a local before the field is cleared, so a second unbind sees
        // null and throws.
        ExerciseSpellWordLayout target = this.target;
        if (target == null) {
            // The exception is created before the exit trace call so that the trace is closed
            // before the throw.
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            AppMethodBeat.o(139755);
            throw exception;
        }
        this.target = null;

        // Clearing the fields drops the layout's references to its child views.
        target.btnNextTopic = null;
        target.clEnToCn = null;
        target.mImgTopicVoice = null;
        target.mTvEnContext = null;
        target.mTvCnContext = null;
        target.mTvReadQuestionPass = null;
        target.mEditInputText = null;
        target.mBalloonProgressbar = null;
        target.mLLPerfect = null;
        target.mLLPerfectCount = null;
        target.rippleBackground = null;
        target.ivVoice = null;
        target.ivVoicePreview = null;
        target.mLLContextLayout = null;
        target.flEditLayout = null;
        target.flNextTopicLayout = null;
        target.clReadLayout = null;

        // Detaching the listener removes the button's reference back to this binding and, through
        // it, to the target.
        btnNextTopicView.setOnClickListener(null);
        btnNextTopicView = null;
        AppMethodBeat.o(139755);
    }
}
