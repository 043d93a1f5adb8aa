/*
 * Fetches the activity navigation handler from the service locator, yielding null when the lookup
 * returns null or another type.
 */
package com.didi.casper.core.activity

import com.didi.casper.core.runtime.CasperServiceLocator

fun getCasperActivityNavigation(): CACasperActivityNavigationHandlerProtocol? {
    return CasperServiceLocator.getService(CACasperActivityNavigationHandlerProtocol::class.java) as? CACasperActivityNavigationHandlerProtocol
}
