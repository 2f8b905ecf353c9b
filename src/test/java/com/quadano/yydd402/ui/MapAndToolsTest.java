/*
 * Robolectric tests that drive the launcher, the main screen's tabs, its exit dialog and map page,
 * and the four tool screens. Location, sensor and looper services are shadowed, so each test
 * injects its own input. setUp turns GPS on and registers an accelerometer and a magnetometer.
 * Tests then feed fixes through fix(), sensor readings through sense() and satellite status
 * through satellites(). After each input they idle the main looper or poll with waitFor before
 * checking views, fragments or private fields read through get(). A local server, started once for
 * the class and drained after each test, answers the app's network calls.
 */
package com.quadano.yydd402.ui;

import android.app.*;
import android.content.*;
import android.hardware.*;
import android.location.*;
import android.os.Looper;
import android.provider.Settings;
import android.view.*;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.*;
import com.flyco.tablayout.CommonTabLayout;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.quadano.yydd402.AppTestSupport;
import com.quadano.yydd402.DataBinderMapperImpl;
import com.quadano.yydd402.dialog.DialogExit;
import com.quadano.yydd402.net.CacheUtils;
import com.quadano.yydd402.net.InterfaceManager;
import com.quadano.yydd402.net.util.SharePreferenceUtils;
import com.quadano.yydd402.view.*;
import com.xxjr.vrqjdt.R;

import common.tools.base.utils.LocationHelper;
import core.common.app.dialog.LoadingDialog;
import core.common.app.util.PermissionUtils;
import core.common.app.util.Utils;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.lang.reflect.Field;
import java.util.*;

import static android.location.LocationManager.GPS_PROVIDER;
import static com.quadano.yydd402.AppTestSupport.find;
import static com.quadano.yydd402.AppTestSupport.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Start, tabs, exit, map and tools, then direction sectors and binding tag checks. */
@RunWith(RobolectricTestRunner.class)
public class MapAndToolsTest {
    /**
     * Sensor types registered in setUp and looked up again in sense() through getDefaultSensor.
     */
    private static final int ACC = Sensor.TYPE_ACCELEROMETER, MAG = Sensor.TYPE_MAGNETIC_FIELD;
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Recreated in setUp for every test, so provider switches and registered sensors never carry
     * over from one test to the next.
     */
    private LocationManager lm;
    private SensorManager sm;

    /**
     * Started once for the whole class, so every test talks to the same server; tests that log in
     * use unique user names for that reason.
     */
    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    @Before
    public void setUp() throws Exception {
        AppTestSupport.clearEventBus();
        lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // GPS is on by default; gpsOffPromptsSettingsThenLocatesAndToolsOpen switches it off
        // itself before building any activity.
        shadowOf(lm).setProviderEnabled(GPS_PROVIDER, true);
        sm = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // The sensors must be added before any activity is built; otherwise getDefaultSensor in
        // sense() has no sensor to address and no listener ever registers for it.
        shadowOf(sm).addSensor(ShadowSensor.newInstance(ACC));
        shadowOf(sm).addSensor(ShadowSensor.newInstance(MAG));
    }

    @After
    public void finish() throws Exception {
        AppTestSupport.finishRequests();
    }

    @Test
    public void launcherOpensMainWithMapTabOnTop() throws Exception {
        // The launcher finishes itself and only records the next intent, so the test builds the
        // main screen from that captured intent.
        Activity launcher = Robolectric.buildActivity(SplLaunchActivity402.class).setup().get();
        assertTrue(launcher.isFinishing());
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity402.class.getName(), next.getComponent().getClassName());
        MainActivity402 main = Robolectric.buildActivity(MainActivity402.class, next).setup().get();
        // Runs work the activity posted to the main looper, such as fragment transactions, before
        // the tabs and fragments are inspected.
        idle();
        CommonTabLayout tabs = main.viewBinding.tabLayout;
        String[] titles = {"探索", "发现", "VR全景", "设置"};
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], tabs.getTitleView(i).getText().toString());
        }
        assertEquals(0, tabs.getCurrentTab());
        assertTrue(map(main).isVisible());
        // The launch must have stored a positive USE_TIME value; 0L is only the default when the
        // key is missing.
        assertTrue((Long) SharePreferenceUtils.get("USE_TIME", 0L) > 0);
    }

    @Test
    public void tappingTabShowsItsPage() throws Exception {
        MainActivity402 main = main().get();
        // The list index matches the tab index. Visiting 1, 2, 3 and then 0 checks every page once
        // and ends back on the map.
        List<Class<?>> pages = Arrays.asList(PositionFragment402.class, FindFragment3402.class, FindFragment2.class, MeFragment402.class);
        for (int i : new int[]{1, 2, 3, 0}) {
            ((ViewGroup) main.viewBinding.tabLayout.getChildAt(0)).getChildAt(i).performClick();
            idle();
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                // Fragments that are not one of the four pages, such as dialogs, are skipped.
                if (pages.contains(f.getClass())) {
                    assertEquals(f.getClass() == pages.get(i), f.isVisible());
                }
            }
        }
    }

    @Test
    public void backAsksBeforeExit() throws Exception {
        MainActivity402 main = main().get();
        // No is tapped first, while the activity can still show the dialog again. That pass must
        // leave the activity running, and the Yes pass must finish it.
        for (int id : new int[]{R.id.tvClickNo, R.id.tvClickYes}) {
            main.onBackPressed();
            idle();
            DialogExit exit = (DialogExit) main.getSupportFragmentManager().findFragmentByTag("DialogExit");
            exit.getView().findViewById(id).performClick();
            idle();
            assertNull(main.getSupportFragmentManager().findFragmentByTag("DialogExit"));
            assertEquals(id == R.id.tvClickYes, main.isFinishing());
        }
    }

    @Test
    public void firstFixCentresMapOnce() throws Exception {
        // Granted before the activity is built, so the map can start locating as soon as it is
        // created.
        grant();
        ActivityController<MainActivity402> c = main();
        BaiduMap m = map(c.get()).baiduMap;
        assertEquals(BaiduMap.MAP_TYPE_SATELLITE, m.getMapType());
        assertTrue(m.isMyLocationEnabled());
        // A fix at latitude 0 must add no overlay.
        shadowOf(lm).simulateLocation(fix(0, 114.3, 1));
        idle();
        assertEquals(0, m.getOverlays().size());
        // n = 2 gives this fix an elapsed time 20 s later than the first one.
        shadowOf(lm).simulateLocation(fix(30.5, 114.3, 2));
        // Pass one checks that the first real fix centres the map on 30.5, 114.3 at zoom 15 with
        // one overlay. Pass two follows a pause and resume that offers the 31.2, 121.5 last-known
        // fix. It must still find 30.5 and a single overlay, so the map is centred only once.
        for (int pass = 0; pass < 2; pass++) {
            waitFor(() -> m.getOverlays().size() > 0);
            assertEquals(30.5, m.getMapStatus().target.latitude, 1e-9);
            assertEquals(114.3, m.getMapStatus().target.longitude, 1e-9);
            assertEquals(15f, m.getMapStatus().zoom, 0);
            assertEquals(1, m.getOverlays().size());
            // a later fix, handed over when locating starts again
            shadowOf(lm).setLastKnownLocation(GPS_PROVIDER, fix(31.2, 121.5, 3));
            c.pause().resume();
        }
    }

    @Test
    public void sensorsTurnMapCompass() throws Exception {
        PositionFragment402 f = map(main().get());
        for (int i = 0; i < 10; i++) { // the map filters readings: a few are needed
            sense(ACC, 0, 0, 9.81f);
            sense(MAG, -20, 20, -40);
        }
        // The phone is flat, with gravity along z, so the heading comes from the horizontal field
        // alone. x = -20 and y = 20 give atan2(20, 20) = 45°.
        assertEquals(45, f.viewBinding.compassView.getDegree(), 0.5);
    }

    @Test
    public void zoomPastGateWithoutVipOffersLogin() throws Exception {
        MainActivity402 main = main().get();
        PositionFragment402 f = map(main);
        // 18 is past the zoom limit for users without VIP. The map must snap back to 15 and show
        // the unlock prompt.
        f.baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(18f));
        idle();
        assertEquals(15f, f.baiduMap.getMapStatus().zoom, 0);
        View prompt = dialog(f.getChildFragmentManager(), BaseCircleDialog.class).getView();
        assertNotNull(find(prompt, "想要继续放大，请解锁VIP会员"));
        find(prompt, "确定").performClick();
        idle();
        Fragment hint = f.getChildFragmentManager().findFragmentByTag("DialogLogHintNew");
        hint.getView().findViewById(R.id.clickOk).performClick();
        assertEquals(LoginSingActivity402.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The nanoTime suffix keeps the name unique, so registering never clashes with users
        // created on the shared server by earlier tests.
        String user = "z" + System.nanoTime();
        InterfaceManager.LoginNet.registerLogin(user, "pw123456");
        InterfaceManager.LoginNet.login(user, "pw123456");
        assertTrue(waitFor(() -> user.equals(CacheUtils.getUserPassword().getUserName())));
        for (int i = 0; i < 2; i++) {   // logged in: each confirm shows the loading dialog, never a second one
            f.baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(18f));
            idle();
            find(dialog(f.getChildFragmentManager(), BaseCircleDialog.class).getView(), "确定").performClick();
            idle();
        }
        // Counts every dialog shown during the test. Two confirms while logged in must have opened
        // exactly one LoadingDialog.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof LoadingDialog).count());
    }

    @Test
    public void gpsOffPromptsSettingsThenLocatesAndToolsOpen() throws Exception {
        shadowOf(lm).setProviderEnabled(GPS_PROVIDER, false);
        MainActivity402 main = main().get();
        PositionFragment402 f = map(main);
        f.getView().findViewById(R.id.btnZnz).performClick();
        idle();
        View prompt = dialog(f.getChildFragmentManager(), BaseCircleDialog.class).getView();
        assertNotNull(find(prompt, "您的GPS未打开，某些功能不能使用，请打开GPS"));
        find(prompt, "打开").performClick();
        idle();
        // The settings screen is opened for a result, so the app rechecks GPS when receiveResult
        // hands that result back.
        Intent settings = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());
        // GPS is switched on before the result is delivered, so the recheck finds it enabled.
        shadowOf(lm).setProviderEnabled(GPS_PROVIDER, true);
        shadowOf(main).receiveResult(settings, Activity.RESULT_OK, null);
        idle();
        // After the settings result an alert appears, and its positive button leads to the
        // permission request captured next.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        grant();
        // Both grant codes are 0, which is PackageManager.PERMISSION_GRANTED, one for each
        // requested permission.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0, 0});
        idle();
        assertTrue(f.locationClient.isStarted());
        shadowOf(lm).simulateLocation(fix(30.5, 114.3, 1));
        assertTrue(waitFor(() -> f.baiduMap.getMapStatus().target.latitude == 30.5));
        // buttons[i] must open tools[i]. The two arrays are kept in the same order.
        int[] buttons = {R.id.btnZnz, R.id.btnSpY, R.id.btnLD, R.id.btnLD2};
        Class<?>[] tools = {SouthGActivity402.class, SPYiActivity402.class, WeiXingInfoActivity402.class, LeDaActivity402.class};
        for (int i = 0; i < 4; i++) {
            f.getView().findViewById(buttons[i]).performClick();
            assertEquals(tools[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void levelFollowsTilt() throws Exception {
        SPYiActivity402 a = Robolectric.buildActivity(SPYiActivity402.class).setup().get();
        LevelView level = a.findViewById(R.id.mainView);
        // Pitch 3.5° and roll 10.5° are turned into a gravity vector: x = cos p·sin r·g, y = -sin
        // p·g, z = cos p·cos r·g. This reading must show "10°", leave the bubble off centre and
        // store roll ≈ 0.1833 rad.
        double p = Math.toRadians(3.5), r = Math.toRadians(10.5);
        sense(MAG, 0, 20, -40);
        sense(ACC, (float) (Math.cos(p) * Math.sin(r) * 9.81), (float) (-Math.sin(p) * 9.81), (float) (Math.cos(p) * Math.cos(r) * 9.81));
        assertEquals("10°", a.viewBinding.tvAngle.getText().toString());
        assertFalse((Boolean) get(LevelView.class, level, "center"));
        assertEquals(r, (Float) get(LevelView.class, level, "roll"), 1e-3);
        // Gravity straight down must give "0°" and a centred bubble.
        sense(ACC, 0, 0, 9.81f);
        assertEquals("0°", a.viewBinding.tvAngle.getText().toString());
        assertTrue((Boolean) get(LevelView.class, level, "center"));
    }

    @Test
    public void compassShowsHeadingAndLocation() throws Exception {
        grant();
        SouthGActivity402 a = Robolectric.buildActivity(SouthGActivity402.class).setup().get();
        sense(ACC, 0, 0, 9.81f);
        sense(MAG, -20, 20, -40);
        // 45° falls in the north-east sector that directionSectorEdges checks, hence "东北".
        assertEquals("45°", a.viewBinding.tvDegree.getText().toString());
        assertEquals("东北", a.viewBinding.tvDirection.getText().toString());
        shadowOf(lm).simulateLocation(fix(30.5, 114.3, 1));
        assertTrue(waitFor(() -> a.viewBinding.tvLatitude.getText().toString().equals("纬度：30.5")));
        assertEquals("经度：114.3", a.viewBinding.tvLongitude.getText().toString());
    }

    @Test
    public void satelliteListShowsRowsAndCount() throws Exception {
        grant();
        WeiXingInfoActivity402 a = Robolectric.buildActivity(WeiXingInfoActivity402.class).setup().get();
        // Two satellites are reported and only the GPS one is used in the fix, so the count reads
        // 1/2.
        shadowOf(lm).simulateGnssStatus(satellites());
        RecyclerView rows = a.viewBinding.rvSatellite;
        assertTrue(waitFor(() -> rows.getChildCount() == 2));
        assertEquals("1/2", a.viewBinding.satelliteCountText.getText().toString());
        View first = rows.findViewHolderForAdapterPosition(0).itemView;
        // The first row shows the GPS satellite: constellation name, number 5, elevation 30° and
        // its used-in-fix state.
        for (String text : new String[]{"GPS", "编号5", "仰角30°", "已定位"}) {
            assertNotNull(text, find(first, text));
        }
    }

    @Test
    public void radarShowsSatellitesHeadingAccuracyAndLastLocation() throws Exception {
        grant();
        BDLocation last = new BDLocation();
        last.setLatitude(30.5);
        last.setLongitude(114.3);
        // The location is saved before the activity starts, so the screen can show coordinates
        // before any fix arrives.
        Utils.saveLocation(last);
        LeDaActivity402 a = Robolectric.buildActivity(LeDaActivity402.class).setup().get();
        assertEquals(View.VISIBLE, a.viewBinding.locationLayout.getVisibility());
        assertEquals("114.3", a.viewBinding.longitudeText.getText().toString());
        assertEquals("30.5", a.viewBinding.latitudeText.getText().toString());
        shadowOf(lm).simulateLocation(fix(30.6, 114.4, 1));
        shadowOf(lm).simulateGnssStatus(satellites());
        // fix() sets an accuracy of 5.4 m, and the screen must show it as "5 M".
        assertTrue(waitFor(() -> a.viewBinding.accuracyText.getText().toString().equals("5 M")));
        assertEquals("1/2", a.viewBinding.satelliteCountText.getText().toString());
        sense(ACC, 0, 0, 9.81f);
        sense(MAG, -20, 20, -40);
        assertEquals("45°东北", a.viewBinding.compassText.getText().toString());
        // Reads the radar's private list: with two satellites reported, it holds one.
        List<?> shown = (List<?>) get(RadarView.class, a.viewBinding.radarView, "satellites");
        assertEquals(1, shown.size());
    }

    @Test
    public void directionSectorEdges() {
        // Sectors are 45° wide and centred on the eight directions, and each boundary belongs to
        // the sector after it. 22.4 gives 北 and 22.5 gives 东北; 337.4 gives 西北 and 337.5 gives 北.
        float[] degrees = {0f, 22.4f, 22.5f, 67.4f, 67.5f, 112.5f, 157.5f, 202.5f, 247.5f, 292.5f, 337.4f, 337.5f, 359.9f};
        String[] names = {"北", "北", "东北", "东北", "东", "东南", "南", "西南", "西", "西北", "西北", "北", "北"};
        for (int i = 0; i < degrees.length; i++) {
            assertEquals(degrees[i] + "", names[i], LocationHelper.getDirection(degrees[i]));
        }
    }

    @Test
    public void bindingMapperChecksTags() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View view = new View(app);
        view.setTag("layout/fragment_me_0");
        // The tag names a different layout than the one asked for, which must raise
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, view, R.layout.fragment_position));
        view.setTag(null);
        // A missing tag must raise exactly RuntimeException, and comparing getClass rules out
        // subclasses such as IllegalArgumentException.
        assertEquals(RuntimeException.class, assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, view, R.layout.fragment_position)).getClass());
        // The mapper must return null for dialog_exit.
        assertNull(mapper.getDataBinder(null, view, R.layout.dialog_exit));
        // An unknown tag maps to 0.
        assertEquals(0, mapper.getLayoutId("layout/nothing_0"));
    }

    /**
     * Returns the controller rather than the activity, so firstFixCentresMapOnce can pause and
     * resume it.
     */
    private ActivityController<MainActivity402> main() throws Exception {
        ActivityController<MainActivity402> c = Robolectric.buildActivity(MainActivity402.class).setup();
        idle();
        return c;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns null when no map fragment is attached.
     */
    private static PositionFragment402 map(MainActivity402 main) {
        return dialog(main.getSupportFragmentManager(), PositionFragment402.class);
    }

    /**
     * Returns the first attached fragment of the given type, dialog or not, or null if there is
     * none.
     */
    private static <T> T dialog(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /**
     * getDeclaredField only looks at fields declared on exactly this class, so inherited fields
     * cannot be read this way.
     */
    private static Object get(Class<?> type, Object target, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    private void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtils.LOCATION);
    }

    /**
     * Accuracy is fixed at 5.4 m. The elapsed time is n × 20 s, so for n = 1 it is 20,000,000,000
     * ns and each higher n is a newer fix.
     */
    private static Location fix(double lat, double lng, int n) {
        Location l = new Location(GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setAccuracy(5.4f);
        l.setElapsedRealtimeNanos(n * 20_000_000_000L);
        return l;
    }

    /**
     * Timestamps come from nanoTime, so successive events always move forward in time.
     */
    private void sense(int type, float... values) {
        shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sm.getDefaultSensor(type)).setValues(values).setTimestamp(System.nanoTime()).build());
    }

    /**
     * Arguments in order: constellation, number, signal strength, elevation, azimuth, then
     * ephemeris, almanac and used-in-fix flags. Only the GPS satellite (number 5, elevation 30°)
     * is used in the fix.
     */
    private static GnssStatus satellites() {
        return new GnssStatus.Builder()
                .addSatellite(GnssStatus.CONSTELLATION_GPS, 5, 40f, 30f, 90f, true, true, true, false, 0f, false, 0f)
                .addSatellite(GnssStatus.CONSTELLATION_GALILEO, 7, 20f, 60f, 180f, true, true, false, false, 0f, false, 0f)
                .build();
    }
}
