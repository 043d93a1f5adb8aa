/*
 * An empty class, so its type alone carries the meaning and there is no payload to read.
 */
package com.didi.sdk.business.core.sfc.home.model.event

class PublishTravelSuccessEvent
