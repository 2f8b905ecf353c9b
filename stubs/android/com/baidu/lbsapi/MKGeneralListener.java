// Stand-in for the Baidu panorama SDK's listener of the manager's key check.
package com.baidu.lbsapi;

public interface MKGeneralListener {
    void onGetPermissionState(int state);
}
