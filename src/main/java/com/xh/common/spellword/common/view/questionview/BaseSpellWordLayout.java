/*
 * Base for the question views. Its constructors chain down to the three-argument one, which stores
 * the context and then calls setContentView, initView and initListener, in that order. A subclass
 * that returns a non-zero id from getLayoutId gets that layout inflated into itself and its
 * ButterKnife fields bound, before initView runs.
 */
package com.xh.common.spellword.common.view.questionview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

public abstract class BaseSpellWordLayout extends RelativeLayout {

    protected Context context;

    protected int getLayoutId() {
        return 0;
    }

    private final int defaultId = 0;

    public BaseSpellWordLayout(Context context) {
        this(context, null);
    }

    public BaseSpellWordLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseSpellWordLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // These hooks run inside the super constructor, before any subclass field initializers, so
        // a subclass must not rely on its own initialized fields inside them.
        setContentView();
        initView();
        initListener();
    }

    protected void setContentView() {
        // A return of 0 (the default) skips both inflation and binding, and the subclass then
        // supplies its child views some other way.
        if (getLayoutId() != defaultId) {
            LayoutInflater.from(context).inflate(getLayoutId(), this);
            ButterKnife.bind(this);
        }

    }

    protected void initListener() {

    }

    protected void initView() {

    }


}
