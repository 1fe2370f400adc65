/*
 * Holds one knowledge-graph node as a flat record: its ids, tree position, mastery score, delete
 * and version flags, and the student, book, term, subject and class values behind a string lookup
 * key. A node may carry a list of child nodes of the same type, so one object can stand for a
 * whole subtree. The static getQueryString joins the six key values with underscores into that
 * lookup key. writeToParcel and the protected Parcel constructor must stay in the same field
 * order, because a Parcel holds no field names and is read back strictly in sequence.
 */
package com.xh.common.db.tableBean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.List;
import java.util.Locale;

/**
 * 知识图谱数据库表实体
 */
public class KnowledgeGraphNodeBeanN implements Parcelable {

    /**
     * 数据库id
     **/
    private Long kId;
    /**
     * 知识点Id
     **/
    private String id;
    /**
     * 所处等级
     **/
    private int level;
    /**
     * 掌握程度
     **/
    private double mastery;
    /**
     * 知识点名称
     **/
    private String name;
    /**
     * 父节点Id
     **/
    private String parentId;
    /**
     * 排序
     **/
    private int sort;
    /**
     * 是否为叶子节点
     **/
    private boolean leaf;
    /**
     * 是否删除
     **/
    private boolean deleted;
    /**
     * 版本号
     **/
    private long version;
    /**
     * 节点所属一级节点的 id，如果本身为一级节点则为空.
     **/
    private String firstLevelId;
    /**
     * 学生id，组成 query 字段.
     */
    private int studentId;
    /**
     * These five fields and studentId are the six inputs that getQueryString joins into the query
     * key.
     */
    private String bookId;
    private int termId;
    private int subjectId;
    private int bookVersion;
    private int classId;
    /**
     * 查询键，格式见 getQueryString.
     */
    private String query;

    /**
     * Child nodes; neither constructor sets this list, so it is filled only through setNodes or
     * when read back from a Parcel.
     */
    private List<KnowledgeGraphNodeBeanN> nodes;

    public List<KnowledgeGraphNodeBeanN> getNodes() {
        return nodes;
    }

    /**
     * Returns this so calls can be chained, unlike the other setters, which return void.
     */
    public KnowledgeGraphNodeBeanN setNodes(List<KnowledgeGraphNodeBeanN> nodes) {
        this.nodes = nodes;
        return this;
    }

    /**
     * Fields go in the fixed order student, book, term, subject, version, class, each separated by
     * "_". For example, (7, "b1", 2, 3, 4, 5) gives "7_b1_2_3_4_5", and a null bookId is printed
     * as "null". The default locale is passed to format the numbers.
     */
    public static String getQueryString(int studentId, String bookId, int termId, int subjectId, int bookVersion, int classId) {
        AppMethodBeat.i(109329);
        String queryString = String.format(Locale.getDefault(), "%d_%s_%d_%d_%d_%d", studentId, bookId, termId, subjectId, bookVersion, classId);
        AppMethodBeat.o(109329);
        return queryString;
    }

    /**
     * Stores query as given; nothing here checks that it matches the key fields or rebuilds it
     * with getQueryString.
     */
    public KnowledgeGraphNodeBeanN(Long kId, String id, int level, double mastery, String name, String parentId, int sort, boolean leaf, boolean deleted, long version, String firstLevelId, int studentId, String bookId, int termId, int subjectId, int bookVersion, int classId, String query) {
        this.kId = kId;
        this.id = id;
        this.level = level;
        this.mastery = mastery;
        this.name = name;
        this.parentId = parentId;
        this.sort = sort;
        this.leaf = leaf;
        this.deleted = deleted;
        this.version = version;
        this.firstLevelId = firstLevelId;
        this.studentId = studentId;
        this.bookId = bookId;
        this.termId = termId;
        this.subjectId = subjectId;
        this.bookVersion = bookVersion;
        this.classId = classId;
        this.query = query;
    }

    public KnowledgeGraphNodeBeanN() {
    }

    public Long getkId() {
        return this.kId;
    }

    public void setkId(Long kId) {
        this.kId = kId;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getLevel() {
        return this.level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public double getMastery() {
        return this.mastery;
    }

    public void setMastery(double mastery) {
        this.mastery = mastery;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParentId() {
        return this.parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public int getSort() {
        return this.sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * Boolean getter named with "get" rather than "is".
     */
    public boolean getLeaf() {
        return this.leaf;
    }

    public void setLeaf(boolean isLeaf) {
        this.leaf = isLeaf;
    }

    public boolean getDeleted() {
        return this.deleted;
    }

    public void setDeleted(boolean isDeleted) {
        this.deleted = isDeleted;
    }

    public long getVersion() {
        return this.version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public String getFirstLevelId() {
        return this.firstLevelId;
    }

    public void setFirstLevelId(String firstLevelId) {
        this.firstLevelId = firstLevelId;
    }

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public int getTermId() {
        return termId;
    }

    public void setTermId(int termId) {
        this.termId = termId;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public int getBookVersion() {
        return bookVersion;
    }

    public void setBookVersion(int bookVersion) {
        this.bookVersion = bookVersion;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public String getQuery() {
        return this.query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the written fields are plain values and strings, with no file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        AppMethodBeat.i(109368);
        // kId is a nullable Long, so a presence byte comes first: 0 means null and no long
        // follows, 1 means a long follows. A null kId therefore takes one byte, and a set kId
        // takes one byte plus eight.
        if (this.kId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.kId);
        }
        dest.writeString(this.id);
        dest.writeInt(this.level);
        dest.writeDouble(this.mastery);
        dest.writeString(this.name);
        dest.writeString(this.parentId);
        dest.writeInt(this.sort);
        // Booleans are stored as one byte each, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.leaf ? (byte) 1 : (byte) 0);
        dest.writeByte(this.deleted ? (byte) 1 : (byte) 0);
        dest.writeLong(this.version);
        dest.writeString(this.firstLevelId);
        dest.writeInt(this.studentId);
        dest.writeString(this.bookId);
        dest.writeInt(this.termId);
        dest.writeInt(this.subjectId);
        dest.writeInt(this.bookVersion);
        dest.writeInt(this.classId);
        dest.writeString(this.query);
        // Writes the child list, and each child writes its own children in turn, so the whole
        // subtree is flattened. A null list is written as a -1 marker.
        dest.writeTypedList(this.nodes);
        AppMethodBeat.o(109368);
    }

    /**
     * Second accessor pair for the same kId field as getkId and setkId; both pairs read and write
     * the one value.
     */
    public Long getKId() {
        return this.kId;
    }

    public void setKId(Long kId) {
        this.kId = kId;
    }

    protected KnowledgeGraphNodeBeanN(Parcel in) {
        AppMethodBeat.i(109309);
        // Reads back in exactly the order writeToParcel wrote; adding, removing or reordering a
        // field on one side only would shift every later read.
        if (in.readByte() == 0) {
            this.kId = null;
        } else {
            this.kId = in.readLong();
        }
        this.id = in.readString();
        this.level = in.readInt();
        this.mastery = in.readDouble();
        this.name = in.readString();
        this.parentId = in.readString();
        this.sort = in.readInt();
        this.leaf = in.readByte() != 0;
        this.deleted = in.readByte() != 0;
        this.version = in.readLong();
        this.firstLevelId = in.readString();
        this.studentId = in.readInt();
        this.bookId = in.readString();
        this.termId = in.readInt();
        this.subjectId = in.readInt();
        this.bookVersion = in.readInt();
        this.classId = in.readInt();
        this.query = in.readString();
        // Rebuilds the children through CREATOR, which calls this same constructor, so nested
        // nodes are read back recursively. A -1 marker gives a null list rather than an empty one.
        this.nodes = in.createTypedArrayList(KnowledgeGraphNodeBeanN.CREATOR);
        AppMethodBeat.o(109309);
    }

    /**
     * Android looks up this public static field by name when it unparcels the class; it is
     * assigned once in the static block below.
     */
    public static final Creator<KnowledgeGraphNodeBeanN> CREATOR;

    static {
        AppMethodBeat.i(109370);
        CREATOR = new Creator<KnowledgeGraphNodeBeanN>() {
            /**
             * Create a new instance of the Parcelable class, instantiating it
             * from the given Parcel whose data had previously been written by
             * {@link Parcelable#writeToParcel Parcelable.writeToParcel()}.
             *
             * @param source The Parcel to read the object's data from.
             * @return Returns a new instance of the Parcelable class.
             */
            @Override
            public KnowledgeGraphNodeBeanN createFromParcel(Parcel source) {
                AppMethodBeat.i(147896);
                AppMethodBeat.i(147894);
                // Delegates to the protected Parcel constructor, which does all the field reading.
                KnowledgeGraphNodeBeanN knowledgeGraphNodeBeanN = new KnowledgeGraphNodeBeanN(source);
                AppMethodBeat.o(147894);
                AppMethodBeat.o(147896);
                return knowledgeGraphNodeBeanN;
            }

            /**
             * Create a new array of the Parcelable class.
             *
             * @param size Size of the array.
             * @return Returns an array of the Parcelable class, with every entry
             * initialized to null.
             */
            @Override
            public KnowledgeGraphNodeBeanN[] newArray(int size) {
                AppMethodBeat.i(147895);
                // Every entry starts as null; the caller fills the array.
                KnowledgeGraphNodeBeanN[] knowledgeGraphNodeBeanNS = new KnowledgeGraphNodeBeanN[size];
                AppMethodBeat.o(147895);
                return knowledgeGraphNodeBeanNS;
            }
        };
        AppMethodBeat.o(109370);
    }
}
