/*
 * Connects a DeviceManagerDialog to its device list and device count views under a given root
 * view, and releases them again. The constructor looks up both views by id and expected type and
 * fails if either is missing or has another type. unbind nulls both fields and may be called only
 * once.
 */
package com.norvino.smartsky.ui.activity.splash;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvino.smartsky.R;

public final class DeviceManagerDialog_ViewBinding implements Unbinder {
  private DeviceManagerDialog target;

  public DeviceManagerDialog_ViewBinding(DeviceManagerDialog target, View source) {
    this.target = target;

    target.deviceList = Utils.findRequiredViewAsType(source, R.id.deviceList, "field 'deviceList'", RecyclerView.class);
    target.deviceCount = Utils.findRequiredViewAsType(source, R.id.deviceCount, "field 'deviceCount'", TextView.class);
  }

  @Override
  public void unbind() {
    DeviceManagerDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceList = null;
    target.deviceCount = null;
  }
}
