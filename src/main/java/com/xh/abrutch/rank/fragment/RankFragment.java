/*
 * Builds a ranking screen with up to two list tabs, an integral tab and a level-point tab, shown
 * in a ViewPager and switched by a RadioGroup; module config flags decide which tabs exist. Any
 * arguments bundle means the screen shows one student's or book's ranking: rankType becomes 0,
 * studentId and bookId are forwarded, and a back image replaces the study-info text.
 * onRegisterComponent creates the list fragments, and initListener and onResumeApply only act on
 * the tabs it created. onResumeApply fetches the book list once and pushes the same list to every
 * existing tab.
 */
package com.xh.abrutch.rank.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.networkapi.UserApiImpl;
import com.xh.abrustu.networkapi.entity.BookEntity;
import com.xh.abrutch.rank.controller.RankTabController;
import com.xh.abrutch.rank.entity.StudentRankEntity;
import com.xh.abrutchrank.R;
import com.xh.brush.fragment.BaseComponentFragment;
import com.xh.common.http.RequestFailBean;
import com.xh.common.listener.AbstractOnApiListener;
import com.xh.common.module.AppModuleFractory;
import com.xh.common.module.ModuleConfigManager;
import com.xh.common.user.UserManager;
import com.xh.common.util.Utils;
import com.xh.view.util.DisplayUtil;

import java.util.List;

public class RankFragment extends BaseComponentFragment {

    @BindView(R.id.leftImage)
    ImageView leftImage;

    @BindView(R.id.leftText)
    TextView leftText;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;

    @BindView(R.id.view1)
    View view1;

    @BindView(R.id.radio_button1)
    RadioButton radioButton1;

    @BindView(R.id.radio_button2)
    RadioButton radioButton2;

    /**
     * Each stays null when its module flag is off, so every later use checks for null first.
     */
    RankListFragment rankListFragment1;
    RankListFragment rankListFragment2;

    /**
     * Set from the IS_ACTIVITY argument in onRegisterComponent; any code that reads it before then
     * sees false.
     */
    private boolean isActivity = false;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        AppMethodBeat.i(51034);
        super.onViewCreated(view, savedInstanceState);

        // view1 takes the system status bar height, so the content below it starts under the bar;
        // if the dimen lookup returns 0, view1 keeps its layout height.
        if(!isActivity){
            int statusBarHeightId = getActivity().getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (statusBarHeightId > 0) {
                int statusBarHeight = getActivity().getResources().getDimensionPixelSize(statusBarHeightId);
                view1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight));
            }
        }
        AppMethodBeat.o(51034);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rank;
    }

    @Override
    protected void onRegisterComponent() {
        AppMethodBeat.i(51050);
        super.onRegisterComponent();

        // Pages are added in the order below, so when both flags are open the integral list is
        // page 0 and the level-point list is page 1.
        RankTabController resultTabController = new RankTabController(context, getFragmentManager(), viewPager, radioGroup);

        Integer studentId = null;
        String bookId = null;
        // With no arguments rankType is 1; any bundle, even an empty one, switches it to 0.
        int rankType = 1;
        Bundle bundle = getArguments();
        if(bundle!=null){
            rankType = 0;
            if (bundle.containsKey("studentId")) {
                // studentId stays null rather than 0 when the key is absent, so newInstance can
                // tell the two apart.
                studentId = bundle.getInt("studentId");
            }

            if (bundle.containsKey("bookId")) {
                bookId = bundle.getString("bookId");
            }

            if (bundle.containsKey("IS_ACTIVITY")) {
                isActivity = bundle.getBoolean("IS_ACTIVITY",false);
            }
        }

        // The 66dp right margin on the first button only matters when both buttons are shown; the
        // cast requires the button to sit directly in a RadioGroup.
        if (ModuleConfigManager.getInstance().isRankIntegralOpen() && ModuleConfigManager.getInstance().isRankLevelPointOpen()) {//当前是两个都存在，调整第一个和第二个之间间隔
            RadioGroup.LayoutParams layoutParams = (RadioGroup.LayoutParams)radioButton1.getLayoutParams();
            layoutParams.setMargins(0, 0, DisplayUtil.dp2px(context, 66.0F), 0);
            radioButton1.setLayoutParams(layoutParams);
        }

        if (ModuleConfigManager.getInstance().isRankIntegralOpen()) {
            // The last argument is null for the integral list and 1 for the level-point list
            // below; it is the only difference between the two instances.
            rankListFragment1 = RankListFragment.newInstance(rankType, studentId, bookId, null);
            resultTabController.addFragment(rankListFragment1);
            radioButton1.setVisibility(View.VISIBLE);
        }

        if (ModuleConfigManager.getInstance().isRankLevelPointOpen()) {
            rankListFragment2 = RankListFragment.newInstance(rankType, studentId, bookId, 1);
            resultTabController.addFragment(rankListFragment2);
            radioButton2.setVisibility(View.VISIBLE);
            // When the integral button stays GONE, the level-point tab is the only one, so its
            // button is checked.
            if (radioButton1.getVisibility() == View.GONE) {
                radioButton2.setChecked(true);
            }
        }

        // The controller is registered under its simple class name, so registering a second one of
        // the same class would reuse that key.
        registerComponent(resultTabController.getClass().getSimpleName(), resultTabController);
        AppMethodBeat.o(51050);
    }

    @Override
    protected void initView() {
        AppMethodBeat.i(51056);
        super.initView();

        Bundle bundle = getArguments();
        // This follows the same bundle test that chose rankType: an argument-opened screen gets a
        // back image, and the tab screen gets the study-info text.
        if(bundle!=null){
            leftText.setVisibility(View.GONE);
            leftImage.setVisibility(View.VISIBLE);
        }else {
            if (UserManager.getInstance().isTeacher()){
                leftText.setText("班级学情");
            }
            else {
                leftText.setText("我的学情");
            }


            boolean knowledgeGraphOpen = ModuleConfigManager.getInstance().isKnowledgeGraphOpen();
            // The text is set either way, but it is only visible when the knowledge graph module
            // is open.
            leftText.setVisibility(knowledgeGraphOpen ? View.VISIBLE : View.GONE);
            leftImage.setVisibility(View.GONE);
        }
        AppMethodBeat.o(51056);
    }

    @Override
    protected void initData() {
        AppMethodBeat.i(51058);
        super.initData();

        // Books are requested right away when hosted with IS_ACTIVITY, or when the tab is shown as
        // it is added (the main screen's add, hide and show in one step calls no onHiddenChanged).
        if(isActivity || !isHidden()){
            onResumeApply();
        }
        AppMethodBeat.o(51058);
    }

    @Override
    protected void initListener() {
        AppMethodBeat.i(51061);
        super.initListener();

        // Opens the study-info screen; this text is only shown in the no-arguments case.
        leftText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppMethodBeat.i(51080);
                AppModuleFractory.getKnowledgeGraphModule().startMyStudyInfo(getActivity());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                AppMethodBeat.o(51080);
            }
        });

        // The back image finishes the whole host activity, not just this fragment.
        leftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppMethodBeat.i(51078);
                getActivity().finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                AppMethodBeat.o(51078);
            }
        });

        // The two listeners keep the tabs in step: a click in one list passes its
        // StudentRankEntity to the other list, but only when both lists report the same non-empty
        // bookId. For example, "B1" and "B1" update the other list, while "B1" and "" do nothing.
        if (rankListFragment1 != null && rankListFragment2 != null) {
            rankListFragment1.setOnChildViewClickListener((view, position, data) -> {
                AppMethodBeat.i(51077);
                StudentRankEntity itemData = (StudentRankEntity)data;
                if (!TextUtils.isEmpty(rankListFragment1.getBookId()) && !TextUtils.isEmpty(rankListFragment2.getBookId())) {//教材不为空
                    if (rankListFragment1.getBookId().equals(rankListFragment2.getBookId())) {//教材相同
                        if (rankListFragment2 != null) {
                            rankListFragment2.update(itemData);
                        }
                    }
                }
                AppMethodBeat.o(51077);
            });
        }

        if (rankListFragment2 != null && rankListFragment1 != null) {
            rankListFragment2.setOnChildViewClickListener((view, position, data) -> {
                AppMethodBeat.i(51074);
                StudentRankEntity itemData = (StudentRankEntity)data;
                if (!TextUtils.isEmpty(rankListFragment1.getBookId()) && !TextUtils.isEmpty(rankListFragment2.getBookId())) {//教材不为空
                    if (rankListFragment1.getBookId().equals(rankListFragment2.getBookId())) {//教材相同
                        if (rankListFragment1 != null) {
                            rankListFragment1.update(itemData);
                        }
                    }
                }
                AppMethodBeat.o(51074);
            });
        }
        AppMethodBeat.o(51061);
    }

    @Override
    protected void onResumeApply() {
        AppMethodBeat.i(51068);
        super.onResumeApply();

        // With no tabs there is nothing to fill; the matching AppMethodBeat.o must still run
        // before the early return.
        if (rankListFragment1 == null && rankListFragment2 == null) {
            AppMethodBeat.o(51068);
            return;
        }

        // Every showLoader here is closed in both callbacks, so a failed request does not leave
        // the loader up.
        showLoader();
        UserApiImpl.getUserApi().getRankBooks(new AbstractOnApiListener<List<BookEntity>>() {

            @Override
            public void onSuccess(List<BookEntity> data) {
                AppMethodBeat.i(50112);
                closeLoader();
                if (rankListFragment1 != null) {
                    // The same book list object goes to both tabs.
                    rankListFragment1.updateBooks(data);
                }
                if (rankListFragment2 != null) {
                    rankListFragment2.updateBooks(data);
                }
                AppMethodBeat.o(50112);
            }

            @Override
            public void onError(RequestFailBean requestFailBean) {
                AppMethodBeat.i(50114);
                closeLoader();
                // Error reporting is handed to Utils.httpFailed; neither tab is told about the
                // failure.
                Utils.httpFailed(getActivity(), requestFailBean);
                AppMethodBeat.o(50114);
            }
        });

        AppMethodBeat.o(51068);
    }

}
