/*
 * Full-screen pager over a list of answer-card images passed in through the Intent. initView()
 * builds one ShowImageFragment per image and gives the list to a FragmentPagerAdapter. It also
 * sets up a "current/total" counter on descText and may show a one-time tips dialog.
 * initListener() keeps that counter in step with the selected page and closes the screen when the
 * back image is tapped. The photos list is shared state: initView() fills it and the page listener
 * reads its size.
 */
package com.xh.abrustu.exam;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.xh.abrustu.R;
import com.xh.abrustu.exam.fragment.ShowImageFragment;
import com.xh.abrustu.exam.fragment.ShowImagesDialogFragment;
import com.xh.abrustu.networkapi.entity.ExamQuestionInfoEntity;
import com.xh.brush.activity.BaseBrushActivity;
import com.xh.brush.view.PhotoViewPager;
import com.xh.common.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class ShowImagesActivity extends BaseBrushActivity {

    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.leftImage)
    ImageView leftImage;
    @BindView(R.id.photoViewPager)
    PhotoViewPager photoViewPager;
    @BindView(R.id.descText)
    Button descText;
    /**
     * Starts out as an empty list, so the loops and size checks below work even when the "images"
     * extra is missing.
     */
    ArrayList<ExamQuestionInfoEntity.ImageDto> photos = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_images;
    }

    @Override
    public void initView() {
        AppMethodBeat.i(2263);
        super.initView();
        titleText.setText("答题卡");
        Intent intent = getIntent();
        // Reads the images from the "images" extra. When the extra is absent this is null, and the
        // empty default list is kept.
        ArrayList<ExamQuestionInfoEntity.ImageDto> photoList = intent.getParcelableArrayListExtra("images");
        if (photoList != null) {
            photos = photoList;
        }
        List<ShowImageFragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < photos.size(); i++) {
            ExamQuestionInfoEntity.ImageDto entity = photos.get(i);
            ShowImageFragment fragment = new ShowImageFragment();
            Bundle bundle = new Bundle();
            // Each fragment receives only its image URL, under the key "img".
            bundle.putString("img", entity.getImageUrl());
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
        ViewPageAdapter pagerAdapter = new ViewPageAdapter(fragmentList, getSupportFragmentManager());
        photoViewPager.setAdapter(pagerAdapter);
        // With no images the counter text is never set, and descText keeps whatever visibility the
        // layout gives it.
        if (photos.size() > 0) {
            descText.setText("1/" + photos.size());
            descText.setVisibility(View.VISIBLE);
        }
        // The dialog is shown only when hasShowImgesTips() returns true, and putShowImgesTips() is
        // then called to record that it was shown.
        boolean hasShow = PreferenceUtil.hasShowImgesTips();
        if (hasShow) {
            // A finishing activity gets no dialog. This early return also skips the
            // putShowImgesTips() call.
            if (isFinishing()) {
                AppMethodBeat.o(2263);
                return;
            }
            ShowImagesDialogFragment dialogFragment = new ShowImagesDialogFragment();
            dialogFragment.setCancelable(true);
            dialogFragment.show(getSupportFragmentManager());
            PreferenceUtil.putShowImgesTips();
        }
        AppMethodBeat.o(2263);
    }

    @Override
    public void initListener() {
        AppMethodBeat.i(2264);
        super.initListener();
        leftImage.setOnClickListener(view -> {
            AppMethodBeat.i(2265);
            finish();
            // The tracking helper records the click after finish() has been requested.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            AppMethodBeat.o(2265);
        });
        photoViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                AppMethodBeat.i(1860);
                // position+1 is evaluated as a number before string concatenation. With zero-based
                // page 2 of 5 this gives "3/5".
                descText.setText(position+1 + "/" + photos.size());
                AppMethodBeat.o(1860);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        AppMethodBeat.o(2264);
    }






    /**
     * Returns the fragments that were built in advance, in list order, so page position i shows
     * the i-th image of the photos list.
     */
    class ViewPageAdapter extends FragmentPagerAdapter {
        List<ShowImageFragment> fragmentList;
        public ViewPageAdapter(List<ShowImageFragment> fragmentList, FragmentManager fm) {
            super(fm);
            this.fragmentList = fragmentList;
        }

        @Override
        public Fragment getItem(int position) {
            AppMethodBeat.i(1979);
            // FragmentPagerAdapter calls this only for positions within getCount(), so the index
            // stays in range.
            Fragment fragment = fragmentList.get(position);
            AppMethodBeat.o(1979);
            return fragment;
        }

        @Override
        public int getCount() {
            AppMethodBeat.i(1980);
            int size = fragmentList.size();
            AppMethodBeat.o(1980);
            return size;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        AppMethodBeat.at(this, hasFocus);
    }
}
