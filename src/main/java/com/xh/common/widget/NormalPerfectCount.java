/*
 * Draws a streak counter as a horizontal row of image views: an optional badge image, then a row
 * holding a prefix image and one image per decimal digit. setPerfectCount is the entry point and
 * decides between two paths. A normal count clears the children and rebuilds them through
 * initViews and addNumbers, with an entrance animation chosen by the count. The sentinel
 * ANSWER_WRONG_ANIM instead finds the existing children and greys, tilts and fades them. The
 * fields bgPerfectCount and doExerciseMode pick the images and sizes, and they only take effect on
 * the next rebuild.
 */
package com.xh.common.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.xh.common.R;
import com.xh.common.util.Utils;
import com.xh.xhcore.common.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class NormalPerfectCount extends LinearLayout {
    public static final int NORMAL = 0; //正常
    public static final int SPECIAL = 1;
    public static final int GRADE = 2; //级别文字
    public static final int SPELL_WORD_EXERCISE_MODE = 3; //拼字词题型
    public static final int CHINESE_BASIC_EXERCISE_MODE = 4;//语文基础专项评测
    /**
     * Sentinel passed to setPerfectCount to run the wrong-answer animation instead of showing a
     * count; it is never stored in perfectCount.
     */
    public static final int ANSWER_WRONG_ANIM = -100;//答案错误
    private Context mContext;
    private int perfectCount = 0; //连对数量
    /**
     * Style selector compared against NORMAL, SPECIAL and GRADE; any other value gives no prefix
     * image and digit views with no image.
     */
    private int bgPerfectCount = 0; //背景类别
    private ImageView perfectIcon;
    /**
     * False until the first setPerfectCount call, so the XML or code constructors build the view
     * without animating it.
     */
    private boolean isShowAnim;
    /**
     * Scratch list used by addNumbers to hold digits; it is emptied after each use so digits never
     * carry over between rebuilds.
     */
    private List<String> numbers = new ArrayList<>();
    /**
     * Only SPELL_WORD_EXERCISE_MODE is checked; every other value selects the taller alternative
     * badge and a larger top margin.
     */
    private int doExerciseMode = SPELL_WORD_EXERCISE_MODE;

    public NormalPerfectCount(Context context) {
        super(context);
        mContext = context;
        initViews(context);
    }

    public NormalPerfectCount(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // Attributes must be read before initViews, because initViews branches on bgPerfectCount
        // and perfectCount.
        initAttrs(attrs);
        initViews(context);
    }

    public NormalPerfectCount(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initAttrs(attrs);
        initViews(context);
    }

    private void initAttrs(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.PerfectCountView);
        perfectCount = typedArray.getInt(R.styleable.PerfectCountView_perfectCount, 0);
        bgPerfectCount = typedArray.getInt(R.styleable.PerfectCountView_perfectMode, 0);
        typedArray.recycle();
    }

    public void setValueAnim(View view, Context context) {

        // Fades in, grows horizontally from 0, drops 100px into place, and slides x from the right
        // screen edge to the screen width minus this layout's current width; getWidth() belongs to
        // this layout, not to the view argument.
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("alpha", 0F, 1F),
                PropertyValuesHolder.ofFloat("x", Utils.getScreenWidth(context), Utils.getScreenWidth(context) - getWidth()),
                PropertyValuesHolder.ofFloat("scaleX", 0F, 1F),
                PropertyValuesHolder.ofFloat("translationY", -100F, 0F)
        );
        objectAnimator.setInterpolator(new BounceInterpolator());
        objectAnimator.setDuration(1500).start();

    }

    public void setScaleAnim(LinearLayout linearLayout) {
        // Only the NORMAL style gets the scale pulse; other styles leave the digit row still.
        if (bgPerfectCount == NORMAL) {
            //连对量>1 有添加背景 播放背景缩放动画
            scaleGiftNum(linearLayout).start();
        }
    }

    /**
     * 背景变灰
     *
     * @param linearLayout
     */
    public void setGrayColor(LinearLayout linearLayout) {
        ColorMatrix cm = new ColorMatrix();
        // Saturation 0 turns the filter into a greyscale conversion.
        cm.setSaturation(0);
        ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(cm);
        if (linearLayout != null) {
            for (int i = 0; i < linearLayout.getChildCount(); i++) {
                View view = linearLayout.getChildAt(i);
                if (view instanceof ImageView) {
                    ((ImageView) view).setColorFilter(colorFilter);
                }
            }
            // perfectIcon is the badge created by initViews in NORMAL style; the only caller
            // reaches this line only in that style.
            perfectIcon.setColorFilter(colorFilter);
        }
    }

    public void setRotationAnim(View perfectIcon, LinearLayout perfectLinear) {
        // In non-NORMAL styles the layout has no direct ImageView child, so setPerfectCount passes
        // null here and nothing animates.
        if (perfectIcon == null || perfectLinear == null) {
            return;
        }

        if (bgPerfectCount == NORMAL) {
            setGrayColor(perfectLinear);
            // Single-value ofFloat animates from the current value to the target, so the badge
            // tilts to -20 degrees and the row to 25 degrees while shifting 5px right.
            ObjectAnimator objectAnimator0 = ObjectAnimator.ofFloat(perfectIcon, "rotation", -20);
            ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(perfectLinear, "rotation", 25);
            ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(perfectLinear, "translationX", 5);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(objectAnimator0, objectAnimator1, objectAnimator2);
            animatorSet.setDuration(300).setInterpolator(new DecelerateInterpolator(2));
            animatorSet.start();

            // Second phase fades both views to fully transparent; they stay invisible until the
            // next setPerfectCount rebuild creates new views.
            ObjectAnimator objectAnimator3 = ObjectAnimator.ofFloat(perfectIcon, "alpha", 0);
            ObjectAnimator objectAnimator4 = ObjectAnimator.ofFloat(perfectLinear, "alpha", 0);
            AnimatorSet animatorSet1 = new AnimatorSet();
            animatorSet1.playTogether(objectAnimator3, objectAnimator4);
            animatorSet1.setDuration(300);
            // Adding the listener after start still works because the set ends 300ms later; the
            // timeline is 300ms tilt, a 200ms pause, then the 300ms fade, about 800ms in all.
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The parameter perfectIcon shadows the field here, so the delay is posted on
                    // the view that was passed in.
                    perfectIcon.postDelayed(animatorSet1::start, 200);
                }

                @Override
                public void onAnimationStart(Animator animation) {

                }
            });

        }
    }

    public ObjectAnimator scaleGiftNum(View view) {
        // Keyframes are spread evenly over 500ms, so each of the four steps (1 to 4, 4 to 0.5, 0.5
        // to 2, 2 to 1) takes 125ms at linear speed.
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 1f, 4f, 0.5f, 2f, 1f);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 1f, 4f, 0.5f, 2f, 1f);
        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", 1f, 0f, 1f);
        // The caller must start the returned animator itself; setScaleAnim does so.
        ObjectAnimator giftNumAnim = ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY).setDuration(500);
        giftNumAnim.setInterpolator(new LinearInterpolator());
        return giftNumAnim;

    }

    /**
     * 初始化视图
     *
     * @param context
     */
    private void initViews(Context context) {
        // Forces the widget visible on every rebuild, so a count update also reveals it.
        if (getVisibility() != VISIBLE) {
            setVisibility(VISIBLE);
        }
        if (bgPerfectCount == NORMAL) {
            //添加背景
            LinearLayout.LayoutParams params = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
            );

            // Margins are raw pixels while the badge size goes through dp2px, so the spacing does
            // not scale with screen density.
            params.setMargins(20, 10, 10, 10);
            perfectIcon = new ImageView(context);
            if (doExerciseMode == SPELL_WORD_EXERCISE_MODE) {
                perfectIcon.setImageResource(R.mipmap.bg_prefect);
                params.height = DensityUtil.dp2px(28f);
                params.width = DensityUtil.dp2px(103f);
            } else {
                perfectIcon.setImageResource(R.mipmap.liandui_zhongwen);
                params.height = DensityUtil.dp2px(40f);
                params.width = DensityUtil.dp2px(103f);
            }
            addView(perfectIcon, params);
            // Animation choice: a count above 1 pulses the digit row, a count of exactly 1 slides
            // the whole widget in, and 0, a negative count, or the first build shows it still.
            if (perfectCount > 1 && isShowAnim) {
                //连对量>1 有添加背景 播放背景缩放动画
                LinearLayout linearLayout = addNumbers(context);
                setScaleAnim(linearLayout);
            } else if (perfectCount == 1 && isShowAnim) {
                //连对量=1 有添加背景 播放location动画
                addNumbers(context);
                setValueAnim(NormalPerfectCount.this, context);
            } else {
                //需要添加背景但不播放动画的情况
                addNumbers(context);
            }
        } else {
            //不添加背景
            addNumbers(context);
        }


    }

    /**
     * Builds the row of prefix image plus digits and adds it after the badge; it returns the row
     * so initViews can animate it.
     */
    private LinearLayout addNumbers(Context context) {
        LinearLayout linearLayout = new LinearLayout(mContext);
        LayoutParams linearParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
        );
        if (bgPerfectCount == SPECIAL) {
            //添加 “x”
            ImageView byImageView = new ImageView(context);
            byImageView.setImageResource(R.mipmap.chenhao_bai);
            linearLayout.addView(byImageView);
        } else if (bgPerfectCount == NORMAL) {
            ImageView byImageView = new ImageView(context);
            byImageView.setImageResource(R.mipmap.perfect_multi);
            linearLayout.addView(byImageView);
        } else if (bgPerfectCount == GRADE) {
            ImageView byImageView = new ImageView(context);
            byImageView.setImageResource(R.mipmap.chen_xiao);
            linearLayout.addView(byImageView);
        }

        //从个位开始 十位 百位依次加入每个位上的数量
        int remaining = perfectCount;
        // Collects digits least-significant first, for example 205 gives 5, 0, 2; a count of 0
        // adds no digits, so only the prefix image shows.
        while (remaining != 0) {
            numbers.add(String.valueOf(remaining % 10));
            remaining /= 10;
        }

        //倒序添加数字视图，从最高位开始
        if (numbers.size() > 0) {
            // Walking the list backwards restores reading order, so 205 is added as 2, 0, 5.
            for (int i = numbers.size() - 1; i >= 0; i--) {
                linearLayout.addView(getNumberView(context, Integer.parseInt(numbers.get(i))));
            }
            numbers.clear();
        }

        // Only NORMAL style gets margins; the top margin is 10px for spelling mode and 16px
        // otherwise, which lines the row up with the taller badge.
        if (bgPerfectCount == NORMAL) {
            if (doExerciseMode == SPELL_WORD_EXERCISE_MODE) {
                linearParams.setMargins(0, 10, 30, 10);
            } else {
                linearParams.setMargins(0, 16, 30, 10);
            }
        }
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        addView(linearLayout, linearParams);

        return linearLayout;
    }

    /**
     * Takes effect on the next setPerfectCount rebuild; calling it alone does not redraw the
     * current children.
     */
    public void setType(int bgPerfectCount) {
        this.bgPerfectCount = bgPerfectCount;
    }

    /**
     * Picks the digit image set from bgPerfectCount; any other style value returns an ImageView
     * with no image.
     */
    public ImageView getNumberView(Context context, int number) {
        ImageView imageView = new ImageView(context);
        if (bgPerfectCount == NORMAL) {
            imageView.setImageResource(getImgSrc(number));
        } else if (bgPerfectCount == SPECIAL) {
            imageView.setImageResource(getAboveFiveImgSrc(number));
        } else if (bgPerfectCount == GRADE) {
            imageView.setImageResource(getGradeImgSrc(number));
        }
        return imageView;
    }

    /**
     * Maps 0 to 9 to the NORMAL digit images; other values, such as the negative remainders a
     * negative count produces, fall back to the zero image.
     */
    public int getImgSrc(int num) {
        switch (num) {
            case 0:
                return R.mipmap.prefect_zero;
            case 1:
                return R.mipmap.prefect_one;
            case 2:
                return R.mipmap.prefect_two;
            case 3:
                return R.mipmap.prefect_three;
            case 4:
                return R.mipmap.prefect_four;
            case 5:
                return R.mipmap.prefect_five;
            case 6:
                return R.mipmap.prefect_six;
            case 7:
                return R.mipmap.prefect_seven;
            case 8:
                return R.mipmap.perfect_eight;
            case 9:
                return R.mipmap.prefect_nine;
            default:
                return R.mipmap.prefect_zero;

        }
    }

    /**
     * Digit images for the SPECIAL style, with the same fallback to zero.
     */
    public int getAboveFiveImgSrc(int num) {
        switch (num) {
            case 0:
                return R.mipmap.zero_bai;
            case 1:
                return R.mipmap.one_bai;
            case 2:
                return R.mipmap.two_bai;
            case 3:
                return R.mipmap.three_bai;
            case 4:
                return R.mipmap.four_bai;
            case 5:
                return R.mipmap.five_bai;
            case 6:
                return R.mipmap.six_bai;
            case 7:
                return R.mipmap.seven_bai;
            case 8:
                return R.mipmap.eight_bai;
            case 9:
                return R.mipmap.nine_bai;
            default:
                return R.mipmap.zero_bai;

        }
    }

    /**
     * Digit images for the GRADE style, with the same fallback to zero.
     */
    public int getGradeImgSrc(int num) {
        switch (num) {
            case 0:
                return R.mipmap.ling_xiao;
            case 1:
                return R.mipmap.yi_xiao;
            case 2:
                return R.mipmap.er_xiao;
            case 3:
                return R.mipmap.san_xiao;
            case 4:
                return R.mipmap.si_xiao;
            case 5:
                return R.mipmap.wu_xiao;
            case 6:
                return R.mipmap.liu_xiao;
            case 7:
                return R.mipmap.qi_xiao;
            case 8:
                return R.mipmap.ba_xiao;
            case 9:
                return R.mipmap.jiu_xiao;
            default:
                return R.mipmap.ling_xiao;

        }
    }

    /**
     * 设置连队数
     *
     * @param number
     */
    public void setPerfectCount(int number) {
        View imageView = null;
        LinearLayout linearLayout = null;
        if (number == ANSWER_WRONG_ANIM) {
            // Keeps the last ImageView and the last LinearLayout among the direct children; in
            // NORMAL style these are the badge and the digit row that initViews added.
            for (int i = 0; i < getChildCount(); i++) {
                View view = getChildAt(i);
                if (view instanceof ImageView) {
                    imageView = view;
                } else if (view instanceof LinearLayout) {
                    linearLayout = (LinearLayout) view;
                }
            }
            setRotationAnim(imageView, linearLayout);
        } else {
            // Old children are removed first because initViews only appends; without this, each
            // update would stack another badge and row.
            removeAllViews();
            perfectCount = number;
            isShowAnim = true;//需要播放动画
            initViews(mContext);
        }
    }

    /**
     * Like setType, this is read only when initViews and addNumbers next run.
     */
    public void setDoExerciseMode(int doExerciseMode) {
        this.doExerciseMode = doExerciseMode;
    }

}
