package com.xh.abrustu.main.beans;

import java.util.List;

/**
 * The credit (integrity score) rule from the config: the score range of each level and the
 * addresses of the help centre and of the node-score page.
 */
public class CreditBean {
    private List<LevelDtoListBean> levelDtoList;
    private String helpCenterUrl;
    private String nodeUrl;

    public List<LevelDtoListBean> getLevelDtoList() {
        return levelDtoList;
    }

    public String getHelpCenterUrl() {
        return helpCenterUrl;
    }

    public String getNodeUrl() {
        return nodeUrl;
    }

    /**
     * One level: scores from min (included) up to max (excluded).
     */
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
