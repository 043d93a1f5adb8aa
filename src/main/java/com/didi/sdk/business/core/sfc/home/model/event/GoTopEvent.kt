/*
 * Holds no fields or methods, so only its type tells this event apart.
 */
package com.didi.sdk.business.core.sfc.home.model.event

class GoTopEvent
