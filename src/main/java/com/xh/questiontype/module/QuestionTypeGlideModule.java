/*
 * Extends the shared XHGlideModule so the question component's images use their own disk cache and
 * a full-color decode format, while component registration stays with the parent.
 */
package com.xh.questiontype.module;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.questiontype.utils.QTLogUtils;
import com.xh.questiontype.utils.QTUtils;
import com.zalnerex.service.glidemodule.XHGlideModule;

/**
 * @description 题型模块glide配置扩展类
 */
public class QuestionTypeGlideModule extends XHGlideModule {

    public static final String TAG = "QuestionTypeGlideModule";

    public static final String QUESTION_TYPE_GLIDE_CACHE_FILE_NAME = "question_type_glide_cache";

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        AppMethodBeat.i(120163);
        if (QTUtils.IS_DEBUG) QTLogUtils.i(TAG, "applyOptions()");
        // 1024 * 1024 * 250 is 262,144,000 bytes, a 250 MiB cap on the question component's cache
        // folder.
        builder.setDiskCache(new QuestionTypeDiskLruCacheFactory(QUESTION_TYPE_GLIDE_CACHE_FILE_NAME, 1024 * 1024 * 250));
        // ARGB_8888 prefers four bytes per pixel, trading memory for full color and alpha.
        builder.setDecodeFormat(DecodeFormat.PREFER_ARGB_8888);
        AppMethodBeat.o(120163);
    }

    @Override
    public void registerComponents(Context context, Glide glide) {
        AppMethodBeat.i(120165);
        if (QTUtils.IS_DEBUG) QTLogUtils.i(TAG, "registerComponents()");
        // Calling super keeps the parent module's registrations in place.
        super.registerComponents(context, glide);
        AppMethodBeat.o(120165);
    }
}
