/*
 * Lists the GNSS satellites that LocationManager reports. onResume registers a
 * SatelliteStatusCallback only on API 24 or later and only when fine location permission is
 * granted, and onPause unregisters it. Each status update builds a new list of SatelliteInfo,
 * counts the satellites used in the fix, writes "used/total" and hands the list to
 * SatelliteAdapter. constellationName turns each row's constellation code into a label.
 */
package com.quadano.yydd402.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.location.GnssStatus;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quadano.yydd402.databinding.ActivityWeixingInfoBinding;
import com.quadano.yydd402.model.SatelliteInfo;
import com.quadano.yydd402.net.util.PublicUtil;
import com.xxjr.vrqjdt.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Satellite list: every GNSS satellite of the latest status as a row, and the used/total count.
 */
public class WeiXingInfoActivity402 extends BaseActivity<ActivityWeixingInfoBinding> {

    private LocationManager locationManager;
    /**
     * Created on the first resume that passes the checks and reused after that, so onPause
     * unregisters the same instance that was registered. It stays null when the API level or the
     * permission check fails.
     */
    private GnssStatus.Callback gnssCallback;
    private final SatelliteAdapter adapter = new SatelliteAdapter();

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.activity_weixing_info;
    }

    @Override
    public boolean isUseAdControl() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        setTitle("卫星信息");
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        viewBinding.rvSatellite.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.rvSatellite.setAdapter(adapter);
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onResume() {
        super.onResume();
        adControl.showAd(viewBinding.adContainer, this);
        // GnssStatus and its Callback exist from API 24 (N). registerGnssStatusCallback needs
        // ACCESS_FINE_LOCATION, which is why the permission is checked here and the
        // MissingPermission lint warning is suppressed on this method.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && PublicUtil.isAccredit(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            if (gnssCallback == null) {
                gnssCallback = new SatelliteStatusCallback();
            }
            // Registered on each resume that passes the checks, to pair with the unregister in
            // onPause.
            locationManager.registerGnssStatusCallback(gnssCallback);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The null check covers the case where no callback was ever created, such as below API 24
        // or without the permission.
        if (gnssCallback != null) {
            locationManager.unregisterGnssStatusCallback(gnssCallback);
        }
    }

    /**
     * RequiresApi matches the SDK check in onResume, which is the only place this class is
     * instantiated.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private class SatelliteStatusCallback extends GnssStatus.Callback {
        @Override
        public void onSatelliteStatusChanged(GnssStatus status) {
            // Each update gets a new list that the adapter takes over, so rows never mix
            // satellites from two updates.
            List<SatelliteInfo> satellites = new ArrayList<>();
            int used = 0;
            // Every getter takes the same index, from 0 to getSatelliteCount() - 1, to address one
            // satellite.
            for (int n = 0; n < status.getSatelliteCount(); n++) {
                if (status.usedInFix(n)) {
                    used++;
                }
                satellites.add(new SatelliteInfo(status.getSvid(n), status.getConstellationType(n), status.getElevationDegrees(n), status.getAzimuthDegrees(n), status.getCn0DbHz(n), status.hasAlmanacData(n), status.hasEphemerisData(n), status.usedInFix(n)));
            }
            // Shows the used count over the total, e.g. 12 satellites with 7 used in the fix show
            // "7/12".
            viewBinding.satelliteCountText.setText(used + "/" + satellites.size());
            adapter.setData(satellites);
        }
    }

    //卫星系统名称
    private static String constellationName(int type) {
        // Codes not listed here, such as CONSTELLATION_IRNSS or CONSTELLATION_UNKNOWN, fall
        // through to the "其他" label.
        switch (type) {
            case GnssStatus.CONSTELLATION_GPS:
                return "GPS";
            case GnssStatus.CONSTELLATION_GLONASS:
                return "GLONASS";
            case GnssStatus.CONSTELLATION_BEIDOU:
                return "北斗";
            case GnssStatus.CONSTELLATION_GALILEO:
                return "Galileo";
            case GnssStatus.CONSTELLATION_QZSS:
                return "QZSS";
            case GnssStatus.CONSTELLATION_SBAS:
                return "SBAS";
            default:
                return "其他";
        }
    }

    private static class SatelliteAdapter extends RecyclerView.Adapter<SatelliteAdapter.Holder> {
        private List<SatelliteInfo> data = new ArrayList<>();

        /**
         * Takes the caller's list itself rather than a copy, and redraws every row because each
         * update replaces the whole set.
         */
        void setData(List<SatelliteInfo> data) {
            this.data = data;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_satellite, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            // data is never null: it starts as an empty ArrayList, and setData only receives the
            // list built in the callback.
            SatelliteInfo info = data.get(position);
            holder.tvType.setText(constellationName(info.getConstellationType()));
            holder.tvSvid.setText("编号" + info.getSvid());
            // Elevation, azimuth and signal (dB-Hz) are rounded to whole numbers for display, e.g.
            // an elevation of 42.6 shows "仰角43°".
            holder.tvElevation.setText("仰角" + Math.round(info.getElevation()) + "°");
            holder.tvAzimuth.setText("方位" + Math.round(info.getAzimuth()) + "°");
            holder.tvCn0.setText("信号" + Math.round(info.getCn0()));
            holder.tvUsed.setText(info.isUsedInFix() ? "已定位" : "未定位");
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        static class Holder extends RecyclerView.ViewHolder {
            /**
             * The views are looked up once per holder, so binding a row does not call
             * findViewById.
             */
            final TextView tvType, tvSvid, tvElevation, tvAzimuth, tvCn0, tvUsed;

            Holder(View itemView) {
                super(itemView);
                tvType = itemView.findViewById(R.id.tvType);
                tvSvid = itemView.findViewById(R.id.tvSvid);
                tvElevation = itemView.findViewById(R.id.tvElevation);
                tvAzimuth = itemView.findViewById(R.id.tvAzimuth);
                tvCn0 = itemView.findViewById(R.id.tvCn0);
                tvUsed = itemView.findViewById(R.id.tvUsed);
            }
        }
    }
}
