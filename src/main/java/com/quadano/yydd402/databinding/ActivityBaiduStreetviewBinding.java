/*
 * Gives code direct, non-null references to a PanoramaView and a TextView in its layout;
 * ActivityBaiduStreetviewBindingImpl finds both and passes them in.
 */
package com.quadano.yydd402.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.baidu.lbsapi.panoramaview.PanoramaView;

public abstract class ActivityBaiduStreetviewBinding extends ViewDataBinding {
  @NonNull
  public final PanoramaView panoramaView;

  @NonNull
  public final TextView tvAddress;

  /**
   * Parameters follow field-name order, not the order the views appear in the layout.
   */
  public ActivityBaiduStreetviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PanoramaView panoramaView, TextView tvAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.panoramaView = panoramaView;
    this.tvAddress = tvAddress;
  }
}
