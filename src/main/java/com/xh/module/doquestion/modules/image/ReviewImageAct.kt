/*
 * Shows a list of image URLs full-screen in a swipeable pager, with an optional title bar and
 * scrollable text bar. The companion launchers copy the URLs into an ArrayList and put them, with
 * the start index, page-number mode, title and text, into Intent extras. onCreate sets the window
 * flags, then initData reads the extras and initView fills the views. The activity passes itself
 * to the adapter as the photo-tap listeners, so every tap reaches onClickPhoto. Title and text
 * bars slide when a title exists; otherwise a tap closes the screen.
 */
package com.xh.module.doquestion.modules.image

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.xh.module.doquestion.R
import com.xh.module.doquestion.modules.image.photoview.OnOutsidePhotoTapListener
import com.xh.module.doquestion.modules.image.photoview.OnPhotoTapListener
import com.xh.module.doquestion.widget.viewpagerindicator.CirclePageIndicator
import com.xh.xhcore.common.util.XHSPUtil
import java.io.Serializable

/**
 * 功能描述：图片浏览页
 */
class ReviewImageAct : AppCompatActivity(), ViewPager.OnPageChangeListener, OnPhotoTapListener, OnOutsidePhotoTapListener {

    /**
     * Read from the extras, so it stays null when the launching Intent carried no URL list.
     */
    private var mUrls: ArrayList<String>? = null
    /**
     * Zero-based start page. Bundle.getInt falls back to 0 when the key is missing.
     */
    private var mSelectedPosition = 0
    /**
     * Set only in initData: 0 for a null or empty list, otherwise the list size. A value above 1
     * turns on the page labels and indicator.
     */
    private var mTotalSize = 0
    /**
     * When true and there is no title, the "n/total" row is shown in place of the dot indicator.
     */
    private var isPagerNum = false
    /**
     * Tracks whether the header bar is on screen. setViewText starts it true whenever a title
     * exists, and each tap flips it.
     */
    private var isAnimShowView = false
    /**
     * True only when both the title and the content text are non-empty, so the text bar slides
     * together with the header.
     */
    private var isAnimShowContentTextView = false

    /**
     * An empty or null title hides both bars, and a tap then calls finish instead of toggling
     * them.
     */
    private var mTitle: String? = null
    private var mContentText: String? = null

    companion object {
        @JvmField
        var imageClickHandler: ReviewImageClickHandler? = null
        const val KEY_REVIEW_PIC_URLS = "key-pic-urls"
        const val KEY_REVIEW_PIC_POSITION = "key-pic-position"
        const val KEY_CURRETN_PAGER_IS_NUM = "key-current-is-num"
        const val KEY_TITLE = "key-title"
        const val KEY_CONTENT_TEXT = "key-content-text"

        //是不是第一次点击照片
        private const val BROWSE_IMG_TOAST = "browse_img_toast"

        /**
         * Creates the handler if none exists and passes it the stored first-tap flag. The callback
         * opens a single-image viewer without title extras, saves the flag as true and drops the
         * handler, so the next call builds a fresh one.
         */
        fun toReviewImageDoubleTap(context: Context, imgUrl: String?) {
            if (imageClickHandler == null) imageClickHandler = ReviewImageClickHandler()
            imageClickHandler?.onClickImage(context, imgUrl,
                    XHSPUtil.getBoolean(BROWSE_IMG_TOAST), object : ReviewImageClickHandler.IClickImageCallback {
                override fun onClickImage(context: Context, imageUrl: String) {

                    val imageUrls: ArrayList<String> = ArrayList()
                    imageUrls.add(imageUrl)

                    val intent = Intent(context, ReviewImageAct::class.java)
                    // The cast selects the Serializable overload of putExtra.
                    intent.putExtra(KEY_REVIEW_PIC_URLS, imageUrls as Serializable)
                    intent.putExtra(KEY_REVIEW_PIC_POSITION, 0)
                    intent.putExtra(KEY_CURRETN_PAGER_IS_NUM, false)
                    context.startActivity(intent)

                    XHSPUtil.put(BROWSE_IMG_TOAST, true)
                    imageClickHandler = null
                }
            })
        }

        fun toReviewImage(context: Context, imgUrl: String?) {
            // A null or empty URL starts nothing.
            if (imgUrl == null || TextUtils.isEmpty(imgUrl)) return
            val imageUrls: ArrayList<String> = ArrayList()
            imageUrls.add(imgUrl)
            toReviewImage(context, 0, imageUrls)
        }

        fun toReviewImage(context: Context, position: Int, imgUrls: List<String>?) {
            toReviewImage(context, position, imgUrls, false)
        }

        fun toReviewImage(context: Context, position: Int, imgUrls: List<String>?, pageIndexIsNum: Boolean) {
            // A null or empty list returns without starting the activity. The copy gives the
            // extras an ArrayList instead of the caller's list.
            if (imgUrls.isNullOrEmpty()) return
            val imageUrls: ArrayList<String> = ArrayList()
            imageUrls.addAll(imgUrls)
            val intent = Intent(context, ReviewImageAct::class.java)
            intent.putExtra(KEY_REVIEW_PIC_URLS, imageUrls as Serializable)
            intent.putExtra(KEY_REVIEW_PIC_POSITION, position)
            intent.putExtra(KEY_CURRETN_PAGER_IS_NUM, pageIndexIsNum)
            // Empty title and text mean no bars are shown, so a tap on the photo closes the
            // viewer.
            intent.putExtra(KEY_TITLE, "")
            intent.putExtra(KEY_CONTENT_TEXT, "")
            context.startActivity(intent)
        }

        /**
         * A non-empty title turns on the header bar. A null contentText comes back as "" through
         * getString's default, which hides the text bar.
         */
        fun toReviewImage(context: Context, position: Int, imgUrls: List<String>?, title: String, contentText: String?) {
            if (imgUrls.isNullOrEmpty()) return
            val imageUrls: ArrayList<String> = ArrayList()
            imageUrls.addAll(imgUrls)
            val intent = Intent(context, ReviewImageAct::class.java)
            intent.putExtra(KEY_REVIEW_PIC_URLS, imageUrls as Serializable)
            intent.putExtra(KEY_REVIEW_PIC_POSITION, position)
            // With a non-empty title, initView hides both the number row and the dots, so this
            // false has no visible effect.
            intent.putExtra(KEY_CURRETN_PAGER_IS_NUM, false)
            intent.putExtra(KEY_TITLE, title)
            intent.putExtra(KEY_CONTENT_TEXT, contentText)
            context.startActivity(intent)
        }
    }

    /**
     * requestWindowFeature must run before setContentView. The enter animation is set here, before
     * the layout is built.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)

        if (Build.VERSION.SDK_INT >= 19) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION) //透明导航栏
        }
        // Immersive-sticky mode lets the system bars show briefly after an edge swipe and then
        // hide them again.
        hideBottomUIMenu()
        overridePendingTransition(R.anim.dqt_zoom_enter, 0)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dqt_act_review_image)

        initData()
        initView()
    }

    private fun hideBottomUIMenu() {
        //隐藏虚拟按键，并且全屏
        if (Build.VERSION.SDK_INT >= 19) {
            val uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            window.decorView.systemUiVisibility = uiOptions
        }
    }

    private fun initData() {
        // When there are no extras, every field keeps its default and the pager gets a null list.
        intent.extras?.apply {
            mUrls = getStringArrayList(KEY_REVIEW_PIC_URLS)
            mSelectedPosition = getInt(KEY_REVIEW_PIC_POSITION)
            isPagerNum = getBoolean(KEY_CURRETN_PAGER_IS_NUM, false)
            mTitle = this.getString(KEY_TITLE, "")
            mContentText = this.getString(KEY_CONTENT_TEXT, "")
        }

        mTotalSize = if (mUrls.isNullOrEmpty()) 0 else mUrls!!.size
    }

    /**
     * setViewText runs first so the animation flags are set before any tap can arrive.
     */
    private fun initView() {
        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            finish()
        }

        setViewText()

        val adapter = ReviewImageAdapter(this, this, this)
        adapter.append(mUrls)
        findViewById<MultiTouchViewPager>(R.id.mtvPager).apply {
            setAdapter(adapter)
        }

        // The indicator is bound to the pager and moved to the start page. The page-change
        // callbacks are registered on the indicator rather than on the pager.
        findViewById<CirclePageIndicator>(R.id.indicatorPoster).setViewPager(findViewById(R.id.mtvPager))

        findViewById<CirclePageIndicator>(R.id.indicatorPoster).setCurrentItem(mSelectedPosition)
        findViewById<CirclePageIndicator>(R.id.indicatorPoster).setOnPageChangeListener(this)

        // Example: 3 URLs, position 1, no title, isPagerNum true gives the label "2/3", a visible
        // llPage and hidden dots. With one URL, every page control is hidden. With a title, both
        // indicators are hidden.
        if (mTotalSize > 1) {
            setCurrentPager(mSelectedPosition)
            if (!showHeaderBar()) {
                if (isPagerNum) {
                    findViewById<CirclePageIndicator>(R.id.indicatorPoster).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.llPage).visibility = View.VISIBLE
                } else {
                    findViewById<CirclePageIndicator>(R.id.indicatorPoster).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.llPage).visibility = View.GONE
                }
            } else {
                findViewById<LinearLayout>(R.id.llPage).visibility = View.GONE
                findViewById<CirclePageIndicator>(R.id.indicatorPoster).visibility = View.GONE
            }
        } else {
            findViewById<TextView>(R.id.tvPageIndex).visibility = View.GONE
            findViewById<LinearLayout>(R.id.llPage).visibility = View.GONE
            findViewById<CirclePageIndicator>(R.id.indicatorPoster).visibility = View.GONE
        }
    }

    private fun showHeaderBar(): Boolean {
        // TextUtils.isEmpty is true for both null and "", so either value hides the bar.
        return !TextUtils.isEmpty(mTitle)
    }

    private fun showContentTextBar(): Boolean {
        return !TextUtils.isEmpty(mContentText)
    }

    /**
     * Sets the visibility of both bars and the two animation flags. The text bar can appear only
     * when there is also a title.
     */
    private fun setViewText() {
        if (showHeaderBar()) {
            isAnimShowView = true
            findViewById<LinearLayout>(R.id.llHeaderBar).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvTitle).text = mTitle
            if (showContentTextBar()) {
                isAnimShowContentTextView = true
                findViewById<LinearLayout>(R.id.llContentText).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvContentText).text = mContentText
                // ScrollingMovementMethod lets long content text scroll inside its TextView.
                findViewById<TextView>(R.id.tvContentText).movementMethod = ScrollingMovementMethod.getInstance()
            } else {
                findViewById<LinearLayout>(R.id.llContentText).visibility = View.GONE
                isAnimShowContentTextView = false
            }
        } else {
            isAnimShowView = false
            isAnimShowContentTextView = false
            findViewById<LinearLayout>(R.id.llHeaderBar).visibility = View.GONE
            findViewById<LinearLayout>(R.id.llContentText).visibility = View.GONE
        }
    }

    private fun setCurrentPager(pager: Int) {
        // Pages are zero-based, so pager 0 with mTotalSize 4 gives "1/4". The same string goes to
        // both page labels.
        val pagerStr = "${(pager + 1)}/${mTotalSize}"
        findViewById<TextView>(R.id.tvPage).text = pagerStr
        findViewById<TextView>(R.id.tvPageIndex).text = pagerStr
    }

    /**
     * Moves the header down by its own height and, if the flag is set, moves the text bar up by
     * its height. This reverses hideActionBar, and both run for 300 ms.
     */
    private fun showActionBar() {
        val trans1: ObjectAnimator = ObjectAnimator.ofFloat(findViewById<LinearLayout>(R.id.llHeaderBar), "y",
                findViewById<LinearLayout>(R.id.llHeaderBar).y,
                findViewById<LinearLayout>(R.id.llHeaderBar).y + findViewById<LinearLayout>(R.id.llHeaderBar).height)
        trans1.duration = 300

        var trans2: ObjectAnimator? = null
        // Without content text the text bar is GONE, so it is not animated.
        if (isAnimShowContentTextView) {
            trans2 = ObjectAnimator.ofFloat(findViewById<LinearLayout>(R.id.llContentText), "y",
                    findViewById<LinearLayout>(R.id.llContentText).y,
                    findViewById<LinearLayout>(R.id.llContentText).y - findViewById<LinearLayout>(R.id.llContentText).height)
            trans2.duration = 300
        }

        trans1.start()
        trans2?.start()
    }

    /**
     * Moves the header up by its height and the text bar down by its height, sliding them off
     * their edges. Positions are taken from the current y values.
     */
    private fun hideActionBar() {
        val trans1: ObjectAnimator = ObjectAnimator.ofFloat(findViewById<LinearLayout>(R.id.llHeaderBar), "y",
                findViewById<LinearLayout>(R.id.llHeaderBar).y,
                findViewById<LinearLayout>(R.id.llHeaderBar).y - findViewById<LinearLayout>(R.id.llHeaderBar).height)
        trans1.duration = 300

        var trans2: ObjectAnimator? = null
        if (isAnimShowContentTextView) {
            trans2 = ObjectAnimator.ofFloat(findViewById<LinearLayout>(R.id.llContentText), "y",
                    findViewById<LinearLayout>(R.id.llContentText).y,
                    findViewById<LinearLayout>(R.id.llContentText).y + findViewById<LinearLayout>(R.id.llContentText).height)
            trans2.duration = 300
        }
        trans1.start()
        trans2?.start()
    }

    /**
     * isAnimShowView starts true when a title exists, so the first tap hides the bars and the
     * second shows them again.
     */
    private fun onClickPhoto() {
        if (showHeaderBar()) {
            if (!isAnimShowView) {
                isAnimShowView = true
                showActionBar()
            } else {
                isAnimShowView = false
                hideActionBar()
            }
        } else
            finish()
    }

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    /**
     * Keeps the "n/total" labels in step with the swiped page.
     */
    override fun onPageSelected(position: Int) {
        setCurrentPager(position)
    }

    /**
     * A tap on the image and a tap beside it are handled the same way.
     */
    override fun onPhotoTap(view: ImageView?, x: Float, y: Float) {
        onClickPhoto()
    }

    override fun onOutsidePhotoTap(imageView: ImageView?) {
        onClickPhoto()
    }

    /**
     * The exit zoom animation is applied after super.finish, so the close button and a
     * tap-to-close both use it.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.dqt_zoom_exit)
    }
}
