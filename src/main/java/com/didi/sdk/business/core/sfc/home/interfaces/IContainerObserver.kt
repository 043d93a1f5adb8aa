/*
 * A marker interface with no members; implementing it is the whole contract.
 */
package com.didi.sdk.business.core.sfc.home.interfaces

interface IContainerObserver
