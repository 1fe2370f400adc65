/*
 * Mutable holder for a recoloured text range plus the clicked section's index and status.
 */
package com.xh.questiontype.holder;

public class SectionClickHolder {
    public boolean isCanChange;
    public int start; //需要修改颜色的开始位置
    public int end; //需要修改颜色的结束位置
    public int color; //修改后的颜色
    public int sectionIndex = -1; //点击事件记录的分段下标
    public int sectionStatus = -1; //点击事件记录的分段状态
}
