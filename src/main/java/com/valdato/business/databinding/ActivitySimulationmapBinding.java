/*
 * Gives the line map screen typed access to twenty-five views of R.layout.activity_simulationmap.
 * inflate builds the tree and always routes it through bind. bind looks up each view by id beneath
 * the root, in the order the fields are declared, and stops at the first one it cannot find. Only
 * when every lookup succeeds does it call the private constructor, which stores the views and
 * reads or changes nothing in them. Callers therefore get either a binding with every field
 * non-null, or a NullPointerException naming the missing id.
 */
package com.valdato.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdato.business.R;

/**
 * Binding for activity_simulationmap: the title bar (back, line name, feedback, share), the line's
 * ends and hours with the timetable button, the two buses nearest the chosen stop (the second in
 * llSecond), the station strip, and the bottom bar (reminder, favourite, refresh, reverse, digital
 * map).
 */
public final class ActivitySimulationmapBinding implements ViewBinding {
  /**
   * Reached only through getRoot, which returns it typed as a LinearLayout rather than a plain
   * View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView ivFeedback;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView endStation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView operatingTime;

  @NonNull
  public final TextView tvDepa;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView tvDistance;

  /**
   * A LinearLayout container. tvTomor, tvState and tomorDistance are looked up from the root like
   * every other view, so their binding does not depend on whether they sit inside it.
   */
  @NonNull
  public final LinearLayout llSecond;

  @NonNull
  public final TextView tvTomor;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tomorDistance;

  /**
   * The station strip. This binding only holds it and sets no layout manager or adapter on it.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final LinearLayout alarmClock;

  @NonNull
  public final ImageView ivNotice;

  @NonNull
  public final LinearLayout setCollect;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final LinearLayout refresh;

  @NonNull
  public final LinearLayout reversing;

  @NonNull
  public final LinearLayout digitalMap;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivitySimulationmapBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout
      titleBar, @NonNull ImageView ivBack, @NonNull TextView title, @NonNull ImageView ivFeedback,
      @NonNull ImageView ivShare, @NonNull TextView endStation, @NonNull TextView tvName, @NonNull
      TextView operatingTime, @NonNull TextView tvDepa, @NonNull TextView tvToday, @NonNull TextView
      state, @NonNull TextView tvDistance, @NonNull LinearLayout llSecond, @NonNull TextView
      tvTomor, @NonNull TextView tvState, @NonNull TextView tomorDistance, @NonNull RecyclerView
      rvList, @NonNull LinearLayout alarmClock, @NonNull ImageView ivNotice, @NonNull LinearLayout
      setCollect, @NonNull ImageView ivCollect, @NonNull TextView tvCollect, @NonNull LinearLayout
      refresh, @NonNull LinearLayout reversing, @NonNull LinearLayout digitalMap) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.ivBack = ivBack;
    this.title = title;
    this.ivFeedback = ivFeedback;
    this.ivShare = ivShare;
    this.endStation = endStation;
    this.tvName = tvName;
    this.operatingTime = operatingTime;
    this.tvDepa = tvDepa;
    this.tvToday = tvToday;
    this.state = state;
    this.tvDistance = tvDistance;
    this.llSecond = llSecond;
    this.tvTomor = tvTomor;
    this.tvState = tvState;
    this.tomorDistance = tomorDistance;
    this.rvList = rvList;
    this.alarmClock = alarmClock;
    this.ivNotice = ivNotice;
    this.setCollect = setCollect;
    this.ivCollect = ivCollect;
    this.tvCollect = tvCollect;
    this.refresh = refresh;
    this.reversing = reversing;
    this.digitalMap = digitalMap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimulationmapBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root takes no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimulationmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. When attachToParent is true, the root is added to parent
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_simulationmap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimulationmapBinding bind(@NonNull View rootView) {
    // The first view that is missing is the one reported.
    int id;
    // Each step assigns id before searching, and a null result breaks out of the label, skipping
    // the constructor call, so id is the one just searched. For example, if both iv_share and
    // rv_list are absent, the search stops at iv_share and rv_list is never searched.
    missingId: {
      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // title, state and tv_state are separate ids. A lookup returns the first view with its id
      // beneath the root, so a repeated id binds whichever view the search meets first.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.iv_feedback;
      ImageView ivFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedback == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.end_station;
      TextView endStation = ViewBindings.findChildViewById(rootView, id);
      if (endStation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.operating_time;
      TextView operatingTime = ViewBindings.findChildViewById(rootView, id);
      if (operatingTime == null) {
        break missingId;
      }

      id = R.id.tv_depa;
      TextView tvDepa = ViewBindings.findChildViewById(rootView, id);
      if (tvDepa == null) {
        break missingId;
      }

      id = R.id.tv_today;
      TextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      // ll_second is checked before the three views bound after it. A layout missing the container
      // therefore reports ll_second, even if those three are also missing.
      id = R.id.ll_second;
      LinearLayout llSecond = ViewBindings.findChildViewById(rootView, id);
      if (llSecond == null) {
        break missingId;
      }

      id = R.id.tv_tomor;
      TextView tvTomor = ViewBindings.findChildViewById(rootView, id);
      if (tvTomor == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tomor_distance;
      TextView tomorDistance = ViewBindings.findChildViewById(rootView, id);
      if (tomorDistance == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.alarm_clock;
      LinearLayout alarmClock = ViewBindings.findChildViewById(rootView, id);
      if (alarmClock == null) {
        break missingId;
      }

      id = R.id.iv_notice;
      ImageView ivNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivNotice == null) {
        break missingId;
      }

      // set_collect, iv_collect and tv_collect are three separate required lookups. The
      // LinearLayout, the ImageView and the TextView each need their own id in the layout.
      id = R.id.set_collect;
      LinearLayout setCollect = ViewBindings.findChildViewById(rootView, id);
      if (setCollect == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.refresh;
      LinearLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.reversing;
      LinearLayout reversing = ViewBindings.findChildViewById(rootView, id);
      if (reversing == null) {
        break missingId;
      }

      // digital_map is the last check. Reaching the return below means all twenty-five views were
      // found.
      id = R.id.digital_map;
      LinearLayout digitalMap = ViewBindings.findChildViewById(rootView, id);
      if (digitalMap == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every lookup. A layout with another root
      // type therefore fails with a ClassCastException rather than the missing-view error.
      return new ActivitySimulationmapBinding((LinearLayout) rootView, titleBar, ivBack, title,
          ivFeedback, ivShare, endStation, tvName, operatingTime, tvDepa, tvToday, state,
          tvDistance, llSecond, tvTomor, tvState, tomorDistance, rvList, alarmClock, ivNotice,
          setCollect, ivCollect, tvCollect, refresh, reversing, digitalMap);
    }
    // getResourceName gives the full package:type/entry name of the failed id, which becomes the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
