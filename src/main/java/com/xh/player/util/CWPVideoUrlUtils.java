/*
 * Collects the distinct video addresses used by video-insert actions in a course file. The path
 * version loads the course through `CwpEntity` with an action filter set before `initCourse`, then
 * reads only the first section. The list version walks the actions, reduces each URL with
 * `UrlUtils` and drops repeats while keeping first-seen order.
 */
package com.xh.player.util;

import com.xh.player.action.base.BaseAction;
import com.xh.player.action.ppt.VideoInsertAction;
import com.xh.player.model.BaseSectionEntity;
import com.xh.player.model.CwpEntity;
import com.xh.player.model.MouseAction;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CWPVideoUrlUtils {
    public static List<String> getVideoUrlsList(String cwpPath) {
        CwpEntity cwpEntity = new CwpEntity(cwpPath, null);
        // 只保留视频插入相关的动作
        cwpEntity.setActionReaderInterceptor(action->{
            // The predicate is true for every action except `VIDEO_INSERT`. It must be set before
            // `initCourse`, which reads the actions.
            return action != MouseAction.VIDEO_INSERT;
        });
        cwpEntity.initCourse();
        List<?> courseEntities = cwpEntity.getEntities();
        List<String> videoUrls;
        if(courseEntities != null && !courseEntities.isEmpty()) {
            // Only the first entity's actions are searched; later sections are not read. A null or
            // empty entity list gives an empty list.
            videoUrls = getVideoUrlsList(((BaseSectionEntity) courseEntities.get(0)).getActions());
        } else {
            videoUrls = new ArrayList<>();
        }
        return videoUrls;
    }

    /**
     * 收集视频插入动作中的视频地址并去重
     */
    public static List<String> getVideoUrlsList(List<BaseAction> list) {
        List<String> videoUrls = new ArrayList<>();
        Set<String> pathSet = new HashSet<>();
        for(BaseAction action : list) {
            if(action instanceof VideoInsertAction) {
                VideoInsertAction videoAction = (VideoInsertAction)action;
                UrlUtils info = new UrlUtils.Builder(videoAction.getVideoUrl()).build();
                // Repeats are compared by the value `getRawUrl` returns, not by the address as
                // stored. Addresses that reduce to the same raw URL count once.
                String videoPath = info.getRawUrl();
                if(pathSet.contains(videoPath)) {
                    continue;
                }
                // The set gives the repeat check and the list keeps order: raw URLs A, B, A yield
                // [A, B].
                pathSet.add(videoPath);
                videoUrls.add(videoPath);
            }
        }
        return videoUrls;
    }

}
