/*
 * Mutable holder for one catalog entry's display and statistics data: identity and tree links,
 * question counts, level, difficulty, mastery and timestamps. Instances come from the
 * eighteen-argument constructor, from the no-argument constructor plus setters, or from
 * transformFromCatalogBean, which fills only three fields. Every field is plain storage with one
 * exception: getCatalogName and getShowAccuracy turn null into an empty string, while getMastery,
 * getBookId and the other String getters return null as stored.
 */
package com.xh.common.db.tableBean;

import com.xh.abrustu.homework.bean.CatalogsBean;

/**
 * 目录bean
 */
public class WordsCatalogListBean {

    /**
     * Stored as given, null included; getCatalogName substitutes an empty string, so a null here
     * never reaches callers of that getter.
     */
    private String catalogName;
    /**
     * Kept as a string rather than a number; a null value is read back as an empty string through
     * getShowAccuracy.
     */
    private String showAccuracy;
    private boolean recommend;
    private int leaf;
    private long digDateModifyTime;
    private String catalogId;
    private int classId;
    private String bookId;
    private String parentCatalogId;
    private String topLevel;
    private int questionCount;
    private int questionRight;
    /**
     * The only boxed numeric field, so it can be null and getLevel then returns null; unboxing
     * that result into an int throws NullPointerException.
     */
    private Integer level;
    private int levelIntegral;
    private int catalogSwitch;
    private int count;
    private int existsQuestionType;
    private int difficulty;
    private int hundredPercentCount;
    private int questionMaster;
    private int ltAvgCount;
    private int highErrorCount;
    /**
     * Read through both isTopCataolg and getTopCataolg, which return the same value; defaults to
     * false.
     */
    private boolean topCataolg;
    private String mastery;
    private int catalogIndex;
    private int deleteType;
    private long modifyTime;

    /**
     * Builds a bean from a CatalogsBean by copying only catalogId, catalogSwitch and count. Every
     * other field keeps its default (0, false or null), so for example questionCount is 0 and
     * getCatalogName returns an empty string. A null argument throws NullPointerException at the
     * first getter call.
     */
    public static WordsCatalogListBean transformFromCatalogBean(CatalogsBean catalogsBean) {
        WordsCatalogListBean wordsCatalogListBean = new WordsCatalogListBean();
        wordsCatalogListBean.setCatalogId(catalogsBean.getCatalogId());
        wordsCatalogListBean.setCatalogSwitch(catalogsBean.getCatalogSwitch());
        wordsCatalogListBean.setCount(catalogsBean.getCount());
        return wordsCatalogListBean;
    }

    /**
     * Sets the eighteen listed fields. catalogName, showAccuracy, recommend, leaf,
     * digDateModifyTime, mastery, catalogIndex, deleteType and modifyTime are not parameters, so
     * they stay at their defaults until their setters run.
     */
    public WordsCatalogListBean(String catalogId, int classId, String bookId, String parentCatalogId, String topLevel, int questionCount, int questionRight, Integer level, int levelIntegral, int catalogSwitch, int count, int existsQuestionType, int difficulty, int hundredPercentCount, int questionMaster, int ltAvgCount, int highErrorCount, boolean topCataolg) {
        this.catalogId = catalogId;
        this.classId = classId;
        this.bookId = bookId;
        this.parentCatalogId = parentCatalogId;
        this.topLevel = topLevel;
        this.questionCount = questionCount;
        this.questionRight = questionRight;
        this.level = level;
        this.levelIntegral = levelIntegral;
        this.catalogSwitch = catalogSwitch;
        this.count = count;
        this.existsQuestionType = existsQuestionType;
        this.difficulty = difficulty;
        this.hundredPercentCount = hundredPercentCount;
        this.questionMaster = questionMaster;
        this.ltAvgCount = ltAvgCount;
        this.highErrorCount = highErrorCount;
        this.topCataolg = topCataolg;
    }

    /**
     * Leaves all fields at their defaults: numbers 0, booleans false, and Strings and level null.
     */
    public WordsCatalogListBean() {
    }

    public String getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(String catalogId) {
        this.catalogId = catalogId;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getParentCatalogId() {
        return parentCatalogId;
    }

    public void setParentCatalogId(String parentCatalogId) {
        this.parentCatalogId = parentCatalogId;
    }

    public String getTopLevel() {
        return topLevel;
    }

    public void setTopLevel(String topLevel) {
        this.topLevel = topLevel;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public int getQuestionRight() {
        return questionRight;
    }

    public void setQuestionRight(int questionRight) {
        this.questionRight = questionRight;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public int getLevelIntegral() {
        return levelIntegral;
    }

    public void setLevelIntegral(int levelIntegral) {
        this.levelIntegral = levelIntegral;
    }

    public int getCatalogSwitch() {
        return catalogSwitch;
    }

    public void setCatalogSwitch(int catalogSwitch) {
        this.catalogSwitch = catalogSwitch;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getExistsQuestionType() {
        return existsQuestionType;
    }

    public void setExistsQuestionType(int existsQuestionType) {
        this.existsQuestionType = existsQuestionType;
    }

    public int getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }

    public int getHundredPercentCount() {
        return hundredPercentCount;
    }

    public void setHundredPercentCount(int hundredPercentCount) {
        this.hundredPercentCount = hundredPercentCount;
    }

    public int getQuestionMaster() {
        return questionMaster;
    }

    public void setQuestionMaster(int questionMaster) {
        this.questionMaster = questionMaster;
    }

    public int getLtAvgCount() {
        return ltAvgCount;
    }

    public void setLtAvgCount(int ltAvgCount) {
        this.ltAvgCount = ltAvgCount;
    }

    public int getHighErrorCount() {
        return highErrorCount;
    }

    public void setHighErrorCount(int highErrorCount) {
        this.highErrorCount = highErrorCount;
    }

    public boolean isTopCataolg() {
        return topCataolg;
    }

    public void setTopCataolg(boolean topCataolg) {
        this.topCataolg = topCataolg;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    /**
     * Second accessor for topCataolg, identical to isTopCataolg; keep both in step if the field
     * changes.
     */
    public boolean getTopCataolg() {
        return topCataolg;
    }

    public String getShowAccuracy() {
        // Maps null to an empty string but passes any other value through unchanged, including an
        // empty one.
        return showAccuracy == null ? "" : showAccuracy;
    }

    public void setShowAccuracy(String showAccuracy) {
        this.showAccuracy = showAccuracy;
    }

    public int getCatalogIndex() {
        return catalogIndex;
    }

    public void setCatalogIndex(int catalogIndex) {
        this.catalogIndex = catalogIndex;
    }

    public String getMastery() {
        // Unlike getCatalogName, returns null when no mastery has been set.
        return mastery;
    }

    public void setMastery(String mastery) {
        this.mastery = mastery;
    }

    public int getLeaf() {
        return leaf;
    }

    public void setLeaf(int leaf) {
        this.leaf = leaf;
    }

    /**
     * A plain long that is 0 when never set; it is separate from modifyTime, and neither setter
     * touches the other.
     */
    public long getDigDateModifyTime() {
        return digDateModifyTime;
    }

    public void setDigDateModifyTime(long digDateModifyTime) {
        this.digDateModifyTime = digDateModifyTime;
    }

    public boolean isRecommend() {
        return recommend;
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }

    public String getCatalogName() {
        return catalogName == null ? "" : catalogName;
    }

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
    }

    public int getDeleteType() {
        return deleteType;
    }

    public void setDeleteType(int deleteType) {
        this.deleteType = deleteType;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }
}
