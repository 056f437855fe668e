/*
 * Binds one row per station of a simulated line and writes each station name vertically, one
 * character per line. On each row it marks the cars whose station number matches that row's sort
 * number, split into an in-station slot and a second slot, and shows an alarm icon. Cars come
 * either from the whole car list or, in socket mode, from the single car last pushed through
 * setSocketUpDate. The station images and the name color depend on the car slots already set, so
 * setCarToStation must run before that logic. A tap reports the row's sort number through
 * StationCallBackListener.
 */
package com.valdato.business.ui.simulation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valdato.business.R;
import com.valdato.business.entity.SimAlarmClockModel;
import com.valdato.business.entity.SimCarInfoModel;
import com.valdato.business.entity.SimStationModel;
import com.valdato.libcommon.utils.StringUtils;

import java.util.ArrayList;

public class SimulationAdapter extends RecyclerView.Adapter<SimulationAdapter.ViewHolder> {
    /**
     * Station rows in display order. Its size is the item count, and each entry's sort number is
     * what cars, alarms and taps are matched against.
     */
    private ArrayList<SimStationModel>    mStationLis;
    private ArrayList<SimCarInfoModel>    mCarInfoList;
    private ArrayList<SimAlarmClockModel> mAlarmList;
    private Context                       mContext;
    private StationCallBackListener       listener;

    /**
     * When true, setCarToStation places only carInfo and ignores the entries of mCarInfoList,
     * although that list must still be non-empty.
     */
    private Boolean isSocket = false;
    /**
     * The car most recently pushed through setSocketUpDate; it is read only in socket mode.
     */
    private SimCarInfoModel carInfo;

    /**
     * The lists are kept as given, so a caller's later changes to them show up only after a notify
     * call.
     */
    public SimulationAdapter(Context context, ArrayList<SimStationModel> mStationLis, ArrayList<SimCarInfoModel> mCarInfoList, ArrayList<SimAlarmClockModel> mAlarmList) {
        this.mContext = context;
        this.mStationLis = mStationLis;
        this.mCarInfoList = mCarInfoList;
        this.mAlarmList = mAlarmList;

    }

    /**
     * Gives the height for a long name's ScrollView: the line height of a 12sp TextView holding a
     * fixed 10-character sample in vertical form, times 10, which leaves room for ten stacked
     * characters before the name scrolls.
     */
    private int getScrollHeight() {
        TextView textView = new TextView(mContext);
        textView.setTextSize(12);
        textView.setText(getSimpleText("我阿卡佳砍价啊假按揭"));
        return textView.getLineHeight() * 10;
    }

    /**
     * Null or empty input gives "/". For "ABC" the loop appends "A\n" and "B\n", then the last
     * character "C" is appended after the loop with no trailing newline.
     */
    private String getSimpleText(String stationName) {
        if (StringUtils.isEmpty(stationName)) {
            return "/";
        }
        StringBuffer rString = new StringBuffer();
        int i = stationName.length();
        if (i == 1) {
            rString.append(stationName.subSequence(0, 1));
        } else {
            if (i > 40) {
                i = 40;
            }
            // one character per line, at most 40 characters
            for (int index = 0; index < i - 1; index++) {
                rString.append(stationName.subSequence(index, index + 1) + "\n");
            }

            rString.append(stationName.subSequence(i - 1, i));
        }
        return rString.toString();
    }

    /**
     * position here is the station's sort number, not the adapter index. Both car slots start
     * INVISIBLE, so a recycled row shows only the cars matched now. A car counts toward the first
     * slot when getInStation is true and toward the second otherwise. On the last row the second
     * slot stays hidden, but its count still rises. A count label appears only for two or more
     * cars in a slot, so three in-station cars at sort 4 show "3辆".
     */
    private void setCarToStation(ViewHolder holder, int position, boolean lastPosition) {
        holder.ll_firstcar.setVisibility(View.INVISIBLE);
        holder.ll_secondcar.setVisibility(View.INVISIBLE);
        int firstNum = 0;
        int secondaryNum = 0;
        if (getmCarInfoList() != null && getmCarInfoList().size() > 0) {
            if (isSocket){
                // In socket mode at most one car is placed, so both counts stay at 0 or 1 and no
                // count label is shown.
                if (carInfo.getStationNum() == position){
                    if (carInfo.getInStation()) {
                        holder.ll_firstcar.setVisibility(View.VISIBLE);
                        firstNum++;
                    } else {
                        if (!lastPosition)
                        {
                            holder.ll_secondcar.setVisibility(View.VISIBLE);
                        }else {
                            holder.ll_secondcar.setVisibility(View.INVISIBLE);
                        }
                        secondaryNum++;
                    }
                }
            }else {
                for (int index = 0; index < getmCarInfoList().size(); index++) {
                    if (position == getmCarInfoList().get(index).getStationNum()) {
                        if (getmCarInfoList().get(index).getInStation()) {
                            holder.ll_firstcar.setVisibility(View.VISIBLE);
                            firstNum++;
                        } else {
                            if (!lastPosition)
                            {
                                holder.ll_secondcar.setVisibility(View.VISIBLE);
                            }else {
                                holder.ll_secondcar.setVisibility(View.INVISIBLE);
                            }
                            secondaryNum++;
                        }
                    }
                }
            }

            if (firstNum < 2) {
                holder.tv_firstcarnum.setVisibility(View.INVISIBLE);
            } else {
                holder.tv_firstcarnum.setVisibility(View.VISIBLE);
                holder.tv_firstcarnum.setText(firstNum + "辆");
            }
            if ( secondaryNum < 2) {
                holder.tv_secondcarnum.setVisibility(View.INVISIBLE);
            } else {
                if (!lastPosition){
                    holder.tv_secondcarnum.setVisibility(View.VISIBLE);
                    holder.tv_secondcarnum.setText((secondaryNum) + "辆");
                }else {
                    holder.tv_secondcarnum.setVisibility(View.INVISIBLE);
                }
            }

        }
    }

    /**
     * Hides the alarm icon, then shows it if any alarm's getAlarmSiteNum() plus getNum() equals
     * this sort number; for example, site 3 with num 2 marks the row whose sort is 5.
     */
    private void setAlarmStation(ViewHolder holder, int position) {
        holder.iv_startionidea.setVisibility(View.GONE);
        if (getmAlarmList() != null && getmAlarmList().size() > 0) {
            for (int index = 0; index < getmAlarmList().size(); index++) {
                if ((getmAlarmList().get(index).getAlarmSiteNum() + getmAlarmList().get(index).getNum()) == position) {
                    holder.iv_startionidea.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    @Override
    public int getItemCount() {
        // The station list given to the constructor must be non-null, because its size is read
        // here directly.
        return mStationLis.size();
    }

    public StationCallBackListener getListener() {
        return listener;
    }

    public ArrayList<SimAlarmClockModel> getmAlarmList() {
        return mAlarmList;
    }

    public ArrayList<SimCarInfoModel> getmCarInfoList() {
        return mCarInfoList;
    }

    public void setListener(StationCallBackListener listener) {
        this.listener = listener;
    }

    /**
     * Sort numbers are taken as 1-based, so stationNum 5 refreshes item index 4. Only that row and
     * the previously pushed car's row rebind, and socket mode stays on until called with false.
     */
    public void setSocketUpDate(boolean s,SimCarInfoModel carInfoModel){
        SimCarInfoModel oldCarInfo = this.carInfo;
        this.isSocket = s;
        this.carInfo = carInfoModel;
        if (oldCarInfo != null) {
            // Rebinding the old row clears its car icon, because setCarToStation hides both slots
            // before it matches the new carInfo.
            notifyItemChanged(oldCarInfo.getStationNum()-1);
        }
        notifyItemChanged(carInfoModel.getStationNum()-1);
    }

    /**
     * Neither this setter nor setmCarInfoList notifies the RecyclerView, so the caller must
     * trigger a refresh before any row changes.
     */
    public void setmAlarmList(ArrayList<SimAlarmClockModel> alarmList) {
        this.mAlarmList = alarmList;
    }

    public void setmCarInfoList(ArrayList<SimCarInfoModel> carInfoList) {
        this.mCarInfoList = carInfoList;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A null or empty station list leaves the row unbound.
        if (mStationLis != null && mStationLis.size() > 0) {
            if (position == mStationLis.size() - 1) {
                // Only the last row drops ll_secondmidlle; the else branch restores it on recycled
                // rows.
                holder.ll_secondmidlle.setVisibility(View.GONE);
            } else {
                holder.ll_secondmidlle.setVisibility(View.VISIBLE);
            }
            String s = mStationLis.get(position).getSiteName();
            if (s != null) {
                // Full-width and ASCII parentheses both become the vertical presentation forms ︵
                // and ︶, which read correctly when the name is stacked one character per line.
                s = s.replace("（", "︵").replace("）", "︶").replace("(", "︵").replace(")", "︶");
            }
            holder.tv_station_num.setText(String.valueOf(mStationLis.get(position).getSort()));
            holder.tv_station_name.setText(getSimpleText(s));
            ViewGroup.LayoutParams layoutParams = holder.sv_item.getLayoutParams();
            if (!StringUtils.isEmpty(s)) {
                // Names of 10 or more characters get the fixed height from getScrollHeight so that
                // the ScrollView scrolls them; shorter or empty names wrap their content.
                if (s.length() >= 10) {
                    layoutParams.height = getScrollHeight();
                } else {
                    layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                }
            } else {
                layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            }
            holder.sv_item.setLayoutParams(layoutParams);
            boolean isLast;
            if (position == (mStationLis.size() - 1)) {
                isLast = true;
            } else {
                isLast = false;
            }
            // This call must come before the station-image block below, which reads the car-slot
            // visibility it sets. Passing getSort() here is what ties car station numbers to rows.
            setCarToStation(holder, mStationLis.get(position).getSort(), isLast);
            // All four station images are reset first, so a recycled row starts from a known
            // state.
            holder.iv_firststationimg.setVisibility(View.GONE);
            holder.iv_secondstationimg.setVisibility(View.GONE);
            holder.iv_thirdstationimg.setVisibility(View.GONE);
            holder.iv_fourstationimg.setVisibility(View.GONE);

            // Rows whose sort equals getMixSiteSort get the other text color, and their station
            // images give way to the car slots. A visible in-station car replaces
            // iv_firststationimg, with iv_fourstationimg kept INVISIBLE to hold its space. A
            // visible second car likewise swaps iv_secondstationimg for iv_thirdstationimg.
            if (mStationLis.get(position).getSort() == mStationLis.get(position).getMixSiteSort()
            ) {
                if (holder.ll_firstcar.getVisibility() == View.VISIBLE) {
                    holder.iv_firststationimg.setVisibility(View.GONE);
                    holder.iv_fourstationimg.setVisibility(View.INVISIBLE);
                } else {
                    holder.iv_firststationimg.setVisibility(View.VISIBLE);
                    holder.iv_fourstationimg.setVisibility(View.GONE);
                }

                if (holder.ll_secondcar.getVisibility() == View.VISIBLE) {
                    holder.iv_thirdstationimg.setVisibility(View.INVISIBLE);
                    holder.iv_secondstationimg.setVisibility(View.GONE);
                } else {
                    holder.iv_thirdstationimg.setVisibility(View.GONE);
                    holder.iv_secondstationimg.setVisibility(View.INVISIBLE);
                }

                holder.tv_station_name.setTextColor(0xfff74f3a);
            } else {
                holder.tv_station_name.setTextColor(0xff333333);
                holder.iv_firststationimg.setVisibility(View.GONE);
                holder.iv_fourstationimg.setVisibility(View.INVISIBLE);
                holder.iv_thirdstationimg.setVisibility(View.INVISIBLE);
                holder.iv_secondstationimg.setVisibility(View.GONE);
            }
            // Alarm matching also uses the sort number, not the adapter position.
            setAlarmStation(holder, mStationLis.get(position).getSort());
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_simulation, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * The class is non-static so that its click handler can read mStationLis and listener from the
     * adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout ll_topcar;
        public LinearLayout ll_firstcar;
        public ImageView    iv_firstcar;
        public TextView     tv_firstcarnum;

        public LinearLayout ll_secondcar;
        public ImageView    iv_secondcar;
        public TextView     tv_secondcarnum;
        public ImageView    iv_firststationimg;
        public TextView     tv_station_name;
        public ImageView    iv_startionidea;
        public LinearLayout ll_secondmidlle;
        public ImageView    iv_secondstationimg;
        public ImageView    iv_thirdstationimg;
        public ImageView    iv_fourstationimg;
        public TextView     tv_station_num;
        public ScrollView   sv_item;

        public ViewHolder(View itemView) {
            super(itemView);
            ll_topcar = (LinearLayout) itemView.findViewById(R.id.ll_topcar);
            ll_firstcar = (LinearLayout) itemView.findViewById(R.id.ll_firstcar);
            iv_firstcar = (ImageView) itemView.findViewById(R.id.iv_firstcar);
            tv_firstcarnum = (TextView) itemView.findViewById(R.id.tv_firstcarnum);
            ll_secondcar = (LinearLayout) itemView.findViewById(R.id.ll_secondcar);
            iv_secondcar = (ImageView) itemView.findViewById(R.id.iv_secondcar);
            tv_secondcarnum = (TextView) itemView.findViewById(R.id.tv_secondcarnum);
            iv_firststationimg = (ImageView) itemView.findViewById(R.id.iv_firststationimg);
            tv_station_name = (TextView) itemView.findViewById(R.id.tv_station_name);
            iv_startionidea = (ImageView) itemView.findViewById(R.id.iv_startionidea);
            ll_secondmidlle = (LinearLayout) itemView.findViewById(R.id.ll_secondmidlle);
            iv_secondstationimg = (ImageView) itemView.findViewById(R.id.iv_secondstationimg);
            iv_thirdstationimg = (ImageView) itemView.findViewById(R.id.iv_thirdstationimg);
            iv_fourstationimg = (ImageView) itemView.findViewById(R.id.iv_fourstationimg);
            tv_station_num = (TextView) itemView.findViewById(R.id.tv_station_num);
            sv_item = (ScrollView) itemView.findViewById(R.id.sv_item);
            LinearLayout ll_station = (LinearLayout) itemView.findViewById(R.id.ll_station);
            // getLayoutPosition is read at tap time, so the row as currently laid out is the one
            // reported, and the callback receives that row's sort number. setListener must be
            // called before the first tap, because listener is used without a null check.
            ll_station.setOnClickListener(view -> {
                int position = getLayoutPosition();
                if (mStationLis != null && mStationLis.size() > 0) {
                    listener.callBack(mStationLis.get(position).getSort());
                }
            });
        }
    }


}
