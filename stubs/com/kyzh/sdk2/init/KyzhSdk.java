// Stand-in for the kyzh SDK (not rebuilt): logs that it was initialised.
package com.kyzh.sdk2.init;

import android.app.Application;
import android.util.Log;

public class KyzhSdk {

    public static void init(Application application) {
        Log.i("KyzhSdk", "init " + application.getClass().getName());
    }
}
