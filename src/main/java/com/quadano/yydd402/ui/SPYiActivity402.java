/*
 * Turns accelerometer and magnetic-field readings into device tilt and shows it as a bubble level
 * plus a degree reading. The sensor manager is fetched in onCreate, both sensors are registered in
 * onResume and unregistered in onPause, so readings arrive only while the screen is in front. Each
 * reading replaces the stored vector for its sensor, and the latest pair is turned into a rotation
 * matrix and orientation angles, which onAngleChanged passes to the level view and the angle text.
 */
package com.quadano.yydd402.ui;

import android.app.Service;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;

import com.quadano.yydd402.databinding.ActivitySpyBinding;
import com.quadano.yydd402.view.LevelView;
import com.xxjr.vrqjdt.R;

public class SPYiActivity402 extends BaseActivity<ActivitySpyBinding> implements SensorEventListener {
    private SensorManager sensorManager;
    private Sensor acc_sensor;
    private Sensor mag_sensor;
    /**
     * Latest reading of each sensor; each event replaces only its own array, so every update pairs
     * one fresh vector with the other sensor's last one.
     */
    private float[] accValues = new float[3];
    private float[] magValues = new float[3];
    private float[] rotationMatrix = new float[9]; // 用来保存由两个矢量计算出的旋转矩阵
    private float[] values = new float[3];
    private LevelView levelView;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_spy;
    }

    @Override
    public boolean isUseAdControl() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        levelView = findViewById(R.id.mainView);
        findViewById(R.id.backs).setOnClickListener(view -> {
            onBackClick(view);
        });
    }

    private void onBackClick(View view){
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sensorManager = (SensorManager) getSystemService(Service.SENSOR_SERVICE);
    }

    @Override
    public void onPause() {
        // Unregistering stops callbacks for both sensors while paused; onResume registers them
        // again, so the two calls must stay paired.
        sensorManager.unregisterListener(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showAd(viewBinding.adContainer,this);
        acc_sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        mag_sensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        sensorManager.registerListener(this, acc_sensor, SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(this, mag_sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        int sensorType = event.sensor.getType();
        switch (sensorType) {
            case Sensor.TYPE_ACCELEROMETER:
                accValues = event.values.clone();
                break;
            case Sensor.TYPE_MAGNETIC_FIELD:
                magValues = event.values.clone();
                break;
        }

        SensorManager.getRotationMatrix(rotationMatrix, null, accValues, magValues);
        SensorManager.getOrientation(rotationMatrix, values);
        float azimuth = values[0]; // rotation around -z axis
        float roll = values[2]; // rotation around y axis
        float pitch = values[1]; // rotation around x axis
        // Roll is negated before it reaches the level view; azimuth is passed along but
        // onAngleChanged does not use it.
        onAngleChanged(-roll, pitch, azimuth);
    }

    private void onAngleChanged(float roll, float pitch, float azimuth) {
        // The casts truncate toward zero, so the level counts as centered while both angles lie
        // strictly between -1 and 1 degree; e.g. roll -0.1 rad gives -5 and pitch 0.05 rad gives
        // 2, and the text shows the larger magnitude, 5°.
        int rollDegree = (int) Math.toDegrees(roll);
        int pitchDegree = (int) Math.toDegrees(pitch);
        levelView.setCenter(rollDegree == 0 && pitchDegree == 0);
        levelView.setAngle(roll, pitch);
        viewBinding.tvAngle.setText(Math.max(Math.abs(rollDegree), Math.abs(pitchDegree)) + "°");
    }

}
