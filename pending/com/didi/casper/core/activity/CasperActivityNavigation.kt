package com.didi.casper.core.activity

import com.didi.casper.core.service.ServiceLocator

fun getCasperActivityNavigation(): CACasperActivityNavigationHandlerProtocol? {
    // The safe cast gives null instead of throwing when the located service is absent or of
    // another type.
    return ServiceLocator.getService(CACasperActivityNavigationHandlerProtocol::class.java) as? CACasperActivityNavigationHandlerProtocol
}
