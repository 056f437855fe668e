/*
 * Grid of feedback image thumbnails. Each URL in the list gets a tile with a delete button, and
 * while fewer than three images are held, one extra trailing tile shows an add-image placeholder.
 * Deleting a tile removes its URL from the shared list and redraws the grid.
 */
package com.valdato.business.ui.feedback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valdato.business.R;

import java.util.List;

public class FeedBackImageAdapter extends BaseAdapter {
    private List<String> mList;
    private Context      mContext;

    public FeedBackImageAdapter(Context context, List<String> mList) {
        this.mContext = context;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        // One slot is reserved for the add tile and dropped once three images exist: 2 images give
        // 3 tiles (2 plus add), 3 images give exactly 3, and 4 give 4.
        int count = 1;
        if (mList != null) {
            count += mList.size();
        }
        if (count > 3) {
            return mList.size();
        }
        return count;
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_feedback_image, null);
        }

        ImageView contentImage = (ImageView) convertView.findViewById(R.id.iv_content);
        ImageView delete = (ImageView) convertView.findViewById(R.id.iv_delete);

        // A position past the end of the list can only be the add tile, which has no delete
        // button.
        if (position < mList.size()) {
            String url = mList.get(position);
            delete.setVisibility(View.VISIBLE);
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The list is the caller's own object, so the caller sees the removal too.
                    // position is the value captured at bind time, and notifyDataSetChanged
                    // rebinds every tile so that later tiles receive their shifted positions.
                    mList.remove(position);
                    notifyDataSetChanged();
                }
            });
            Glide.with(mContext).load(url).into(contentImage);
        } else {
            delete.setVisibility(View.GONE);
            Glide.with(mContext).load(R.drawable.ic_add_image).into(contentImage);

        }

        return convertView;
    }
}
