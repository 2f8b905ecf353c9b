/*
 * Maps the module's layout resource ids and root-view tags to their binding classes for the data
 * binding runtime. The static block fills INTERNAL_LAYOUT_ID_LOOKUP with pairs from R.layout ids
 * to small local codes 1 to 24. getDataBinder looks a layout id up there, switches on the code,
 * checks the root view's tag against the expected "layout/<name>_0" string and constructs the
 * matching BindingImpl. getLayoutId goes the other way, from tag string to R.layout id through
 * InnerLayoutIdLookup. collectDependencies returns the mappers of two library modules alongside
 * this one, and convertBrIdToString reads InnerBrLookup.
 */
package com.quadano.yydd402;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quadano.yydd402.databinding.ActivityAboutMeBindingImpl;
import com.quadano.yydd402.databinding.ActivityAddPoiBindingImpl;
import com.quadano.yydd402.databinding.ActivityBaiduStreetviewBindingImpl;
import com.quadano.yydd402.databinding.ActivityFeedBackBindingImpl;
import com.quadano.yydd402.databinding.ActivityGisterBindingImpl;
import com.quadano.yydd402.databinding.ActivityGwDetailsBindingImpl;
import com.quadano.yydd402.databinding.ActivityLoginBindingImpl;
import com.quadano.yydd402.databinding.ActivityNewMainBindingImpl;
import com.quadano.yydd402.databinding.ActivityNmeaBindingImpl;
import com.quadano.yydd402.databinding.ActivityPrivacyBindingImpl;
import com.quadano.yydd402.databinding.ActivityRadarBindingImpl;
import com.quadano.yydd402.databinding.ActivitySeaAddLkBindingImpl;
import com.quadano.yydd402.databinding.ActivitySearchAllBindingImpl;
import com.quadano.yydd402.databinding.ActivityShareAppBindingImpl;
import com.quadano.yydd402.databinding.ActivitySouthgBindingImpl;
import com.quadano.yydd402.databinding.ActivitySplLaunchBindingImpl;
import com.quadano.yydd402.databinding.ActivitySpyBindingImpl;
import com.quadano.yydd402.databinding.ActivityWebBindingImpl;
import com.quadano.yydd402.databinding.ActivityWeixingInfoBindingImpl;
import com.quadano.yydd402.databinding.DialogSatelliteTypeFiltrateBindingImpl;
import com.quadano.yydd402.databinding.FragmentFind2BindingImpl;
import com.quadano.yydd402.databinding.FragmentFind3BindingImpl;
import com.quadano.yydd402.databinding.FragmentMeBindingImpl;
import com.quadano.yydd402.databinding.FragmentPositionBindingImpl;
import com.xxjr.vrqjdt.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All state is static and filled in class initializers, so instances hold nothing of their own and
 * any number of them behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local codes run from 1 to 24 with no gaps and none is 0, because SparseIntArray.get
   * returns 0 for a missing key and getDataBinder reads 0 as a layout this module does not own.
   */
  private static final int LAYOUT_ACTIVITYABOUTME = 1;

  private static final int LAYOUT_ACTIVITYADDPOI = 2;

  private static final int LAYOUT_ACTIVITYBAIDUSTREETVIEW = 3;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 4;

  private static final int LAYOUT_ACTIVITYGISTER = 5;

  private static final int LAYOUT_ACTIVITYGWDETAILS = 6;

  private static final int LAYOUT_ACTIVITYLOGIN = 7;

  private static final int LAYOUT_ACTIVITYNEWMAIN = 8;

  private static final int LAYOUT_ACTIVITYNMEA = 9;

  private static final int LAYOUT_ACTIVITYPRIVACY = 10;

  private static final int LAYOUT_ACTIVITYRADAR = 11;

  private static final int LAYOUT_ACTIVITYSEAADDLK = 12;

  private static final int LAYOUT_ACTIVITYSEARCHALL = 13;

  private static final int LAYOUT_ACTIVITYSHAREAPP = 14;

  private static final int LAYOUT_ACTIVITYSOUTHG = 15;

  private static final int LAYOUT_ACTIVITYSPLLAUNCH = 16;

  private static final int LAYOUT_ACTIVITYSPY = 17;

  private static final int LAYOUT_ACTIVITYWEB = 18;

  private static final int LAYOUT_ACTIVITYWEIXINGINFO = 19;

  private static final int LAYOUT_DIALOGSATELLITETYPEFILTRATE = 20;

  private static final int LAYOUT_FRAGMENTFIND2 = 21;

  private static final int LAYOUT_FRAGMENTFIND3 = 22;

  private static final int LAYOUT_FRAGMENTME = 23;

  private static final int LAYOUT_FRAGMENTPOSITION = 24;

  /**
   * Keys are R.layout ids and values are the local codes above; the initial capacity of 24 equals
   * the number of puts below, so the array never grows.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

  static {
    // Adding a layout means adding a pair here, a case in getDataBinder and a tag entry in
    // InnerLayoutIdLookup; without the case the id is found but the switch falls through and null
    // is returned.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_me, LAYOUT_ACTIVITYABOUTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_poi, LAYOUT_ACTIVITYADDPOI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_baidu_streetview, LAYOUT_ACTIVITYBAIDUSTREETVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed_back, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gister, LAYOUT_ACTIVITYGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gw_details, LAYOUT_ACTIVITYGWDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_main, LAYOUT_ACTIVITYNEWMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nmea, LAYOUT_ACTIVITYNMEA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy, LAYOUT_ACTIVITYPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_radar, LAYOUT_ACTIVITYRADAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sea_add_lk, LAYOUT_ACTIVITYSEAADDLK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_all, LAYOUT_ACTIVITYSEARCHALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_app, LAYOUT_ACTIVITYSHAREAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_southg, LAYOUT_ACTIVITYSOUTHG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_spl_launch, LAYOUT_ACTIVITYSPLLAUNCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_spy, LAYOUT_ACTIVITYSPY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_weixing_info, LAYOUT_ACTIVITYWEIXINGINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_satellite_type_filtrate, LAYOUT_DIALOGSATELLITETYPEFILTRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_find2, LAYOUT_FRAGMENTFIND2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_find3, LAYOUT_FRAGMENTFIND3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_position, LAYOUT_FRAGMENTPOSITION);
  }

  /**
   * Binds a single root view: null for layout ids missing from the lookup table, a new binding
   * when the tag matches, and an exception when an owned layout's root has no tag or the wrong
   * one.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id from another module's layout is not in the table and yields 0 here, so
    // localizedLayoutId > 0 is the test for ownership.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the tag of the view passed in is read; no child views are inspected before the
      // binding is constructed.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag on an owned layout throws instead of returning null, unlike an unknown
        // layout id, which falls through to the null at the end.
        throw new RuntimeException("view must have a tag");
      }
      // Each case calls equals on the string literal, so a tag of another type fails the match
      // instead of throwing ClassCastException. Example: R.layout.activity_login maps to 7; a tag
      // of "layout/activity_login_0" returns an ActivityLoginBindingImpl built with the given
      // component and view.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTME: {
          if ("layout/activity_about_me_0".equals(tag)) {
            return new ActivityAboutMeBindingImpl(component, view);
          }
          // Any other tag, such as "layout/activity_about_me_1", ends here, and the message names
          // the layout and the tag actually received.
          throw new IllegalArgumentException("The tag for activity_about_me is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDPOI: {
          if ("layout/activity_add_poi_0".equals(tag)) {
            return new ActivityAddPoiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_poi is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBAIDUSTREETVIEW: {
          if ("layout/activity_baidu_streetview_0".equals(tag)) {
            return new ActivityBaiduStreetviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_baidu_streetview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feed_back_0".equals(tag)) {
            return new ActivityFeedBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGISTER: {
          if ("layout/activity_gister_0".equals(tag)) {
            return new ActivityGisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gister is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGWDETAILS: {
          if ("layout/activity_gw_details_0".equals(tag)) {
            return new ActivityGwDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gw_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWMAIN: {
          if ("layout/activity_new_main_0".equals(tag)) {
            return new ActivityNewMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNMEA: {
          if ("layout/activity_nmea_0".equals(tag)) {
            return new ActivityNmeaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_nmea is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACY: {
          if ("layout/activity_privacy_0".equals(tag)) {
            return new ActivityPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRADAR: {
          if ("layout/activity_radar_0".equals(tag)) {
            return new ActivityRadarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_radar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEAADDLK: {
          if ("layout/activity_sea_add_lk_0".equals(tag)) {
            return new ActivitySeaAddLkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sea_add_lk is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHALL: {
          if ("layout/activity_search_all_0".equals(tag)) {
            return new ActivitySearchAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_all is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHAREAPP: {
          if ("layout/activity_share_app_0".equals(tag)) {
            return new ActivityShareAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSOUTHG: {
          if ("layout/activity_southg_0".equals(tag)) {
            return new ActivitySouthgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_southg is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLLAUNCH: {
          if ("layout/activity_spl_launch_0".equals(tag)) {
            return new ActivitySplLaunchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_spl_launch is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPY: {
          if ("layout/activity_spy_0".equals(tag)) {
            return new ActivitySpyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_spy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEIXINGINFO: {
          if ("layout/activity_weixing_info_0".equals(tag)) {
            return new ActivityWeixingInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_weixing_info is invalid. Received: " + tag);
        }
        // The dialog layout follows the same rule as the activities: exactly one accepted tag, and
        // that tag matches its entry in InnerLayoutIdLookup.
        case  LAYOUT_DIALOGSATELLITETYPEFILTRATE: {
          if ("layout/dialog_satellite_type_filtrate_0".equals(tag)) {
            return new DialogSatelliteTypeFiltrateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_satellite_type_filtrate is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFIND2: {
          if ("layout/fragment_find2_0".equals(tag)) {
            return new FragmentFind2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_find2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFIND3: {
          if ("layout/fragment_find3_0".equals(tag)) {
            return new FragmentFind3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_find3 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTME: {
          if ("layout/fragment_me_0".equals(tag)) {
            return new FragmentMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
        }
        // Last of the 24 cases; every local code from 1 to 24 has a case, so a code from the table
        // always hits one.
        case  LAYOUT_FRAGMENTPOSITION: {
          if ("layout/fragment_position_0".equals(tag)) {
            return new FragmentPositionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_position is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a layout id absent from the table, because each case above either returns
    // or throws.
    return null;
  }

  /**
   * Multi-root variant: no layout here is bound through it, so for an owned id it only checks that
   * a tag exists and then returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps the views[0] access
    // below in bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the remaining views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here with null, whether or not the layout id is owned.
    return null;
  }

  /**
   * Turns a root tag back into its R.layout id, with 0 for a null or unknown tag. Example:
   * "layout/fragment_me_0" gives R.layout.fragment_me, while "layout/fragment_me_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an absent key, so the conditional maps that to 0; unboxing the
    // null directly would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only id 0 is registered, mapping to "_all", so any other id returns null from the SparseArray.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds fresh instances of the two library mappers on every call; the list capacity of 2
   * matches the two adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Static class holding one entry, id 0 to "_all", which convertBrIdToString reads.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Inverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag string. Being a nested static class, its
   * initializer runs on first access, which here is the first getLayoutId call with a non-null
   * tag. Its 24 keys are the same strings the switch in getDataBinder compares against, so both
   * must change together.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

    static {
      // Each tag maps straight to the R.layout id rather than to a local code, because getLayoutId
      // returns a resource id to its caller.
      sKeys.put("layout/activity_about_me_0", R.layout.activity_about_me);
      sKeys.put("layout/activity_add_poi_0", R.layout.activity_add_poi);
      sKeys.put("layout/activity_baidu_streetview_0", R.layout.activity_baidu_streetview);
      sKeys.put("layout/activity_feed_back_0", R.layout.activity_feed_back);
      sKeys.put("layout/activity_gister_0", R.layout.activity_gister);
      sKeys.put("layout/activity_gw_details_0", R.layout.activity_gw_details);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_new_main_0", R.layout.activity_new_main);
      sKeys.put("layout/activity_nmea_0", R.layout.activity_nmea);
      sKeys.put("layout/activity_privacy_0", R.layout.activity_privacy);
      sKeys.put("layout/activity_radar_0", R.layout.activity_radar);
      sKeys.put("layout/activity_sea_add_lk_0", R.layout.activity_sea_add_lk);
      sKeys.put("layout/activity_search_all_0", R.layout.activity_search_all);
      sKeys.put("layout/activity_share_app_0", R.layout.activity_share_app);
      sKeys.put("layout/activity_southg_0", R.layout.activity_southg);
      sKeys.put("layout/activity_spl_launch_0", R.layout.activity_spl_launch);
      sKeys.put("layout/activity_spy_0", R.layout.activity_spy);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/activity_weixing_info_0", R.layout.activity_weixing_info);
      sKeys.put("layout/dialog_satellite_type_filtrate_0", R.layout.dialog_satellite_type_filtrate);
      sKeys.put("layout/fragment_find2_0", R.layout.fragment_find2);
      sKeys.put("layout/fragment_find3_0", R.layout.fragment_find3);
      sKeys.put("layout/fragment_me_0", R.layout.fragment_me);
      sKeys.put("layout/fragment_position_0", R.layout.fragment_position);
    }
  }
}
