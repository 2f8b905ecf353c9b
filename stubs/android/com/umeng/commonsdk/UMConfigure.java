// Stand-in for the Umeng analytics SDK (com.umeng.commonsdk): nothing is collected or sent.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static void preInit(Context context, String appKey, String channel) {
    }
}
