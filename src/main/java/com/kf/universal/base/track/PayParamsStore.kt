/*
 * A single mutable process-wide slot, which stays null until some code sets it.
 */
package com.kf.universal.base.track

import com.kf.universal.open.param.UniversalPayParams

/**
 * The pay params of the current order, merged into every tracked event.
 */
object PayParamsStore {
    var payParams: UniversalPayParams? = null
}
