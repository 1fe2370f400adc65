/*
 * Wraps one lazily created SoundPool singleton that loads sound files as samples and plays them.
 * startPlaySound resolves a path the same way the MediaPlayer helper does: an existing path, the
 * book database, then a local sound path that BoxServer downloads when missing. soundIdMap caches
 * path to sample id, and streamIdMap holds the last stream id for each sample id. Stopping follows
 * path to sample to stream. soundIdList records every loaded sample so that releaseSoundManager
 * can unload them all before releasing the pool. After a release the pool is null, so the play
 * methods return without doing anything, while getInstance keeps returning the same instance.
 */
package com.xh.abrustu.spelling.widget;

import android.media.AudioManager;
import android.media.SoundPool;
import android.text.TextUtils;

import com.xh.common.db.FileUtil;
import com.xh.common.interfaces.OnJump2DoExercisePageListener;
import com.xh.common.util.Utils;
import com.xh.common.widget.CustomToast;
import com.xh.xhcore.common.http.strategy.xh.download.XHDownloadOkHttpProxy;
import com.xh.xhcore.common.util.XHFileUtil;
import com.zalnerex.service.box.BoxServer;
import com.zalnerex.service.file.FileServiceCallback;
import com.zalnerex.service.file.FileServiceStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: SoundPool声音助手
 */
public class SoundManager {
    private static final String TAG = "SoundManager";
    public static final int PLAY_SUCCESS = 0;
    public static final int PLAY_FAILURE= 1;

    public static final int PASUE_SUCCESS = 2;
    public static final int PASUE_FAILURE= 3;

    public static final int STOP_SUCCESS = 2;
    public static final int STOP_FAILURE= 3;


    public static final int UPLOAD_SUCCESS = 4;
    public static final int UPLOAD_FAILURE = 5;

    private static SoundManager instance;

    /**
     * Holds the sample id from the most recent play call. stopAll uses it only to check that
     * something has played.
     */
    private Integer soundId;
    /**
     * Entries keep insertion order. After a put, the eldest entry is dropped once the size passes
     * 20, so at most 20 paths stay cached. An evicted sample stays loaded and listed in
     * soundIdList until release.
     */
    private HashMap<String,Integer> soundIdMap= new LinkedHashMap<String, Integer>(){
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, Integer> eldest) {
            return size() > 20;
        }
    };
    /**
     * Bounded the same way at 20 sample-to-stream entries.
     */
    private HashMap<Integer,Integer> streamIdMap = new LinkedHashMap<Integer, Integer>(){
        @Override
        protected boolean removeEldestEntry(Map.Entry<Integer, Integer> eldest) {
            return size() > 20;
        }
    };
    private SoundPool soundPool;
    private List<Integer> soundIdList;

    private SoundManager(){
        //最多能同时播放1个声音，音乐流，播放质量0
        soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        soundIdList = new ArrayList<>();
    }

    /**
     * Creates the instance on the first call, without locking.
     */
    public static SoundManager getInstance(){
        if(instance == null){
            instance = new SoundManager();
        }
        return instance;
    }

    public void startPlaySound(String dirName, String fileName,OnJump2DoExercisePageListener callback){
        if(null == fileName || TextUtils.isEmpty(fileName)){
            //提示词为空
            CustomToast.show("该单词没有可播放的音频文件!");
            return;
        }
        if(XHFileUtil.isFileExists(fileName)){
            // Direct paths are played with needSave false, so they are never cached and are loaded
            // again on each call.
            play(fileName,false);
        }else {
            //先去读数据库
            String incompletePath = FileUtil.getLocalPathForSoundFromBookDb(dirName, fileName);
            if(TextUtils.isEmpty(incompletePath)){
                return;
            }
            if(XHFileUtil.isFileExists(incompletePath)){
                play(incompletePath);
            }else {
                String localPath = FileUtil.getLocalPathForSound(dirName, fileName);
                if(TextUtils.isEmpty(localPath)){
                    return;
                }
                if(!XHFileUtil.isFileExists(localPath)){
                    //不存在去下载
                    if(callback != null){
                        callback.onShowProgress();
                    }
                    FileServiceStatus.DownRequest request = new FileServiceStatus.DownRequest(fileName, localPath);
                    // The download goes to localPath. Success plays the returned file, and failure
                    // only hides the progress.
                    BoxServer.getInstance().download(request, new FileServiceCallback.Download() {
                        @Override
                        public void beforeStart(boolean resumable, XHDownloadOkHttpProxy proxy) {

                        }

                        @Override
                        public void success(String localFile) {
                            if(callback != null){
                                callback.onHideProgress();
                            }
                            play(localFile);
                        }

                        @Override
                        public void failed(int failCode, String msg) {
                            if(callback != null){
                                callback.onHideProgress();
                            }
                        }
                    });
                }else {
                    play(localPath);
                }
            }
        }
    }

    /**
     * 播放本地的发音文件
     */
    public void startLocalPlaySound(String localUrl){
        // A new recording is written over the same file, so every call loads the file again; the
        // sample loaded by the previous call for this path is unloaded first.
        if(null == localUrl || TextUtils.isEmpty(localUrl)){
            //提示词为空
            CustomToast.show("该单词没有可播放的音频文件!");
            return;
        }
        if(XHFileUtil.isFileExists(localUrl)){
            stop(localUrl);
            Integer loadedId = soundIdMap.remove(localUrl);
            if(loadedId != null){
                soundPool.unload(loadedId);
                soundIdList.remove(loadedId);
            }
            play(localUrl,true);
        }else {
            CustomToast.show("文件不存在!");
        }

    }

    private void play(String path){
        // Any stream still playing for this path is stopped before the path is played again and
        // cached.
        stop(path);
        play(path,true);
    }

    private void play(String path,boolean needSave){
        if(soundPool == null){
            return;
        }
        soundId = soundIdMap.get(path);
        // A missing or 0 id means the path has no usable cached sample. Loading is asynchronous,
        // so playback must wait for the load-complete callback.
        if(soundId == null || soundId == 0){
            soundId = soundPool.load(path, 1);
            soundIdList.add(soundId);
            if(needSave) {
                soundIdMap.put(path, soundId);
            }

            final int finalSoundId = soundId;
            // SoundPool keeps one load-complete listener, so each new load replaces the previous
            // one. The listener plays the sample captured in finalSoundId, not the sampleId it is
            // passed.
            soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                @Override
                public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                    int streamId = soundPool.play(finalSoundId, 1, 1,1, 0, 1);
                    // The stream id is recorded so that the stop methods can find it later through
                    // the sample id.
                    streamIdMap.put(finalSoundId,streamId);
                }
            });
        }else {
            // A cached sample plays immediately at full volume, priority 1, no loop and normal
            // rate.
            int streamId = soundPool.play(soundId, 1, 1,1, 0, 1);
            streamIdMap.put(soundId,streamId);
        }
    }

    /**
     * Resolves a path that does not exist through the same database and local-path lookups as
     * startPlaySound, with fileName as the first argument and path as the second. It returns
     * STOP_SUCCESS when nothing resolves, and STOP_FAILURE when the resolved path has no cached
     * sample or stream.
     */
    public int stop(String path,String fileName){
        if(soundPool == null || soundIdMap == null){
            return STOP_SUCCESS;
        }
        //不是本地路径
        if (!XHFileUtil.isFileExists(path)) {
            //先去读数据库
            String incompletePath = FileUtil.getLocalPathForSoundFromBookDb(fileName, path);
            if (TextUtils.isEmpty(incompletePath)) {
                return STOP_SUCCESS;
            } else {
                if (XHFileUtil.isFileExists(incompletePath)) {
                    path = incompletePath;
                } else {
                    //在线地址
                    String localPath = FileUtil.getLocalPathForSound(fileName, path);
                    if (TextUtils.isEmpty(localPath)) {
                        return STOP_SUCCESS;
                    }
                    path = localPath;
                }
            }
        }

        Integer soundId = soundIdMap.get(path);
        if(soundId == null || soundId == 0){
            return STOP_FAILURE;
        }
        Integer streamId = streamIdMap.get(soundId);
        if(streamId == null){
            return STOP_FAILURE;
        }
        soundPool.stop(streamId);
        return STOP_SUCCESS;
    }

    /**
     * Stops the last stream recorded for an already-resolved path, using the same return codes as
     * the public overload.
     */
    private  int stop(String path){
        if(soundPool == null || soundIdMap == null || streamIdMap == null){
            return STOP_SUCCESS;
        }
        Integer soundId = soundIdMap.get(path);
        if(soundId == null || soundId == 0){
            return STOP_FAILURE;
        }
        Integer streamId = streamIdMap.get(soundId);
        if(streamId == null){
            return STOP_FAILURE;
        }
        soundPool.stop(streamId);
        return STOP_SUCCESS;
    }

    /**
     * Stops every recorded stream. SoundPool ignores a stop for a stream that is no longer
     * playing. It returns STOP_FAILURE if nothing has been played yet.
     */
    public int stopAll(){
        if(soundPool == null || streamIdMap == null){
            return STOP_FAILURE;
        }
        if(soundId == null || soundId == 0){
            return STOP_FAILURE;
        }
        for(Map.Entry<Integer,Integer> entry : streamIdMap.entrySet()){
            Integer streamId = entry.getValue();
            if(streamId == null){
                continue;
            }
            soundPool.stop(streamId);
        }
        return STOP_SUCCESS;
    }

    private int pauseAll(){
        if(soundPool == null){
            return PASUE_SUCCESS;
        }
        // autoPause pauses every active stream in the pool.
        soundPool.autoPause();
        return PASUE_SUCCESS;
    }

    /**
     * 释放资源
     */
    public void releaseSoundManager(){
        if(this.soundPool != null){
            // This unloads every sample ever loaded, including those evicted from soundIdMap,
            // before the pool itself is released.
            if(!Utils.isListEmpty(soundIdList)){
                for(Integer id : soundIdList){
                    this.soundPool.unload(id);
                }
            }
            this.soundPool.release();
            this.soundPool = null;
        }
        if(soundIdMap != null){
            this.soundIdMap.clear();
        }
        if(streamIdMap != null){
            this.streamIdMap.clear();
        }
    }


    public interface PlayAudioCallback{
        void callback(int type);
    }
}
