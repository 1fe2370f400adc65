/*
 * Callback that receives the category names chosen for a search.
 */
package com.xh.abrustu.homepage.conditionselect.collectflowlayout;

import java.util.List;

public interface OnCollectClickListener {
    /**
     * 检索分类
     */
    void onClickClassify(List<String> typeNames);
}
