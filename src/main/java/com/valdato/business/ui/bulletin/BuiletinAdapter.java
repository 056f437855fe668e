/*
 * Binds a list of BulletinBean notices to recycled list rows, filling in the title, the intro text
 * and the publication time, and hiding the divider under the final row. When
 * DateUtils.getJudgetoDay reports the time as today, only the hour and minute are shown through
 * date2HHmm; otherwise dateStringFormat renders it.
 */
package com.valdato.business.ui.bulletin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valdato.business.R;
import com.valdato.business.entity.BulletinBean;
import com.valdato.libcommon.utils.DateUtils;
import com.valdato.libcommon.utils.StringUtils;

import java.util.List;

public class BuiletinAdapter extends BaseAdapter {
    private List<BulletinBean> mList;
    private Context            mContext;

    public BuiletinAdapter(Context context, List<BulletinBean> mList) {
        this.mContext = context;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        // The constructor must receive a non-null list, because its size is read here directly.
        return mList.size();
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

        // A passed-in convertView is reused, and every field below is overwritten, so no text from
        // a previously bound notice remains.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_builetin_item, null);
        }

        if (mList != null && mList.size() > 0) {
            TextView title = (TextView) convertView.findViewById(R.id.bulletin_title);
            TextView time = (TextView) convertView.findViewById(R.id.secondary_text);
            TextView bulletinContent = (TextView) convertView.findViewById(R.id.bulletin_author);
            View view = (View) convertView.findViewById(R.id.bulletin_divider);


            // The else branch matters because a recycled view may have been the last row, with its
            // divider GONE.
            if (position == mList.size() - 1) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
            }

            title.setText(mList.get(position).getNoticeTitle());
            bulletinContent.setText(mList.get(position).getNoticeIntro());


            // With an empty time the time view is cleared.
            if (!StringUtils.isEmpty(mList.get(position).getPubTime())) {
                String pubTime = mList.get(position).getPubTime();
                // Both branches hand DateUtils the raw pubTime together with the pattern
                // "yyyy-MM-dd HH:mm", so the bean's time strings are expected in that shape.
                if (DateUtils.getJudgetoDay(pubTime)) {
                    time.setText(DateUtils.date2HHmm(DateUtils.string2Date(pubTime, "yyyy-MM-dd HH:mm")));
                } else {
                    time.setText(DateUtils.dateStringFormat(pubTime, "yyyy-MM-dd HH:mm"));
                }
            } else {
                time.setText("");
            }


        }

        return convertView;
    }
}
