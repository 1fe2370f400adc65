/*
 * Student record with id, name, follow flag, fraud score and a free extra slot. equals and
 * hashCode both use all five fields.
 */
package com.xh.questiontype.correct;

/**
 * description: 学生相关信息
 */
public class QTStuInfo {

    /**
     * The id alone does not decide equality; see equals.
     */
    private long mStuId;
    private String mStuName;
    //是否关注的学生
    private boolean mIsAttention;
    //作弊分数
    private int mFraudScore;

    //额外补充数据存储
    private Object mExtra;

    public QTStuInfo() {
        super();
    }

    /**
     * Leaves mFraudScore at 0 and mExtra null.
     */
    public QTStuInfo(long stuId, String stuName, boolean isAttention) {
        mStuId = stuId;
        mStuName = stuName;
        mIsAttention = isAttention;
    }

    public long getStuId() {
        return mStuId;
    }

    public void setStuId(long stuId) {
        mStuId = stuId;
    }

    public String getStuName() {
        return mStuName;
    }

    public void setStuName(String stuName) {
        mStuName = stuName;
    }

    public boolean isAttention() {
        return mIsAttention;
    }

    public void setAttention(boolean attention) {
        mIsAttention = attention;
    }

    public int getFraudScore() {
        return mFraudScore;
    }

    public void setFraudScore(int fraudScore) {
        mFraudScore = fraudScore;
    }

    public Object getExtra() {
        return mExtra;
    }

    public void setExtra(Object extra) {
        mExtra = extra;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof, so a subclass instance never equals a plain QTStuInfo.
        if (o == null || getClass() != o.getClass()) return false;

        QTStuInfo qtStuInfo = (QTStuInfo) o;

        // Two records with the same id but a different name, flag or score are not equal.
        if (mStuId != qtStuInfo.mStuId) return false;
        if (mIsAttention != qtStuInfo.mIsAttention) return false;
        if (mFraudScore != qtStuInfo.mFraudScore) return false;
        if (mStuName != null ? !mStuName.equals(qtStuInfo.mStuName) : qtStuInfo.mStuName != null)
            return false;
        return mExtra != null ? mExtra.equals(qtStuInfo.mExtra) : qtStuInfo.mExtra == null;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XOR of its high and low halves, so id 5 gives 5 and
        // then each later field is mixed in with factor 31. Since the hash uses mutable fields,
        // changing one while the object is in a HashSet or HashMap key breaks lookup.
        int result = (int) (mStuId ^ (mStuId >>> 32));
        result = 31 * result + (mStuName != null ? mStuName.hashCode() : 0);
        result = 31 * result + (mIsAttention ? 1 : 0);
        result = 31 * result + mFraudScore;
        result = 31 * result + (mExtra != null ? mExtra.hashCode() : 0);
        return result;
    }
}
