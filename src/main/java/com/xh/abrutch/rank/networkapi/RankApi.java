package com.xh.abrutch.rank.networkapi;

import com.xh.abrutch.rank.entity.RankEntity;
import com.xh.abrutch.rank.networkapi.entity.RankRequestEntity;
import com.xh.common.listener.AbstractOnApiListener;

/**
 * <p>描述：刷题排行相关api接口</p>
 */
public interface RankApi {
    /**
     * 获取刷题排行榜列表
     *
     * @param bookId           bookId
     * @param rankRequestEntity Bean
     * @param onApiListener    onApiListener
     */
    void rankList(String bookId, RankRequestEntity rankRequestEntity, AbstractOnApiListener<RankEntity> onApiListener);
    /**
     * 刷题排行榜点赞
     *
     * @param bookId           教辅书id
     * @param toStudentId      被点赞人学生id
     * @param type             点赞类型
     * @param onApiListener    callback
     */
    void doPraise(String bookId,Integer toStudentId, Integer type,AbstractOnApiListener<Boolean> onApiListener);
}
