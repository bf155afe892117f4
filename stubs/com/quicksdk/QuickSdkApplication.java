// Stand-in for the QuickSDK channel SDK's application class (sign-in and billing service, not rebuilt).
package com.quicksdk;

import android.app.Application;

public class QuickSdkApplication extends Application {
}
