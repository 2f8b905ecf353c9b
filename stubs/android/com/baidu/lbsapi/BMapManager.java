// Stand-in for the Baidu panorama SDK's manager (the real one checks the app key with a server).
// There is no key to check here, so init always succeeds and reports no state.
package com.baidu.lbsapi;

import android.content.Context;

public class BMapManager {
    public BMapManager(Context context) {
    }

    public boolean init(MKGeneralListener listener) {
        return true;
    }
}
