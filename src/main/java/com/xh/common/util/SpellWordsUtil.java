/*
 * Builds the flat list of catalog and tag rows for a word-book screen, and maps question type
 * codes to display labels. It merges the catalog tree, read through the question-database helpers,
 * with the on/off switch rows kept in local greenDAO tables. An instance is bound to one database
 * key at construction. Both load methods read every catalog, then every tag linked to those
 * catalogs, and attach to each entry its stored switch row or a new one with switch 0. Catalog
 * entries come first in the result, followed by tag entries whose parent id is their catalog id.
 */
package com.xh.common.util;

import android.util.SparseArray;

import com.xh.abrustu.greendao.TagListBeanDao;
import com.xh.abrustu.greendao.WordsCatalogListBeanDao;
import com.xh.abrustu.homepage.bean.WordsBookCatalogBean;
import com.xh.common.db.DBForQuestionUtil;
import com.xh.common.db.DBUtil;
import com.xh.common.db.daos.TCatalogHelper;
import com.xh.common.db.daos.TCatalogTagHelper;
import com.xh.common.db.questionBean.CatalogBean;
import com.xh.common.db.questionBean.CatalogTagBean;
import com.xh.common.db.tableBean.TagListBean;
import com.xh.common.db.tableBean.WordsCatalogListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.QueryBuilder;

public class SpellWordsUtil {

    /**
     * Null when DBForQuestionUtil has no helper for the key; both load methods then return an
     * empty list straight away.
     */
    private  TCatalogHelper mTCatalogHelper;
    /**
     * Looked up only when the catalog helper exists, and read by the load methods only after that
     * helper has returned catalogs.
     */
    private  TCatalogTagHelper mTCatalogTagHelper;
    /**
     * Shared by all instances and filled once by the static block below, mapping a type code to
     * its label.
     */
    private static SparseArray<String> questionTypeName=new SparseArray<>();

    static{
        questionTypeName.put(1201, "中翻英");
        questionTypeName.put(1202, "听写题");
        questionTypeName.put(1301, "朗读题");
    }

    /**
     * Returns null for any code missing from the table, which is how SparseArray.get reports an
     * absent key.
     */
    public static String getTypeName(int type){
        return questionTypeName.get(type);
    }

    public SpellWordsUtil(String dbKey) {
        mTCatalogHelper= DBForQuestionUtil.getTCatalogHelper(dbKey);
        if (mTCatalogHelper!=null) {
            mTCatalogTagHelper = DBForQuestionUtil.getTCatalogTagHelper(dbKey);
        }
    }

    /**
     * Joins the labels with the Chinese enumeration comma and appends a count suffix for one to
     * three types. For example, [1201, 1202] gives "中翻英、听写题两种题型". An empty list gives "", and four
     * or more types get no suffix.
     */
    public static String getQuestionTypeString(ArrayList<Integer> type){
        StringBuilder typeIds = new StringBuilder();
        if (!Utils.isListEmpty(type)) {
            for (Integer integer : type) {
                typeIds.append(getTypeName(integer)).append("、");
            }
            // Reached only with at least one label, so a trailing separator always exists here to
            // remove.
            typeIds.deleteCharAt(typeIds.length() - 1);
            switch (type.size()){
                case 1:
                    typeIds.append("一种题型");
                    break;
                case 2:
                    typeIds.append("两种题型");
                    break;
                case 3:
                    typeIds.append("三种题型");
                    break;
            }
        }
        return typeIds.toString();
    }


    /**
     * 加载书本的全部目录及其标签
     *
     * @param bookId   书本ID
     * @param classId  班级ID
     * @param allClass 是否获取该书下全部班级的数据
     * @return 目录与标签列表
     */
    public  List<WordsBookCatalogBean> loadBookCatalogueList(String bookId, int classId, boolean allClass) {
        System.currentTimeMillis();
        List<CatalogBean> catalogBeans;
        // With no helper for this key the catalog list is empty and the method returns early,
        // before the tag helper is touched.
        if (mTCatalogHelper == null) {
            catalogBeans=new ArrayList<>();
        } else {
            catalogBeans = mTCatalogHelper.queryAll();
        }
        if (Utils.isListEmpty(catalogBeans)) {
            return new ArrayList<>();
        }

        /**
         * 普通用户每次只能获取一个班级的数据，而老师每次能获取某本书下全部班级的数据
         */
        QueryBuilder<WordsCatalogListBean> queryBuilder = DBUtil.getWordsCatalogListBeanTable().queryBuilder();

        if (allClass) {

            queryBuilder.where(WordsCatalogListBeanDao.Properties.BookId.eq(bookId));

        } else {

            queryBuilder.where(
                    WordsCatalogListBeanDao.Properties.BookId.eq(bookId),
                    WordsCatalogListBeanDao.Properties.ClassId.eq(classId));
        }

        List<WordsCatalogListBean> catalogListBeans = queryBuilder.list();

        // Keyed by catalog id. When allClass returns rows of several classes for the same catalog,
        // the last row listed replaces the earlier ones.
        Map<String, WordsCatalogListBean> catalogListBeanMap = new HashMap<>();
        for (WordsCatalogListBean catalogListBean : catalogListBeans) {
            catalogListBeanMap.put(catalogListBean.getCatalogId(), catalogListBean);
        }

        List<WordsBookCatalogBean> srcData = new ArrayList<>();
        List<String> catalogIds = new ArrayList<>();
        StringBuilder catalogids = new StringBuilder();
        for (CatalogBean catalogBean : catalogBeans) {
            WordsBookCatalogBean bookCatalogBean = new WordsBookCatalogBean();
            bookCatalogBean.setId(catalogBean.getCatalogId());
            bookCatalogBean.setParentId(catalogBean.getParentCatalogId());
            bookCatalogBean.setName(catalogBean.getCatalogName());

            WordsCatalogListBean catalogListBean = catalogListBeanMap.get(catalogBean.getCatalogId());
            // No stored row means this catalog's switch was never set. A detached default with
            // switch 0 and the catalog's count is used instead, and it is not written to the table
            // here.
            if (catalogListBean == null) {

                catalogListBean = new WordsCatalogListBean();
                catalogListBean.setCatalogSwitch(0);
                catalogListBean.setBookId(bookId);
                catalogListBean.setCatalogId(catalogBean.getCatalogId());
                catalogListBean.setCount(catalogBean.getCount());
            }

            bookCatalogBean.setItemSwitch(catalogListBean.getCatalogSwitch());

            bookCatalogBean.setCatalogBean(catalogBean);
            bookCatalogBean.setWordsCatalogListBean(catalogListBean);

            // Catalog entries are added in the order queryAll returned them, all before any tag
            // entry.
            srcData.add(bookCatalogBean);

            /**
             * 用于标签筛选条件
             */
            catalogIds.add(catalogBean.getCatalogId());

            // Builds a quoted, comma-separated id list for the tag query. For example, ids c1 and
            // c2 produce "c1","c2" once the trailing comma is cut.
            catalogids.append("\"");
            catalogids.append(catalogBean.getCatalogId());
            catalogids.append("\"");

            catalogids.append(",");
        }

        // Cuts the final comma. The early return guarantees at least one catalog, so the builder
        // always holds at least one quoted id.
        String cataloggids = catalogids.substring(0, catalogids.length() - 1);

        /**
         * 加载标签
         */
        int query_tag_type = BookUtil.isSpellWords(bookId) ? 4 : 7;

        // The tag type passed is 4 for books BookUtil.isSpellWords accepts and 7 otherwise. A
        // result Utils.isListEmpty reports as empty is replaced by an empty list, so the tag loop
        // simply adds nothing.
        List<CatalogTagBean> catalogTagBeans =
                mTCatalogTagHelper.queryTagRelationByCatalogIds(cataloggids, query_tag_type);
        if (Utils.isListEmpty(catalogTagBeans)) {
            catalogTagBeans = new ArrayList<>();
        }

        /**
         * 开关信息，如果这里有则已设置过，没有表示未设置，默认开关为0
         */
        List<TagListBean> tagListBeans = DBUtil.getWordsTaglistBeanTable().queryBuilder()
                .where(
                        TagListBeanDao.Properties.CatalogId.in(catalogIds),
                        TagListBeanDao.Properties.ClassId.eq(classId))
                .list();

        // Switch rows were filtered by classId even when allClass is true, and are matched here by
        // tag code alone. A code that appears under several catalogs keeps the last row.
        Map<String, TagListBean> tagListBeanMap = new HashMap<>();
        for (TagListBean tagListBean : tagListBeans) {
            tagListBeanMap.put(tagListBean.getTagCode(), tagListBean);
        }

        for (CatalogTagBean catalogTagBean : catalogTagBeans) {
            WordsBookCatalogBean bookCatalogBean = new WordsBookCatalogBean();
            // The tag code becomes the entry id and the catalog id becomes its parent, which links
            // each tag entry to a catalog entry from the first loop.
            bookCatalogBean.setId(catalogTagBean.getTagCode());
            bookCatalogBean.setParentId(catalogTagBean.getCatalogId());
            bookCatalogBean.setName(catalogTagBean.getTagName());

            TagListBean tagListBean = tagListBeanMap.get(catalogTagBean.getTagCode());
            // Unsaved default for a tag with no stored switch row. It carries classId, catalog id
            // and tag code, with switch 0.
            if (tagListBean == null) {

                tagListBean = new TagListBean();
                tagListBean.setClassId(classId);
                tagListBean.setCatalogId(catalogTagBean.getCatalogId());
                tagListBean.setTagCode(catalogTagBean.getTagCode());
                tagListBean.setTagSwitch(0);
            }
            bookCatalogBean.setItemSwitch(tagListBean.getTagSwitch());

            bookCatalogBean.setCatalogTagBean(catalogTagBean);
            bookCatalogBean.setTagListBean(tagListBean);

            srcData.add(bookCatalogBean);
        }

        return srcData;
    }


    /**
     * 获取单词书英语书目录、标签
     */
    public  List<WordsBookCatalogBean> loadBookCatalogueListWithGivenData(String bookId, List<WordsCatalogListBean> catalogListBeans,List<TagListBean> tagListBeans) {
        System.currentTimeMillis();
        // Performs the same merge as loadBookCatalogueList, but the switch rows come from the
        // caller's two lists instead of the local tables. Both lists must be non-null because they
        // are iterated directly.
        List<CatalogBean> catalogBeans;
        if (mTCatalogHelper == null) {
            catalogBeans = new ArrayList<>();
        } else {
            catalogBeans = mTCatalogHelper.queryAll();
        }
        if (Utils.isListEmpty(catalogBeans)) {
            return new ArrayList<>();
        }

        // A repeated catalog id in the caller's list keeps its last row.
        Map<String, WordsCatalogListBean> catalogListBeanMap = new HashMap<>();
        for (WordsCatalogListBean catalogListBean : catalogListBeans) {
            catalogListBeanMap.put(catalogListBean.getCatalogId(), catalogListBean);
        }

        List<WordsBookCatalogBean> srcData = new ArrayList<>();
        List<String> catalogIds = new ArrayList<>();
        StringBuilder catalogids = new StringBuilder();
        for (CatalogBean catalogBean : catalogBeans) {
            WordsBookCatalogBean bookCatalogBean = new WordsBookCatalogBean();
            bookCatalogBean.setId(catalogBean.getCatalogId());
            bookCatalogBean.setParentId(catalogBean.getParentCatalogId());
            bookCatalogBean.setName(catalogBean.getCatalogName());

            WordsCatalogListBean catalogListBean = catalogListBeanMap.get(catalogBean.getCatalogId());
            if (catalogListBean == null) {

                catalogListBean = new WordsCatalogListBean();
                catalogListBean.setCatalogSwitch(0);
                catalogListBean.setBookId(bookId);
                catalogListBean.setCatalogId(catalogBean.getCatalogId());
                catalogListBean.setCount(catalogBean.getCount());
            }

            bookCatalogBean.setItemSwitch(catalogListBean.getCatalogSwitch());

            bookCatalogBean.setCatalogBean(catalogBean);
            bookCatalogBean.setWordsCatalogListBean(catalogListBean);

            srcData.add(bookCatalogBean);

            catalogIds.add(catalogBean.getCatalogId());

            catalogids.append("\"");
            catalogids.append(catalogBean.getCatalogId());
            catalogids.append("\"");

            catalogids.append(",");
        }

        // At least one catalog exists here, so there is a trailing comma to cut.
        String cataloggids = catalogids.substring(0, catalogids.length() - 1);

        /**
         * 加载标签
         */
        int query_tag_type = BookUtil.isSpellWords(bookId) ? 4 : 7;

        // Uses the same tag-type choice and tag query as the class-based loader.
        List<CatalogTagBean> catalogTagBeans =
                mTCatalogTagHelper.queryTagRelationByCatalogIds(cataloggids, query_tag_type);
        if (Utils.isListEmpty(catalogTagBeans)) {
            catalogTagBeans = new ArrayList<>();
        }

        /**
         * 开关信息，如果这里有则已设置过，没有表示未设置，默认开关为0
         */

        Map<String, TagListBean> tagListBeanMap = new HashMap<>();
        // Caller rows are matched by tag code only, with no class filter.
        for (TagListBean tagListBean : tagListBeans) {
            tagListBeanMap.put(tagListBean.getTagCode(), tagListBean);
        }

        for (CatalogTagBean catalogTagBean : catalogTagBeans) {
            WordsBookCatalogBean bookCatalogBean = new WordsBookCatalogBean();
            bookCatalogBean.setId(catalogTagBean.getTagCode());
            bookCatalogBean.setParentId(catalogTagBean.getCatalogId());
            bookCatalogBean.setName(catalogTagBean.getTagName());

            TagListBean tagListBean = tagListBeanMap.get(catalogTagBean.getTagCode());
            // Unlike the class-based loader, this default row gets no class id, because none is
            // passed in.
            if (tagListBean == null) {

                tagListBean = new TagListBean();
                tagListBean.setCatalogId(catalogTagBean.getCatalogId());
                tagListBean.setTagCode(catalogTagBean.getTagCode());
                tagListBean.setTagSwitch(0);
            }
            bookCatalogBean.setItemSwitch(tagListBean.getTagSwitch());

            bookCatalogBean.setCatalogTagBean(catalogTagBean);
            bookCatalogBean.setTagListBean(tagListBean);

            srcData.add(bookCatalogBean);
        }

        return srcData;
    }
}
