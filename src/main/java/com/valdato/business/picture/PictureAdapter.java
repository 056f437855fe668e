/*
 * Feeds a ViewPager one zoomable page per image URL, loading each image through Glide into a
 * PhotoView. The inflated page layout doubles as the key object ViewPager tracks, so
 * instantiateItem, isViewFromObject and destroyItem all work on that same View.
 */
package com.valdato.business.picture;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.valdato.business.R;

import java.util.List;

public class PictureAdapter extends PagerAdapter {
    public Context                  context;
    /**
     * 数据源
     */
    public List<String>             imageUrls;

    public PictureAdapter(Context _Context, List<String> _ImageUrls) {
        this.context = _Context;
        this.imageUrls = _ImageUrls;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the layout returned by instantiateItem, so removing it undoes that
        // method's addView.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return imageUrls != null ? imageUrls.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // attachToRoot is false because the page is added to the container explicitly further
        // down.
        View _Layout = LayoutInflater.from(context).inflate(    R.layout.item_picture, container, false);

        PhotoView photo_view = (PhotoView) _Layout.findViewById(    R.id.photo_view);
        //通过Glide加载图片
        Glide.with(context).load(this.imageUrls.get(position).toString()).into(photo_view);
        //container相当于ViewPager
        container.addView(_Layout);
        return _Layout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A plain identity check is enough because instantiateItem returns the page view itself as
        // its key.
        return view == object;
    }
}
