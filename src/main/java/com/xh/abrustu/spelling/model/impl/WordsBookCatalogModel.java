/*
 * Loads, fetches, stores and uploads the catalog of one word book, choosing between a student flow
 * and a class flow by the isForStudent flag set at construction. Local reads go through
 * SpellWordsUtil. Network reads build a request carrying the locally stored book version and pass
 * the caller's callback to SpellWordsRequestManager. The two save methods write server rows back,
 * stamping the class id only in the class flow, and upsert them into their tables. Switch changes
 * made in the tree become a patch request built from the nodes' tags and sent through
 * BookManagerRequest.
 */
package com.xh.abrustu.spelling.model.impl;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.reflect.TypeToken;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.bookstore.db.FileDownloadStatusDaoHelper;
import com.xh.abrustu.homepage.bean.TagListBeanForSwitch;
import com.xh.abrustu.homepage.bean.WordsBookCatalogBean;
import com.xh.abrustu.spelling.model.IWordsBookCatalogModel;
import com.xh.common.db.DBUtil;
import com.xh.common.db.tableBean.TagListBean;
import com.xh.common.db.tableBean.WordsCatalogListBean;
import com.xh.common.http.RequestCallBack;
import com.xh.common.http.requestBean.BookVersionReqBean;
import com.xh.common.http.requestBean.PatchBookCatalogReqBean;
import com.xh.common.http.requestBean.WordsCatologReqBean;
import com.xh.common.http.requests.BookManagerRequest;
import com.xh.common.http.requests.SpellWordsRequestManager;
import com.xh.common.user.UserManager;
import com.xh.common.util.SpellWordsUtil;
import com.xh.common.widget.multiLevelTree.Node;

import java.util.ArrayList;
import java.util.List;

public class WordsBookCatalogModel implements IWordsBookCatalogModel {

    /**
     * Only requestCatalogData reads this field; the other methods use their own bookId argument,
     * which may differ.
     */
    private String bookId;
    /**
     * Selects the student flow: requests are scoped to the user instead of a class, and saved rows
     * get no class id stamped on them.
     */
    private boolean isForStudent;

    public WordsBookCatalogModel(String bookId, boolean isForStudent) {
        this.bookId = bookId;
        this.isForStudent = isForStudent;
    }

    @Override
    public List<WordsBookCatalogBean> loadBookCatalogueList(String bookId, int classId) {
        // AppMethodBeat.i and o mark entry and exit for Matrix method tracing; each numeric id
        // pairs the two calls of one method.
        AppMethodBeat.i(142926);
        // The utility is built per call from the argument bookId, and the stored flag picks the
        // student or class view of the local rows.
        SpellWordsUtil spellWordsUtil = new SpellWordsUtil(bookId);
        List<WordsBookCatalogBean> data = spellWordsUtil.loadBookCatalogueList(bookId, classId, isForStudent);

        AppMethodBeat.o(142926);
        return data;
    }

    @Override
    public void requestCatalogData(int classId, RequestCallBack.HttpCallBack callBack) {
        AppMethodBeat.i(142927);
        // Student requests identify the user rather than a class, so classId is ignored in this
        // branch.
        if (isForStudent) {
            BookVersionReqBean bookVersionReqBean = new BookVersionReqBean();
            bookVersionReqBean.setLibraryBookVersion(new FileDownloadStatusDaoHelper().loadBookVersion(bookId));
            // The long user id is cast to int, so only its low 32 bits are sent.
            bookVersionReqBean.setStudentId((int) UserManager.getInstance().getLongUserId());
            SpellWordsRequestManager.requestStudentCatalogData(bookId, bookVersionReqBean, callBack);
        } else {
            // Class flow: the request is keyed by classId plus the locally stored version of this
            // book.
            WordsCatologReqBean wordsCatologReqBean = new WordsCatologReqBean();
            wordsCatologReqBean.setClassId(classId);
            wordsCatologReqBean.setLibraryBookVersion(new FileDownloadStatusDaoHelper().loadBookVersion(bookId));
            SpellWordsRequestManager.requestCatalogData(bookId, wordsCatologReqBean, callBack);
        }
        AppMethodBeat.o(142927);
    }

    @Override
    public void saveWordsCatalogList(List<WordsCatalogListBean> wordsCatalogListBeanList, int classId) {
        AppMethodBeat.i(142928);
        // In the class flow each row is mutated in place to carry the classId it was fetched for;
        // student rows keep the class id they arrived with.
        if (!isForStudent) {
            for (WordsCatalogListBean wordsCatalogListBean : wordsCatalogListBeanList) {
                wordsCatalogListBean.setClassId(classId);
            }
        }
        DBUtil.getWordsCatalogListBeanTable().insertOrUpdate(wordsCatalogListBeanList);
        AppMethodBeat.o(142928);
    }

    @Override
    public void saveWordsTaglist(List<TagListBean> tagListBeanList, int classId) {
        AppMethodBeat.i(142929);
        // One Gson instance serializes the question-type lists of every tag.
        Gson gson = new Gson();
        for (TagListBean tagListBean : tagListBeanList) {
            if (!isForStudent) {
                tagListBean.setClassId(classId);
            }
            // Starts empty so a tag whose serialization throws JsonIOException is still saved,
            // with an empty JSON column.
            String json = "";
            List<TagListBean.WordQuestionTypeListBean> wordQuestionTypeListBeanList = tagListBean.getWordQuestionTypeList();
            try {
                // The TypeToken supplies the generic element type of the list; Gson turns a null
                // list into the text null.
                json = gson.toJson(wordQuestionTypeListBeanList, new TypeToken<List<TagListBean.WordQuestionTypeListBean>>() {
                }.getType());
            } catch (JsonIOException e) {
                e.printStackTrace();
            }
            // The nested list is kept on the row only as this JSON string.
            tagListBean.setWordQuestionTypeListJson(json);
        }
        // All tags are upserted in one call after every row has been stamped and serialized.
        DBUtil.getWordsTaglistBeanTable().insertOrUpdate(tagListBeanList);
        AppMethodBeat.o(142929);
    }

    @Override
    public void patchBookCatalogReq(String bookId, int classId, List<Node> nodes, RequestCallBack.HttpCallBack callBack) {
        AppMethodBeat.i(142930);
        // Builds the request from the node tree, then sends it with the caller's callback; nothing
        // is written locally here.
        PatchBookCatalogReqBean patchBookCatalogReqBean = getPatchCatalogReqBean(bookId, classId, nodes);
        BookManagerRequest.patchBookCatalogReq(patchBookCatalogReqBean, callBack);
        AppMethodBeat.o(142930);
    }

    /**
     * Sorts nodes by what their tag holds: a bean with a catalog bean becomes a catalog entry
     * keyed by the node id, otherwise a bean with a tag list becomes a tag entry keyed by tag code
     * and catalog id; each carries the item's switch value. Nodes [chapter, tag, untagged] give
     * one catalog entry and one tag entry.
     */
    private PatchBookCatalogReqBean getPatchCatalogReqBean(String bookId, int classId, List<Node> nodes) {
        AppMethodBeat.i(142932);
        PatchBookCatalogReqBean patchBookCatalogReqBean = new PatchBookCatalogReqBean();
        patchBookCatalogReqBean.setLibraryBookVersion(new FileDownloadStatusDaoHelper().loadBookVersion(bookId));
        patchBookCatalogReqBean.setBookId(bookId);
        patchBookCatalogReqBean.setClassId(classId);
        patchBookCatalogReqBean.setType(UserManager.getInstance().getUserType());
        List<PatchBookCatalogReqBean.CatalogListBean> catalogListBeanList = new ArrayList<>();
        List<TagListBeanForSwitch> tagListBeanList = new ArrayList<>();
        for (Node node : nodes) {
            if (node.getTag() == null) {
                continue;
            }
            // Every non-null tag is assumed to be a WordsBookCatalogBean; any other type throws
            // ClassCastException.
            WordsBookCatalogBean wordsBookCatalogBean = (WordsBookCatalogBean) node.getTag();
            if (wordsBookCatalogBean.getCatalogBean() != null) {
                // The node id is cast to String and used as the catalog id.
                PatchBookCatalogReqBean.CatalogListBean catalogListBean = new PatchBookCatalogReqBean.CatalogListBean(((String) node.getId()), wordsBookCatalogBean.getItemSwitch());
                // Catalog entries are always flagged as non-word items.
                catalogListBean.setWord(false);
                catalogListBeanList.add(catalogListBean);
            } else {
                TagListBean tagListBean = wordsBookCatalogBean.getTagListBean();
                if (tagListBean != null) {
                    TagListBeanForSwitch tagListBeanForSwitch = new TagListBeanForSwitch(tagListBean.getTagCode(), tagListBean.getCatalogId(), wordsBookCatalogBean.getItemSwitch());
                    tagListBeanList.add(tagListBeanForSwitch);
                }
            }
        }
        // Both lists are set even when empty, so a node list with nothing usable still sends a
        // request with empty catalog and tag lists.
        patchBookCatalogReqBean.setCatalogList(catalogListBeanList);
        patchBookCatalogReqBean.setTagList(tagListBeanList);

        AppMethodBeat.o(142932);
        return patchBookCatalogReqBean;
    }

}
