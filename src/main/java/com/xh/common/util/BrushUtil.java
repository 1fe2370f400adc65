/*
 * Gathers small helpers for brush screens: two-color tag pairs looked up by subject id, compact
 * count formatting, walking a Context's wrapper chain to its hosting activity, and showing or
 * hiding a loading indicator on that activity. showLoader and closeLoader both go through
 * findActivity, so they only reach activities found by unwrapping ContextWrapper base contexts.
 * isDebugUser and resetPKUsers both compare against the user id read from UserManager.
 */
package com.xh.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;

import androidx.appcompat.app.AppCompatActivity;

import com.xh.brush.activity.BaseBrushMvpActivity;
import com.xh.common.base.BaseActivity;
import com.xh.common.pk.PkUserBean;
import com.xh.common.user.UserManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class BrushUtil {

    // subject id -> pair of tag colors
    private static Map<Integer, Integer[]> subjectTagMap = new HashMap<>();

    static {
        // Ids 11 and 12 have no entry, and several ids reuse the same pair. getSubjectColors
        // serves any id without an entry with the pair stored for id 1, so id 1 must stay in the
        // map.
        subjectTagMap.put(1, new Integer[]{Color.parseColor("#92B227"), Color.parseColor("#D2C75B")});
        subjectTagMap.put(2, new Integer[]{Color.parseColor("#F7A113"), Color.parseColor("#EBC100")});
        subjectTagMap.put(3,
                new Integer[]{Color.parseColor("#D164C1"), Color.parseColor("#E96A7B")});
        subjectTagMap.put(4, new Integer[]{Color.parseColor("#6096AF"), Color.parseColor("#7E94D2")});
        subjectTagMap.put(5, new Integer[]{Color.parseColor("#3C73DB"), Color.parseColor("#7E94D2")});
        subjectTagMap.put(6, new Integer[]{Color.parseColor("#6AC16A"), Color.parseColor("#90BD47")});
        subjectTagMap.put(7, new Integer[]{Color.parseColor("#3C73DB"), Color.parseColor("#7E94D2")});
        subjectTagMap.put(8, new Integer[]{Color.parseColor("#6D9BD4"), Color.parseColor("#5BA7BC")});
        subjectTagMap.put(9, new Integer[]{Color.parseColor("#6AC16A"), Color.parseColor("#90BD47")});
        subjectTagMap.put(10, new Integer[]{Color.parseColor("#61BBD8"), Color.parseColor("#5BBC9E")});

        subjectTagMap.put(13, new Integer[]{Color.parseColor("#D164C1"), Color.parseColor("#E96A7B")});
        subjectTagMap.put(14, new Integer[]{Color.parseColor("#D45E80"), Color.parseColor("#D05BB1")});
        subjectTagMap.put(15, new Integer[]{Color.parseColor("#F7A113"), Color.parseColor("#EBC100")});
        subjectTagMap.put(16,
                new Integer[]{Color.parseColor("#92B227"), Color.parseColor("#D2C75B")});
        subjectTagMap.put(17, new Integer[]{Color.parseColor("#61BBD8"), Color.parseColor("#5BBC9E")});
        subjectTagMap.put(18, new Integer[]{Color.parseColor("#D45E80"), Color.parseColor("#D05BB1")});
        subjectTagMap.put(19, new Integer[]{Color.parseColor("#6D9BD4"), Color.parseColor("#5BA7BC")});
        subjectTagMap.put(20, new Integer[]{Color.parseColor("#6D9BD4"), Color.parseColor("#5BA7BC")});
        subjectTagMap.put(21, new Integer[]{Color.parseColor("#6096AF"), Color.parseColor("#7E94D2")});
        subjectTagMap.put(22, new Integer[]{Color.parseColor("#14ADFF"), Color.parseColor("#61BFA2")});
    }

    public static int[] getSubjectColors(int subjectId) {
        Integer[] intColors = subjectTagMap.get(subjectId);
        if (intColors == null) {
            intColors = subjectTagMap.get(1); // fall back to subject 1
        }
        // Copying into a new int[] unboxes each Integer and gives the caller a fresh array on
        // every call, so changing the result leaves the shared map entry untouched.
        int[] colors = new int[intColors.length];
        for (int i = 0; i < intColors.length; i++) {
            colors[i] = intColors[i];
        }
        return colors;
    }

    /**
     * Counts above 10000 become ten-thousands with two decimals and a w suffix, counts above 1000
     * become thousands with a k suffix, and anything else is printed as is. For example, 12345
     * gives 1.23w, 10000 gives 10.00k and 1000 gives 1000. A null score throws on unboxing.
     */
    public static String formatZuoTiCount(Integer score) {
        if (score > 10000) {
            //大于10000
            return String.format("%.2fw", score.floatValue() / 10000);
        }

        if (score > 1000) {
            //大于1000
            return String.format("%.2fk", score.floatValue() / 1000);
        }
        return String.valueOf(score);
    }

    /**
     * 找到activity
     */
    public static Activity findActivity(Context context) {
        try {
            // Recurses down the getBaseContext chain until it meets an Activity. A null context,
            // or a base context that is not a ContextWrapper, ends the walk with null.
            if (context instanceof Activity) {
                return (Activity) context;
            } else if (context instanceof ContextWrapper) {
                return findActivity(((ContextWrapper) context).getBaseContext());
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 找到AppCompatActivity
     */
    public static AppCompatActivity findAppCompatActivity(Context context) {
        // Unwraps like findActivity but stops only at an AppCompatActivity, so a plain Activity at
        // the end of the chain yields null.
        if (context == null) {
            return null;
        }
        try {
            // Every ContextWrapper (theme or tint wrapper) is unwrapped down to its base context.
            if (context instanceof AppCompatActivity) {
                return (AppCompatActivity) context;
            } else if (context instanceof ContextWrapper) {
                return findAppCompatActivity(((ContextWrapper) context).getBaseContext());
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 显示loader
     */
    public static void showLoader(Context context) {
        if (context == null) {
            return;
        }
        try {
            Activity activity = findActivity(context);
            // Skips activities that are finishing. BaseActivity is tested first, so an activity of
            // both types gets showProgress, and an activity of neither type is left alone.
            // Exceptions are printed and swallowed.
            if (activity != null && !activity.isFinishing()) {
                if (activity instanceof BaseActivity) {
                    ((BaseActivity) activity).showProgress();
                } else if (activity instanceof BaseBrushMvpActivity) {
                    ((BaseBrushMvpActivity) activity).showLoader();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭loader
     */
    public static void closeLoader(Context context) {
        if (context == null) {
            return;
        }
        try {
            Activity activity = findActivity(context);
            // Mirrors showLoader under the same finishing check, so a loader shown through one
            // Context can be closed through another Context that unwraps to the same activity.
            if (activity != null && !activity.isFinishing()) {
                if (activity instanceof BaseActivity) {
                    ((BaseActivity) activity).hideProgress();
                } else if (activity instanceof BaseBrushMvpActivity) {
                    ((BaseBrushMvpActivity) activity).closeLoader();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static List<String> userList = new ArrayList<>();

    public static boolean isDebugUser() {
        String userId = UserManager.getInstance().getUserId();
        // userList is a shared static list, and clearing it first keeps repeated calls from piling
        // up duplicate entries.
        userList.clear();
        userList.add("161532");
        userList.add("161533");
        userList.add("161534");
        userList.add("161535");
        userList.add("161536");
        userList.add("161537");
        userList.add("161538");
        userList.add("161539");
        userList.add("161540");
        userList.add("161541");
        // Uses an exact string match against the id from UserManager. A null id gives false
        // because the list holds no null.
        return userList.contains(userId);
    }

    public static List<PkUserBean> resetPKUsers(List<PkUserBean> pkUserBeans) {

        if (Utils.isListEmpty(pkUserBeans)) {
            return new ArrayList<>();
        }

        // Sorts the caller's list in place by ascending user id, so the list that was passed in is
        // reordered too.
        Collections.sort(pkUserBeans, (PkUserBean s1, PkUserBean s2) -> s1.getUserId() - s2.getUserId());
        List<PkUserBean> linkedList = new LinkedList();
        // Two passes build the result, both in sorted order. The first adds every entry whose id
        // string equals the current user's id, and the second adds the rest. For ids 9, 3, 5 with
        // current user 5, the sort gives 3, 5, 9 and the result is 5, 3, 9.
        for (int i = 0; i < pkUserBeans.size(); i++) {
            PkUserBean pk = pkUserBeans.get(i);
            if (String.valueOf(pk.getUserId()).equals(UserManager.getInstance().getUserId())) {
                linkedList.add(pk);
            }
        }
        for (int i = 0; i < pkUserBeans.size(); i++) {
            PkUserBean pk = pkUserBeans.get(i);
            if (!String.valueOf(pk.getUserId()).equals(UserManager.getInstance().getUserId())) {
                linkedList.add(pk);
            }
        }
        return linkedList;
    }

}
