package com.xh.common.module;

import android.app.Activity;

import com.xh.common.module.annotation.Module;

/**
 * The annotation value is a fully qualified class name and must match that class.
 */
@Module("com.xh.abrustu.knowledgegraph.KnowledgeGraphModuleImpl")
public interface KnowledgeGraphModule extends BaseModule {

    /**
     * Here bookId is a long. The jump2KnowledgePointDetailActivity overloads take it as a String,
     * so callers must convert.
     */
    void jump2MyStudyInfoActivity(Activity act,long bookId,String material,int subjectId,int stage,int gradeId,String gradeName);

    /**
     * pageFrom 页面来源 0：艺术班 ; 1：课程报告; 2 :  选课; 3:其它点击任务学习信息进来的 ;
     */
    void jump2KnowledgePointDetailActivity(Activity act, String bookId, int pageFrom,int subjectId);


    /**
     * pageFrom 页面来源 0：艺术班 ; 1：课程报告; 2 :  选课; 3:其它点击任务学习信息进来的 ;4:我的任务学习信息进来的
     * unit 0  上学期  1  下学期
     *
     */
    void jump2KnowledgePointDetailActivity(Activity act, String bookId, int pageFrom,int subjectId, int unit);



    /**
     * 开始学习助手
     */
    void startMyStudyInfo(Activity act);
}
