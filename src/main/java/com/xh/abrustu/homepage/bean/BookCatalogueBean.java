/*
 * Extends CatalogBean with one extra link to a WordsCatalogListBean and can build itself from an
 * existing CatalogBean by copying fields one at a time. That copy never fills the extra link;
 * callers attach it afterwards through setStudentCatalogBean.
 */
package com.xh.abrustu.homepage.bean;

import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.common.db.questionBean.CatalogBean;
import com.xh.common.db.tableBean.WordsCatalogListBean;

public class BookCatalogueBean extends CatalogBean {

    private WordsCatalogListBean studentCatalogBean;

    /**
     * Copies eight fields through the parent's getters and setters into a new instance; no other
     * field of the source is copied.
     */
    public static BookCatalogueBean fromCatalogBean(CatalogBean catalogBean){
        AppMethodBeat.i(144538);

        BookCatalogueBean bookCatalogueBean = new BookCatalogueBean();
        bookCatalogueBean.setBookId(catalogBean.getBookId());
        bookCatalogueBean.setCatalogId(catalogBean.getCatalogId());
        bookCatalogueBean.setCatalogName(catalogBean.getCatalogName());
        bookCatalogueBean.setCount(catalogBean.getCount());
        bookCatalogueBean.setDeleteType(catalogBean.getDeleteType());
        bookCatalogueBean.setParentCatalogId(catalogBean.getParentCatalogId());
        bookCatalogueBean.setTagCodes(catalogBean.getTagCodes());
        bookCatalogueBean.setTotalCount(catalogBean.getTotalCount());

        AppMethodBeat.o(144538);
        return bookCatalogueBean;
    }

    public WordsCatalogListBean getStudentCatalogBean() {
        return studentCatalogBean;
    }

    public void setStudentCatalogBean(WordsCatalogListBean studentCatalogBean) {
        this.studentCatalogBean = studentCatalogBean;
    }

}
