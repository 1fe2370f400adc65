/*
 * Shows a full-screen dialog with three red-package images, where picking one reveals the stamina
 * reward hpBonus. Building the dialog also shows it. After the first layout the window position of
 * each package is recorded, and the left and right animations use those points. Tapping a package
 * moves it to the centre while the other two slide down and fade out. The left or right package
 * flies along a curved path and the centre one bounces. When that move ends, the closed layout is
 * swapped for the open one, which scales in. The continue button dismisses the dialog and calls
 * Callback.onContinue. Animators are kept in fields so they can be cancelled when the window
 * detaches.
 */
package com.xh.common.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xh.common.R;
import com.xh.common.util.SpannableStringBuilderUtil;
import com.xh.xhcore.common.util.XHLog;

import java.util.Locale;

/**
 * 选择获取体力弹窗
 */
public class SelectHPBonusDialog extends Dialog implements View.OnClickListener {
    /**
     * Base duration in milliseconds: the side flights use all of it, the centre bounce uses 1500 /
     * 5 * 4 = 1200 and the open scale uses 1500 / 15 * 4 = 400.
     */
    public static final long ANIMATION_TIME = 1500;
    public static final String TAG = "SelectHPBonusDialog";
    private Callback mCallback;
    private int hpBonus;//可以获取的体力
    private ImageView redPackageLeft;//左边的红包
    private ImageView redPackageCenter;//中间的红包
    private ImageView redPackageRight;//右边的红包
    private TextView tvHpGained;//获得体力
    private TextView tvContinueProofread;//继续校对
    private RelativeLayout layoutRedPackageClose;//未打开的红包布局
    private LinearLayout layoutRedPackageOpen;//已打开的红包布局
    /**
     * The three points hold each package's top-left corner in window pixels. They stay null until
     * the first global layout fills them in.
     */
    private Point leftPoint;//左红包坐标
    private Point centerPoint;//中间红包坐标
    private Point rightPoint;//右红包坐标
    private ObjectAnimator pathAnimator;//路径动画
    private ViewPropertyAnimator translationAnimator1;//下移淡出动画
    private ViewPropertyAnimator translationAnimator2;//下移淡出动画
    private ObjectAnimator centerAnimator;//中间红包动画

    /**
     * @param hpBonus 可获得的体力
     */
    public SelectHPBonusDialog(Context context, int hpBonus, Callback callback) {
        super(context, R.style.TransparentDialog);
        this.mCallback = callback;
        this.hpBonus = hpBonus;
        // init ends with show(), so constructing the dialog displays it at once.
        init();
    }

    /**
     * 初始化控件
     */
    private void init() {
        // With both cancel paths disabled, the continue button is the only way to close the
        // dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_select_hp_bonus, null, false);
        setContentView(view);
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.CustomDialog);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        //初始化红包控件
        redPackageLeft = view.findViewById(R.id.red_package_left);
        redPackageCenter = view.findViewById(R.id.red_package_center);
        redPackageRight = view.findViewById(R.id.red_package_right);
        //初始化中间文字
        tvHpGained = view.findViewById(R.id.tv_hp_gained);
        // The reward text is built once, here, from the constructor's hpBonus.
        tvHpGained.setText(getSpannableString());
        //初始化继续校对按钮
        tvContinueProofread = view.findViewById(R.id.tv_continue_proofread);
        //初始化未打开的布局
        layoutRedPackageClose = view.findViewById(R.id.layout_red_package_close);
        //初始化已打开的布局
        layoutRedPackageOpen = view.findViewById(R.id.layout_red_package_open);
        //三个红包、继续校对绑定点击事件
        redPackageLeft.setOnClickListener(this);
        redPackageCenter.setOnClickListener(this);
        redPackageRight.setOnClickListener(this);
        tvContinueProofread.setOnClickListener(this);
        //弹窗控件测量完之后初始化控件坐标
        redPackageLeft.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // getLocationInWindow includes translation, so reading the positions only on this
                // first layout keeps the untranslated start points that the position setters
                // subtract.
                redPackageLeft.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                getPackageLocations();
            }
        });

        show();
    }

    /**
     * 初始化红包坐标
     */
    private void getPackageLocations() {
        // One array is reused for all three reads, and each Point copies the values right away.
        int[] location = new int[2];
        redPackageLeft.getLocationInWindow(location);
        leftPoint = new Point(location[0], location[1]);
        redPackageCenter.getLocationInWindow(location);
        centerPoint = new Point(location[0], location[1]);
        redPackageRight.getLocationInWindow(location);
        rightPoint = new Point(location[0], location[1]);
    }

    /**
     * 获取不同样式的获得体力文字
     */
    private SpannableStringBuilder getSpannableString() {
        // With hpBonus 5 the text is "获得5个体力". The number, the full text and a sp_46-pixel size
        // span go to SpannableStringBuilderUtil.create; if that throws, the plain text is shown
        // without the span.
        String contentStr = String.format(Locale.getDefault(), "获得%d个体力", hpBonus);
        AbsoluteSizeSpan hpSizeSpan = new AbsoluteSizeSpan(getContext().getResources().getDimensionPixelSize(R.dimen.sp_46));
        try {
            return SpannableStringBuilderUtil.create(String.valueOf(hpBonus), contentStr, hpSizeSpan);
        } catch (Exception e) {
            e.printStackTrace();
            return new SpannableStringBuilder(contentStr);
        }
    }

    /**
     * 点击了按钮
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.red_package_left) {
            animatePackageLeft();//点击的是左边的红包
        } else if (v.getId() == R.id.red_package_center) {
            animatePackageCenter();//点击的是中间的红包
        } else if (v.getId() == R.id.red_package_right) {
            animatePackageRight();//点击的是右边的红包
        } else if (v.getId() == R.id.tv_continue_proofread) {//点击的是继续校对
            // onContinue is called even when the dialog was no longer showing.
            if (isShowing()) dismiss();
            mCallback.onContinue();
        }
        // Every click is reported to the analytics helper after it is handled, including clicks on
        // the packages.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 左红包动画
     */
    private void animatePackageLeft() {
        //控制其第一个点
        Point pathPoint1 = new Point((centerPoint.x + leftPoint.x) / 2, leftPoint.y + 100);
        //控制其第二个点
        Point pathPoint2 = new Point((centerPoint.x + rightPoint.x) / 2, leftPoint.y - 100);
        //创建路径
        Path path = new Path();
        // Worked example with left (100,800), centre (400,800) and right (700,800). The control
        // points are (250,900) and (550,700), and window y grows downward. The path bows below the
        // line on its way to the centre, above it on its way to the right, and below it again on
        // its way back to the centre through control (550,900).
        path.moveTo(leftPoint.x, leftPoint.y);//左边红包
        path.quadTo(pathPoint1.x, pathPoint1.y, centerPoint.x, centerPoint.y);//左边红包飞到中间红包位置
        path.quadTo(pathPoint2.x, pathPoint2.y, rightPoint.x, rightPoint.y);//左边红包飞到右边红包位置
        path.quadTo(pathPoint2.x, leftPoint.y + 100, centerPoint.x, centerPoint.y);//左边红包回到中间红包位置
        //Android 5.0之后才能用路径动画，之前用平移动画代替
        if (Build.VERSION.SDK_INT >= 21) {
            // ObjectAnimator reflects on this property name to find
            // setRedPackageLeftPosition(PointF). Because the converter is null, it passes PointF
            // points sampled along the path, so that setter's name and parameter type must stay as
            // they are.
            pathAnimator = ObjectAnimator.ofObject(this, "redPackageLeftPosition", null, path);
            pathAnimator.setDuration(ANIMATION_TIME);
        } else {
            // Below API 21 the package only slides horizontally to the centre, over a shorter 600
            // ms.
            pathAnimator = ObjectAnimator.ofFloat(redPackageLeft, "translationX", centerPoint.x - leftPoint.x);
            pathAnimator.setDuration(600);
        }
        // A tension of 1 lets the package run slightly past the end of its move before it settles.
        pathAnimator.setInterpolator(new OvershootInterpolator(1f));
        pathAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The open layout appears only after the flight has finished, not at the moment of
                // the tap.
                openRedPackage();//左红包“飞行”至红包位置之后，显示已打开布局
            }
        });
        pathAnimator.start();
        //中间的红包和右边的红包下移并淡出
        translationAnimator1 = redPackageCenter.animate().translationY(200).alpha(0).setDuration(600);
        translationAnimator2 = redPackageRight.animate().translationY(200).alpha(0).setDuration(600);
        translationAnimator1.start();
        translationAnimator2.start();
    }

    /**
     * 左红包动画飞行时的坐标变化
     */
    public void setRedPackageLeftPosition(PointF newLoc) {
        XHLog.d(TAG, "路径点：%f, %f", newLoc.x, newLoc.y);
        // Translation is the path point minus the start point, so it is 0 at the start of the
        // path. At the centre it is, for example, (400-100, 800-800) = (300, 0).
        redPackageLeft.setTranslationX(newLoc.x - leftPoint.x);
        redPackageLeft.setTranslationY(newLoc.y - leftPoint.y);
    }

    /**
     * 右红包动画飞行时的坐标变化
     */
    public void setRedPackageRightPosition(PointF newLoc) {
        XHLog.d(TAG, "路径点：%f, %f", newLoc.x, newLoc.y);
        // This mirrors the left setter but measures from rightPoint. It is the target of the
        // "redPackageRightPosition" property animation.
        redPackageRight.setTranslationX(newLoc.x - rightPoint.x);
        redPackageRight.setTranslationY(newLoc.y - rightPoint.y);
    }

    /**
     * 打开红包
     */
    private void openRedPackage() {
        // INVISIBLE rather than GONE keeps the closed layout's space, so the open layout is not
        // shifted during the swap.
        layoutRedPackageClose.setVisibility(View.INVISIBLE);
        layoutRedPackageOpen.setVisibility(View.VISIBLE);
        // Scales from 0 to full size around the layout's own centre over 400 ms. The tension of 3
        // gives a strong overshoot before it settles.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0f, 1f, 0f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        layoutRedPackageOpen.setAnimation(scaleAnimation);
        scaleAnimation.setDuration(ANIMATION_TIME / 15 * 4);
        scaleAnimation.setInterpolator(new OvershootInterpolator(3.0f));
        scaleAnimation.start();
    }

    /**
     * 右红包动画
     */
    private void animatePackageRight() {
        //控制其第一个点
        Point pathPoint1 = new Point((centerPoint.x + rightPoint.x) / 2, rightPoint.y + 100);
        //控制其第二个点
        Point pathPoint2 = new Point((centerPoint.x + leftPoint.x) / 2, rightPoint.y - 100);
        //创建路径
        Path path = new Path();
        // This mirrors the left flight. With the same example points, the controls are (550,900)
        // then (250,700). The last segment still takes leftPoint.y + 100 as its control y, with x
        // from pathPoint2.
        path.moveTo(rightPoint.x, rightPoint.y);//右边红包
        path.quadTo(pathPoint1.x, pathPoint1.y, centerPoint.x, centerPoint.y);//右边红包飞到中间红包位置
        path.quadTo(pathPoint2.x, pathPoint2.y, leftPoint.x, leftPoint.y);//右边红包飞到左边红包位置
        path.quadTo(pathPoint2.x, leftPoint.y + 100, centerPoint.x, centerPoint.y);//右边红包回到中间红包位置
        //Android 5.0之后才能用路径动画，之前用平移动画代替
        if (Build.VERSION.SDK_INT >= 21) {
            pathAnimator = ObjectAnimator.ofObject(this, "redPackageRightPosition", null, path);
            pathAnimator.setDuration(ANIMATION_TIME);
        } else {
            pathAnimator = ObjectAnimator.ofFloat(redPackageRight, "translationX", centerPoint.x - rightPoint.x);
            pathAnimator.setDuration(600);
        }
        pathAnimator.setInterpolator(new OvershootInterpolator(1f));
        pathAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                openRedPackage();//右红包“飞行”至红包位置之后，显示已打开布局
            }
        });
        pathAnimator.start();
        //中间的红包和左边的红包下移并淡出
        translationAnimator1 = redPackageCenter.animate().translationY(200).alpha(0).setDuration(600);
        translationAnimator2 = redPackageLeft.animate().translationY(200).alpha(0).setDuration(600);
        translationAnimator1.start();
        translationAnimator2.start();
    }

    /**
     * 中间红包动画
     */
    private void animatePackageCenter() {
        // The centre package rises by dp_300 converted to pixels, then falls back to 0 over 1200
        // ms, so no recorded positions are needed here.
        int offset = getContext().getResources().getDimensionPixelSize(R.dimen.dp_300);
        centerAnimator = ObjectAnimator.ofFloat(redPackageCenter, "translationY", 0, -offset, 0)
                .setDuration(ANIMATION_TIME / 5 * 4);
        centerAnimator.setInterpolator(new OvershootInterpolator(1.0f));
        centerAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                openRedPackage();//中间红包“颠一下”之后，显示已打开布局
            }
        });
        centerAnimator.start();
        //左边的红包和右边的红包下移并淡出
        translationAnimator1 = redPackageLeft.animate().translationY(200).alpha(0).setDuration(600);
        translationAnimator2 = redPackageRight.animate().translationY(200).alpha(0).setDuration(600);
        translationAnimator1.start();
        translationAnimator2.start();
    }

    /**
     * 释放动画
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The two ObjectAnimators are cancelled only if they were started, while the property
        // animators are always cancelled. Each is cleared afterwards, so a later detach does
        // nothing.
        if (pathAnimator != null && pathAnimator.isStarted()) {
            pathAnimator.cancel();
            pathAnimator = null;
        }
        if (translationAnimator1 != null) {
            translationAnimator1.cancel();
            translationAnimator1 = null;
        }
        if (translationAnimator2 != null) {
            translationAnimator2.cancel();
            translationAnimator2 = null;
        }
        if (centerAnimator != null && centerAnimator.isStarted()) {
            centerAnimator.cancel();
            centerAnimator = null;
        }
    }

    /**
     * 回调接口
     */
    public interface Callback {
        /**
         * Called after a tap on the continue button, after the dismiss attempt.
         */
        void onContinue();//继续校对
    }
}
