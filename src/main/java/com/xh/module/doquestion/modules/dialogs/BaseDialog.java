/*
 * A DialogFragment base whose subclasses name the layout through intLayoutId() and bind it in
 * convertView(), using ViewHolder to look up and cache child views. Chained setters store size,
 * margin, dim, bottom gravity, animation and cancel behavior. onSaveInstanceState writes these to
 * the Bundle and onCreate reads them back. initParams applies them to the dialog window on every
 * onStart, so setters must be called before the dialog starts to take effect. show() and dismiss()
 * commit their fragment transactions allowing state loss, and several lifecycle callbacks also
 * report to FragmentTrackHelper.
 */
package com.xh.module.doquestion.modules.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.module.doquestion.R;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.Random;

public abstract class BaseDialog extends DialogFragment {
    /**
     * Bundle keys pairing onSaveInstanceState with onCreate; a key missing from the Bundle reads
     * back as 0 or false, not as the field's initializer.
     */
    private static final String MARGIN = "margin";
    private static final String WIDTH = "width";
    private static final String HEIGHT = "height";
    private static final String DIM = "dim_amount";
    private static final String BOTTOM = "show_bottom";
    private static final String CANCEL = "out_cancel";
    private static final String ANIM = "anim_style";
    private static final String LAYOUT = "layout_id";

    /**
     * dialog宽高
     */
    private int width;
    /**
     * Height in pixels; 0 makes initParams use WRAP_CONTENT.
     */
    private int height;
    /**
     * Side inset in dp, subtracted on both left and right, and only when width is 0.
     */
    private int margin;
    /**
     * dialog 布局
     */
    protected int layoutId;
    /**
     * 屏幕透明度  0.0-1.0
     */
    private float dimAmount = 0.5f;
    /**
     * 显示位置
     */
    private boolean showBottom;
    /**
     * 是否在外部点击取消
     */
    private boolean outCancel = true;

    /**
     * dialog进入退出动画
     */
    private int animStyle;

    /**
     * listener
     */
    private ViewConvertListener mConvertListener;
    /**
     * Not written to the saved Bundle, so it reads false again after the fragment is recreated.
     */
    private boolean fromPlayAndCorrect;

    public boolean isFromPlayAndCorrect() {
        return fromPlayAndCorrect;
    }

    public BaseDialog setFromPlayAndCorrect(boolean fromPlayAndCorrect) {
        this.fromPlayAndCorrect = fromPlayAndCorrect;
        return this;
    }

    public BaseDialog() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before the dialog is built, for DialogFragment to apply it.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dqt_BaseDialog);
        // The subclass layout is taken first; when restoring, the saved layoutId below replaces
        // it.
        layoutId = intLayoutId();
        if (savedInstanceState != null) {
            margin = savedInstanceState.getInt(MARGIN);
            width = savedInstanceState.getInt(WIDTH);
            height = savedInstanceState.getInt(HEIGHT);
            dimAmount = savedInstanceState.getFloat(DIM);
            showBottom = savedInstanceState.getBoolean(BOTTOM);
            outCancel = savedInstanceState.getBoolean(CANCEL);
            animStyle = savedInstanceState.getInt(ANIM);
            layoutId = savedInstanceState.getInt(LAYOUT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        View view = inflater.inflate(layoutId, container, false);
        // Subclasses bind text and listeners here, on every newly inflated view, before it is
        // returned.
        convertView(ViewHolder.create(view), this);
        return view;
    }

    /**
     * AppMethodBeat.i/o pairs in this document bracket method bodies for trace timing and do not
     * change any result.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Exceptions from the superclass are printed and swallowed so the null-dialog check below
        // still runs.
        try {
            super.onActivityCreated(savedInstanceState);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With no dialog, the context chain is unwrapped until a FragmentActivity is found; that
        // activity is finished, otherwise the fragment stops acting as a dialog.
        if (getDialog() == null) {
            Context ctx = getContext();
            while (ctx instanceof ContextWrapper && !(ctx instanceof FragmentActivity)) {
                ctx = ((ContextWrapper) ctx).getBaseContext();
            }
            if (ctx instanceof FragmentActivity) {
                ((FragmentActivity) ctx).finish();
            } else {
                setShowsDialog(false); // 不再以对话框形式显示，onStart() 中不会去 show 空的 dialog
            }
        }

    }

    @Override
    public void onStart() {
        try {
            // super.onStart shows the dialog, so initParams below can reach its window; an
            // exception here is printed and initParams still runs.
            super.onStart();
        } catch (Exception e) {
            e.printStackTrace();
        }
        initParams();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Every field restored in onCreate is written here; fromPlayAndCorrect and
        // mConvertListener are not.
        outState.putInt(MARGIN, margin);
        outState.putInt(WIDTH, width);
        outState.putInt(HEIGHT, height);
        outState.putFloat(DIM, dimAmount);
        outState.putBoolean(BOTTOM, showBottom);
        outState.putBoolean(CANCEL, outCancel);
        outState.putInt(ANIM, animStyle);
        outState.putInt(LAYOUT, layoutId);
    }

    /**
     * Checks the context itself, or one ContextThemeWrapper level below it, for a finishing
     * Activity; a null context, deeper wrappers or non-activity contexts all return false.
     */
    private boolean isActFinish(){
        if(getContext() instanceof Activity){
            return ((Activity)getContext()).isFinishing();
        }else if(getContext() instanceof ContextThemeWrapper){
            Context ctWt = ((ContextThemeWrapper)getContext()).getBaseContext();
            if(ctWt instanceof Activity){
                return ((Activity)ctWt).isFinishing();
            }else {
                return false;
            }
        }else {
            return false;
        }
    }

    /**
     * 设置Dialog 的位置、弹出动画、是否外部点击消失、宽、高
     */
    private void initParams() {
        // The finishing check is repeated before each group of changes, so once the activity is
        // finishing no further window or cancel settings are applied.
        if(isActFinish())
            return;
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.dimAmount = dimAmount;
                // Bottom gravity with no explicit animation falls back to the default style and
                // stores it in animStyle, so it is also saved.
                if (showBottom) {
                    params.gravity = Gravity.BOTTOM;
                    if (animStyle == 0) {
                        animStyle = R.style.dqt_DefaultAnimation;
                    }
                }
                if (width == 0) {
                    // Full screen width minus the dp margin on each side; e.g. 1080 px wide,
                    // margin 20 dp at density 3.0 gives 60 px per side, so 1080 - 120 = 960 px.
                    params.width = getScreenWidth(requireContext()) - dp2px(getContext(), margin) * 2;
                } else {
                    params.width = width;
                }
                if (height == 0) {
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                } else {
                    params.height = height;
                }
                if(isActFinish())
                    return;
                // animStyle stays 0 when neither a style nor showBottom was set.
                window.setWindowAnimations(animStyle);
                window.setAttributes(params);
            }
        }
        if(isActFinish())
            return;
        // outCancel drives both back-key cancel here and touch-outside cancel below.
        setCancelable(outCancel);
        if (dialog != null) {
            //点击外部可取消
            dialog.setCanceledOnTouchOutside(outCancel);
        }

    }

    public BaseDialog setMargin(int margin) {
        this.margin = margin;
        return this;
    }

    public BaseDialog setWidth(int width) {
        this.width = width;
        return this;
    }

    public BaseDialog setHeight(int height) {
        this.height = height;
        return this;
    }

    public BaseDialog setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }


    public BaseDialog setShowBottom(boolean showBottom) {
        this.showBottom = showBottom;
        return this;
    }


    public BaseDialog setOutCancel(boolean outCancel) {
        this.outCancel = outCancel;
        return this;
    }

    public BaseDialog setAnimStyle(int animStyle) {
        this.animStyle = animStyle;
        return this;
    }

    public abstract int intLayoutId();

    public abstract void convertView(ViewHolder holder, BaseDialog dialog);

    public BaseDialog setmConvertListener(ViewConvertListener mConvertListener) {
        this.mConvertListener = mConvertListener;
        return this;
    }


    /**
     * Returns this in every case; a null manager or a finishing activity skips showing without
     * error.
     */
    public BaseDialog show(FragmentManager fragmentManager) {
        if (fragmentManager == null) {
            return this;
        }
        if(isActFinish())
            return this;
        try {
            // The tag joins the current milliseconds with a random number below 100000000, so
            // repeated shows get distinct tags; an IllegalStateException from the commit is
            // printed and swallowed.
            show(fragmentManager, System.currentTimeMillis() + "_" + new Random().nextInt(100000000));
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * Callback with the same signature as the abstract convertView; setmConvertListener stores it
     * in mConvertListener.
     */
    public interface ViewConvertListener extends Serializable {
        long serialVersionUID = System.currentTimeMillis();

        void convertView(ViewHolder holder, BaseDialog dialog);
    }

    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        try {
            // Sets DialogFragment's private mDismissed and mShownByMe flags by reflection, as the
            // stock show() would; if a lookup fails the error is printed and the fragment is still
            // added.
            Class<?> claxx = Class.forName("androidx.fragment.app.DialogFragment");
            Field mDismissedField = claxx.getDeclaredField("mDismissed");
            mDismissedField.setAccessible(true);
            mDismissedField.set(this, false);
            Field mShownByMeField = claxx.getDeclaredField("mShownByMe");
            mShownByMeField.setAccessible(true);
            mShownByMeField.set(this, true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //add the fragment
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        // commitAllowingStateLoss lets the add proceed after the host state was saved instead of
        // throwing.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void dismiss() {
        // Every dismiss goes through the state-loss-allowing variant, so it does not throw after
        // state is saved.
        dismissAllowingStateLoss();
    }

    /**
     * Wraps the inflated root; created only through create() and handed to convertView.
     */
    public static class ViewHolder {
        private View convertView;
        private SparseArray<View> views;

        private ViewHolder(View convertView) {
            AppMethodBeat.i(87997);
            this.convertView = convertView;
            views = new SparseArray<>();
            AppMethodBeat.o(87997);
        }

        public static ViewHolder create(View view) {
            AppMethodBeat.i(88000);
            ViewHolder viewHolder = new ViewHolder(view);
            AppMethodBeat.o(88000);
            return viewHolder;
        }

        /**
         * Looks in the cache first and falls back to findViewById, storing the result; a null
         * result is stored too but reads back as a miss, so it is searched again next time. The
         * cast to T is unchecked, so a wrong type fails at the caller's assignment.
         */
        public <T extends View> T getView(int viewId) {
            AppMethodBeat.i(88001);
            View view = views.get(viewId);
            if (view == null) {
                view = convertView.findViewById(viewId);
                views.put(viewId, view);
            }
            T iew = (T) view;
            AppMethodBeat.o(88001);
            return iew;
        }

        public View getConvertView() {
            return convertView;
        }

        /**
         * Sets a literal string, while the int overload below treats value as a string resource
         * id.
         */
        public void setText(int viewId, String value) {
            AppMethodBeat.i(88009);
            ((TextView) getView(viewId)).setText(value);
            AppMethodBeat.o(88009);
        }

        public void setText(int viewId, int value) {
            AppMethodBeat.i(88020);
            ((TextView) getView(viewId)).setText(value);
            AppMethodBeat.o(88020);
        }

        public void setTextColor(int viewId, int color) {
            AppMethodBeat.i(88024);
            ((TextView) getView(viewId)).setTextColor(color);
            AppMethodBeat.o(88024);
        }

        public void setOnClickListener(int viewId, View.OnClickListener listener) {
            AppMethodBeat.i(88030);
            getView(viewId).setOnClickListener(listener);
            AppMethodBeat.o(88030);
        }

        public void setBackgroundResource(int viewId, int resId) {
            AppMethodBeat.i(88036);
            getView(viewId).setBackgroundResource(resId);
            AppMethodBeat.o(88036);
        }

        /**
         * resId is passed straight to View.setBackgroundColor, so it is used as a color value.
         */
        public void setBackgroundColor(int viewId, int resId) {
            AppMethodBeat.i(88039);
            getView(viewId).setBackgroundColor(resId);
            AppMethodBeat.o(88039);
        }
    }

    /**
     * Converts dp to pixels rounding to nearest; e.g. 15 dp at density 2.75 is 41.25 + 0.5,
     * truncated to 41. A null context returns dp truncated and unscaled.
     */
    public int dp2px(Context context, float dp) {
        if (context == null) {
            return (int) dp;
        }
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Display width in pixels from the context's DisplayMetrics; used by initParams when width is
     * 0.
     */
    public int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * These overrides call the superclass first, then report the event to FragmentTrackHelper.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
