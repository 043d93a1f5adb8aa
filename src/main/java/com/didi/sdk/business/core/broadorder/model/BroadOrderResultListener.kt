/*
 * The view model calls each Listener method for one answer kind: errno 0, 1001 and 1002 go to
 * onStriveSuccess, onOrderStrived and onStriveResult, any other errno to onStriveFailed, a pushed
 * cancel to onOrderCancelled, and refuses to onRefuseResult or onRefuseFailed.
 */
package com.didi.sdk.business.core.broadorder.model

interface BroadOrderResultListener {

    /**
     * The results of grabbing and refusing an order, as the speed manager hands them on.
     */
    interface Listener {
        fun onStriveSuccess(result: BroadOrderStriveResult)

        fun onStriveResult(result: BroadOrderStriveResult)

        fun onOrderCancelled(result: BroadOrderResultCancelled)

        fun onStriveFailed(result: BroadOrderStriveResult)

        fun onOrderStrived(result: BroadOrderStriveResult)

        fun onRefuseResult(result: BroadOrderRefuseResponse)

        fun onRefuseFailed(result: BroadOrderRefuseResponse)
    }
}
