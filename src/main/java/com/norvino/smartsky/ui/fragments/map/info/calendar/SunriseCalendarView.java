/*
 * Declares the calls a sunrise-calendar screen accepts beyond BaseView: a date, sunrise and sunset
 * list items, and a title.
 */
package com.norvino.smartsky.ui.fragments.map.info.calendar;

import com.norvino.smartsky.base.BaseView;
import com.norvino.smartsky.models.listitems.BaseListItem;

import java.util.Calendar;
import java.util.List;

interface SunriseCalendarView extends BaseView {
    void setDate(Calendar calendar);

    void setSunriseSunsetData(List<BaseListItem> data);

    void setTitle(String name);
}
