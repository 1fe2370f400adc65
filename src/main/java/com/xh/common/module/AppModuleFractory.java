/*
 * Static facade that lets app code reach each business module interface without depending on its
 * implementation. Every method forwards to one shared ModuleFractoryImpl instance. init passes the
 * Context to that instance, and each getter returns whatever the instance returns, adding no
 * caching, null checks or call-order rules of its own.
 */
package com.xh.common.module;

import android.content.Context;

import com.xh.common.module.impl.ModuleFractoryImpl;

/**
 * @ClassName : AppModuleFractory
 * @Description : App与业务模块的解耦中间层，代理各业务模块的实现
 */
public class AppModuleFractory {

    /**
     * Fetched once when the class is initialized, so every static call below works against the
     * same factory object.
     */
    static ModuleFractoryImpl serviceFractoryImpl = ModuleFractoryImpl.getInstance();

    public static void init(Context context) {

        serviceFractoryImpl.init(context);

    }

    public static DataModule getDataModule() {
        return serviceFractoryImpl.getDataModule();

    }

    public static HomePageModule getHomePageModule() {
        return serviceFractoryImpl.getHomePageModule();

    }

    public static HomeworkModule getHomeworkModule() {
        return serviceFractoryImpl.getHomeworkModule();

    }

    public static KnowledgeGraphModule getKnowledgeGraphModule() {
        return serviceFractoryImpl.getKnowledgeGraphModule();
    }

    public static MainModule getMainModule() {
        return serviceFractoryImpl.getMainModule();
    }

    public static BookStoreModule getBookStoreModule() {
        return serviceFractoryImpl.getBookStoreModule();
    }


    public static RankingModule getRankingModule(){
        return serviceFractoryImpl.getRankingModule();
    }

    public static SpellingModule getSpellingModule(){
        return serviceFractoryImpl.getSpellingModule();
    }

    public static MineModule getMineModule(){
        return serviceFractoryImpl.getMineModule();
    }

    public static RefereeAreaModule getRefereeAreaModule(){
        return serviceFractoryImpl.getRefereeAreaModule();
    }
}
