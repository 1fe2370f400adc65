/*
 * A WebView that watches for a drag over an editable field in the page. When one occurs, it
 * searches its ancestors for a ViewPager and asks it not to intercept the rest of the gesture, so
 * the drag is not taken as a page swipe. The ViewPager it finds is cached in mParentViewPager
 * until release() clears it.
 */
package com.xh.questiontype.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.webkit.WebView;

import androidx.viewpager.widget.ViewPager;

import com.xh.questiontype.utils.QTLogUtils;
import com.xh.questiontype.utils.QTUtils;

public class QTWebView extends WebView {

    private static final String TAG = "QTWebView";

    private ViewPager mParentViewPager;

    public QTWebView(Context context) {
        super(context);
    }

    public QTWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QTWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        final int actionMasked = ev.getActionMasked();
        // The WebView handles the event first, and its result is returned unchanged; the hit test
        // is read only after that.
        boolean result = super.onTouchEvent(ev);
        final WebView.HitTestResult hitTestResult = getHitTestResult();

        if (hitTestResult != null && actionMasked == MotionEvent.ACTION_MOVE) {
            if (hitTestResult.getType() == WebView.HitTestResult.EDIT_TEXT_TYPE) {
                disallowViewPagerInterceptTouchEvent(getParent(), true);
            }
        }

        if (QTUtils.IS_DEBUG) {
            if (hitTestResult != null) {
                QTLogUtils.i(TAG, "actionMasked = ["+ actionMasked +"], result = ["+ result +"], hitTestResult = ["+ hitTestResult.getType() +"]");
            }
        }
        return result;
    }

    /**
     * Walks up the parent chain recursively until it meets a ViewPager. If no ViewPager is above,
     * the walk ends at a null parent and does nothing, and it repeats on every move. Once the
     * ViewPager is cached, the request goes to the direct parent, which passes it up the
     * hierarchy.
     */
    private void disallowViewPagerInterceptTouchEvent(ViewParent parent, boolean b) {
        if (mParentViewPager != null) {
            parent.requestDisallowInterceptTouchEvent(b);
            return;
        }

        if (parent != null) {
            if (parent instanceof ViewPager) {
                mParentViewPager = (ViewPager) parent;
                parent.requestDisallowInterceptTouchEvent(b);
            } else {
                disallowViewPagerInterceptTouchEvent(parent.getParent(), b);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    public void release() {
        mParentViewPager = null;
    }
}
