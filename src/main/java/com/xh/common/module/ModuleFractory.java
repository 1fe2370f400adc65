/*
 * Contract a module factory must meet: init takes a Context, then one getter per business module
 * returns that module's interface, the same set of getters AppModuleFractory exposes as static
 * methods.
 */
package com.xh.common.module;

import android.content.Context;

/**
 * @ClassName : ModuleFractory
 * @Description : 各业务模块的实现只能通过工厂生成
 */
public interface ModuleFractory {

    void init(Context context);

    DataModule getDataModule() ;

    HomePageModule getHomePageModule();

    HomeworkModule getHomeworkModule() ;

    KnowledgeGraphModule getKnowledgeGraphModule() ;

    MainModule getMainModule();

    BookStoreModule getBookStoreModule();

    RankingModule getRankingModule();

    SpellingModule getSpellingModule();

    MineModule getMineModule();

    RefereeAreaModule getRefereeAreaModule();
}
