/*
 * Full-screen image browser. It reads a URL list and a starting index from the launching Intent,
 * hands the list to PictureAdapter on a ViewPager and jumps to the start page. A "current/total"
 * label is refreshed while the user swipes, and the back icon simply finishes the activity.
 */
package com.valdato.business.picture;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.valdato.business.R;

import java.util.ArrayList;
import java.util.List;

import com.valdato.libcommon.utils.StatusBarHelper;

public class PictureBrowserActivity extends Activity {
    /**
     * 图片路径
     */
    public List<String> fileUrls  = new ArrayList<String>();
    /**
     * 当前的item
     */
    public int          index     = 0;
    /**
     * 适配器
     */
    public PictureAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_browser);

        StatusBarHelper.setTranslucentForCoordinatorLayout(this, 1);

        ImageView back = (ImageView) findViewById(R.id.iv_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The caller sets the extras "FILELISTURL" and "INDEX"; a missing index falls back to the
        // first page.
        fileUrls = getIntent().getStringArrayListExtra("FILELISTURL");
        index = getIntent().getIntExtra("INDEX", 0);

        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        final TextView pageText = (TextView)findViewById(R.id.tv_page);
        adapter = new PictureAdapter(this, fileUrls);
        viewPager.setAdapter(adapter);
        // This must follow setAdapter, since a ViewPager without an adapter has no pages to move
        // to.
        viewPager.setCurrentItem(index); //指定滑动位置
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // The label is 1-based, so a scroll at page index 2 with 7 URLs shows "3/7".
                pageText.setText((1+i)+"/"+fileUrls.size());
            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }
}
