/*
 * Hosts the word-book catalog for a student. initView sets the header title, takes the launching
 * intent's extras, adds isForStudent = true, and passes that bundle as arguments to a new
 * WordsBookCatalogFragment placed in layout_container. The fragment then does the real loading and
 * display, so this activity only forwards its extras.
 */
package com.xh.abrustu.spelling.ui.impl;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.xh.abrustu.spelling.presenter.impl.StudentWordsBookCatalogPresenter;
import com.xh.abrustu.spelling.ui.IStudentWordsBookCatalogView;
import com.xh.common.base.BaseActivity;
import com.xh.view.R;
import com.xh.xhcore.common.base.XhBasePresenter;

/**
 * 【单词本目录】界面
 *
 */
public class StudentWordsBookCatalogActivity extends BaseActivity implements
        IStudentWordsBookCatalogView {


    @BindView(R.id.layout_container)
    LinearLayout layoutContainer;


    @Override
    public XhBasePresenter initPresenter() {
        return createPresenter();
    }

    @Override
    public void initView() {
        mHeadWidget.setTitleText(com.xh.abrustu.R.string.home_page_book_catalogue);

        //装载fragment
        Bundle bundle = getIntent().getExtras();
        // With no extras the fragment gets null arguments and isForStudent is never set, so
        // whatever reads the arguments must cope with null.
        if (bundle != null) {
            bundle.putBoolean("isForStudent", true);
        }
        WordsBookCatalogFragment fragment = new WordsBookCatalogFragment();
        fragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.layout_container, fragment);
        // commitAllowingStateLoss lets the replace go through even after state is saved, at the
        // cost of losing the transaction if the activity is later restored.
        fragmentTransaction.commitAllowingStateLoss();

    }

    public StudentWordsBookCatalogPresenter createPresenter() {
        return new StudentWordsBookCatalogPresenter();
    }

    @Override
    public int getLayoutResId() {
        return com.xh.abrustu.R.layout.activity_student_words_book_catalog;
    }

}
