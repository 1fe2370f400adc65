/*
 * List adapter that carries one QTQuestion and a proofreading listener for its binders to read,
 * and adds guarded edits on the item list. refreshItems prepends items, loadMoreItems appends
 * them, and each notifies only the inserted range.
 */
package com.xh.questiontype.multitype;

import com.xh.questiontype.bean.QTQuestion;
import com.xh.questiontype.listener.ICorrectProofreadChangedListener;
import com.xh.questiontype.utils.QTUtils;

import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;
import me.drakeet.multitype.TypePool;

public class QTMultiTypeAdapter extends MultiTypeAdapter {

    protected ICorrectProofreadChangedListener mProofreadChangedListener;

    private QTQuestion mQTQuestion;

    /**
     * Only this constructor sets the question; the others leave it null, so binders that call
     * getQTQuestion would get null.
     */
    public QTMultiTypeAdapter(QTQuestion qtQuestion) {
        this.mQTQuestion = qtQuestion;
    }

    public QTMultiTypeAdapter(List<?> items) {
        super(items);
    }

    public QTMultiTypeAdapter(List<?> initialItems, int initialCapacity) {
        super(initialItems, initialCapacity);
    }

    public QTMultiTypeAdapter(List<?> items, TypePool pool) {
        super(items, pool);
    }

    public ICorrectProofreadChangedListener getProofreadChangedListener() {
        return mProofreadChangedListener;
    }

    public void setProofreadChangedListener(ICorrectProofreadChangedListener proofreadChangedListener) {
        this.mProofreadChangedListener = proofreadChangedListener;
    }

    public QTQuestion getQTQuestion() {
        return mQTQuestion;
    }

    /**
     * Returns null if reading the items throws; each edit method below stops on that null.
     */
    public <T> List<T> getDataList() {
        try {
            return (List<T>) super.getItems();
        } catch (Exception e) {
            return null;
        }
    }

    public <T> T getItem(int position) {
        try {
            return (T) getItems().get(position);
        } catch (Exception e) {
            return null;
        }
    }

    public void insertItem(int position, Object item) {
        final List dataList = getDataList();
        if (dataList == null) {
            return;
        }
        // Positions from 0 to size inclusive are accepted, so with three items 3 appends and 4 is
        // ignored; this method changes only the list and sends no change notice.
        if (position <= dataList.size() && position >= 0) {
            dataList.add(position, item);
        }
    }

    public void refreshItems(List<?> items) {
        final List dataList = getDataList();
        if (dataList == null || QTUtils.isListEmpty(items)) {
            return;
        }
        // Prepending shifts the old rows down, so two new items added to five land at 0 and 1, and
        // the notice covers range (0, 2).
        dataList.addAll(0, items);
        notifyItemRangeInserted(0, items.size());
    }

    public void loadMoreItems(List<?> items) {
        final List dataList = getDataList();
        if (dataList == null || QTUtils.isListEmpty(items)) {
            return;
        }
        // The size is read before addAll so the notice starts at the first new position; 10
        // existing items plus 5 new ones give range (10, 5).
        final int itemCount = dataList.size();
        dataList.addAll(items);
        notifyItemRangeInserted(itemCount, items.size());
    }
}
