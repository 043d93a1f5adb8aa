/*
 * Routes the grab and refuse answers for the offered order to the UI. Each request goes through
 * the strategy with the current order, read from BroadOrderManager at call time. The answer's
 * errno picks one of seven AnswerLiveData, and deliver sends it to that LiveData or, in ZhiPai
 * mode, to the speed manager's listeners. A cancel listener on BroadOrderServer is added at
 * construction and removed in onCleared. A countdown, separate from the requests, reports each
 * remaining second to one listener.
 */
package com.didi.sdk.business.core.broadorder.view

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.didi.map.sdk.assistant.MainThreadExecutor
import com.didi.sdk.business.core.broadorder.BroadOrderStrategy
import com.didi.sdk.business.core.broadorder.api.BroadOrderManager
import com.didi.sdk.business.core.broadorder.model.BroadOrderCheatModel
import com.didi.sdk.business.core.broadorder.model.BroadOrderRefuseResponse
import com.didi.sdk.business.core.broadorder.model.BroadOrderResultCancelled
import com.didi.sdk.business.core.broadorder.model.BroadOrderResultListener
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult
import com.didi.sdk.business.core.broadorder.server.BroadOrderServer
import com.didi.sdk.foundation.net.RequestCallback

/**
 * Grabs and refuses the offered order, and counts down the time left to grab it. Answers, and the
 * server's notice that the offered order was cancelled, arrive on the main thread: through the
 * LiveData, each once to the observers attached when it arrives, or in ZhiPai mode through the
 * speed manager's listeners.
 */
class BroadOrderViewModel : ViewModel() {

    interface CountDownListener {
        fun grabWaitFinish()

        fun grabWaitTick(count: Long, desc: String?)
    }

    /**
     * setStrategy replaces this; grabs and refuses after that use the new one.
     */
    private var strategy = BroadOrderStrategy()

    var isDestroyed = false

    private var countDownListener: CountDownListener? = null
    /**
     * Seconds still to report; each tick reports the value and then lowers it by one.
     */
    private var countDownLeft = 0L
    private var countDownDesc: String? = null
    private val countDownTick = object : Runnable {
        override fun run() {
            // Does nothing once the listener has been cleared.
            val listener = countDownListener ?: return
            // At zero the listener is cleared before grabWaitFinish, so finish is reported only
            // once.
            if (countDownLeft <= 0) {
                countDownListener = null
                listener.grabWaitFinish()
                return
            }
            // Example: with 3 it reports 3 at once, then 2 and 1 a second apart, then finish one
            // second later, three seconds after the start.
            listener.grabWaitTick(countDownLeft--, countDownDesc)
            MainThreadExecutor.postDelayed(this, 1000)
        }
    }

    private val striveSuccess = AnswerLiveData<BroadOrderStriveResult>()
    private val striveFailed = AnswerLiveData<BroadOrderStriveResult>()
    private val orderStrived = AnswerLiveData<BroadOrderStriveResult>()
    private val orderCanceledApi = AnswerLiveData<BroadOrderStriveResult>()
    private val orderCanceledPush = AnswerLiveData<BroadOrderResultCancelled>()
    private val refuseSucceed = AnswerLiveData<BroadOrderRefuseResponse>()
    private val refuseFailed = AnswerLiveData<BroadOrderRefuseResponse>()

    private val cancelPush = RequestCallback<BroadOrderResultCancelled> { cancelled ->
        if (cancelled.orderId == currentOrder()?.orderId) {
            deliver(orderCanceledPush, cancelled) { it.onOrderCancelled(cancelled) }
        }
    }

    init {
        // Stays registered for the life of the view model; onCleared removes it.
        BroadOrderServer.getInstance().addCancelListener(cancelPush)
    }

    fun striveSuccessLiveData(): LiveData<BroadOrderStriveResult> = striveSuccess
    fun striveFailedLiveData(): LiveData<BroadOrderStriveResult> = striveFailed
    fun orderStrivedLiveData(): LiveData<BroadOrderStriveResult> = orderStrived
    fun orderCanceledApiLiveData(): LiveData<BroadOrderStriveResult> = orderCanceledApi
    fun orderCanceledPushLiveData(): LiveData<BroadOrderResultCancelled> = orderCanceledPush
    fun refuseSucceedLiveData(): LiveData<BroadOrderRefuseResponse> = refuseSucceed
    fun refuseFailedLiveData(): LiveData<BroadOrderRefuseResponse> = refuseFailed

    fun setStrategy(strategy: BroadOrderStrategy) {
        this.strategy = strategy
    }

    /**
     * Ticks at once and then each second from tWait seconds (defaultDuration when the order gives
     * none) down to 1, then calls grabWaitFinish.
     */
    fun startCountDown(tWait: Int, tWaitDesc: String?, defaultDuration: Int, listener: CountDownListener) {
        // Removes any pending tick first, so a restart never runs two countdowns at once.
        stopCountDown()
        // Example: tWait 0 with defaultDuration 15 counts from 15; when both are 0 or less, the
        // first tick finishes at once.
        countDownLeft = (if (tWait > 0) tWait else defaultDuration).toLong()
        countDownDesc = tWaitDesc
        countDownListener = listener
        countDownTick.run()
    }

    fun stopCountDown() {
        // Keeps the listener and the seconds left; only startCountDown starts the ticks again.
        MainThreadExecutor.removeCallbacks(countDownTick)
    }

    fun cancelCountDown() {
        stopCountDown()
        // Clearing the listener also makes any tick that still runs do nothing.
        countDownListener = null
    }

    fun grabOrder(cheatModel: BroadOrderCheatModel?) {
        // The order is read now; when no order is on offer, the strategy gets null.
        strategy.grabOrder(currentOrder(), cheatModel, RequestCallback { result ->
            when (result.errno) {
                0 -> deliver(striveSuccess, result) { it.onStriveSuccess(result) }
                BroadOrderStriveResult.ERRNO_ORDER_STRIVED -> deliver(orderStrived, result) { it.onOrderStrived(result) }
                BroadOrderStriveResult.ERRNO_ORDER_CANCELLED -> deliver(orderCanceledApi, result) { it.onStriveResult(result) }
                else -> deliver(striveFailed, result) { it.onStriveFailed(result) }
            }
        })
    }

    fun refuseOrder() {
        // Any errno other than 0 counts as a failed refuse.
        strategy.refuseOrder(currentOrder(), RequestCallback { response ->
            if (response.errno == 0) {
                deliver(refuseSucceed, response) { it.onRefuseResult(response) }
            } else {
                deliver(refuseFailed, response) { it.onRefuseFailed(response) }
            }
        })
    }

    override fun onCleared() {
        cancelCountDown()
        // Matches the registration made in init.
        BroadOrderServer.getInstance().removeCancelListener(cancelPush)
    }

    private fun currentOrder() = BroadOrderManager.getInstance().let {
        // The mode is checked on each call, so a change of mode takes effect at the next request.
        if (it.isZhiPai) it.zhiPaiOrder else it.speedManager.order
    }

    private fun <T> deliver(liveData: MutableLiveData<T>, value: T, zhiPai: (BroadOrderResultListener.Listener) -> Unit) {
        val manager = BroadOrderManager.getInstance()
        // The mode is read when the answer arrives, not when the request was sent.
        if (manager.isZhiPai) {
            // Posted so listeners run on the main thread, whatever thread the answer came on.
            MainThreadExecutor.post { manager.speedManager.dispatch(zhiPai) }
        } else {
            // postValue passes the value to setValue on the main thread; two values posted before
            // that runs reach observers only as the last one.
            liveData.postValue(value)
        }
    }
}

/**
 * Hands each value once to the observers attached when it is set; one attached later does not get
 * the last value.
 */
private class AnswerLiveData<T> : MutableLiveData<T>() {
    /**
     * Counts the values set so far; each wrapper compares it with the count at the time its
     * observer was attached.
     */
    private var version = 0
    private val wrappers = HashMap<Observer<in T>, Observer<in T>>()

    override fun setValue(value: T) {
        // Raised before the parent notifies, so wrappers already see the new count when they check
        // it.
        version++
        super.setValue(value)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val attachedAt = version
        // Example: an observer attached at version 2 misses the replay of value 2 that LiveData
        // sends a new observer; the next value raises the count to 3 and is passed on.
        val wrapper = Observer<T> { if (version > attachedAt) observer.onChanged(it) }
        // Maps the caller's observer to its wrapper, so removeObserver can find what was actually
        // registered.
        wrappers[observer] = wrapper
        super.observe(owner, wrapper)
    }

    override fun removeObserver(observer: Observer<in T>) {
        // A wrapper passed in directly, or an observer that was never wrapped, is removed as
        // given.
        val wrapper: Observer<in T> = wrappers.remove(observer) ?: observer
        super.removeObserver(wrapper)
    }
}
