/*
 * Lists students with their credit points. Each row shows a 1-based rank, an avatar, an optional
 * badge, a status image chosen from the credit, the point count, the student name and the class
 * name. Rows come from a list of CreditBlackResBean that the caller replaces through the setter.
 * The class name is read once from the stored user info when the adapter is built, and the same
 * name is shown on every row. Holders are StudentTrustPointViewHolder instances built over
 * item_trust_point_list.
 */
package com.xh.abrustu.refereearea.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.abrustu.refereearea.bean.CreditBlackResBean;
import com.xh.common.db.daoHelper.UserInfoDaoHelper;
import com.xh.common.rules.IntegrityScoreRule;
import com.xh.common.util.GlideUtils;
import com.xh.common.util.StringUtils;
import com.zalnerex.provider.utils.TextAvatarDrawable;

import java.util.ArrayList;
import java.util.List;

public class StudentTrustPointListAdapter extends RecyclerView.Adapter {


    /**
     * Starts empty, so no rows show until a list is set. It must not be null, because getItemCount
     * reads its size.
     */
    List<CreditBlackResBean> creditBlackResBeanList;

    UserInfoDaoHelper userInfoDaoHelper;
    private String className;

    public StudentTrustPointListAdapter() {
        AppMethodBeat.i(3963);
        creditBlackResBeanList = new ArrayList<>();
        userInfoDaoHelper = new UserInfoDaoHelper();
        // Read only once, here; a later change to the stored class name shows up only in a newly
        // built adapter.
        className = userInfoDaoHelper.getClassName();
        AppMethodBeat.o(3963);
    }

    /**
     * Keeps the caller's list reference and sends no change notice, so the caller has to refresh
     * the adapter after calling this.
     */
    public void setCreditBlackResBeanList(List<CreditBlackResBean> creditBlackResBeanList) {
        this.creditBlackResBeanList = creditBlackResBeanList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AppMethodBeat.i(3964);
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trust_point_list, parent, false);
        StudentTrustPointViewHolder holder = new StudentTrustPointViewHolder(view);
        AppMethodBeat.o(3964);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppMethodBeat.i(3965);

        StudentTrustPointViewHolder trustHolder = (StudentTrustPointViewHolder) holder;
        CreditBlackResBean creditBean = creditBlackResBeanList.get(position);

        // A justice value of 1 gets the fixed judge portrait; any other value gets a text avatar
        // built from the student's name and id.
        if(creditBean.getJustice() == 1){
            Glide.with(trustHolder.headPortrait.getContext()).load(Integer.valueOf(R.mipmap.img_judge_portraits)).into(trustHolder.headPortrait);
        }else {
            trustHolder.headPortrait.setImageDrawable(new TextAvatarDrawable(creditBean.getStudentName(),creditBean.getStudentId()));
        }

        if(!TextUtils.isEmpty(creditBean.getBadgeUrl())){
            trustHolder.ivBadge.setVisibility(View.VISIBLE);
            GlideUtils.loadImageWithBox(creditBean.getBadgeUrl(), trustHolder.ivBadge, null, true);
        }else{
            // INVISIBLE, unlike GONE, keeps the badge's space in the layout, so rows with and
            // without a badge line up.
            trustHolder.ivBadge.setVisibility(View.INVISIBLE);
        }


        // Ranks are 1-based: position 0 shows "1" and position 9 shows "10".
        trustHolder.tvOrder.setText(String.valueOf(position + 1));
        int trustPoint = creditBean.getCredit();
        // IntegrityScoreRule picks the status background from the same credit value that is shown
        // as the point count.
        trustHolder.tvTrustStatus.setBackgroundResource(IntegrityScoreRule.getResourceId(trustPoint));
        trustHolder.tvTrustPoint.setText(String.valueOf(trustPoint));
        String studentName = creditBean.getStudentName();
        trustHolder.tvStudentName.setText(StringUtils.covertNull(studentName));
        trustHolder.tvClassName.setText(className);
        AppMethodBeat.o(3965);
    }

    @Override
    public int getItemCount() {
        AppMethodBeat.i(3966);
        int size = creditBlackResBeanList.size();
        AppMethodBeat.o(3966);
        return size;
    }

}
