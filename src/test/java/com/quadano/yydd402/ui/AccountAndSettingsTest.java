/*
 * Drives the real activities and the settings fragment through clicks and typed text, checking
 * toasts, visibility and cached login data against replies from the local server started before
 * the class. The default EventBus and that server outlive each test, so setUp unregisters old
 * subscribers and finish drains pending requests. This stops one test's replies from reaching the
 * next. Account names carry System.nanoTime, so reruns against the same server never reuse a name.
 * Helpers at the end fill the forms, click by id, and check the settings header in both states.
 */
package com.quadano.yydd402.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.common.lib.dialog.VipDialog;
import com.quadano.yydd402.net.CacheUtils;
import com.quadano.yydd402.net.InterfaceManager.LoginNet;
import com.quadano.yydd402.net.constants.FeatureEnum;
import com.quadano.yydd402.net.event.PayEvent;
import com.quadano.yydd402.net.event.PayResultEvent;
import com.xxjr.vrqjdt.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static com.quadano.yydd402.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Register, login, the settings tab and the screens it opens, with the server stand-in answering. */
@RunWith(RobolectricTestRunner.class)
public class AccountAndSettingsTest {
    /**
     * Every account here uses this password, so account() and later logins agree.
     */
    private static final String PW = "pw1";
    /**
     * Kept so a test can pause and resume the same main activity.
     */
    private ActivityController<MainActivity402> controller;
    private MainActivity402 main;

    @BeforeClass
    public static void server() throws Exception {
        // Once per class, before any account request is sent.
        startServer();
    }

    @Before
    public void setUp() throws Exception {
        // The default EventBus is static, so fragments from an earlier test would otherwise still
        // receive PayEvent posts.
        clearEventBus();
    }

    @After
    public void finish() throws Exception {
        // Lets replies still in flight land now, while this test's looper is alive.
        finishRequests();
    }

    @Test
    public void registerFromLoginLogsInWithTheNewAccount() throws Exception {
        MeFragment402 me = settings();
        // Tapping the name while logged out opens the login screen.
        click(main, R.id.tvName);
        LoginSingActivity402 login = open(main, LoginSingActivity402.class);
        click(login, R.id.regGs);
        RegisterSingeActivity402 reg = open(login, RegisterSingeActivity402.class);
        String name = "r" + System.nanoTime();
        register(reg, name, PW, "nick", true);
        // Registering finishes the register screen and then the login screen, and the settings
        // header shows the new name with no manual login.
        assertTrue(waitFor(reg::isFinishing));
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertTrue(waitFor(login::isFinishing));
        assertSettings(me, name);
    }

    @Test
    public void loginFromSettingsShowsOrdinaryUser() throws Exception {
        String name = account();
        // Logs out locally only, so the account still exists for the login screen.
        CacheUtils.exitLogin();
        MeFragment402 me = settings();
        click(main, R.id.tvName);
        LoginSingActivity402 login = open(main, LoginSingActivity402.class);
        login(login, name, PW, true);
        assertTrue(waitFor(login::isFinishing));
        assertSettings(me, name);
    }

    @Test
    public void settingsRefreshOnLoginPaymentAndResume() throws Exception {
        MeFragment402 me = settings();
        assertSettings(me, null);
        String name = account();
        assertSettings(me, name);
        CacheUtils.exitLogin();
        // PayEvent(false) does not refresh the header, so the old name stays even though the login
        // was cleared.
        EventBus.getDefault().post(new PayEvent(false));
        assertEquals("用户名: " + name, me.viewBinding.tvUserName.getText().toString());
        // Three refresh triggers: PayEvent(true), PayResultEvent(true), and null, which stands for
        // a pause and resume. Each one must redraw the header as logged out and then pick up a
        // fresh login.
        for (Object refresh : new Object[]{new PayEvent(true), new PayResultEvent(true), null}) {
            CacheUtils.exitLogin();
            if (refresh == null) {
                controller.pause().resume();
            } else {
                EventBus.getDefault().post(refresh);
            }
            assertSettings(me, null);
            // Logs in without the login screen; assertSettings waits for the header to change.
            LoginNet.login(name, PW);
            assertSettings(me, name);
        }
    }

    @Test
    public void logoutConfirmReturnsToLoggedOut() throws Exception {
        String name = account();
        MeFragment402 me = settings();
        assertSettings(me, name);
        click(me, R.id.clickOutLogin);
        // The logout confirmation is the first child fragment of the settings fragment.
        View dialog = me.getChildFragmentManager().getFragments().get(0).getView();
        assertNotNull(find(dialog, "是否退出登录状态"));
        find(dialog, "退出").performClick();
        assertSettings(me, null);
        // The cached user name is emptied as well as the header.
        assertEquals("", CacheUtils.getUserPassword().getUserName());
    }

    @Test
    public void deregisterDeletesTheAccount() throws Exception {
        String name = account();
        MeFragment402 me = settings();
        click(me, R.id.clickLogOut);
        // Confirming with an empty box gives a toast and no second dialog.
        click(me.getChildFragmentManager().findFragmentByTag("DialogLogin"), R.id.clickOk);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertNull(me.getChildFragmentManager().findFragmentByTag("DialogLogoutOk"));
        click(me, R.id.clickLogOut);
        Fragment ask = me.getChildFragmentManager().findFragmentByTag("DialogLogin");
        ((EditText) ask.getView().findViewById(R.id.et_user)).setText("不用了");
        click(ask, R.id.clickOk);
        // The second confirmation, in DialogLogoutOk, sends the request.
        click(me.getChildFragmentManager().findFragmentByTag("DialogLogoutOk"), R.id.clickOk);
        assertTrue(waitFor(() -> "注销成功".equals(ShadowToast.getTextOfLatestToast())));
        assertSettings(me, null);
        // A fresh login screen shows that the account is gone: the same name and password are now
        // refused, and the screen stays open.
        LoginSingActivity402 login = Robolectric.buildActivity(LoginSingActivity402.class).setup().get();
        login(login, name, PW, true);
        assertTrue(waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(login.isFinishing());
    }

    @Test
    public void membershipRowOffersLoginThenPurchase() throws Exception {
        MeFragment402 me = settings();
        click(me, R.id.linLoginNotVip);
        // Logged out, the membership row first asks to log in, and its OK opens the login screen.
        click(me.getChildFragmentManager().findFragmentByTag("DialogLogHintNew"), R.id.clickOk);
        open(main, LoginSingActivity402.class);
        assertSettings(me, account());
        // Once logged in, the same row opens VipDialog instead.
        click(me, R.id.linLoginNotVip);
        Dialog vip = ShadowDialog.getLatestDialog();
        assertTrue(vip instanceof VipDialog && vip.isShowing());
        find(vip.getWindow().getDecorView(), "立即开通").performClick();
        // Tapping 立即开通 does not unlock MAP_VR within the test.
        assertFalse(CacheUtils.canUse(FeatureEnum.MAP_VR));
    }

    @Test
    public void agreementAndPrivacyFromSettingsLoginAndRegister() throws Exception {
        MeFragment402 me = settings();
        String agreement = "file:///android_asset/user_agreement.html";
        // page opens the screen and returns the URL its WebView loaded.
        assertEquals(agreement, page(main, me, R.id.clickHttp));
        String privacy = page(main, me, R.id.clickPrivacy);
        // Only the start and the query end are checked; the query carries the app name, a company
        // name and the QQ number.
        assertTrue(privacy, privacy.startsWith("http") && privacy.endsWith("?n=VR全景地图&gs=示例科技有限公司&qq=10000"));
        click(main, R.id.tvName);
        LoginSingActivity402 login = open(main, LoginSingActivity402.class);
        // The login and register screens must open the same two pages as settings.
        assertEquals(agreement, page(login, login, R.id.tvAgr));
        assertEquals(privacy, page(login, login, R.id.tvPri));
        click(login, R.id.regGs);
        RegisterSingeActivity402 reg = open(login, RegisterSingeActivity402.class);
        assertEquals(agreement, page(reg, reg, R.id.tvAgr));
        assertEquals(privacy, page(reg, reg, R.id.tvPri));
    }

    @Test
    public void feedbackCountsRefusesBlankAndCloses() throws Exception {
        click(settings(), R.id.cardFeekClick);
        FeedYJActivity402 feed = open(main, FeedYJActivity402.class);
        EditText box = feed.findViewById(R.id.etContent);
        TextView count = feed.findViewById(R.id.tvCount);
        // Input is capped: 250 characters leave 220, and the counter reads 220/220.
        box.setText("a".repeat(250));
        assertEquals(220, box.length());
        assertEquals("220/220", count.getText().toString());
        // A box holding only spaces counts as blank and is refused.
        box.setText("  ");
        click(feed, R.id.commIt);
        assertEquals("请输入要反馈的内容", ShadowToast.getTextOfLatestToast());
        box.setText("好用");
        assertEquals("2/220", count.getText().toString());
        click(feed, R.id.commIt);
        // A valid submit does not close the screen at once; after 600 ms of looper time, the
        // success toast shows and the screen finishes.
        assertFalse(feed.isFinishing());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(feed.isFinishing());
    }

    @Test
    public void aboutShowsManifestValues() throws Exception {
        click(settings(), R.id.aboutCardView);
        AbActivity402 about = open(main, AbActivity402.class);
        // Waits for the icon first, since it is set only after some delay.
        assertTrue(waitFor(() -> ((ImageView) about.findViewById(R.id.ivIcon)).getDrawable() != null));
        assertNotNull(find(about.getWindow().getDecorView(), "VR全景地图"));
        assertNotNull(find(about.getWindow().getDecorView(), "V3.0.0"));
        assertNotNull(find(about.getWindow().getDecorView(), "客服QQ：10000"));
    }

    @Test
    public void shareSendsAppNameThroughChooser() throws Exception {
        click(settings(), R.id.clickShared);
        ShareAppActivity402 share = open(main, ShareAppActivity402.class);
        click(share, R.id.btnShare);
        // Sharing goes through a chooser, and the SEND intent is carried in its EXTRA_INTENT.
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("VR全景地图"));
    }

    @Test
    public void registerAndLoginRefuseEachMissingFieldLocally() throws Exception {
        RegisterSingeActivity402 reg = Robolectric.buildActivity(RegisterSingeActivity402.class).setup().get();
        // Rows are account, password, nickname and expected toast. Rows with a toast tick the
        // agreement, so only the missing field fails. The last row fills everything but leaves the
        // agreement unticked.
        String[][] cases = {{"", "p", "n", "请输入账号"}, {"a", " ", "n", "请输入密码"}, {"a", "p", "", "请输入昵称"}, {"a", "p", "n", null}};
        for (String[] c : cases) {
            register(reg, c[0], c[1], c[2], c[3] != null);
            assertEquals(c[3] == null ? "请阅读并同意用户协议" : c[3], ShadowToast.getTextOfLatestToast());
        }
        LoginSingActivity402 login = Robolectric.buildActivity(LoginSingActivity402.class).setup().get();
        // The same for login: a blank name, an empty password, then a missing tick.
        cases = new String[][]{{" ", "p", "用户名不能为空"}, {"a", "", "密码不能为空"}, {"a", "p", null}};
        for (String[] c : cases) {
            login(login, c[0], c[1], c[2] != null);
            assertEquals(c[2] == null ? "请阅读并同意用户协议" : c[2], ShadowToast.getTextOfLatestToast());
        }
        // No dialog appeared in any of these cases.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void serverRefusalsShownOnScreen() throws Exception {
        String name = account();
        CacheUtils.exitLogin();
        RegisterSingeActivity402 reg = Robolectric.buildActivity(RegisterSingeActivity402.class).setup().get();
        // Registering an existing name is refused by the server, and the screen stays open.
        register(reg, name, "other", "nick", true);
        assertTrue(waitFor(() -> "用户已存在".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(reg.isFinishing());
        LoginSingActivity402 login = Robolectric.buildActivity(LoginSingActivity402.class).setup().get();
        login(login, name, "wrong", true);
        assertTrue(waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(login.isFinishing());
        // A failed login leaves the cached user name empty.
        assertEquals("", CacheUtils.getUserPassword().getUserName());
    }

    @Test
    public void loginKeepsPaymentRequiredAndNoVip() throws Exception {
        // Logging in changes neither the need to pay nor access to MAP_VR.
        assertTrue(CacheUtils.isNeedPay());
        assertFalse(CacheUtils.canUse(FeatureEnum.MAP_VR));
        account();
        assertTrue(CacheUtils.isNeedPay());
        assertFalse(CacheUtils.canUse(FeatureEnum.MAP_VR));
    }

    /** Registers and logs in a new account through the app's account requests. */
    private static String account() throws Exception {
        String name = "u" + System.nanoTime();
        LoginNet.registerLogin(name, PW);
        LoginNet.login(name, PW);
        // Both requests answer later, so this waits until the cached name matches.
        assertTrue(waitFor(() -> name.equals(CacheUtils.getUserPassword().getUserName())));
        return name;
    }

    private MeFragment402 settings() {
        controller = Robolectric.buildActivity(MainActivity402.class).setup();
        main = controller.get();
        // Tab 3 is the settings tab; idling lets the fragment transaction finish before the
        // search.
        main.viewBinding.tabLayout.setCurrentTab(3);
        shadowOf(getMainLooper()).idle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // Only the visible MeFragment402 counts among the manager's fragments.
            if (fragment instanceof MeFragment402 && fragment.isVisible()) {
                return (MeFragment402) fragment;
            }
        }
        throw new AssertionError("settings tab not shown");
    }

    private static void assertSettings(MeFragment402 me, String name) throws Exception {
        // Logged out, the header shows 登录/注册, the logout and deregister rows are INVISIBLE, and
        // the VIP status is GONE. Logged in, it shows the user name and all three are VISIBLE. In
        // both states the status text stays 普通用户 and the membership row is shown.
        String shown = name == null ? "登录/注册" : "用户名: " + name;
        // Waits because the header changes after a reply or event rather than at once.
        assertTrue(waitFor(() -> shown.equals(me.viewBinding.tvUserName.getText().toString())));
        int account = name == null ? View.INVISIBLE : View.VISIBLE;
        assertEquals(account, me.outLoginView.getVisibility());
        assertEquals(account, me.logoutView.getVisibility());
        assertEquals(name == null ? View.GONE : View.VISIBLE, me.viewBinding.tvVipStatus.getVisibility());
        assertEquals("普通用户", me.viewBinding.tvVipStatus.getText().toString());
        assertEquals(View.VISIBLE, me.viewBinding.linLoginNotVip.getVisibility());
    }

    private static void register(RegisterSingeActivity402 reg, String name, String pw, String nick, boolean agree) {
        ((EditText) reg.findViewById(R.id.emailEdit)).setText(name);
        ((EditText) reg.findViewById(R.id.passwordEdit)).setText(pw);
        ((EditText) reg.findViewById(R.id.nameEdit)).setText(nick);
        // Clicks the layout instead of setting the box, and only when the current state differs;
        // login() sets its box directly.
        if (((CheckBox) reg.findViewById(R.id.agreeCheck)).isChecked() != agree) {
            click(reg, R.id.agreeLayout);
        }
        click(reg, R.id.regGs);
    }

    private static void login(LoginSingActivity402 login, String name, String pw, boolean agree) {
        ((EditText) login.findViewById(R.id.etUserName)).setText(name);
        ((EditText) login.findViewById(R.id.etPassword)).setText(pw);
        ((CheckBox) login.findViewById(R.id.cbAgree)).setChecked(agree);
        click(login, R.id.tvLo);
    }

    /** The URL loaded by the agreement/privacy screen that a click on id in where starts from from. */
    private static String page(Activity from, Object where, int id) {
        click(where, id);
        HttpPrivacy2Activity page = open(from, HttpPrivacy2Activity.class);
        return shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    private static void click(Object where, int id) {
        // Accepts an Activity, a Fragment or a View; anything else fails the cast.
        View root = where instanceof Activity ? ((Activity) where).getWindow().getDecorView()
                : where instanceof Fragment ? ((Fragment) where).getView() : (View) where;
        root.findViewById(id).performClick();
        // Idles after each click, so dialogs, fragment commits and started activities are in place
        // for the next step.
        shadowOf(getMainLooper()).idle();
    }
}
