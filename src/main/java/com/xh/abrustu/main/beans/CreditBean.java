package com.xh.abrustu.main.beans;

import java.util.List;

/**
 * The credit (integrity score) rule of the config response ("creditRule"): the score range of
 * each credit level and the addresses of the help centre and the node-score page.
 */
public class CreditBean {
    private String helpCenterUrl;
    private String nodeUrl;
    private List<LevelDtoListBean> levelDtoList;

    public String getHelpCenterUrl() {
        return helpCenterUrl;
    }

    public String getNodeUrl() {
        return nodeUrl;
    }

    public List<LevelDtoListBean> getLevelDtoList() {
        return levelDtoList;
    }

    /** One credit level: scores from min (included) to max (excluded). */
    public static class LevelDtoListBean {
        private int level;
        private int min;
        private int max;

        public int getLevel() {
            return level;
        }

        public int getMin() {
            return min;
        }

        public int getMax() {
            return max;
        }
    }
}
