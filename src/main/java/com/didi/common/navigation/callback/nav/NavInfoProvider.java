/*
 * Pull-style interface: callers ask an implementation for a NavInfo object.
 */
package com.didi.common.navigation.callback.nav;

import com.didi.common.navigation.data.NavInfo;

public interface NavInfoProvider {

    NavInfo getNavInfo();

}
