/*
 * Robolectric tests for the spot and place screens: place search, the discover tab, spot lists,
 * spot search, the VR tab and the VIP gate for paid spots. Every list is filled from the local
 * test server, so counts such as 20 per page, 25 in all, or 4 places for one query are that
 * server's data. Network answers arrive asynchronously. Tests therefore poll with waitFor, or call
 * settle(), before checking adapters, views and fragments found by tag. Paging state is read with
 * loadMore() from a private field of the refresh layout.
 */
package com.quadano.yydd402.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.lib.dialog.VipDialog;
import com.quadano.yydd402.AppTestSupport;
import com.quadano.yydd402.net.CacheUtils;
import com.quadano.yydd402.model.MainDataCallBack;
import com.quadano.yydd402.model.PoiModel;
import com.quadano.yydd402.net.InterfaceManager;
import com.quadano.yydd402.net.NRequestManager;
import com.quadano.yydd402.net.common.vo.CountryVO;
import com.quadano.yydd402.net.common.vo.ScenicSpotVO;
import com.quadano.yydd402.net.constants.FeatureEnum;
import com.quadano.yydd402.ui.activity.WebActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.xxjr.vrqjdt.R;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import static com.quadano.yydd402.AppTestSupport.open;
import static com.quadano.yydd402.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Place search, discover, spot list, spot search, VR tab, opening a spot; paging, search guards, VIP gate. */
@RunWith(RobolectricTestRunner.class)
public class SpotsAndSearchTest {

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    @Before
    public void clean() throws Exception {
        AppTestSupport.clearEventBus();
    }

    @After
    public void finish() throws Exception {
        AppTestSupport.finishRequests();
    }

    /**
     * Switches tabs in code rather than by tapping, then idles, so the chosen page's fragment is
     * attached before it is looked up.
     */
    private static MainActivity402 mainOnTab(int tab) {
        MainActivity402 main = Robolectric.buildActivity(MainActivity402.class).setup().get();
        main.viewBinding.tabLayout.setCurrentTab(tab);
        shadowOf(main.getMainLooper()).idle();
        return main;
    }

    /**
     * Fails the test with the missing type, instead of returning null.
     */
    private static <T extends Fragment> T fragment(MainActivity402 main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type);
    }

    /**
     * The row only exists once the list has its data and has been laid out, hence the wait before
     * the click.
     */
    private static void tap(RecyclerView list, int position) throws Exception {
        assertTrue(waitFor(() -> list.findViewHolderForAdapterPosition(position) != null));
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Waits until the dialog fragment is attached under its tag. requireView then throws if the
     * dialog has no view yet.
     */
    private static View inDialog(FragmentManager fm, String tag, int id) throws Exception {
        assertTrue(waitFor(() -> fm.findFragmentByTag(tag) != null));
        return ((DialogFragment) fm.findFragmentByTag(tag)).requireView().findViewById(id);
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString();
    }

    /** SmartRefreshLayout 3.0.0-alpha keeps setEnableLoadMore in a protected field with no getter. */
    private static boolean loadMore(SmartRefreshLayout layout) {
        // True means the list will still ask the server for another page.
        return ReflectionHelpers.<Boolean>getField(layout, "mEnableLoadMore");
    }

    @Test
    public void placeSearchFromMapCardListsPlacesAndOpensStreetView() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Location permission and an enabled GPS provider let the map page show the search card.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        MainActivity402 main = mainOnTab(0);
        View card = fragment(main, PositionFragment402.class).viewBinding.searchCard;
        assertEquals(View.VISIBLE, card.getVisibility());
        card.performClick();
        SearAddressActivity search = open(main, SearAddressActivity.class);
        search.viewBinding.etSearch.setText("动物园");
        RecyclerView list = search.viewBinding.rvResult;
        // The four results fill fewer than a page, so paging must already be off.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 4));
        assertFalse(loadMore(search.viewBinding.refreshLayout));
        tap(list, 0);
        assertEquals("北京动物园", title(open(search, SearchStrDetailsActivity402.class)));
        search.viewBinding.etSearch.setText("火星基地");
        // A query with no matches must show the empty view and hide the result area.
        assertTrue(waitFor(() -> search.viewBinding.emptyView.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, search.viewBinding.resultLayout.getVisibility());
    }

    @Test
    public void discoverShowsSixSpotsAndCountriesAndOpensTheLists() throws Exception {
        MainActivity402 main = mainOnTab(1);
        FindFragment3402 find = fragment(main, FindFragment3402.class);
        // The discover tab must hold six spots and three countries.
        assertTrue(waitFor(() -> find.adapter.getItemCount() == 6 && find.binderAdapter.getItemCount() == 3));
        find.viewBinding.tvClickMore.performClick();
        // Each "more" link opens the spot list with its own type: 1 for the first link and 2 for
        // the second.
        assertEquals(1, shadowOf(main).getNextStartedActivity().getIntExtra("type", 0));
        find.viewBinding.tvClickMore2.performClick();
        assertEquals(2, shadowOf(main).getNextStartedActivity().getIntExtra("type", 0));
        tap(find.viewBinding.recyclerView2, 0);
        ListDateNewDetailsActivity402 japan = open(main, ListDateNewDetailsActivity402.class);
        assertEquals("日本景点", title(japan));
        assertTrue(waitFor(() -> japan.viewBinding.recyclerView.getAdapter().getItemCount() == 3));
    }

    @Test
    public void spotListPagesUntilAShortPageAndOpensSearchOfItsType() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ListDateNewDetailsActivity402.class).putExtra("type", 1);
        ListDateNewDetailsActivity402 list = Robolectric.buildActivity(ListDateNewDetailsActivity402.class, intent).setup().get();
        SmartRefreshLayout refresh = list.viewBinding.refreshLayout;
        RecyclerView.Adapter<?> adapter = list.viewBinding.recyclerView.getAdapter();
        assertEquals("国内景点", title(list));
        // The first page holds 20 spots, and because it is full, paging stays on.
        assertTrue(waitFor(() -> adapter.getItemCount() == 20));
        assertTrue(loadMore(refresh));
        list.onLoadMore(refresh);
        // The second page adds only 5, short of a full page, which must switch paging off.
        assertTrue(waitFor(() -> adapter.getItemCount() == 25));
        assertFalse(loadMore(refresh));
        tap(list.viewBinding.recyclerView, 2);   // 天坛公园 is a VIP spot
        assertNotNull(inDialog(list.getSupportFragmentManager(), "DialogVipHint", R.id.goPuy));
        list.findViewById(R.id.ivRightImage).performClick();
        // The search opened from the list's title bar gets the list's type, 1.
        assertEquals(1, open(list, AddressLKSearchActivity.class).getIntent().getIntExtra("type", 0));
    }

    @Test
    public void spotSearchListsReplacesShowsEmptyAndClears() throws Exception {
        AddressLKSearchActivity search = searchScreen();
        RecyclerView.Adapter<?> adapter = search.viewBinding.recyclerView.getAdapter();
        search.viewBinding.etSearch.setText("园");
        search.viewBinding.tvSearchs.performClick();
        // 园 matches three spots, fewer than a page, so paging is off.
        assertTrue(waitFor(() -> adapter.getItemCount() == 3));
        assertEquals(View.VISIBLE, search.viewBinding.resultLayout.getVisibility());
        assertFalse(loadMore(search.viewBinding.refreshLayout));
        tap(search.viewBinding.recyclerView, 0);   // 天坛公园 is a VIP spot
        assertNotNull(inDialog(search.getSupportFragmentManager(), "DialogVipHint", R.id.goPuy));
        search.viewBinding.etSearch.setText("山");
        search.viewBinding.tvSearchs.performClick();
        assertTrue(waitFor(() -> adapter.getItemCount() == 4));   // page 0 replaces
        search.viewBinding.etSearch.setText("火星基地");
        search.viewBinding.tvSearchs.performClick();
        assertTrue(waitFor(() -> search.viewBinding.emptyLayout.getVisibility() == View.VISIBLE));
        search.viewBinding.ivClear.performClick();
        // Clearing must empty the text and hide the empty state.
        assertEquals("", search.viewBinding.etSearch.getText().toString());
        assertEquals(View.GONE, search.viewBinding.emptyLayout.getVisibility());
    }

    private static AddressLKSearchActivity searchScreen() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddressLKSearchActivity.class).putExtra("type", 1);
        return Robolectric.buildActivity(AddressLKSearchActivity.class, intent).setup().get();
    }

    @Test
    public void vrTabPagesThe720yunSpots() throws Exception {
        MainActivity402 main = mainOnTab(2);
        FindFragment2 vr = fragment(main, FindFragment2.class);
        // Like the spot list: a full page of 20, then a short page that brings the total to 25 and
        // ends paging.
        assertTrue(waitFor(() -> vr.adapter.getItemCount() == 20));
        assertTrue(loadMore(vr.viewBinding.refreshLayout));
        vr.onLoadMore(vr.viewBinding.refreshLayout);
        assertTrue(waitFor(() -> vr.adapter.getItemCount() == 25));
        assertFalse(loadMore(vr.viewBinding.refreshLayout));
        tap(vr.viewBinding.recyclerView, 1);   // 上海陆家嘴航拍 is a VIP spot
        assertNotNull(inDialog(vr.getChildFragmentManager(), "DialogVipHint", R.id.goPuy));
    }

    /** Waits for a request queued after all earlier ones: their answers have been handled by then. */
    private static void settle() throws Exception {
        // An array, because the anonymous callback below cannot assign a local variable.
        boolean[] done = {false};
        NRequestManager.getCouListNet(new MainDataCallBack() {
            public void callBackData(List<ScenicSpotVO> list) {
            }

            // Only the country answer matters; the spot callback is ignored.
            public void callBackCountryData(List<CountryVO> list) {
                done[0] = true;
            }
        });
        assertTrue(waitFor(() -> done[0]));
    }

    @Test
    public void searchGuardsSendNothingForBlankTextAndDropASecondRunningSearch() throws Exception {
        AddressLKSearchActivity spots = searchScreen();
        spots.viewBinding.etSearch.setText("   ");
        spots.viewBinding.tvSearchs.performClick();
        spots.viewBinding.etSearch.setText("园");
        spots.viewBinding.tvSearchs.performClick();
        spots.viewBinding.etSearch.setText("山");
        spots.viewBinding.tvSearchs.performClick();
        // a blank search would have run first (20 spots) and dropped the rest; the running 园 search drops 山
        settle();
        // Three is the 园 result, so neither the blank search nor the 山 search replaced it.
        assertEquals(3, spots.viewBinding.recyclerView.getAdapter().getItemCount());
        // Place search runs on text changes, with no search button.
        SearAddressActivity places = Robolectric.buildActivity(SearAddressActivity.class).setup().get();
        places.viewBinding.etSearch.setText("  ");
        places.viewBinding.etSearch.setText("动物园");
        places.viewBinding.etSearch.setText("天安门");   // typed while 动物园 runs: searched once its answer is in
        // Holds the adapter's own list, so waitFor sees it change as answers arrive.
        List<PoiModel> shown = ReflectionHelpers.getField(places.viewBinding.rvResult.getAdapter(), "items");
        assertTrue(waitFor(() -> shown.size() == 1 && shown.get(0).getName().equals("天安门广场")));
    }

    @Test
    public void placeSearchPagesInOrderAndKeepsResultsPastTheLastPage() throws Exception {
        SearAddressActivity places = Robolectric.buildActivity(SearAddressActivity.class).setup().get();
        // One place per page makes each load-more step add exactly one row, so page order can be
        // checked place by place.
        ReflectionHelpers.setField(places, "pageSize", 1);
        SmartRefreshLayout refresh = places.viewBinding.refreshLayout;
        // The listener is taken from the layout, so pages can be requested without a scroll
        // gesture.
        OnLoadMoreListener more = ReflectionHelpers.getField(refresh, "mLoadMoreListener");
        List<PoiModel> shown = ReflectionHelpers.getField(places.viewBinding.rvResult.getAdapter(), "items");
        places.viewBinding.etSearch.setText("动物园");
        assertTrue(waitFor(() -> shown.size() == 1));
        more.onLoadMore(refresh);
        more.onLoadMore(refresh);   // while page 1 runs: asks for nothing
        assertTrue(waitFor(() -> shown.size() == 2));
        more.onLoadMore(refresh);
        assertTrue(waitFor(() -> shown.size() == 3));
        // The third page holds 杭州动物园, which shows that the pages arrived in order.
        assertEquals("杭州动物园", shown.get(2).getName());
        more.onLoadMore(refresh);
        assertTrue(waitFor(() -> shown.size() == 4));
        more.onLoadMore(refresh);   // an empty page
        // settle() waits until the empty page's answer has been handled before the checks below.
        settle();
        assertEquals(View.VISIBLE, places.viewBinding.resultLayout.getVisibility());
        // The empty page must keep the four shown places visible and switch paging off.
        assertFalse(loadMore(refresh));
    }

    @Test
    public void vipSpotShowsHintThenLoginOrUnpaidPurchaseWhileFreeSpotOpens() throws Exception {
        MainActivity402 main = mainOnTab(1);
        FindFragment3402 find = fragment(main, FindFragment3402.class);
        FragmentManager fm = find.getChildFragmentManager();
        assertTrue(waitFor(() -> find.adapter.getItemCount() == 6));
        tap(find.viewBinding.recyclerView, 0);   // 故宫博物院 is free
        assertEquals(WebActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The free spot opened without checking payment, even though payment is required.
        assertTrue(CacheUtils.isNeedPay());
        tap(find.viewBinding.recyclerView, 2);   // 天坛公园 is VIP
        inDialog(fm, "DialogVipHint", R.id.goPuy).performClick();
        // Not logged in, so buying first leads to the login hint.
        inDialog(fm, "DialogLogHintNew", R.id.clickOk).performClick();
        assertEquals(LoginSingActivity402.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        String user = "u" + System.nanoTime();
        InterfaceManager.LoginNet.registerLogin(user, "pw123456");
        InterfaceManager.LoginNet.login(user, "pw123456");
        assertTrue(waitFor(() -> user.equals(CacheUtils.getUserPassword().getUserName())));
        assertTrue(CacheUtils.isNeedPay());
        // Logging in alone must not unlock the VR feature.
        assertFalse(CacheUtils.canUse(FeatureEnum.MAP_VR));
        tap(find.viewBinding.recyclerView, 2);
        inDialog(fm, "DialogVipHint", R.id.goPuy).performClick();
        Dialog vip = ShadowDialog.getLatestDialog();
        assertTrue(vip instanceof VipDialog && vip.isShowing());
        ArrayList<View> pay = new ArrayList<>();
        vip.getWindow().getDecorView().findViewsWithText(pay, "立即开通", View.FIND_VIEWS_WITH_TEXT);
        pay.get(0).performClick();
        // The test payment does not complete, so a toast reports it and VR stays locked.
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        assertFalse(CacheUtils.canUse(FeatureEnum.MAP_VR));
    }
}
