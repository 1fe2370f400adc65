/*
 * Bundles a homework's book tags, games and catalog list. Its getters never return null.
 */
package com.xh.abrustu.homework.bean;

import com.xh.common.db.tableBean.StudentGameBean;
import com.xh.common.db.tableBean.TagListBean;

import java.util.ArrayList;
import java.util.List;

public class HomeworkDetailBean {

    /**
     * 作业书标签
     */
    private List<TagListBean> bookTagDtoList;
    /**
     * 作业游戏
     */
    private List<StudentGameBean> gameDtoList;
    /**
     * 作业对应的目录列表
     */
    private List<CatalogsBean> catalogs;

    /**
     * When a field is null the getter returns a new empty ArrayList without storing it, so items
     * added to that list are not kept in the bean.
     */
    public List<TagListBean> getBookTagDtoList() {
        return (bookTagDtoList == null) ? new ArrayList<>() : bookTagDtoList;
    }

    public List<StudentGameBean> getGameDtoList() {
        return (gameDtoList == null)?new ArrayList<>():gameDtoList;
    }

    public List<CatalogsBean> getCatalogs() {
        return (catalogs == null)?new ArrayList<>():catalogs;
    }
}
