package com.xh.abrustu.homework.adapter;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import com.xh.common.db.tableBean.StudentGameBean;

import java.util.List;

/**
 * The play records of one homework, per subject kind (science-like or English). Title rows
 * inflate the subject's header layout, set here before the list.
 */
public abstract class AbstractHomeWorkDoingRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @LayoutRes
    protected int gameTitleHeadResId;

    public AbstractHomeWorkDoingRecordAdapter() {
    }

    public void setGameTitleHeadResId(@LayoutRes int gameTitleHeadResId) {
        this.gameTitleHeadResId = gameTitleHeadResId;
    }

    public abstract List<StudentGameBean> getListBeanList();

    public abstract void setListBeanList(List<StudentGameBean> gameBeanList);

    /**
     * Position of the title row (the header of the original records after the redo records), or
     * null when the list has none.
     */
    public Integer getTitleLayoutPosition() {
        List<StudentGameBean> list = getListBeanList();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isTitle) {
                    return i;
                }
            }
        }
        return null;
    }

    /**
     * Position of the nearest title row above layoutPosition, from which a record row is numbered,
     * or null when there is none.
     */
    protected Integer getTitlePositionAbove(int layoutPosition) {
        List<StudentGameBean> list = getListBeanList();
        for (int i = layoutPosition - 1; i >= 0; i--) {
            if (list.get(i).isTitle) {
                return i;
            }
        }
        return null;
    }
}
