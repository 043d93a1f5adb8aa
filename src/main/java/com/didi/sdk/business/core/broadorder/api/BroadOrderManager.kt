/*
 * One process-wide instance holds the offer state that BroadOrderViewModel reads. isZhiPai picks
 * zhiPaiOrder; otherwise speedManager.order is the order on offer. SpeedManager also keeps the
 * listeners that get answers in ZhiPai mode.
 */
package com.didi.sdk.business.core.broadorder.api

import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.business.core.broadorder.model.BroadOrderResultListener
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The broadcast order on offer: a speed order held by the speed manager, or in ZhiPai (assigned)
 * mode the assigned order.
 */
class BroadOrderManager private constructor() {

    val speedManager = SpeedManager()

    /**
     * Computed on each read from speedManager.order, with no stored flag.
     */
    val isSpeedOrder get() = speedManager.order != null

    /**
     * The view model reads this at delivery time to choose between LiveData and listeners.
     */
    var isZhiPai = false

    var zhiPaiOrder: BroadOrder? = null

    var isAntiCheatEnabled = false

    class SpeedManager {
        /**
         * A set, so adding the same listener twice keeps one entry; iteration uses a snapshot, so
         * a listener may remove itself during dispatch.
         */
        private val listeners = CopyOnWriteArraySet<BroadOrderResultListener.Listener>()

        var order: BroadOrder? = null

        /**
         * True when the order can no longer be grabbed and is settled on the device.
         */
        var isCancelable = false

        /**
         * Resets both fields; registered listeners stay.
         */
        fun clear() {
            order = null
            isCancelable = false
        }

        fun addListener(listener: BroadOrderResultListener.Listener) {
            listeners.add(listener)
        }

        fun removeListener(listener: BroadOrderResultListener.Listener) {
            listeners.remove(listener)
        }

        /**
         * Calls each listener on the caller's thread; the view model posts this call to the main
         * thread.
         */
        fun dispatch(action: (BroadOrderResultListener.Listener) -> Unit) {
            listeners.forEach(action)
        }
    }

    companion object {
        private val INSTANCE = BroadOrderManager()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
