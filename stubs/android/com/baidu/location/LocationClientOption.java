// Stand-in for the Baidu location SDK's request options: the LocationClient stand-in reads the
// scan span and whether GPS is used; the other settings are not kept.
package com.baidu.location;

public class LocationClientOption {
    int scanSpan;
    boolean openGps;

    public void setLocationMode(LocationMode locationMode) {
    }

    public void setCoorType(String coorType) {
    }

    /** Milliseconds between fixes; 0 asks for one fix only. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setIsNeedAltitude(boolean isNeedAltitude) {
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
    }

    public void setIsNeedLocationDescribe(boolean isNeedLocationDescribe) {
    }

    public void setLocationNotify(boolean locationNotify) {
    }

    public void setNeedDeviceDirect(boolean needDeviceDirect) {
    }

    public enum LocationMode {
        Hight_Accuracy
    }
}
