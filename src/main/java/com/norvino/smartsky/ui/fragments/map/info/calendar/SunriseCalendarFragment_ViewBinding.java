/*
 * Binds SunriseCalendarFragment's title, app bar, calendar, shadow, today button and
 * sunrise/sunset list from the inflated layout. It sends clicks on the today and back buttons to
 * the fragment's handlers through debouncing listeners. unbind nulls those fields and detaches
 * both listeners, and throws IllegalStateException on a second call.
 */
package com.norvino.smartsky.ui.fragments.map.info.calendar;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.norvino.smartsky.R;

public final class SunriseCalendarFragment_ViewBinding implements Unbinder {
  private SunriseCalendarFragment target;

  private View view7f0a0394;

  private View view7f0a0080;

  public SunriseCalendarFragment_ViewBinding(final SunriseCalendarFragment target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBar'", AppBarLayout.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", MaterialCalendarView.class);
    target.shadow = Utils.findRequiredView(source, R.id.shadow, "field 'shadow'");
    View view;
    // todayButton is both a field and a click source, so one lookup serves both, and the view is
    // kept in view7f0a0394 for unbind.
    view = Utils.findRequiredView(source, R.id.todayButton, "field 'todayButton' and method 'onTodayButtonClicked$app_release'");
    target.todayButton = Utils.castView(view, R.id.todayButton, "field 'todayButton'", ImageButton.class);
    view7f0a0394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTodayButtonClicked$app_release();
      }
    });
    target.sunriseSunsetRecyclerView = Utils.findRequiredViewAsType(source, R.id.sunriseSunsetRecyclerView, "field 'sunriseSunsetRecyclerView'", RecyclerView.class);
    // The back button gets only a click handler; no fragment field refers to it.
    view = Utils.findRequiredView(source, R.id.backButton, "method 'onBackClicked$app_release'");
    view7f0a0080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked$app_release();
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets the field be nulled first, so any later unbind fails fast.
    SunriseCalendarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.appBar = null;
    target.calendarView = null;
    target.shadow = null;
    target.todayButton = null;
    target.sunriseSunsetRecyclerView = null;

    // Removing the listeners drops the views' references to the fragment captured in each
    // anonymous listener.
    view7f0a0394.setOnClickListener(null);
    view7f0a0394 = null;
    view7f0a0080.setOnClickListener(null);
    view7f0a0080 = null;
  }
}
