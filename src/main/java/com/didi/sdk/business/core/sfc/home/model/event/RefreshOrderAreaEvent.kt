/*
 * Has no properties, so receivers can only match on this type.
 */
package com.didi.sdk.business.core.sfc.home.model.event

class RefreshOrderAreaEvent
