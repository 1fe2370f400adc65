/*
 * Loads images into ImageView instances with Glide, preferring a local copy in the per-user image
 * cache directory. loadImageWithBox resolves that directory and maps the URL to a file name. It
 * then shows the cached file, or asks BoxServer to download the file there and shows it
 * afterwards. It falls back to loadImageWithGlide, which loads the URL directly, when no cache
 * directory is usable or the download fails. The short variants only choose the fitCenter and
 * centerCrop flags and the default drawable, and DownloadListener is told when a load has ended.
 */
package com.xh.common.util;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.xh.common.R;
import com.xh.common.base.XHApplication;
import com.xh.common.db.FileUtil;
import com.xh.common.exception.GetUserInfoException;
import com.xh.xhcore.common.base.XhBaseApplication;
import com.xh.xhcore.common.http.strategy.xh.download.XHDownloadOkHttpProxy;
import com.xh.xhcore.common.util.XHLog;
import com.zalnerex.service.box.BoxServer;
import com.zalnerex.service.file.FileServiceCallback;
import com.zalnerex.service.file.FileServiceStatus;

import java.io.File;

public class GlideUtils {

    public static final String TAG = "loadImages";

    public interface ImageDownloadListener {

    }

    /**
     * Center-crops and uses the default book drawable as placeholder on both the cached-file path
     * and the direct-load path.
     */
    public static void loadImage(String url, ImageView imageView) {

        loadImageWithBox(url, imageView, null, false, true,0);
    }

    /**
     * Both flags are false, so the cached-file path applies no transformation and no placeholder,
     * while the direct-load fallback still sets the default placeholder.
     */
    public static void loadImageNoCrop(String url, ImageView imageView) {
        loadImageWithBox(url, imageView, null, false, false,0);
    }



    /**
     * fitCenter takes precedence over centerCrop in both load paths; on the cached-file path it
     * also skips the placeholder and error drawables.
     */
    public static void loadImageFitCenter(String url, ImageView imageView) {

        loadImageWithBox(url, imageView, null, true, true,0);


    }


    /**
     * 加载盒子图片
     *
     * @param url
     * @param imageView
     * @param listener
     * @param fitCenter
     */
    public static boolean loadImageWithBox(String url, ImageView imageView, DownloadListener listener, boolean fitCenter) {
        return loadImageWithBox(url, imageView, listener, fitCenter, true,0);
    }

    /**
     * Returns true once the cache route is chosen, even if the later download fails and falls back
     * to a direct load; false means the direct Glide load was started at once. A defaultDrawable
     * of 0 selects R.mipmap.homepage_default_book.
     */
    public static boolean loadImageWithBox(String url, ImageView imageView, DownloadListener listener, boolean fitCenter, boolean centerCrop,int defaultDrawable) {

        String imageCachePath = null;
        // A GetUserInfoException leaves the path null, which the empty check below turns into a
        // direct load.
        try {
            imageCachePath = FileUtil.getImageCachePath();
        } catch (GetUserInfoException e) {
            e.printStackTrace();
        }

        if (TextUtils.isEmpty(imageCachePath)) {
            loadImageWithGlide(url, imageView, listener, fitCenter, centerCrop,defaultDrawable);
            return false;
        }

        File cacheDir = new File(imageCachePath);

        if (!cacheDir.exists()) {
            boolean mkdirs = cacheDir.mkdirs();
            if (!mkdirs) {
                loadImageWithGlide(url, imageView, listener, fitCenter, centerCrop,defaultDrawable);
                return false;
            }
        }

        // FileUtil derives the file name from the URL, so the same URL maps to the same file and
        // the existence check below acts as a cache hit.
        String imagePath = imageCachePath + File.separator + FileUtil.getImageFileNameByUrl(url);


        if (FileUtil.isFileExist(imagePath)) {

            // The listener is called right after the Glide request is queued, not when the image
            // has been drawn.
            loadDiskImage(imagePath, imageView, fitCenter, centerCrop,defaultDrawable);
            if (listener != null) {
                listener.onDownloadFinish();
            }
        } else {

            FileServiceStatus.DownRequest downRequest = new FileServiceStatus.DownRequest(url, imagePath);
            // The callbacks run later, so the ImageView, the flags and the listener are captured
            // to show the downloaded file once it succeeds.
            BoxServer.getInstance().download(downRequest, new FileServiceCallback.Download() {
                @Override
                public void beforeStart(boolean cancel, XHDownloadOkHttpProxy proxy) {
                    XHLog.d(TAG, "从盒子下载：%b", cancel);
                }

                @Override
                public void success(String path) {
                    if (listener != null) {
                        listener.onDownloadFinish();
                    }
                    XHLog.d(TAG, "图片下载成功，路径：%s", path);
                    // Shows the file at the path reported by the download rather than at
                    // imagePath.
                    loadDiskImage(path, imageView, fitCenter, centerCrop,defaultDrawable);
                }

                @Override
                public void failed(int resultCode, String error) {
                    XHLog.d(TAG, "图片下载失败");
                    // There is no listener call here because loadImageWithGlide notifies the
                    // listener itself when its own request succeeds or fails.
                    loadImageWithGlide(url, imageView, listener, fitCenter, centerCrop,defaultDrawable);
                }
            });
        }
        return true;
    }

    /**
     * Decodes the URL into a Bitmap of xWidth by yHeight with no ImageView involved, so the result
     * or the error reaches only the given listener.
     */
    public static void getUrlBitmap(String url, int xWidth, int yHeight, RequestListener<String, Bitmap> listener) {
        Glide.with(XHApplication.getXHApplication())
                .load(url)
                .asBitmap()
                .listener(listener)
                .into(xWidth, yHeight);

    }

    /**
     * Loads a local file; only the centerCrop branch sets placeholder and error drawables, using
     * the same rule for the default as the direct load.
     */
    private static void loadDiskImage(String imagePath, ImageView imageView, boolean fitCenter, boolean centerCrop,int defaultDrawable) {
        File diskImage = new File(imagePath);
        DrawableRequestBuilder<File> placeholder = Glide.with(XHApplication.getXHApplication()).load(diskImage);

        if (fitCenter) {
            placeholder.fitCenter();
        }else if (centerCrop) {
            placeholder.placeholder(defaultDrawable!=0 ? defaultDrawable : R.mipmap.homepage_default_book).error(defaultDrawable!=0 ? defaultDrawable : R.mipmap.homepage_default_book).centerCrop();
        }

        placeholder.into(imageView);
    }

    /**
     * Direct load with fitCenter and the default placeholder, and no listener.
     */
    public static void loadImageWithGlide(String url, ImageView imageView) {
        loadImageWithGlide(url, imageView, null, true, false,0);
    }

    /**
     * Both Glide callbacks return false, so Glide still shows the resource or the error drawable
     * itself; the listener hears about either outcome.
     */
    public static void loadImageWithGlide(String url, ImageView imageView, final DownloadListener listener, boolean fitCenter, boolean centerCrop,int defaultdrawable) {
        DrawableRequestBuilder<String> placeholder = Glide.with(XhBaseApplication.mContext).load(url)
                .placeholder(defaultdrawable!=0 ? defaultdrawable : R.mipmap.homepage_default_book).error(defaultdrawable!=0 ? defaultdrawable : R.mipmap.homepage_default_book)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        if (listener != null) {
                            listener.onDownloadFinish();
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        if (listener != null) {
                            listener.onDownloadFinish();
                        }
                        return false;
                    }
                });
        if (fitCenter) {
            placeholder.fitCenter();
        } else if(centerCrop) {
            placeholder.centerCrop();
        }
        placeholder.into(imageView);

    }

    /**
     * Unlike loadImageWithGlide, placeholder and error are set only when cropping and id is
     * non-null; with fitCenter no placeholder is used at all.
     */
    public static void loadImageWithGlide2(String url, ImageView imageView, final DownloadListener listener, boolean fitCenter,Integer id) {
        DrawableRequestBuilder<String> placeholder = Glide.with(XhBaseApplication.mContext).load(url)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        if (listener != null) {
                            listener.onDownloadFinish();
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        if (listener != null) {
                            listener.onDownloadFinish();
                        }
                        return false;
                    }
                });
        if (fitCenter) {
            placeholder.fitCenter();
        } else {
            placeholder.centerCrop();
            if(id!=null) {
                placeholder.placeholder(id).error(id);
            }
        }
        placeholder.into(imageView);

    }

    /**
     * Signalled when an image load ends, whether it succeeded or failed; it carries no result.
     */
    public interface DownloadListener {
        void onDownloadFinish();
    }
}
