/*
 * Plays PK question audio, preferring a cached local file and otherwise downloading it first,
 * through a wrapped AudioMediaPlayerController. A static helper picks a playable URL from a
 * spelling bean and reports words that have missing audio. The host screen is expected to forward
 * onPause and onDestroy so the wrapped player follows its lifecycle. Listener registration and
 * isPlaying or stop calls are passed straight through to the wrapped player.
 */
package com.xh.abrustu.pk.controller;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.xh.abrustu.networkapi.CommonApiImpl;
import com.xh.abrustu.networkapi.entity.SpellWrongRequest;
import com.xh.abrustu.pk.media.AudioMediaPlayerConfig;
import com.xh.abrustu.pk.media.AudioMediaPlayerController;
import com.xh.abrustu.pk.media.OnAudioMediaPlayerListener;
import com.xh.brush.activity.BaseBrushActivity;
import com.xh.brush.controller.BaseController;
import com.xh.common.db.FileUtil;
import com.xh.common.http.RequestFailBean;
import com.xh.common.listener.AbstractOnApiListener;
import com.xh.common.pk.PkSpellingBean;
import com.xh.common.util.Utils;

import java.util.List;

/**
 * PkAudioPlayerController
 */
public class PkAudioPlayerController extends BaseController {
    /**
     * Created once in the constructor; every playback call and lifecycle forward in this class
     * goes through this instance.
     */
    AudioMediaPlayerController audioMediaPlayerController;

    public PkAudioPlayerController(Context context) {
        super(context);

        audioMediaPlayerController = new AudioMediaPlayerController(context);

    }

    public void setOnAudioMediaPlayerListener(OnAudioMediaPlayerListener onAudioMediaPlayerListener) {

        audioMediaPlayerController.setOnAudioMediaPlayerListener(onAudioMediaPlayerListener);

    }

    public boolean isPlaying() {

        return audioMediaPlayerController.isPlaying();
    }

    /**
     * Returns the last non-empty audio URL in the bean's list, or null if there is none or the
     * bean is null. For entries "a", "" and "b" it returns "b", and because one entry is empty it
     * also sends an asynchronous error report. That report only logs its outcome and never changes
     * the returned URL.
     */
    public static String getAudioUrl(PkSpellingBean spellingBean, SpellWrongRequest spellWrongRequest) {
        boolean isUpload = false;
        String url = null;
        if (spellingBean != null) {
            List<PkSpellingBean.AudioFileListBean> audioFileListBeanList = spellingBean.getAudioFileList();
            for (PkSpellingBean.AudioFileListBean audioFileListBean : audioFileListBeanList) {
                String audioUrl = audioFileListBean.getAudioUrl();
                if (!TextUtils.isEmpty(audioUrl)) {
                    url = audioUrl;
                } else {
                    isUpload = true;

                }
            }

            // Reporting needs both an empty entry and a non-null request; with a null request the
            // URL is still returned, just without a report.
            if (isUpload && spellWrongRequest != null) {
                //上报服务器
                CommonApiImpl.getCommonApi().wrongTag(spellWrongRequest, new AbstractOnApiListener<Boolean>() {
                    @Override
                    public void onSuccess(Boolean result) {
                        Log.e("TAG", "单词报错成功");

                    }

                    @Override
                    public void onError(RequestFailBean errorBean) {
                        Log.e("TAG", "单词报错失败");

                    }
                });
            }
        }
        return url;
    }

    /**
     * An empty or null URL returns silently, so the listener gets no callback at all for it.
     */
    public void play(String audioUrl) {

        if (TextUtils.isEmpty(audioUrl)) {
            return;
        }
        // The config is applied on every call, before the path is set, so each play uses the same
        // settings.
        AudioMediaPlayerConfig audioMediaPlayerConfig = new AudioMediaPlayerConfig(2, 1000L);
        audioMediaPlayerController.setAudioMediaPlayerConfig(audioMediaPlayerConfig);
        // The cache path is derived from the URL, so the same URL always maps to the same local
        // file and a second play skips the download.
        String localPath = FileUtil.getLocalPathForSound(audioUrl);
        if (FileUtil.isFileExist(localPath)) {
            //1.本地文件存在
            audioMediaPlayerController.setPath(localPath);
            audioMediaPlayerController.play();
        } else {
            //1.本地文件不存在
            this.downloadAudioFile(audioUrl);
        }


    }

    public boolean stop() {

        return audioMediaPlayerController.stop();

    }

    /**
     * Downloads into the same derived cache path that play checks, then plays the returned path on
     * success. A loader is shown only when the context is a BaseBrushActivity and is closed on
     * both the success and the error path.
     */
    private void downloadAudioFile(String url) {
        if (context instanceof BaseBrushActivity) {
            ((BaseBrushActivity) context).showLoader();
        }
        CommonApiImpl.getCommonApi().downloadFileWithBox(url,
                FileUtil.getLocalPathForSound(url),
                new AbstractOnApiListener<String>() {
                    @Override
                    public void onSuccess(String localPath) {
                        if (context instanceof BaseBrushActivity) {
                            ((BaseBrushActivity) context).closeLoader();
                        }
                        audioMediaPlayerController.setPath(localPath);
                        audioMediaPlayerController.play();
                    }

                    @Override
                    public void onError(RequestFailBean bean) {
                        if (context instanceof BaseBrushActivity) {
                            ((BaseBrushActivity) context).closeLoader();
                        }
                        // The failure message is shown only when the context is an Activity;
                        // otherwise the error is dropped without playing anything.
                        if (context instanceof Activity) {
                            Utils.httpFailed((Activity) context, bean);
                        }

                    }
                });
    }

    /**
     * Forwards the host's lifecycle so the wrapped player pauses along with the screen.
     */
    @Override
    public void onPause() {
        super.onPause();
        audioMediaPlayerController.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        audioMediaPlayerController.onDestroy();
    }

}
