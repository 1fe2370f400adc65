package com.xh.abrustu.networkapi;

import com.xh.abrustu.networkapi.entity.MatchInspirePopupBean;
import com.xh.abrustu.networkapi.entity.MatchingEntity;
import com.xh.abrustu.networkapi.entity.PkHomeEntity;
import com.xh.abrustu.networkapi.entity.ServerIdEntity;
import com.xh.common.listener.AbstractOnApiListener;
import com.xh.common.pk.PkQuestionBean;
import com.xh.common.pk.PkStudentGameBean;
import com.xh.common.spellword.common.http.BaseResponseBeanHelper;

import java.util.List;

/**
 * pk、排行榜等接口
 */
public interface PkApi {

    /**
     * 开启匹配
     *
     * @param onAsyncListener 异步任务监听器
     */
    void matching(AbstractOnApiListener<MatchingEntity> onAsyncListener);

    /**
     * 上传游戏数据，计算胜败等信息
     *
     * @param pkStudentGameBean 游戏数据包
     * @param onAsyncListener   异步任务监听器
     */
    void submitGame(PkStudentGameBean pkStudentGameBean, AbstractOnApiListener<String> onAsyncListener);

    /**
     * pk会话id
     *
     * @param onAsyncListener 异步任务监听器
     */
    void serverId(AbstractOnApiListener<ServerIdEntity> onAsyncListener);

    /**
     * 单词联网请求
     *
     * @param english         english
     * @param onAsyncListener 异步任务监听器
     */
    void getRemoteWord(String english, AbstractOnApiListener<PkQuestionBean> onAsyncListener);

    /**
     * 再来一局
     *
     * @param matchId         本地随机数
     * @param onAsyncListener 异步任务监听器
     */
    void again(int matchId, AbstractOnApiListener<BaseResponseBeanHelper.BaseResponseBean> onAsyncListener);

    /**
     * 上传头像
     *
     * @param type            0上传，1qq，2微信
     * @param imageUrl        头像
     * @param onAsyncListener 异步任务监听器
     */
    void headPortrait(int type, String imageUrl, AbstractOnApiListener<Boolean> onAsyncListener);

    /**
     * pk首页数据
     *
     * @param onAsyncListener 异步任务监听器
     */
    void homePage(AbstractOnApiListener<PkHomeEntity> onAsyncListener);

    /**
     * 弹框信息
     *
     * @param onAsyncListener 异步任务监听器
     */
    void getPopupList(AbstractOnApiListener<List<MatchInspirePopupBean>> onAsyncListener);

    /**
     * 弹框信息修复
     *
     * @param versionCode     版本信息
     * @param language        语言信息
     * @param key             key唯一值
     * @param onAsyncListener 异步任务监听器
     */
    void getPopupFix(String versionCode, String language, String key, AbstractOnApiListener<String> onAsyncListener);

    /**
     * 上传图片
     *
     * @param onAsyncListener 异步任务监听器
     */
    <T> void pictureAll(AbstractOnApiListener<T> onAsyncListener);

}
