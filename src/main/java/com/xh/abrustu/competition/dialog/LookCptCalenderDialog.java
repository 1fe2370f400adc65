/*
 * Shows a bottom-anchored dialog with a month calendar for a game's time span, where the user
 * switches year and month through dropdown popups. setDataSource must run before initView, because
 * initView returns early without a GameTimeBean and leaves the calendar unfilled. setDataSource
 * derives the start and end year and 1-based month bounds. Those bounds decide which selectors get
 * a dropdown arrow and which options the popups list. Picking an option updates currentYear or
 * currentMonth, relabels that checkbox, resizes the window to the month's height plus 100dp, and
 * rebuilds the month grid.
 */
package com.xh.abrustu.competition.dialog;

import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.abrustu.competition.view.monthView.GameTimeBean;
import com.xh.abrustu.competition.view.monthView.MonthView;
import com.xh.brush.activity.BaseDialogFragment;
import com.xh.xhcore.common.http.strategy.LogUtils;
import com.xh.xhcore.common.util.DensityUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class LookCptCalenderDialog extends BaseDialogFragment {
    @BindView(R.id.monthView)
    MonthView monthView;

    @BindView(R.id.cb_cpt_year)
    CheckBox cbCptYear;

    @BindView(R.id.cb_cpt_month)
    CheckBox cbCptMonth;

    @BindView(R.id.ll_choose)
    ViewGroup llChoose;

    @BindView(com.xh.abrutchrank.R.id.iv_close)
    ImageView ivClose;

    /**
     * The year and month currently shown; the month is 1-based (Calendar.MONTH + 1), so March is
     * 3.
     */
    private int currentYear, currentMonth;
    /**
     * Bounds taken from the game's start and end times; when the years differ, initView widens the
     * month bounds to 1..12.
     */
    private int startYear, endYear;
    private int startMonth, endMonth;
    private GameTimeBean mGameTimeBean;
    /**
     * Created on first use and then reused by both the year and month selectors.
     */
    SelectCalendarPopupWindow selectCalendarPopupWindow;

    @Override
    public void onStart() {
        AppMethodBeat.i(1279);
        super.onStart();
        if (getDialog() != null) {
            // Back press and outside touches cannot dismiss the dialog, so the close icon's
            // dismissDialog call is the way out.
            setCancelable(false);
            DisplayMetrics outMetrics = new DisplayMetrics();
            // Screen metrics give the full width that the window is stretched to below.
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.windowAnimations = R.style.dialog_bottom_show;
            layoutParams.width = outMetrics.widthPixels;
            window.setAttributes(layoutParams);
        }
        AppMethodBeat.o(1279);
    }

    /**
     * Sizes the window from the height monthView reports for currentYear/currentMonth, plus 100dp
     * for the rest of the layout; for example, a 600px month at density 3 gives 600 + 300 = 900px.
     * It returns early once monthView is null, such as after the bindings are cleared.
     */
    private void updateHeight() {
        AppMethodBeat.i(1280);
        if (monthView == null) {
            AppMethodBeat.o(1280);
            return;
        }
        int monthHeight = monthView.updateMonthHeight(currentYear, currentMonth);
        Window dialogWindow = getDialog().getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            layoutParams.height = monthHeight + DensityUtil.dp2px(100);
            LogUtils.d("updateHeight", "height:" + layoutParams.height);
            dialogWindow.setAttributes(layoutParams);
        }
        AppMethodBeat.o(1280);
    }

    /**
     * Converts the game's start and end millis with a default-zone Calendar into year and 1-based
     * month bounds; it only stores them, and initView applies them.
     */
    public void setDataSource(GameTimeBean gameTimeBean) {
        AppMethodBeat.i(1281);
        this.mGameTimeBean = gameTimeBean;

        long startTime = gameTimeBean.getStartTime();
        long endTime = gameTimeBean.getEndTime();
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTimeInMillis(startTime);
        startYear = startCalendar.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, so +1 keeps these comparable with the 1-based currentMonth.
        startMonth = startCalendar.get(Calendar.MONTH) + 1;

        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTimeInMillis(endTime);
        endYear = endCalendar.get(Calendar.YEAR);
        endMonth = endCalendar.get(Calendar.MONTH) + 1;
        AppMethodBeat.o(1281);
    }

    @Override
    public void initView() {
        AppMethodBeat.i(1282);
        super.initView();
        // The first selection is always today's year and month, whatever the game's span.
        Calendar calendar = Calendar.getInstance();
        long currentTimeMillis = System.currentTimeMillis();
        calendar.setTimeInMillis(currentTimeMillis);
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        if (mGameTimeBean == null) {
            AppMethodBeat.o(1282);
            return;
        }
        monthView.setGameTimeBean(mGameTimeBean);
        // 初始化布局
        monthView.initDateList(currentYear, currentMonth);
        cbCptYear.setText(currentYear + "年");
        cbCptMonth.setText(currentMonth + "月");
        // The arrow icon marks a selector that opens a popup. If the span crosses years, both
        // selectors get one and every month becomes selectable; a span from November to February
        // of the next year offers months 1 to 12.
        if (startYear != endYear) {
            Drawable rightCpYear = getResources().getDrawable(R.drawable.selector_triangle_date);
            cbCptYear.setCompoundDrawablePadding(11);
            cbCptYear.setCompoundDrawablesWithIntrinsicBounds(null, null, rightCpYear, null);
            startMonth = 1;
            endMonth = 12;
            Drawable rightCpMonth = getResources().getDrawable(R.drawable.selector_triangle_date);
            cbCptMonth.setCompoundDrawablePadding(11);
            cbCptMonth.setCompoundDrawablesWithIntrinsicBounds(null, null, rightCpMonth, null);
        } else if (startMonth != endMonth) {
            Drawable rightCpMonth = getResources().getDrawable(R.drawable.selector_triangle_date);
            cbCptMonth.setCompoundDrawablePadding(11);
            cbCptMonth.setCompoundDrawablesWithIntrinsicBounds(null, null, rightCpMonth, null);
        }
        AppMethodBeat.o(1282);
    }

    @Override
    public void initListener() {
        AppMethodBeat.i(1283);
        super.initListener();
        cbCptYear.setOnClickListener(v -> {
            AppMethodBeat.i(1290);
            // A single-year span has nothing to choose, so no popup opens, though the click is
            // still tracked.
            if (startYear == endYear) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

                AppMethodBeat.o(1290);
                return;
            }
            // One option per year from startYear to endYear inclusive, with the one equal to
            // currentYear marked selected.
            List<SelectCalendarBean> options = new ArrayList<>();
            for (int i = startYear; i <= endYear; i++) {
                SelectCalendarBean calendarBean = new SelectCalendarBean();
                calendarBean.setShowText(i + "年");
                calendarBean.setActualValue(i);
                if (i == currentYear) {
                    calendarBean.setSelect(true);
                }
                options.add(calendarBean);
            }
            showPopWindow(options, cbCptYear);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

            AppMethodBeat.o(1290);
        });

        cbCptMonth.setOnClickListener(v -> {
            AppMethodBeat.i(1289);
            // Equal month bounds mean one month only, so no popup opens.
            if (startMonth == endMonth) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

                AppMethodBeat.o(1289);
                return;
            }
            List<SelectCalendarBean> options = new ArrayList<>();
            for (int i = startMonth; i <= endMonth; i++) {
                SelectCalendarBean calendarBean = new SelectCalendarBean();
                calendarBean.setShowText(i + "月");
                calendarBean.setActualValue(i);
                if (i == currentMonth) {
                    calendarBean.setSelect(true);
                }
                options.add(calendarBean);
            }
            showPopWindow(options, cbCptMonth);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

            AppMethodBeat.o(1289);
        });

        ivClose.setOnClickListener(v -> {
            AppMethodBeat.i(1288);
            dismissDialog();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

            AppMethodBeat.o(1288);
        });
        AppMethodBeat.o(1283);
    }

    /**
     * Fills the shared popup with options and re-registers both listeners on each call so they
     * capture the checkbox that opened it. The item listener tells the year and month selectors
     * apart by view id. The checkbox is checked while the popup shows and unchecked on dismiss,
     * which keeps its triangle selector in step.
     */
    private void showPopWindow(List<SelectCalendarBean> options, CheckBox checkBox) {
        AppMethodBeat.i(1284);
        if (selectCalendarPopupWindow == null) {
            selectCalendarPopupWindow = new SelectCalendarPopupWindow();
        }
        selectCalendarPopupWindow.initOptions(context, options);
        selectCalendarPopupWindow.setOnItemClickListener(bean -> {
            AppMethodBeat.i(1287);
            if (selectCalendarPopupWindow != null) {
                selectCalendarPopupWindow.dismiss();
            }
            if (checkBox.getId() == R.id.cb_cpt_year) {
                currentYear = bean.getActualValue();
                updateMonth(checkBox, bean);
            } else if (checkBox.getId() == R.id.cb_cpt_month) {
                currentMonth = bean.getActualValue();
                updateMonth(checkBox, bean);
            }
            AppMethodBeat.o(1287);
        });
        selectCalendarPopupWindow.setOnDismissListener(() -> {
            AppMethodBeat.i(1286);
            checkBox.setChecked(false);

            AppMethodBeat.o(1286);
        });
        int offsetX = (int) getResources().getDimension(R.dimen.dp_100);
        int offsetY = (int) getResources().getDimension(R.dimen.dp_8);
        // The popup is shifted left by dp_100 and down by dp_8 relative to the checkbox.
        selectCalendarPopupWindow.showAsDropDown(checkBox, -offsetX, offsetY);
        checkBox.setChecked(true);
        AppMethodBeat.o(1284);
    }

    /**
     * The caller has already stored the new year or month, so the height and the date list are
     * both computed for the new selection; requestLayout then applies the rebuilt grid.
     */
    private void updateMonth(CheckBox checkBox, SelectCalendarBean bean) {
        AppMethodBeat.i(1285);
        checkBox.setText(bean.getShowText());
        updateHeight();
        monthView.initDateList(currentYear, currentMonth);
        monthView.requestLayout();
        AppMethodBeat.o(1285);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cpt_calender_dialog;
    }
}
