/*
 * Hosts the main screen, made of four bottom tabs. The tab layout binds each tab to one fragment
 * and switches them inside the fl_change container, with tab 0 selected at start. On the first
 * start it records the launch time in shared preferences. The back key asks for confirmation
 * through DialogExit before finishing. An ad is shown in adContainer on every resume.
 */
package com.quadano.yydd402.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.quadano.yydd402.databinding.ActivityNewMainBinding;
import com.quadano.yydd402.dialog.DialogExit;
import com.quadano.yydd402.model.TabEntity;
import com.quadano.yydd402.net.util.SharePreferenceUtils;
import com.xxjr.vrqjdt.R;

import java.util.ArrayList;

public class MainActivity402 extends BaseActivity<ActivityNewMainBinding> {

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * initViewPager reads mTitles, mIconSelectIds and mIconUnselectIds by the same index, so all
     * three must keep equal length and matching order.
     */
    private String[] mTitles = {"探索", "发现", "VR全景", "设置"};
    private int[] mIconUnselectIds = {
            R.mipmap.tab_home_unselect, R.mipmap.tab_speech_unselect,
            R.mipmap.tab_contact_unselect, R.mipmap.tab_more_unselect};
    private int[] mIconSelectIds = {
            R.mipmap.tab_home_select, R.mipmap.tab_speech_select,
            R.mipmap.tab_contact_select, R.mipmap.tab_more_select};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    private void initViewPager() {
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        // Fragments are added in tab order, so the fragment at index i is shown for tab i. With
        // four titles there must be four fragments.
        mFragments.add(PositionFragment402.newInstance());
        mFragments.add(FindFragment3402.newInstance());
        mFragments.add(FindFragment2.newInstance());
        mFragments.add(MeFragment402.newInstance());
        viewBinding.tabLayout.setTabData(mTabEntities, this, R.id.fl_change, mFragments);

        viewBinding.tabLayout.setCurrentTab(0);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_new_main;
    }

    private boolean mFlag;

    private long time;

    @Override
    public void initView() {
        // The tabs are built first. The USE_TIME write below happens only while the stored value
        // is 0, so later launches keep the first timestamp.
        initViewPager();
        // remember the time of the first launch
        if ((Long) SharePreferenceUtils.get("USE_TIME", 0L) == 0)
            SharePreferenceUtils.put("USE_TIME", System.currentTimeMillis());
    }

    private void onExitConfirmed(String msg) {
        finish();
    }

    @Override
    public void onBackPressed() {
        DialogExit exit = DialogExit.newInstance();
        exit.setCallBack(msg -> onExitConfirmed(msg));
        exit.show(getSupportFragmentManager(), "DialogExit");

    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showAd(viewBinding.adContainer, this);
    }
    @Override
    public boolean isUseAdControl() {
        return true;
    }
}
