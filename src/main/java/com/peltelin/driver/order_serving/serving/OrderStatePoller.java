/*
 * Repeatedly broadcasts an order-state query: a runnable re-posts itself on every run, and start
 * and stop share that one instance.
 */
package com.peltelin.driver.order_serving.serving;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didi.sdk.business.api.BusinessApi;
import com.didi.sdk.tools.utils.ThreadUtils;
import com.peltelin.driver.app.DriverApp;

public class OrderStatePoller {

    public static final String queryOrderStateAction = "action.query.orderstate";

    // Reschedules itself with the configured interval, then broadcasts an order state query.
    private final Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            // The interval is reread on every tick, so a changed config value applies from the
            // next delay.
            ThreadUtils.postDelayed(this,
                    ThreadUtils.toMillis(BusinessApi.getInstance().getConfigService().getPollInterval()));

            LocalBroadcastManager.getInstance(DriverApp.getAppContext()).sendBroadcast(new Intent(queryOrderStateAction));
        }
    };

    public void start() {
        // Clearing pending posts first keeps repeated starts from running two chains.
        stop();
        ThreadUtils.post(pollRunnable);
    }

    public void stop() {
        ThreadUtils.removeCallbacks(pollRunnable);
    }
}
