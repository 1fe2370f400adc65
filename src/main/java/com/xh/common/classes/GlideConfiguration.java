/*
 * Configures Glide to keep its disk image cache in the app's image cache directory, capped at
 * DISK_CACHE_SIZE, creating that directory when needed. When no directory can be found or created,
 * the builder is left untouched and Glide uses its default disk cache.
 */
package com.xh.common.classes;

import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.module.GlideModule;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.db.FileUtil;
import com.xh.common.exception.GetUserInfoException;

import java.io.File;

public class GlideConfiguration implements GlideModule {
    /**
     * 60 × 1024 × 1024 = 62,914,560 bytes, the limit given to DiskLruCacheFactory.
     */
    public static final int DISK_CACHE_SIZE = 60 * 1024 * 1024;

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        AppMethodBeat.i(109831);

        String cacheLocation = null;
        try {
            cacheLocation = FileUtil.getImageCachePath();
        }catch (GetUserInfoException e){
            e.printStackTrace();
        }

        if(!TextUtils.isEmpty(cacheLocation)) {
            File directory = new File(cacheLocation);
            boolean isExists = directory.exists();
            if(!isExists){
                isExists = directory.mkdirs();
            }
            if(isExists){
                builder.setDiskCache(
                        new DiskLruCacheFactory(cacheLocation, DISK_CACHE_SIZE)
                );
            }

        }
        AppMethodBeat.o(109831);
    }

    @Override
    public void registerComponents(Context context, Glide glide) {

    }
}
