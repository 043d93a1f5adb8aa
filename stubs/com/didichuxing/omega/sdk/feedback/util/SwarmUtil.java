// Stand-in for the Omega SDK's SwarmUtil: hands out the running application.
package com.didichuxing.omega.sdk.feedback.util;

import android.app.ActivityThread;
import android.app.Application;

public class SwarmUtil {
    public static Application getApplication() {
        return ActivityThread.currentApplication();
    }
}
