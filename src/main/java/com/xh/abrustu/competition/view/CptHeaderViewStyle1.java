/*
 * Drives a competition header for one to three players. updateUsers fills in names and schools and
 * gives each user id a progress slot in userProgressMap: list index 0 is the current user, index 1
 * the red bar and index 2 the purple bar. updateProgress and updateUserProgress look up that slot
 * to move the matching bar of progressView. initView creates both maps, so it must run before the
 * other methods; initListener hooks the exercise timer to a countdown image, and
 * onDetachedFromWindow unhooks it.
 */
package com.xh.abrustu.competition.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.abrustu.competition.helper.ExerciseTimerHelper;
import com.xh.brush.view.base.BaseFrameLayout;
import com.xh.common.pk.PkUserBean;
import com.xh.common.pk.PkUserProgressBean;
import com.xh.common.socketv2.utils.SocketLogUtils;
import com.xh.common.util.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CptHeaderViewStyle1 extends BaseFrameLayout {
    @BindView(R.id.progressView)
    CptProgressView progressView;

    @BindView(R.id.schoolText1)
    SingleMoreTextView schoolText1;

    @BindView(R.id.schoolText2)
    SingleMoreTextView schoolText2;

    @BindView(R.id.timeImage)
    ImageView timeImage;

    @BindView(R.id.curUserNameText)
    TextView curUserNameText;

    @BindView(R.id.userNameText1)
    TextView userNameText1;

    @BindView(R.id.userNameText2)
    TextView userNameText2;

    @BindView(R.id.userNameLayout1)
    View userNameLayout1;

    @BindView(R.id.userNameLayout2)
    View userNameLayout2;

    @BindView(R.id.imageView1)
    ImageView imageView1;

    /**
     * Maps a timer string to the image shown for it. Only "00:05" down to "00:00" are present, so
     * earlier ticks leave the image hidden.
     */
    Map<String,Integer> timeMap;

    /**
     * 用户，和进度条的映射关系，key:用户id，value：进度条类型
     */
    Map<String,Integer> userProgressMap;

    /**
     * Kept in a field so that onDetachedFromWindow can remove the same instance from
     * ExerciseTimerHelper.
     */
    private ExerciseTimerHelper.SimpleExerciseTimerListener simpleExerciseTimerListener;

    public CptHeaderViewStyle1(Context context) {super(context);}

    public CptHeaderViewStyle1(Context context, AttributeSet attrs) {super(context, attrs);}

    /**
     * Slot 0 drives the self bar, slot 1 the red bar and slot 2 the purple bar, and each bar in
     * use is reset to 0. A list of any other size changes no views but still passes the map to
     * SocketLogUtils. Entries from earlier calls are not removed.
     */
    public void updateUsers(List<PkUserBean> users) {
        AppMethodBeat.i(937);
        // The AppMethodBeat.o call before this early return keeps the entry and exit trace marks
        // paired.
        if(Utils.isListEmpty(users)) {
            AppMethodBeat.o(937);
            return;
        }
        try {
            // Example: for users [A, B], A is shown as the current user and B in the first rival
            // row, and the map becomes {A:0, B:1}. The second rival row is hidden.
            if (users.size() == 2) {
                imageView1.setVisibility(View.VISIBLE);
                userNameLayout1.setVisibility(View.VISIBLE);
                userNameLayout2.setVisibility(View.GONE);

                curUserNameText.setText(users.get(0).getUserName());
                userNameText1.setText(users.get(1).getUserName());
                schoolText1.setText(users.get(1).getSchoolName());

                userProgressMap.put(String.valueOf(users.get(0).getUserId()),0);
                userProgressMap.put(String.valueOf(users.get(1).getUserId()),1);

                progressView.setSelfProgress(0);
                progressView.setRedProgress(0);
            } else if (users.size() == 3) {
                imageView1.setVisibility(View.VISIBLE);

                userNameLayout1.setVisibility(View.VISIBLE);
                userNameLayout2.setVisibility(View.VISIBLE);

                curUserNameText.setText(users.get(0).getUserName());
                userNameText1.setText(users.get(1).getUserName());
                schoolText1.setText(users.get(1).getSchoolName());

                userNameText2.setText(users.get(2).getUserName());
                schoolText2.setText(users.get(2).getSchoolName());
                userProgressMap.put(String.valueOf(users.get(0).getUserId()),0);
                userProgressMap.put(String.valueOf(users.get(1).getUserId()),1);
                userProgressMap.put(String.valueOf(users.get(2).getUserId()),2);

                progressView.setSelfProgress(0);
                progressView.setRedProgress(0);
                progressView.setPurpleProgress(0);
            } else if (users.size() == 1) {
                // With no rival, imageView1 becomes INVISIBLE and keeps its space, while both
                // rival rows are GONE.
                imageView1.setVisibility(View.INVISIBLE);

                userProgressMap.put(String.valueOf(users.get(0).getUserId()),0);
                curUserNameText.setText(users.get(0).getUserName());

                userNameLayout1.setVisibility(View.GONE);
                userNameLayout2.setVisibility(View.GONE);

                progressView.setSelfProgress(0);
            }

            SocketLogUtils.updateUsers(userProgressMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(937);
    }

    public void setMaxProgress(int progress) {
        AppMethodBeat.i(938);
        progressView.setMaxProgress(progress);
        AppMethodBeat.o(938);
    }

    /**
     * Example: after updateUsers([A, B]), updateProgress("B", 7) finds slot 1 and calls
     * setRedProgress(7). An id that is not in the map is ignored.
     */
    public void updateProgress(String userId, int progress) {
        AppMethodBeat.i(939);
        if(userProgressMap.containsKey(userId)){
            Integer key=userProgressMap.get(userId);
            if(key==1){
                progressView.setRedProgress(progress);
            }else if(key==2){
                progressView.setPurpleProgress(progress);
            }else if(key==0){
                progressView.setSelfProgress(progress);
            }
        }
        AppMethodBeat.o(939);
    }


    @Override
    protected void initView() {
        AppMethodBeat.i(940);
        super.initView();
        {
            userProgressMap=new HashMap<>();
            timeMap=new HashMap<>();
            timeMap.put("00:05",R.mipmap.img_pk_small_five_red);
            timeMap.put("00:04",R.mipmap.img_pk_small_four_red);
            timeMap.put("00:03",R.mipmap.img_pk_small_three_red);
            timeMap.put("00:02",R.mipmap.img_pk_small_two_red);
            timeMap.put("00:01",R.mipmap.img_pk_small_one_red);
            timeMap.put("00:00",R.mipmap.img_pk_small_zero_red);

            // Stays hidden until the timer reports one of the values in timeMap.
            timeImage.setVisibility(INVISIBLE);
        }
        AppMethodBeat.o(940);
    }

    @Override
    protected void initListener() {
        AppMethodBeat.i(941);
        super.initListener();
        {

            simpleExerciseTimerListener = new ExerciseTimerHelper.SimpleExerciseTimerListener(){

                @Override
                public void onTimer(String timerStr, long time) {
                    AppMethodBeat.i(917);
                    // Any other value hides the image, so it shows only for the final six ticks.
                    if(timeMap.containsKey(timerStr)){
                        int timeImageResourceId=timeMap.get(timerStr);
                        timeImage.setImageResource(timeImageResourceId);
                        timeImage.setVisibility(VISIBLE);
                    }else{
                        timeImage.setVisibility(INVISIBLE);
                    }
                    AppMethodBeat.o(917);
                }

                @Override
                public void onFinish() {
                    AppMethodBeat.i(918);
                    timeImage.setVisibility(INVISIBLE);
                    AppMethodBeat.o(918);
                }
            };
            ExerciseTimerHelper.getInstance().addExerciseTimerListener(simpleExerciseTimerListener);


            // Tapping a school label toggles its expanded state; expanding one label collapses the
            // other.
            schoolText1.setOnChildViewClickListener((view, position, data) -> {
                AppMethodBeat.i(946);
                if(schoolText1.isMore()){
                    schoolText1.setMore(false);
                }else{
                    schoolText1.setMore(true);
                    schoolText2.setMore(false);
                }
                AppMethodBeat.o(946);
            });

            schoolText2.setOnChildViewClickListener((view, position, data) -> {
                AppMethodBeat.i(944);
                if(schoolText2.isMore()){
                    schoolText2.setMore(false);
                }else{
                    schoolText1.setMore(false);
                    schoolText2.setMore(true);
                }
                AppMethodBeat.o(944);
            });
        }
        AppMethodBeat.o(941);
    }


    @Override
    protected void onDetachedFromWindow() {
        AppMethodBeat.i(942);
        {
            // Pairs with the add in initListener, so the timer stops calling into this view once
            // it is detached.
            ExerciseTimerHelper.getInstance().removeExerciseTimerListener(simpleExerciseTimerListener);
        }
        super.onDetachedFromWindow();
        AppMethodBeat.o(942);
    }

    /**
     * Each non-null entry sets the bar slotted for its studentId to its rivalProgress value. Null
     * entries are skipped, and updateProgress ignores unknown ids.
     */
    public void updateUserProgress(List<PkUserProgressBean> listResponse) {
        AppMethodBeat.i(943);
        if(!Utils.isListEmpty(listResponse)){
            for(int i=0;i<listResponse.size();i++){
                PkUserProgressBean pkUserProgressBean=listResponse.get(i);
                if(pkUserProgressBean==null){
                    continue;
                }
                updateProgress(String.valueOf(pkUserProgressBean.getStudentId()),pkUserProgressBean.getRivalProgress());
            }
        }
        AppMethodBeat.o(943);
    }

    @Override
    protected int layoutId() {
        return R.layout.view_cpt_header_style1;
    }
}
