/*
 * Keeps the local greenDAO table of PK matches in step with match lists from elsewhere, and tracks
 * which round and scene of each match is current. The save methods look up the stored row by
 * matchId, copy certain fields from it onto the incoming object, then pass it to saveT. saveT
 * fills in or moves the 1-based nowRound and nowScene values before insertOrUpdate. updateT moves
 * those positions forward against the clock plus a lead time. The getters read matches, rounds and
 * scenes back, treating index 0 like 1.
 */
package com.xh.abrustu.competition.helper;

import android.text.TextUtils;

import com.xh.abrustu.greendao.PKMatchDao;
import com.xh.common.db.DBUtil;
import com.xh.common.db.questionBean.PKRound;
import com.xh.common.db.questionBean.PKScene;
import com.xh.common.db.tableBean.PKMatch;
import com.xh.common.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class PKMatchHelper {

    private PKMatchHelper(){
    }

    public static PKMatchHelper getInstance() {
        if (instance == null) {
            synchronized (PKMatchHelper.class) {
                instance = new PKMatchHelper();
            }
        }
        return instance;
    }

    private volatile static PKMatchHelper instance;

    /**
     * 匹配的最近修改时间
     */
    public long getMaxUpdateTime() {
        // Only rows with a non-null, non-empty ImgUrl count; the newest UpdateTime among them is
        // returned, or 0 when there is no such row.
        PKMatch match = DBUtil.getPkMatchTable().queryBuilder().where(PKMatchDao.Properties.ImgUrl.isNotNull(), PKMatchDao.Properties.ImgUrl.notEq("")).orderDesc(PKMatchDao.Properties.UpdateTime).limit(1).unique();
        if (match != null) {
            return match.getUpdateTime();
        } else {
            return 0;
        }
    }

    /**
     * 移除已经失效的赛事
     *
     * @param list 最新的赛事
     */
    public void removeInvalidMatches(List<PKMatch> list) {
        List<Object> matchIds = new ArrayList<>();
        for (PKMatch pkMatch : list) {
            matchIds.add(pkMatch.getMatchId());
        }

        // Deletes every stored match whose id is not in the given list;
        // executeDeleteWithoutDetachingEntities leaves any already-loaded entity objects in
        // greenDAO's session cache.
        DBUtil.getPkMatchTable().queryBuilder()
                .where(PKMatchDao.Properties.MatchId.notIn(matchIds))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();

    }

    public void deleteAllMatchData() {
        DBUtil.getPkMatchTable().deleteAll();
    }

    /**
     * 保存PK赛列表
     */
    public void savePKMatches(List<PKMatch> list) {
        for (PKMatch pkMatch : list) {
            // Each incoming match costs one query by MatchId; unique() yields null when no row
            // matches.
            PKMatch dbMatch = DBUtil.getPkMatchTable().queryBuilder().where(PKMatchDao.Properties.MatchId.eq(pkMatch.getMatchId())).unique();
            if (dbMatch == null) {
                saveT(pkMatch);
            } else {
                // The stored reward and qualification lists are copied onto the incoming object,
                // so the saved row keeps those two lists from the database.
                pkMatch.setMatchRewardList(dbMatch.getMatchRewardList());
                pkMatch.setMatchQualificationDtoList(dbMatch.getMatchQualificationDtoList());
                saveT(pkMatch);
            }
        }
    }

    /**
     * 更新赛事当前的轮次和场次
     *
     * @param matchId 赛事id
     */
    public void updateT(String matchId, long roomLead) {
        if (TextUtils.isEmpty(matchId)) {
            return;
        }
        // The scans below look for the first round, and then the first scene, ending after now
        // plus roomLead milliseconds.
        PKMatch pkMatch = DBUtil.getPkMatchTable().queryBuilder().where(PKMatchDao.Properties.MatchId.eq(matchId)).unique();
        if (pkMatch == null) {
            return;
        }

        List<PKRound> rounds = pkMatch.getMatchRoundResponseList();
        if (Utils.isListEmpty(rounds)) {
            return;
        }

        int roundSize = rounds.size();
        PKRound pkRound;
        int curRoundIndex;
        if (pkMatch.getNowRound() == 0) {
            curRoundIndex = 1;
        } else {
            curRoundIndex = pkMatch.getNowRound();
        }
        // The scan starts at the stored round, so nowRound only moves forward; rounds without
        // scenes are skipped. Example: with nowRound 1, roomLead 30000, and rounds ending 10 s ago
        // and 60 s ahead, round 1 fails and round 2 passes, so nowRound becomes 2. If no round
        // passes, nowRound is left unchanged.
        for (int i = curRoundIndex; i <= roundSize; i++) {
            pkRound = rounds.get(i - 1);
            if (!Utils.isListEmpty(pkRound.getMatchSceneResponseList())
                    && pkRound.getEndTime() > System.currentTimeMillis() + roomLead) {
                curRoundIndex = i;
                pkMatch.setNowRound(i);
                break;
            }
        }
        pkRound = rounds.get(curRoundIndex - 1);
        List<PKScene> scenes = pkRound.getMatchSceneResponseList();
        // A round with no scenes still has its round change saved before returning.
        if (Utils.isListEmpty(scenes)) {
            DBUtil.getPkMatchTable().insertOrUpdate(pkMatch);
            return;
        }
        int sceneSize = scenes.size();
        PKScene pkScene;
        int curSceneIndex;
        if (pkRound.getNowScene() == 0) {
            curSceneIndex = 1;
        } else {
            curSceneIndex = pkRound.getNowScene();
        }
        // Same forward scan for scenes: nowScene becomes the first scene, from the stored one on,
        // whose end is after now plus roomLead; otherwise it keeps its value.
        for (int i = curSceneIndex; i <= sceneSize; i++) {
            pkScene = scenes.get(i - 1);
            if (pkScene.getSceneEndTime() > System.currentTimeMillis() + roomLead) {
                pkRound.setNowScene(i);
                break;
            }
        }
        DBUtil.getPkMatchTable().insertOrUpdate(pkMatch);
    }

    /**
     * 保存PK赛
     */
    private void saveT(PKMatch pkMatch) {
        // Unlike updateT, this moves at most one step per save, with no lead time: a round that
        // has already ended advances nowRound by one unless it is the last round. For example,
        // nowRound 2 of 3 with round 2 ended becomes 3.
        if (pkMatch.getNowRound() == 0) {
            pkMatch.setNowRound(1);
        } else {
            try {
                PKRound round = pkMatch.getMatchRoundResponseList().get(pkMatch.getNowRound() - 1);
                if (round.getEndTime() < System.currentTimeMillis() && pkMatch.getNowRound() < pkMatch.getMatchRoundResponseList().size()) {
                    pkMatch.setNowRound(pkMatch.getNowRound() + 1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Exceptions such as a null list or an index out of range are caught and printed, so the
        // match is still saved with whatever positions were set.
        try {
            // Works on the round picked above: nowScene 0 becomes 1, or an ended scene that is not
            // the last moves to the next one.
            PKRound tempRound = pkMatch.getMatchRoundResponseList().get(pkMatch.getNowRound() - 1);
            if (tempRound.getNowScene() == 0) {
                tempRound.setNowScene(1);
            } else {
                PKScene scene = tempRound.getMatchSceneResponseList().get(tempRound.getNowScene() - 1);
                if (scene.getSceneEndTime() < System.currentTimeMillis() && tempRound.getNowScene() < tempRound.getMatchSceneResponseList().size()) {
                    tempRound.setNowScene(tempRound.getNowScene() + 1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // A failed insertOrUpdate is printed rather than thrown, so callers cannot tell that
            // the save failed.
            DBUtil.getPkMatchTable().insertOrUpdate(pkMatch);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存PK赛
     */
    public void savePKMatch(PKMatch pkMatch) {
        PKMatch dbMatch = DBUtil.getPkMatchTable().queryBuilder().where(PKMatchDao.Properties.MatchId.eq(pkMatch.getMatchId())).unique();
        if (dbMatch == null) {
            saveT(pkMatch);
        } else {
            // 更改字段
            pkMatch.setTeamType(dbMatch.getTeamType());
            // Unlike savePKMatches, this keeps teamType, matchType, type and imgUrl from the
            // stored row instead of the reward and qualification lists.
            pkMatch.setMatchType(dbMatch.getMatchType());
            pkMatch.setType(dbMatch.getType());
            pkMatch.setImgUrl(dbMatch.getImgUrl());
            saveT(pkMatch);
        }
    }

    /**
     * 获取pk赛列表
     */
    public List<PKMatch> getMatches(long roomLead) {
        // Returns every stored match with no filter or ordering; roomLead plays no part in the
        // query.
        return DBUtil.getPkMatchTable().queryBuilder().list();
    }

    /**
     * 获取pk赛
     */
    public PKMatch getMatch(String matchId) {
        return DBUtil.getPkMatchTable().queryBuilder().where(PKMatchDao.Properties.MatchId.eq(matchId)).unique();
    }

    /**
     * 获取pkRound，轮次从1开始，0按第一轮处理
     */
    public PKRound getPKRound(String matchId, int roundIndex) {
        PKMatch pkMatch = getMatch(matchId);
        if (pkMatch == null) {
            return null;
        }
        List<PKRound> rounds = pkMatch.getMatchRoundResponseList();
        if (Utils.isListEmpty(rounds) || rounds.size() < roundIndex) {
            return null;
        }
        // Index 0 and index 1 both map to list position 0, so 1 gives the first round and 3 gives
        // position 2; an index larger than the list size returns null.
        return rounds.get(roundIndex == 0 ? roundIndex : roundIndex - 1);
    }

    /**
     * 获取pkScene，场次从1开始，0按第一场处理
     */
    public PKScene getPKScene(String matchId, int roundIndex, int sceneIndex) {
        PKRound pkRound = getPKRound(matchId, roundIndex);
        if (pkRound == null) {
            return null;
        }
        List<PKScene> pkScenes = pkRound.getMatchSceneResponseList();
        if (Utils.isListEmpty(pkScenes) || pkScenes.size() < sceneIndex) {
            return null;
        }
        // Same 1-based mapping as for rounds: 0 and 1 both give the first scene, and an index
        // beyond the scene count returns null.
        return pkScenes.get(sceneIndex == 0 ? sceneIndex : sceneIndex - 1);
    }
}
