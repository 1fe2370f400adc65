/*
 * Downloads a listening file and plays it in one AccessoryPlayer that is created lazily and then
 * reused. downListenerFile refuses while audio is playing; otherwise it hands the download to
 * ResourceDownloadManager. The manager's callbacks show and hide the activity's loader and, on
 * finish, set up and show the player with the local file and start playback. onPause stops
 * playback, and closePlayer delegates to the player if one exists.
 */
package com.xh.common.science.controller;

import android.content.Context;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.brush.activity.BaseBrushActivity;
import com.xh.brush.controller.BaseController;
import com.xh.common.managers.ResourceDownloadManager;
import com.xh.common.util.CustomToastUtil;
import com.xh.common.widget.AccessoryPlayer;

public class AudioPlayerController extends BaseController {

    /**
     * Null until the first finished download, which is why onPause, closePlayer and isPlaying
     * check it before use.
     */
    private AccessoryPlayer player;

    public AudioPlayerController(Context context) {
        super(context);
    }

    @Override
    public void onPause() {
        AppMethodBeat.i(146709);
        super.onPause();
        if (player != null) {
            player.stop();
        }
        AppMethodBeat.o(146709);
    }


    private void showPlayer(String path) {
        AppMethodBeat.i(146711);
        if (player == null) {
            player = new AccessoryPlayer();
        }
        // The same instance is reset, given a fresh view for the current context and loaded with
        // the new path before it is shown.
        player.reset()
                .initView(context)
                .setParams(path)
                .show();
        // Playback begins only after the player has been shown with the new file.
        player.playOrPause();
        AppMethodBeat.o(146711);
    }

    public void closePlayer(){
        AppMethodBeat.i(146712);
        if (player != null){
            player.closePlayer();
        }
        AppMethodBeat.o(146712);
    }

    public boolean isPlaying() {
        AppMethodBeat.i(146713);
        boolean isPlaying = player != null && player.isPlaying();
        AppMethodBeat.o(146713);
        return isPlaying;
    }

    public void downListenerFile(String listenerPath, String filePath) {
        AppMethodBeat.i(146714);
        // While audio is playing a second download is refused with a toast, so one listening file
        // cannot cut into another.
        if (isPlaying()) {
            CustomToastUtil.showToast("正在播放听力");
            AppMethodBeat.o(146714);
            return;
        }
        //创建下载任务
        new ResourceDownloadManager().downListenerFile(listenerPath, filePath, new ResourceDownloadManager.OnDownLectureFileListener() {
            // The local path delivered here, not listenerPath, is what the player gets.
            @Override
            public void onDownloadFinish(String filePath) {
                AppMethodBeat.i(111870);
                showPlayer(filePath);
                AppMethodBeat.o(111870);
            }

            @Override
            public void onDownloadFailure() {

            }

            @Override
            public void onShowProgress() {
                AppMethodBeat.i(111872);
                // The loader appears only when the context is a BaseBrushActivity; any other
                // context downloads with no visible progress.
                if (context instanceof BaseBrushActivity) {
                    ((BaseBrushActivity) context).showLoader();
                }
                AppMethodBeat.o(111872);
            }

            @Override
            public void onHideProgress() {
                AppMethodBeat.i(111874);
                if (context instanceof BaseBrushActivity) {
                    ((BaseBrushActivity) context).closeLoader();
                }
                AppMethodBeat.o(111874);
            }
        });
        AppMethodBeat.o(146714);
    }

}
