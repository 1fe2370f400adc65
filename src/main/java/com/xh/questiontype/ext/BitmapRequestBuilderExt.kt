/*
 * Glide request helpers that turn off disk caching when QTFileUtils.isUrl rejects the given
 * string, so those loads skip Glide's disk cache; URLs leave the builder unchanged.
 */
package com.xh.questiontype.ext

import com.bumptech.glide.BitmapRequestBuilder
import com.bumptech.glide.BitmapTypeRequest
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.xh.questiontype.utils.QTFileUtils

fun <TranscodeType, ModelType> BitmapRequestBuilder<ModelType, TranscodeType>.check(url: String?): BitmapRequestBuilder<ModelType, TranscodeType> {
    if (!QTFileUtils.isUrl(url)) {
        return this.diskCacheStrategy(DiskCacheStrategy.NONE)
    }
    return this
}

fun <ModelType> BitmapTypeRequest<ModelType>.check(url: String?): BitmapTypeRequest<ModelType> {
    if (!QTFileUtils.isUrl(url)) {
        // The cast keeps the BitmapTypeRequest type for the caller's chain.
        return this.diskCacheStrategy(DiskCacheStrategy.NONE) as BitmapTypeRequest<ModelType>
    }
    return this
}
