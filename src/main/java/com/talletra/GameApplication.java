/*
 * Starts the Kyzh SDK only after the Quick SDK application base has finished its own creation.
 */
package com.talletra;

import com.kyzh.sdk2.init.KyzhSdk;
import com.quicksdk.QuickSdkApplication;

public class GameApplication extends QuickSdkApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        KyzhSdk.init(this);
    }
}
