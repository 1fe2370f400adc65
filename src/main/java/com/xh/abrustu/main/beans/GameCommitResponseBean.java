/*
 * Holds the node list and knowledge-tree flag returned after a game is committed; the list getter
 * never hands back null.
 */
package com.xh.abrustu.main.beans;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.db.tableBean.StudentNodeBean;

import java.util.ArrayList;
import java.util.List;

//对局上传返回的新节点信息
public class GameCommitResponseBean {
    private List<StudentNodeBean> exerciseList;//返回几节点对象
    private boolean hasKnowledgeTree;//当前对局是否能生成知识树

    public boolean isHasKnowledgeTree() {
        return hasKnowledgeTree;
    }

    public void setHasKnowledgeTree(boolean hasKnowledgeTree) {
        this.hasKnowledgeTree = hasKnowledgeTree;
    }


    public List<StudentNodeBean> getExerciseList() {
        AppMethodBeat.i(137716);
        // A null list yields a fresh empty ArrayList that is not stored, so items added to it are
        // lost on the next call.
        List<StudentNodeBean> result = (exerciseList == null) ? new ArrayList<>() : exerciseList;
        AppMethodBeat.o(137716);
        return result;
    }

    public void setExerciseList(List<StudentNodeBean> exerciseList) {
        this.exerciseList = exerciseList;
    }
}
