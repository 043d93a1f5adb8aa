package com.didi.casper.core.activity

/**
 * The host's handler of the pages that cards open; registered in CasperServiceLocator.
 */
interface CACasperActivityNavigationHandlerProtocol
