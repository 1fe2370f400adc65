/*
 * Draws one month of a calendar grid and overlays, row by row, rounded bars that show the
 * competition's daily time ranges. setGameTimeBean must be called before initDateList, because
 * createScheme reads the per-weekday map and the per-date map that setGameTimeBean fills, as well
 * as the bean's start and end dates. initDateList builds the day list, finds the highlighted cell,
 * computes the row count and height, and groups each row's in-range days into TimeBean runs.
 * onDraw paints the week header and hands each cell to the subclass's onDrawSelected and
 * onDrawText. After each row it draws that row's bars from the grouped runs.
 */
package com.xh.abrustu.competition.view.monthView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

import com.xh.abrustu.R;
import com.xh.abrustu.competition.bean.Time;
import com.xh.common.util.TimeUtil;
import com.xh.xhcore.common.http.strategy.LogUtils;
import com.xh.xhcore.common.util.DensityUtil;
import com.xh.xhcore.common.util.XHScreenUtil;
import com.zalnerex.provider.core.font.FontProvider;
import com.zalnerex.provider.core.font.FontType;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 月视图对外接口
 */
public abstract class BaseMonthView extends View {

    /**
     * Text size in sp for day numbers, converted with DensityUtil.sp2px in initPaint.
     */
    static final int TEXT_SIZE = 22;

    /**
     * 项目高度
     */
    protected int mItemHeight;
    /**
     * Holds the calendar settings that layout and drawing read: padding, week start, show mode,
     * current day and selected day. It is created in the constructor.
     */
    protected CalendarViewDelegate mDelegate;
    /**
     * 上下文
     */
    protected Context mContext;
    /**
     * 月视图，显示的年份
     */
    protected int mYear;
    /**
     * 月视图，显示的月份
     */
    protected int mMonth;

    /**
     * 当前月视图的日历条目
     */
    List<Calendar> mItems;
    /**
     * 条目宽度
     */
    protected int mItemWidth;

    /**
     * 当前日期在主列表中的位置
     */
    int mCurrentItem = -1;

    /**
     * 本月中的天数
     */
    protected Paint mCurMonthTextPaint = new Paint();
    protected Paint mOtherMonthTextPaint = new Paint();
    protected Paint mCurMonthLunarTextPaint = new Paint();
    protected Paint mSelectedLunarTextPaint = new Paint();
    protected Paint mOtherMonthLunarTextPaint = new Paint();
    protected Paint mSchemeLunarTextPaint = new Paint();
    /**
     * 标记的颜色和选中效果
     */
    protected Paint mSchemePaint = new Paint();
    protected Paint mSelectedPaint = new Paint();

    /**
     * 标记的文本
     */
    protected Paint mSchemeTextPaint = new Paint();
    protected Paint mSelectTextPaint = new Paint();
    protected Paint mCurDayTextPaint = new Paint();
    /**
     * 当天的日期
     */
    Calendar mCurrentDay;

    protected float mTextBaseLine;
    float mX, mY;
    boolean isClick = true;
    /**
     * Per-weekday time range keyed by WeekBean.getWeek(). createScheme looks it up with the
     * 1-based column number of a row, so the two numberings must match. Entries from an earlier
     * setGameTimeBean call stay unless a later bean uses the same key.
     */
    protected SparseArray<WeekBean> weekBeanHashMap = new SparseArray<>();
    /**
     * Date-specific ranges keyed by the date text from TimeUtil.getYear2MinuteFromDate. They take
     * precedence over weekBeanHashMap, and Calendar.getSpecificDate must produce text in the same
     * format for a lookup to hit.
     */
    HashMap<String, WeekBean> specialHashMap;
    /**
     * Header labels drawn left to right, one per column. They are fixed and do not follow the
     * delegate's week start.
     */
    String[] weekStr = new String[]{"一", "二", "三", "四", "五", "六", "日"};
    private GameTimeBean gameTimeBean;


    /**
     * Measured height: the grid height from CalendarUtil plus half a row for the header. onMeasure
     * applies it once mLineCount is non-zero.
     */
    private int mHeight;
    /**
     * Rows in the grid. It is 0 until updateShowMode runs, which leaves onMeasure using the
     * parent's height spec.
     */
    private int mLineCount;
    public BaseMonthView(Context context) {
        this(context, null);
    }

    public BaseMonthView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public BaseMonthView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initPaint(context);
        mDelegate = new CalendarViewDelegate(context, attrs);
        // Show mode and week start are set before any layout, since updateShowMode and
        // CalendarUtil.initCalendarForMonthView read them.
        mDelegate.setMonthViewShowMode(2);
        mDelegate.setWeekStart(2);

        // Cell size comes from the screen, not from the view's measured width. For example, a
        // 1080px-wide screen with 30px padding gives (1080 - 60) / 7 = 145px per column, dropping
        // the remainder.
        mItemHeight = XHScreenUtil.getScreenHeight() / 14;
        mItemWidth = (XHScreenUtil.getScreenWidth() - 2 * mDelegate.getCalendarPadding()) / 7;

        // Bar corner radius, bar height and the inset used around bars, icons and text, each
        // converted from dp once.
        barRadius = CalendarUtil.dipToPx(mContext, 16.5f);
        mBitHeight = CalendarUtil.dipToPx(mContext, 32);
        mTimePadding = CalendarUtil.dipToPx(mContext, 2);
    }

    public int getmHeight() {
        return mHeight;
    }

    public void setGameTimeBean(GameTimeBean gameTimeBean) {
        this.gameTimeBean = gameTimeBean;
        List<WeekBean> weekBeanList = gameTimeBean.getWeekBeanList();
        // A later WeekBean with the same week number replaces an earlier one. specialHashMap is
        // then rebuilt from the bean's time list.
        for (WeekBean weekBean : weekBeanList) {
            weekBeanHashMap.put(weekBean.getWeek(), weekBean);
        }
        getSpecialHashMap();
    }

    /**
     * 传入年份和月份，进行初始化
     *
     * @param year
     * @param month
     */
    public void initDateList(int year, int month) {
        mYear = year;
        mMonth = month;
        mCurrentDay = mDelegate.getCurrentDay();
        mItems = CalendarUtil.initCalendarForMonthView(mYear, mMonth, mCurrentDay, mDelegate.getWeekStart());
        // mCurrentItem prefers today's cell and falls back to the selected day. It ends at -1 when
        // neither is in the grid, and then no cell gets the selected look.
        if (mItems.contains(mCurrentDay)) {
            mCurrentItem = mItems.indexOf(mCurrentDay);
        } else {
            mCurrentItem = mItems.indexOf(mDelegate.mSelectedCalendar);
        }
        // The row count must be known before createScheme, which walks mLineCount rows. invalidate
        // then redraws with the new runs.
        updateShowMode();

        createScheme();
        invalidate();
    }

    /**
     * 存储比赛时间，一周一条数据
     */
    private SparseArray<List<TimeBean>> timeBeanSparseArray;

    /**
     * 筛选需要标识的日期
     */
    private void createScheme() {
        timeBeanSparseArray = new SparseArray<>();
        int index = 0;
        // Walks the grid in rows of seven: index is first advanced past the row, then the inner
        // loop revisits those cells as index-7..index-1, with week as the 1-based column. If fewer
        // than seven items remain the method returns, so a partial row gets no entry; onDraw stops
        // at the same point.
        for (int i = 1; i <= mLineCount; i++) {
            for (int j = 1; j <= 7; j++) {
                if (index >= mItems.size()) {
                    return;
                }
                index++;

            }
            //遍历本周所有的日期
            List<TimeBean> weeks = new ArrayList<>();
            int week = 0;
            for (int j = index - 7; j < index; j++) {
                week++;
                Calendar calendar = mItems.get(j);
                // Past days are drawn grey later in initPath.
                boolean isBeforeDay = calendar.getTimeInMillis() < mCurrentDay.getTimeInMillis();
                //在比赛日期内的
                if (gameTimeBean.getStartDayTime() > calendar.getTimeInMillis() || calendar.getTimeInMillis() > gameTimeBean.getEndDayTime()) {
                    continue;
                }
                String specificDate = calendar.getSpecificDate();
                // A date-specific range wins, otherwise the weekday range for this column applies.
                // A skipped day does not end a run: if columns 1 and 3 share a range and column 2
                // has none, column 3 extends the run from column 1, so the bar spans column 2 too.
                WeekBean weekBean = specialHashMap.get(specificDate);
                if (weekBean == null) {
                    weekBean = weekBeanHashMap.get(week);
                    if (weekBean == null) {
                        //没有有效的比赛区间
                        continue;
                    }
                }


                boolean isEndTime = TextUtils.equals(specificDate, gameTimeBean.getSpecialEndDate());

                boolean isStartTime = TextUtils.equals(specificDate, gameTimeBean.getSpecialStartDate());

                // Each row starts a new run at its first kept day. The boolean
                // setStartTime/setEndTime calls flag the competition's first and last date, which
                // initPath uses for square corners and icons. The String overloads hold the time
                // range text.
                if (weeks.isEmpty()) {
                    TimeBean timeBean = new TimeBean();
                    timeBean.setStartTime(isStartTime);
                    timeBean.setEndTime(isEndTime);
                    timeBean.setBeforeDay(isBeforeDay);
                    timeBean.setStartWeek(week);
                    timeBean.setStartTime(weekBean.getTimeFrom());
                    timeBean.setEndTime(weekBean.getTimeTo());
                    weeks.add(timeBean);
                } else {
                    //get 在之后,判断是否多个时间连续
                    TimeBean lastTimeBean = weeks.get(weeks.size() - 1);
                    // A kept day joins the previous run only when its WeekBean and the run's
                    // TimeBean give the same toString text. A different range starts a new run.
                    if (!TextUtils.equals(weekBean.toString(), lastTimeBean.toString())) {
                        TimeBean timeBean = new TimeBean();
                        timeBean.setStartTime(isStartTime);
                        timeBean.setEndTime(isEndTime);
                        timeBean.setBeforeDay(isBeforeDay);
                        timeBean.setStartWeek(week);
                        timeBean.setStartTime(weekBean.getTimeFrom());
                        timeBean.setEndTime(weekBean.getTimeTo());
                        weeks.add(timeBean);
                    } else {

                        // Today always starts a new run flagged with setContainCurrentDay. Later
                        // same-range days extend that run, and initPath left-aligns its text.
                        if (calendar.isCurrentDay()) {
                            TimeBean timeBean = new TimeBean();
                            timeBean.setStartTime(isStartTime);
                            timeBean.setEndTime(isEndTime);
                            timeBean.setBeforeDay(isBeforeDay);
                            timeBean.setStartWeek(week);
                            timeBean.setStartTime(weekBean.getTimeFrom());
                            timeBean.setEndTime(weekBean.getTimeTo());
                            timeBean.setContainCurrentDay(true);
                            weeks.add(timeBean);
                        } else {
                            // Extending a run moves its end column to this day and sets its end
                            // flag from whether this day is the last date. The start flag and
                            // start time stay from the run's first day.
                            lastTimeBean.setEndTime(isEndTime);
                            lastTimeBean.setEndWeek(week);
                        }
                    }
                }
            }
            // Keyed by the 1-based row number that initPath receives.
            timeBeanSparseArray.put(i, weeks);
        }
    }


    /**
     * 初始化画笔
     *
     * @param context
     */
    private void initPaint(Context context) {
        // Text paints use CENTER alignment, so the x passed to drawText is the middle of the text.
        mCurMonthTextPaint.setAntiAlias(true);
        mCurMonthTextPaint.setTextAlign(Paint.Align.CENTER);
        mCurMonthTextPaint.setColor(0xFF111111);
        mCurMonthTextPaint.setTextSize(DensityUtil.sp2px(TEXT_SIZE));
        mCurMonthTextPaint.setTypeface(FontProvider.getTypeface(FontType.SANS_MEDIUM));

        mOtherMonthTextPaint.setAntiAlias(true);
        mOtherMonthTextPaint.setTextAlign(Paint.Align.CENTER);
        mOtherMonthTextPaint.setColor(0xFFE1E1E1);
        mOtherMonthTextPaint.setTextSize(DensityUtil.sp2px(TEXT_SIZE));
        mOtherMonthTextPaint.setTypeface(FontProvider.getTypeface(FontType.SANS_REGULAR));

        mCurMonthLunarTextPaint.setAntiAlias(true);
        mCurMonthLunarTextPaint.setTextAlign(Paint.Align.CENTER);

        mSelectedLunarTextPaint.setAntiAlias(true);
        mSelectedLunarTextPaint.setTextAlign(Paint.Align.CENTER);

        mOtherMonthLunarTextPaint.setAntiAlias(true);
        mOtherMonthLunarTextPaint.setTextAlign(Paint.Align.CENTER);

        mSchemeTextPaint.setAntiAlias(true);
        mSchemeTextPaint.setStyle(Paint.Style.FILL);
        mSchemeTextPaint.setTextAlign(Paint.Align.CENTER);
        mSchemeTextPaint.setColor(0xFFED5353);
        mSchemeTextPaint.setTextSize(DensityUtil.sp2px(16));
        mSchemeTextPaint.setTypeface(FontProvider.getTypeface(FontType.SANS_MEDIUM));

        mSelectTextPaint.setAntiAlias(true);
        mSelectTextPaint.setStyle(Paint.Style.FILL);
        mSelectTextPaint.setTextAlign(Paint.Align.CENTER);
        mSelectTextPaint.setColor(0xFFFFFFFF);
        mSelectTextPaint.setTextSize(DensityUtil.sp2px(TEXT_SIZE));
        mSelectTextPaint.setTypeface(FontProvider.getTypeface(FontType.SANS_BOLD));

        mSchemePaint.setAntiAlias(true);
        mSchemePaint.setStyle(Paint.Style.FILL);

        mCurDayTextPaint.setAntiAlias(true);
        mCurDayTextPaint.setTextAlign(Paint.Align.CENTER);
        mCurDayTextPaint.setColor(0xFFFF0000);
        mCurDayTextPaint.setTextSize(DensityUtil.sp2px(TEXT_SIZE));
        mCurDayTextPaint.setTypeface(FontProvider.getTypeface(FontType.SANS_BOLD));

        mSelectedPaint.setAntiAlias(true);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setStrokeWidth(2);
    }

    /**
     * 更新item的高度
     */
    void updateItemHeight() {
        // The baseline is half the item height. The week header and bar tops are offset from it,
        // so it must change with the height.
        mItemHeight = mDelegate.getCalendarItemHeight();
        mTextBaseLine = mItemHeight / 2;
    }

    /**
     * 由于显示模式的改变，从而改变日历的高度
     */
    final void updateShowMode() {
        mLineCount = CalendarUtil.getMonthViewLineCount(mYear, mMonth, mDelegate.getWeekStart(), mDelegate.getMonthViewShowMode());
        // The extra half row matches the mItemHeight / 2 shift that draw and initPath apply to
        // every cell and bar, which leaves room for the week header.
        mHeight = CalendarUtil.getMonthViewHeight(mYear, mMonth, mItemHeight, mDelegate.getWeekStart(), mDelegate.getMonthViewShowMode())+mItemHeight/2;
        LogUtils.d("updateHeight", "mLineCount:" + mLineCount + ",mHeight:" + mHeight + ",mItemHeight:" + mItemHeight);
    }

    /**
     * 更新月视图高度
     *
     * @param year
     * @param month
     */
    public int updateMonthHeight(int year, int month) {
        // Recomputes only the height for another month, leaving mYear, mMonth and mLineCount
        // unchanged. The new mHeight is what the next onMeasure applies.
        if (null == mDelegate) {
            return 0;
        }
        mHeight = CalendarUtil.getMonthViewHeight(year, month, mItemHeight, mDelegate.getWeekStart(), mDelegate.getMonthViewShowMode())+mItemHeight/2;
        return mHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = heightMeasureSpec;
        // Before the first initDateList the parent's spec is used unchanged. Afterwards the height
        // is forced to mHeight.
        if (mLineCount != 0) {
            height = MeasureSpec.makeMeasureSpec(mHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, height);
    }

    private int barRadius;
    private int mBitHeight;

    private int mTimePadding;

    /**
     * Draws one grid row's bars from the runs createScheme stored under that row. Each run becomes
     * a rounded rect from its start column to its end column. It is filled light for today and
     * later or grey for past days, and non-past runs are outlined. The time text is written on it,
     * with start and end icons on the competition's first and last dates.
     */
    private void initPath(Canvas canvas, int line) {
        List<TimeBean> timeBeans = timeBeanSparseArray.get(line);
        for (TimeBean timeBean : timeBeans) {
            // Runs whose start and end time strings are equal are not drawn.
            if (TextUtils.equals(timeBean.getStartTime(), timeBean.getEndTime())) {
                continue;
            }
            int startWeek = timeBean.getStartWeek();
            int endWeek = timeBean.getEndWeek();
            // With mItemWidth 145, padding 30, mItemHeight 100 and baseline 50, a run in row 2
            // from column 3 to 5 gives left = 145*2+30 = 320, top = 50+200-50 = 200, a span of 3
            // columns and right = 755.
            int left = mItemWidth * (startWeek - 1) + mDelegate.getCalendarPadding();
            int topP = (int) (mTextBaseLine + line * mItemHeight - mItemHeight / 2);

            int week = endWeek - startWeek + 1;
            // A run with end column 0, or any non-positive span, is drawn one column wide. This
            // covers runs that no later day extended, which keep whatever end column TimeBean
            // starts with.
            if (endWeek == 0 && startWeek != 0) {
                week = 1;
            } else if (week <= 0) {
                week = 1;
            }
            int right = left + mItemWidth * week;
            float[] radius = new float[8];


            RectF rectF = new RectF(left + mTimePadding, topP, right - mTimePadding, mBitHeight + topP);
            radius[0] = barRadius;
            radius[1] = barRadius;
            radius[2] = barRadius;
            radius[3] = barRadius;
            radius[4] = barRadius;
            radius[5] = barRadius;
            radius[6] = barRadius;
            radius[7] = barRadius;
            // addRoundRect takes x/y radius pairs in the order top-left, top-right, bottom-right,
            // bottom-left. The first date squares the left corners, the last date squares the
            // right ones, and a run with both flags is fully square.
            if (timeBean.isStartTime() && timeBean.isEndTime()) {
                radius = new float[]{0, 0, 0, 0, 0, 0, 0, 0};
            } else if (timeBean.isStartTime()) {
                radius = new float[]{0, 0, barRadius, barRadius, barRadius, barRadius, 0, 0};
            } else if (timeBean.isEndTime()) {
                radius = new float[]{barRadius, barRadius, 0, 0, 0, 0, barRadius, barRadius};
            }

            Path path = new Path();
            path.addRoundRect(rectF, radius, Path.Direction.CW);
            // Style is reset to FILL for each run because the outline pass below leaves the shared
            // paint in STROKE.
            mSchemePaint.setStyle(Paint.Style.FILL);
            mSchemePaint.setColor(getResources().getColor(R.color.color_8CF7DF));
            if (timeBean.isBeforeDay()) {
                mSchemePaint.setColor(getResources().getColor(R.color.color_F2F2F2));

            }
            canvas.drawPath(path, mSchemePaint);
            if (!timeBean.isBeforeDay()) {
                mSchemePaint.setStyle(Paint.Style.STROKE);
                mSchemePaint.setStrokeWidth(CalendarUtil.dipToPx(mContext, 2));
                mSchemePaint.setColor(getResources().getColor(R.color.color_313851));
                canvas.drawPath(path, mSchemePaint);
            }
            String time = timeBean.toString();
            mSchemeTextPaint.setColor(getResources().getColor(R.color.color_313851));
            if (timeBean.isBeforeDay()) {
                mSchemeTextPaint.setColor(getResources().getColor(R.color.color_C8C8C8));
            }
            int x = (int) rectF.centerX();
            mSchemeTextPaint.setTextAlign(Paint.Align.CENTER);
            // Applies only when the run starts today and spans more than one column. A
            // single-column run keeps centered text.
            if (timeBean.isContainCurrentDay() && week > 1) {
                mSchemeTextPaint.setTextAlign(Paint.Align.LEFT);
                //防止与起始icon冲突
                x = left + 7 * mTimePadding;
            }
            mSchemeTextPaint.setTextSize(DensityUtil.sp2px(16));
            // On builds whose incremental version contains "P200", a one-column run on the first
            // date uses 14sp text instead of 16sp.
            if (Build.VERSION.INCREMENTAL.contains("P200")) {
                if (timeBean.isStartTime() && week == 1) {
                    mSchemeTextPaint.setTextSize(DensityUtil.sp2px(14));
                }
            }
            // The baseline sits three quarters down the bar minus the inset. For example, a 64px
            // bar with a 4px inset puts it 44px below the bar top.
            canvas.drawText(time, x, topP + mBitHeight * 3 / 4 - mTimePadding, mSchemeTextPaint);
            if (timeBean.isStartTime()) {
                // Icons are decoded on every draw and recycled right after. The start icon is
                // drawn at natural size at the bar's left inset, and the end icon at the right
                // inset.
                Bitmap myBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.rili_kaishi_green, null);
                int width = myBitmap.getWidth();
                int itemHeight = myBitmap.getHeight();
                Rect rectStart = new Rect(0, 0, width, itemHeight);
                Rect rectDst = new Rect(left + mTimePadding, topP, left + width + mTimePadding, topP + itemHeight);
                canvas.drawBitmap(myBitmap, rectStart, rectDst, mOtherMonthTextPaint);
                myBitmap.recycle();
            }
            if (timeBean.isEndTime()) {
                Bitmap myBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.rili_jieshu_red, null);
                int width = myBitmap.getWidth();
                int itemHeight = myBitmap.getHeight();
                Rect rectStart = new Rect(0, 0, width, itemHeight);
                Rect rectDst = new Rect(right - mTimePadding - width, topP, right - mTimePadding, topP + itemHeight);
                canvas.drawBitmap(myBitmap, rectStart, rectDst, mOtherMonthTextPaint);
                myBitmap.recycle();
            }

        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until initDateList has produced items.
        if (mItems == null || mItems.isEmpty()) {
            return;
        }
        drawWeek(canvas);
        int index = 0;
        // A row's bars are drawn after its cells, so they paint over cell text. The loop stops at
        // the first missing item, skipping that row's bars just as createScheme skipped its runs.
        for (int i = 1; i <= mLineCount; i++) {
            for (int j = 1; j <= 7; j++) {
                if (index >= mItems.size()) {
                    return;
                }
                draw(canvas, mItems.get(index), i, j, index);
                index++;

            }
            initPath(canvas, i);
        }
    }

    /**
     * Rebuilds specialHashMap from the bean's time list. Each timestamp is formatted as date and
     * time text split on the space; the start's date becomes the key and the two time parts become
     * the range. An entry whose start text doesn't split into exactly two parts is dropped, and a
     * later entry for the same date replaces an earlier one.
     */
    private void getSpecialHashMap() {
        List<Time> timeList = gameTimeBean.getTimeList();
        specialHashMap = new HashMap<>();
        for (Time time : timeList) {
            WeekBean timeBean = new WeekBean();
            String timeForm = TimeUtil.getYear2MinuteFromDate(new Date(time.getTimeFrom()));
            String[] fromStrs = timeForm.split(" ");
            if (fromStrs.length == 2) {
                timeBean.setTimeFrom(fromStrs[1]);
            }
            String timeTo = TimeUtil.getYear2MinuteFromDate(new Date(time.getTimeTo()));
            String[] toStrs = timeTo.split(" ");
            if (fromStrs.length == 2) {
                timeBean.setTimeTo(toStrs[1]);
            }
            if (fromStrs.length == 2) {
                specialHashMap.put(fromStrs[0], timeBean);
            }
        }
    }

    private void drawWeek(Canvas canvas) {
        int index = 1;
        for (String w : weekStr) {
            int x = mItemWidth * (index - 1) + mDelegate.getCalendarPadding() + mItemWidth / 2;
            // Labels sit a sixth of a row above the baseline, inside the half row the grid leaves
            // at the top. For example, an item height of 120 puts them 20px above it.
            int y = 0 - mItemHeight / 6;
            // The color and 20sp size stay on the shared mCurMonthTextPaint, so subclass code that
            // uses that paint afterwards sees them unless it resets them.
            mCurMonthTextPaint.setColor(getResources().getColor(R.color.color_313851));
            mCurMonthTextPaint.setTextSize(DensityUtil.sp2px(20));
            canvas.drawText(w, x, mTextBaseLine + y, mCurMonthTextPaint);
            index++;
        }
    }

    private void draw(Canvas canvas, Calendar calendar, int i, int j, int index) {
        // The cell origin is the left edge of column j and half a row into row i; for example, row
        // 1 starts at mItemHeight / 2.
        int x = (j - 1) * mItemWidth + mDelegate.getCalendarPadding();
        int y = i * mItemHeight - mItemHeight / 2;
        boolean isSelected = index == mCurrentItem;
        boolean hasScheme = calendar.hasScheme();
        // The selection is drawn before the text so the text stays on top. hasScheme is passed as
        // false here regardless of the calendar's scheme.
        if (isSelected) {
            onDrawSelected(canvas, calendar, x, y, false);
        }
        onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
    }

    /**
     * 绘制选中项
     *
     * @param canvas     canvas
     * @param calendar   日历calendar
     * @param x          日历Card x起点坐标
     * @param y          日历Card y起点坐标
     * @param hasScheme  是否是标记的日期
     */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    /**
     * 绘制日历Text
     *
     * @param canvas     canvas
     * @param calendar   日历calendar
     * @param x          日历Card x起点坐标
     * @param y          日历Card y起点坐标
     * @param hasScheme  是否是标记的日期
     * @param isSelected 是否选中
     */
    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);
}
