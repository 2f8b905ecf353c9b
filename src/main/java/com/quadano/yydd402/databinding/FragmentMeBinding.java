/*
 * Holds the views of the "me" screen that callers reach as fields: two clickable text rows, the
 * header image, the not-VIP bar and the status and name texts. The subclass passes fourteen views
 * in a fixed parameter order, and this constructor stores six of them.
 */
package com.quadano.yydd402.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMeBinding extends ViewDataBinding {
  @NonNull
  public final TextView clickHttp;

  @NonNull
  public final TextView clickShared;

  @NonNull
  public final ImageView headerView;

  @NonNull
  public final RelativeLayout linLoginNotVip;

  @NonNull
  public final TextView tvVipStatus;

  @NonNull
  public final TextView tvUserName;

  public FragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aboutCardView, LinearLayout adLinearLayout, TextView cardFeekClick,
      TextView clickHttp, TextView clickLogOut, TextView clickOutLogin, TextView clickPrivacy,
      TextView clickShared, ImageView headerView, RelativeLayout linLoginNotVip,
      ImageView tvAlgs2123, TextView tvLo, TextView tvVipStatus, TextView tvUserName) {
    // The subclass passes 0 as _localFieldCount because no observable fields are watched. Super
    // must run before the final fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.clickHttp = clickHttp;
    this.clickShared = clickShared;
    this.headerView = headerView;
    this.linLoginNotVip = linLoginNotVip;
    this.tvVipStatus = tvVipStatus;
    this.tvUserName = tvUserName;
  }
}
