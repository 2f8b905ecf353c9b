/*
 * Builds the profile tab, whose look depends on two things: whether CacheUtils holds a non-empty
 * user name, and whether the MAP_VR feature is usable. updateUserView derives every login- and
 * VIP-dependent label and visibility from that cache. It runs again on resume and after login,
 * payment and account-deletion events arrive on the main thread. Taps while logged out lead to
 * LoginSingActivity402. Taps while logged in open the VIP dialog, a local sign-out confirmation,
 * or a two-step account deletion that sends LoginNet.logoutAccount and waits for a
 * DeleteUserEvent. Other rows open the agreement, privacy, feedback, about and share screens.
 */
package com.quadano.yydd402.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.common.lib.dialog.VipDialog;
import com.common.lib.util.ToastUtil;
import com.mylhyl.circledialog.CircleDialog;
import com.quadano.yydd402.databinding.FragmentMeBinding;
import com.quadano.yydd402.dialog.DialogLogHintNew402;
import com.quadano.yydd402.dialog.DialogLogout402;
import com.quadano.yydd402.dialog.DialogLogoutOk;
import com.quadano.yydd402.net.CacheUtils;
import com.quadano.yydd402.net.InterfaceManager.LoginNet;
import com.quadano.yydd402.net.constants.FeatureEnum;
import com.quadano.yydd402.net.event.AutoLoginEvent;
import com.quadano.yydd402.net.event.DeleteUserEvent;
import com.quadano.yydd402.net.event.PayEvent;
import com.quadano.yydd402.net.event.PayResultEvent;
import com.xxjr.vrqjdt.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeFragment402 extends BaseFragment<FragmentMeBinding> implements View.OnClickListener {

    /**
     * initViews looks these views up from rootView rather than through viewBinding. updateUserView
     * reads outLoginView and logoutView, so they must be assigned before it runs.
     */
    public TextView loginHeaderStatue;

    public TextView logoutView;

    public TextView outLoginView;

    public TextView privacyView;

    public TextView feedbackCardView;

    public TextView aboutCardView;

    public static MeFragment402 newInstance() {
        return new MeFragment402();
    }

    @Override
    public int createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_me;
    }

    @Override
    public void initViews() {
        logoutView = rootView.findViewById(R.id.clickLogOut);
        loginHeaderStatue = rootView.findViewById(R.id.tvLoginHeaderStatue);
        logoutView.setOnClickListener(this);

        outLoginView = rootView.findViewById(R.id.clickOutLogin);
        outLoginView.setOnClickListener(this);


        aboutCardView = rootView.findViewById(R.id.aboutCardView);
        aboutCardView.setOnClickListener(this);

        feedbackCardView = rootView.findViewById(R.id.cardFeekClick);
        feedbackCardView.setOnClickListener(this);


        privacyView = rootView.findViewById(R.id.clickPrivacy);
        privacyView.setOnClickListener(this);


        viewBinding.clickHttp.setOnClickListener(this);

        viewBinding.clickShared.setOnClickListener(this);


        loginHeaderStatue.setOnClickListener(this);
        viewBinding.linLoginNotVip.setOnClickListener(this);


        // This call comes last so that every field above is already set; calling it earlier would
        // reach null views.
        updateUserView();

        // These three listeners do the same thing: they open the login screen only while no user
        // name is cached, and do nothing once a user is logged in.
        viewBinding.tvVipStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName()))
                    startActivity(new Intent(requireActivity(), LoginSingActivity402.class));
            }
        });
        viewBinding.headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName()))
                    startActivity(new Intent(requireActivity(), LoginSingActivity402.class));
            }
        });
        viewBinding.tvUserName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName()))
                    startActivity(new Intent(requireActivity(), LoginSingActivity402.class));
            }
        });


    }

    /**
     * The progress indicator stays up until logoutEvent receives the DeleteUserEvent and hides it.
     */
    private void logoutAccount(String msg,String pass) {
        showDefaultProgress();
        LoginNet.logoutAccount(msg);
    }

    /**
     * This is the second step of account deletion. An empty input from DialogLogout402 stops with
     * a hint. Otherwise DialogLogoutOk asks again, and its callback starts logoutAccount with the
     * first input.
     */
    private void showLogoutConfirm(String msg) {
        if(TextUtils.isEmpty(msg)){
            ToastUtil.showHint(requireActivity(),"请输入内容");
        }else {
            DialogLogoutOk exit = DialogLogoutOk.newInstance();
            exit.setCallBack(pass -> logoutAccount(msg,pass));
            exit.show(getChildFragmentManager(), "DialogLogoutOk");
        }
    }

    /**
     * Signs out locally only. It runs CacheUtils.exitLogin and then redraws the tab; no network
     * request is sent from here.
     */
    private boolean logoutFromMenu(View view) {
        CacheUtils.exitLogin();
        updateUserView();
        return true;
    }

    private void openLogin(String msg){
        startActivity(new Intent(requireActivity(), LoginSingActivity402.class));
    }
    @Override
    public boolean isUseEventBus() {
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clickHttp:
                HttpPrivacy2Activity.startIntent(requireActivity(), HttpPrivacy2Activity.USER_AGREEMENT);
                break;
            // Starts account deletion, which is separate from clickOutLogin, the local sign-out.
            case R.id.clickLogOut:
                DialogLogout402 logout = DialogLogout402.newInstance();
                logout.setCallBack(msg -> showLogoutConfirm(msg));
                logout.show(getChildFragmentManager(), "DialogLogin");
                break;
            case R.id.clickPrivacy:
                HttpPrivacy2Activity.startIntent(requireActivity(), HttpPrivacy2Activity.PROTOCOL);
                break;
            case R.id.clickOutLogin:
                // This dialog can be cancelled and its negative button has no listener, so only
                // the positive button signs out.
                new CircleDialog.Builder()
                        .setTitle("提示")
                        .configDialog(params -> params.cancelable = true)
                        .setWidth(0.6f)
                        .setText("是否退出登录状态")
                        .setNegative("暂不", null)
                        .setPositive("退出", view -> logoutFromMenu(view))
                        .show(getChildFragmentManager());
                break;


            case R.id.linLoginNotVip:
                // A logged-in user gets the VIP dialog. A logged-out user first gets
                // DialogLogHintNew402, whose callback opens the login screen.
                if (!TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                    new VipDialog(requireActivity()) {
                    }.show();
                } else {
                    DialogLogHintNew402 dlhn = DialogLogHintNew402.newInstance();
                    dlhn.setCallBack(msg -> openLogin(msg));
                    dlhn.show(getChildFragmentManager(),"DialogLogHintNew");
                }
                break;

            case R.id.cardFeekClick:
                startActivity(new Intent(requireActivity(), FeedYJActivity402.class));
                break;
            case R.id.aboutCardView:
                startActivity(new Intent(requireActivity(), AbActivity402.class));
                break;
            case R.id.clickShared:
                startActivity(new Intent(requireActivity(), ShareAppActivity402.class));
                break;
        }
    }

    /**
     * The login state is a non-empty cached user name, read fresh on each call. When logged out,
     * the two sign-out rows become INVISIBLE and keep their space, while the VIP label becomes
     * GONE.
     */
    public final void updateUserView() {


        boolean isVip = CacheUtils.canUse(FeatureEnum.MAP_VR);

        if (!TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
            outLoginView.setVisibility(View.VISIBLE);

            viewBinding.tvUserName.setText("用户名: " + CacheUtils.getUserPassword().getUserName());
            viewBinding.tvVipStatus.setText(isVip ? "VIP用户" : "普通用户");
            viewBinding.tvVipStatus.setTextColor(Color.parseColor(isVip ? "#344fe9" : "#7B818E"));

            viewBinding.tvVipStatus.setVisibility(View.VISIBLE);


            logoutView.setVisibility(View.VISIBLE);
            // The not-VIP banner shows only when payment is needed and the user is not VIP.
            // isNeedPay true with isVip false gives VISIBLE, isVip true gives GONE, and isNeedPay
            // false gives GONE whatever isVip is.
            if (CacheUtils.isNeedPay())
                viewBinding.linLoginNotVip.setVisibility(isVip ? View.GONE : View.VISIBLE);
            else
                viewBinding.linLoginNotVip.setVisibility(View.GONE);
        } else {
            viewBinding.tvVipStatus.setVisibility(View.GONE);
            // When logged out, isVip is ignored and the banner follows isNeedPay alone, so a tap
            // on it leads to the login hint.
            if (CacheUtils.isNeedPay())
                viewBinding.linLoginNotVip.setVisibility(View.VISIBLE);
            else
                viewBinding.linLoginNotVip.setVisibility(View.GONE);

            outLoginView.setVisibility(View.INVISIBLE);
            logoutView.setVisibility(View.INVISIBLE);
            viewBinding.tvUserName.setText("登录/注册");
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on resume picks up changes made while another screen was in front, such as a
        // login in LoginSingActivity402.
        updateUserView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payEvent(PayEvent event) {
        // The try block also catches the NullPointerException a null event would cause;
        // payResultEvent instead guards with an explicit null check.
        try {
            if (event.isSucceed()) {
                updateUserView();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logoutEvent(DeleteUserEvent event) {
        // The progress from logoutAccount is hidden before the event is checked, so it also goes
        // away on failure or on a null event. Only success redraws the view.
        hideProgress();
        if (event != null) {
            if (!event.isSuccess()) {
                Toast.makeText(context, event.getMsg() + "", Toast.LENGTH_SHORT).show();

            } else {
                Toast.makeText(context, "注销成功", Toast.LENGTH_SHORT).show();

                updateUserView();

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(AutoLoginEvent event) {
        // The same AutoLoginEvent also closes LoginSingActivity402 on success, so the profile is
        // already updated when this tab shows again.
        if (event != null) {
            if (event.isSuccess()) {
                updateUserView();
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payResultEvent(PayResultEvent event) {
        try {
            if (event != null) {
                if (event.isSuccess()) {
                    updateUserView();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isUseAdControl() {
        // Unlike the two activities, this fragment shows no ad.
        return false;
    }
}
