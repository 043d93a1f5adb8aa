/*
 * Single-method callback that receives navigation events bundled in a NavEventPack.
 */
package com.didi.common.navigation.callback.nav;

import com.didi.common.navigation.data.NavEventPack;

public interface EventListener {

    public void onEvent(NavEventPack eventPack);

}
