/*
 * Loads the word range of one homework from the local database. init takes the book id and
 * homework id from the bundle and builds the model. It then queries, inside a greenDAO async
 * transaction, the catalogue rows and tag rows stored for that homework. dealData converts the
 * catalogue rows and trims a prefix from each tag code. The model then builds the list, which is
 * posted to the view on the main thread.
 */
package com.xh.abrustu.spelling.presenter.impl;

import android.os.Bundle;
import android.text.TextUtils;

import com.xh.abrustu.greendao.CatalogsBeanDao;
import com.xh.abrustu.greendao.TagListBeanDao;
import com.xh.abrustu.homework.bean.CatalogsBean;
import com.xh.abrustu.spelling.model.IWordsHomeworkRangeModel;
import com.xh.abrustu.spelling.model.impl.WordsHomeworkRangeModel;
import com.xh.abrustu.spelling.presenter.IWordsHomeworkRangePresenter;
import com.xh.abrustu.spelling.ui.IWordsHomeworkRangeView;
import com.xh.common.db.DBCore;
import com.xh.common.db.DBUtil;
import com.xh.common.db.tableBean.TagListBean;
import com.xh.common.db.tableBean.WordsCatalogListBean;
import com.xh.common.util.CustomToastUtil;
import com.xh.common.util.Utils;
import com.xh.common.util.ViewHandler;
import com.xh.xhcore.common.base.XhBasePresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.async.AsyncSession;

/**
 * Desc:单词书作业范围的Presenter
 */
public class WordsHomeworkRangePresenter extends XhBasePresenter<IWordsHomeworkRangeView> implements IWordsHomeworkRangePresenter {

    /**
     * Created in init only when a bundle is given, before the homework id is checked.
     */
    private IWordsHomeworkRangeModel mModel;
    @Override
    public void init(Bundle bundle) {
        if (bundle != null) {
            String bookId = bundle.getString("KEY_BOOK_ID");
            mModel = new WordsHomeworkRangeModel(bookId);

            //作业id
            String homeworkId = bundle.getString("homeworkId");
            // An empty or missing homework id shows an error toast and stops, with no progress and
            // no query.
            if (TextUtils.isEmpty(homeworkId)) {
                CustomToastUtil.showErrorToast("作业id为空");
                return;
            }

            if (mView != null) {
                mView.showProgress();
            }

            AsyncSession asyncSession = new AsyncSession(DBCore.getDaoSession());
            // runInTx executes on the async session's background thread, so dealData runs off the
            // main thread and must post view work back with ViewHandler.
            asyncSession.runInTx(() -> {
                List<CatalogsBean> catalogsBeans = DBUtil.getCatalogsBeanTable().queryBuilder().where(CatalogsBeanDao.Properties.HomeWorkId.eq(homeworkId)).list();
                List<TagListBean> tagListBeans = DBUtil.getWordsTaglistBeanTable().queryBuilder().where(TagListBeanDao.Properties.HomeworkId.eq(homeworkId)).list();

                dealData(catalogsBeans, tagListBeans);
            });
        }
    }

    /**
     * 处理数据
     * @param catalogsBeans 教材目录列表
     * @param tagListBeans 标签列表
     */
    private void dealData(List<CatalogsBean> catalogsBeans, List<TagListBean> tagListBeans) {
        List<WordsCatalogListBean> wordsCatalogListBeans = transformCatalogs(catalogsBeans);

        if (!Utils.isListEmpty(tagListBeans)) {
            for (TagListBean bean : tagListBeans) {
                String tagCode = bean.getTagCode();

                String code = "";
                try {
                    // Keeps the text after the first underscore, so "unit_12" becomes "12". With
                    // no underscore, indexOf returns -1 and substring(0) keeps the whole code.
                    code = tagCode.substring(tagCode.indexOf("_") + 1, tagCode.length());
                } catch (StringIndexOutOfBoundsException e) {
                    e.printStackTrace();
                }

                // Changes each queried tag object in place before it is passed to the model.
                bean.setTagCode(code);
            }
        }

        // The list the model builds goes to the view as a raw List.
        List wordsBookCatalogBeans = mModel.loadCatalogs(wordsCatalogListBeans, tagListBeans);

        ViewHandler.runOnMain(() -> {
            if (mView != null) {
                mView.hideProgress();
                mView.refreshPage(wordsBookCatalogBeans);
            }
        });
    }

    /**
     * 把CatalogsBean转换成WordsCatalogListBean
     * @param catalogsBeans 目录数据
     * @return List<WordsCatalogListBean> 转换后的列表
     */
    private List<WordsCatalogListBean> transformCatalogs(List<CatalogsBean> catalogsBeans) {
        List<WordsCatalogListBean> wordsCatalogListBeans = new ArrayList<>();

        if (!Utils.isListEmpty(catalogsBeans)) {
            for (CatalogsBean bean : catalogsBeans) {
                wordsCatalogListBeans.add(WordsCatalogListBean.transformFromCatalogBean(bean));
            }
        }

        return wordsCatalogListBeans;
    }
}
