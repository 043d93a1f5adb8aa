/*
 * Declares two callback interfaces: a view typed by T with start, stop, active-state and error
 * hooks, and a step listener with two onStep forms.
 */
package com.didi.nav.sdk.driver.core.contract;

import com.didi.nav.sdk.driver.BaseView;

public interface NavContract {
    interface NavView<T> extends BaseView<T> {
        void onStart();

        void onStop();

        void setActive(boolean isActive);

        void onError();
    }

    interface StepListener {
        void onStep();

        void onStep(int step);
    }
}
