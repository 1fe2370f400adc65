/*
 * Every typed accessor passes its interface's class to getModule. getModule returns the kept
 * object when the map has one; otherwise it reads the interface's annotation, loads and constructs
 * the named class by reflection, and stores the result. getModule is synchronized on the one
 * shared instance, so concurrent callers create each module at most once and all get the same
 * object.
 */
package com.xh.common.module.impl;

import android.content.Context;
import android.util.Log;

import com.xh.common.module.BaseModule;
import com.xh.common.module.BookStoreModule;
import com.xh.common.module.DataModule;
import com.xh.common.module.HomePageModule;
import com.xh.common.module.HomeworkModule;
import com.xh.common.module.KnowledgeGraphModule;
import com.xh.common.module.MainModule;
import com.xh.common.module.MineModule;
import com.xh.common.module.ModuleFractory;
import com.xh.common.module.RankingModule;
import com.xh.common.module.RefereeAreaModule;
import com.xh.common.module.SpellingModule;
import com.xh.common.module.annotation.Module;

import java.util.HashMap;
import java.util.Map;

/**
 * Finds each module's implementation by the class name in the @Module annotation of its
 * interface, creates it once and keeps it. A module whose class is not in the app gives null.
 */
public class ModuleFractoryImpl implements ModuleFractory {
    private static final String TAG = "ModuleFractoryImpl";
    private static final ModuleFractoryImpl INSTANCE = new ModuleFractoryImpl();

    /**
     * A plain HashMap, read and written only inside the synchronized getModule.
     */
    private final Map<Class<?>, Object> modules = new HashMap<>();
    private Context context;

    public static ModuleFractoryImpl getInstance() {
        return INSTANCE;
    }

    @Override
    public void init(Context context) {
        // Keeps the application context rather than the one passed in, so an Activity handed to
        // init is not held for the life of the process.
        this.context = context.getApplicationContext();
    }

    public synchronized <T extends BaseModule> T getModule(Class<T> moduleInterface) {
        Object module = modules.get(moduleInterface);
        // Failures are not stored: after a null return the next call repeats the annotation lookup
        // and the reflection, and logs again.
        if (module == null) {
            Module annotation = moduleInterface.getAnnotation(Module.class);
            if (annotation == null) {
                Log.e(TAG, moduleInterface.getName() + " has no @Module");
                return null;
            }
            try {
                // Needs a no-argument constructor the caller can reach. A missing class, a missing
                // or inaccessible constructor, or a constructor that throws all end in the catch
                // below.
                module = Class.forName(annotation.value()).getDeclaredConstructor().newInstance();
            } catch (Exception e) {
                Log.e(TAG, "module " + annotation.value() + " can't be created", e);
                return null;
            }
            modules.put(moduleInterface, module);
        }
        // The named class must implement the interface. If it does not, cast throws
        // ClassCastException here, on this and every later call, because the object is already in
        // the map.
        return moduleInterface.cast(module);
    }

    @Override
    public DataModule getDataModule() {
        return getModule(DataModule.class);
    }

    @Override
    public HomePageModule getHomePageModule() {
        return getModule(HomePageModule.class);
    }

    @Override
    public HomeworkModule getHomeworkModule() {
        return getModule(HomeworkModule.class);
    }

    @Override
    public KnowledgeGraphModule getKnowledgeGraphModule() {
        return getModule(KnowledgeGraphModule.class);
    }

    @Override
    public MainModule getMainModule() {
        return getModule(MainModule.class);
    }

    @Override
    public BookStoreModule getBookStoreModule() {
        return getModule(BookStoreModule.class);
    }

    @Override
    public RankingModule getRankingModule() {
        return getModule(RankingModule.class);
    }

    @Override
    public SpellingModule getSpellingModule() {
        return getModule(SpellingModule.class);
    }

    @Override
    public MineModule getMineModule() {
        return getModule(MineModule.class);
    }

    @Override
    public RefereeAreaModule getRefereeAreaModule() {
        return getModule(RefereeAreaModule.class);
    }
}
