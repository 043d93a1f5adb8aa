/*
 * Shows one order card with a cancel and a confirm button, runs a countdown through the
 * activity-scoped BroadOrderViewModel, and turns grab and refuse outcomes into dialogs, toasts and
 * TTS. onCreate must run first because it sets broadOrderViewModel, and getView must run before
 * any show method because it binds the lateinit buttons and card. showSpeedOrderView wires grab
 * and refuse clicks to network requests, while showZhiPaiView wires clicks to TTS and to marking
 * the order as known. Results come back through the seven LiveData observers or through
 * mBroadOrderResultListener on speedManager, chosen by BroadOrderManager.isZhiPai. Each result
 * handler first clears the loading state and then calls presenter.reset and cancelCountDown.
 */
package com.peltelin.driver.order_serving.serving.component.serial.view

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.didi.sdk.business.api.BroadOrderConfig
import com.didi.sdk.business.api.DebugLogger
import com.didi.sdk.business.api.ToastHelper
import com.didi.sdk.business.core.broadorder.BroadOrderStrategy
import com.didi.sdk.business.core.broadorder.api.BroadOrderManager
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.business.core.broadorder.model.BroadOrderCheatModel
import com.didi.sdk.business.core.broadorder.model.BroadOrderRefuseResponse
import com.didi.sdk.business.core.broadorder.model.BroadOrderResultCancelled
import com.didi.sdk.business.core.broadorder.model.BroadOrderResultListener
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult
import com.didi.sdk.business.core.broadorder.view.BroadOrderViewModel
import com.didi.sdk.business.core.broadorder.view.util.BroadOrderDialogManager
import com.didi.sdk.business.core.broadorder.view.util.MutualExclusionLogic
import com.didi.sdk.business.core.broadorder.view.view.BroadOrderButton
import com.didi.sdk.business.view.tools.ViewStyleUtil
import com.didi.sdk.foundation.tools.ResUtil
import com.didi.sdk.tools.utils.click.ClickUtil
import com.didi.sdk.tools.utils.exclusion.MutualExclusionManager
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.serving.component.serial.presenter.SerialOrderPresenter
import com.peltelin.driver.order_serving.serving.component.serial.track.SerialTrackReporter
import com.peltelin.driver.order_serving.serving.model.SerialTrackEvent
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache
import com.peltelin.driver.order_serving.serving.util.LoadingHelper
import com.peltelin.driver.order_serving.serving.util.OrderServingHelper
import com.peltelin.driver.util.OrderRecordUtil
import com.peltelin.driver.util.OrderTrackUtil

/**
 * The constructor performs no checks; onCreate throws IllegalArgumentException unless context is a
 * FragmentActivity.
 */
class SerialOrderView(val context: Context?, val container: ViewGroup?) : BroadOrderViewModel.CountDownListener,
    ISerialOrderView {

    companion object {
        private const val TAG = "SerialOrderView ->"
        /**
         * Keys passed to mutualExclusionLogic: the confirm path locks 1 and the cancel path locks
         * 0, and each path asks isBusy with its own key before it acts.
         */
        private const val MUTUAL_KEY_CONFIRM_BTN = 1
        private const val MUTUAL_KEY_CANCEL_BTN = 0
        /**
         * Passed as the third startCountDown argument: 15 in showZhiPaiView and 8 in
         * showSpeedOrderView.
         */
        private const val DEFAULT_TIMEOUT_DURATION_ZHIPAI = 15
        private const val DEFAULT_TIMEOUT_DURATION_SPEEDORDER = 8
    }

    private lateinit var broadOrderViewModel: BroadOrderViewModel
    private val mutualExclusionLogic = MutualExclusionLogic()
    private lateinit var presenter: SerialOrderPresenter

    /**
     * 是否已抢单成功
     */
    private var isStriveSucceed = false
    private lateinit var cancelBtn: BroadOrderButton
    private lateinit var confirmBtn: BroadOrderButton
    private lateinit var serialCardView: SerialOrderCardView
    /**
     * Mirrors whether LoadingHelper is showing; it guards against a second grab or refuse request
     * while one is pending.
     */
    private var isLoading = false

    /**
     * The LiveData value may be null, so the block only runs on a non-null result; the success TTS
     * string from resources is used when the result has no tts, and "" when context is null too.
     */
    private val striveSucceedObserver = Observer<BroadOrderStriveResult> {
        isStriveSucceed = true
        hideLoading()
        it?.let {
            val tts = it.tts ?: context?.getString(R.string.hh_main_serial_strive_suc_tts) ?: ""
            playTts(tts, it.orderID)
        }
    }

    private val strivedFailedObserver = Observer<BroadOrderStriveResult> {
        hideLoading()
        it?.let { showStriveResult(it) }
    }

    private val orderStrivedObserver = Observer<BroadOrderStriveResult> {
        hideLoading()
        it?.let { showStriveResult(it) }
    }

    private val orderCanceledApiObserver = Observer<BroadOrderStriveResult> {
        hideLoading()
        it?.let { showStriveResult(it) }
    }

    /**
     * A push cancellation is converted into a strive result so that it reaches the same dialog
     * path as the other outcomes.
     */
    private val orderCanceledPushObserver = Observer<BroadOrderResultCancelled> {
        hideLoading()
        it?.let { showStriveResult(BroadOrderResultCancelled.toStriveResult(it)) }
    }

    private val refuseSucceedObserver = Observer<BroadOrderRefuseResponse> {
        hideLoading()
        it?.let { showRefuseResult(it) }
    }

    /**
     * A failed refuse only shows a toast; the countdown and presenter state are left as they were,
     * so the order stays open.
     */
    private val refuseFailedObserver = Observer<BroadOrderRefuseResponse> {
        hideLoading()
        it?.let { ToastHelper.getInstance().show(it.errmsg ?: "") }
    }

    override fun onCreate() {
        if (context !is FragmentActivity) throw IllegalArgumentException("The type of context must be FragmentActivity.")
        // ViewModelProvider keyed on the activity returns one shared instance per activity, so a
        // new BroadOrderStrategy is set on it at each onCreate.
        broadOrderViewModel = ViewModelProvider(context).get(BroadOrderViewModel::class.java).apply {
            setStrategy(BroadOrderStrategy())
        }
    }

    override fun onDestroy() {
        removeAllZhipaiPushObservers()
        val order: BroadOrder?
        val isSpeedOrder = BroadOrderManager.getInstance().isSpeedOrder
        // In speed-order mode a track event with type 1 is reported, and the countdown is
        // cancelled only for orders whose orderType is not 4; in the other mode the view model is
        // only flagged as destroyed.
        if (isSpeedOrder) {
            order = BroadOrderManager.getInstance().speedManager.order
            order?.let {
                SerialTrackReporter.track(
                    SerialTrackEvent(
                        1,
                        it.orderId,
                        it.orderType == 4,
                        System.currentTimeMillis()
                    )
                )
            }
            if (order != null && order.orderType != 4) {
                broadOrderViewModel.cancelCountDown()
            }
        } else {
            broadOrderViewModel.isDestroyed = true
        }
        // Runs in both branches, so the countdown stops whatever the mode.
        broadOrderViewModel.stopCountDown()
    }

    override fun getView(): View {
        val rootView =
            LayoutInflater.from(context).inflate(R.layout.hh_main_serial_layout, container, false)
        serialCardView = rootView.findViewById(R.id.serial_card)
        cancelBtn = rootView.findViewById(R.id.btn_cancel)
        confirmBtn = rootView.findViewById(R.id.btn_confirm)

        //抢单拒单样式
        if (BroadOrderConfig.getInstance().isRefuseStyleEnabled) {
            setMarginForQuJieDan()
            ViewStyleUtil.applyStyle(
                cancelBtn,
                R.drawable.hh_broadorder_shape_bg_btn_refuse,
                true,
                3
            )
        }

        return rootView
    }

    override fun setPresenter(presenter: SerialOrderPresenter) {
        this.presenter = presenter
    }

    override fun showSpeedOrderView(broadOrder: BroadOrder) {
        // Clears the button locks and the success flag left by a previous order before new click
        // handlers are attached.
        mutualExclusionLogic.reset()
        isStriveSucceed = false
        hideLoading()
        // 添加监听器
        addAllZhipaiPushObservers()
        // 订单内容图文信息回调
        serialCardView.bind(broadOrder)
        // 底部按钮
        //拒单文案
        cancelBtn.text = ResUtil.getString(R.string.hh_main_serial_refuse_text)
        confirmBtn.setState(BroadOrderButton.STATE_ENABLED)
        // The cancel key is locked before the fast-click check, so even a click that is dropped as
        // too fast still locks the cancel path.
        cancelBtn.setOnClickListener {
            if (mutualExclusionLogic.isBusy(MUTUAL_KEY_CANCEL_BTN)) {
                DebugLogger.getInstance().i(TAG, "因存在按钮互斥，拒单按钮点击未生效")
                return@setOnClickListener
            }
            mutualExclusionLogic.lock(MUTUAL_KEY_CANCEL_BTN)
            if (ClickUtil.isFastClick()) return@setOnClickListener
            // In zhipai mode the order counts as cancelable when zhiPaiOrder is null; otherwise
            // speedManager decides. A cancelable order is refused locally with a null response and
            // no request is sent.
            val isCancelable =
                if (BroadOrderManager.getInstance().isZhiPai) BroadOrderManager.getInstance().zhiPaiOrder == null else BroadOrderManager.getInstance().speedManager.isCancelable
            if (isCancelable) {
                showRefuseResult()
            } else {
                if (isLoading()) return@setOnClickListener
                showLoading()
                broadOrderViewModel.refuseOrder()
            }
        }
        confirmBtn.setOnClickListener {
            if (ClickUtil.isFastClick()) return@setOnClickListener
            performGrabOrder()
        }
        // This view is the CountDownListener, so the timer drives grabWaitTick and grabWaitFinish.
        broadOrderViewModel.startCountDown(
            broadOrder.mTWait,
            broadOrder.mTWaitDesc,
            DEFAULT_TIMEOUT_DURATION_SPEEDORDER,
            this
        )
        // 开启无障碍反作弊
        if (BroadOrderManager.getInstance().isAntiCheatEnabled) {
            DebugLogger.getInstance().i(TAG, "开启无障碍反作弊")
            val list: MutableList<View> = ArrayList()
            list.add(cancelBtn)
            list.add(confirmBtn)
            val builder = MutualExclusionManager.ExclusionGroup.Builder()
            builder.setViews(list)
            MutualExclusionManager.register(builder.build())
        }
    }

    override fun showPkFailDialog() {
        BroadOrderDialogManager.showStriveResult(context as? FragmentActivity)
    }

    override fun showZhiPaiView(broadOrder: BroadOrder) {
        mutualExclusionLogic.reset()
        // This path removes result observers and adds none, so it ignores grab and refuse results
        // until showSpeedOrderView runs again.
        removeAllZhipaiPushObservers()
        hideLoading()
        serialCardView.bind(broadOrder)
        cancelBtn.text = context?.getString(R.string.hh_main_cancel_order)
        cancelBtn.setSubMsgVisible(View.GONE)
        confirmBtn.setState(BroadOrderButton.STATE_ENABLED)
        // In this mode confirm only replays the order's confirm TTS; it sends no grab request and
        // takes no button lock.
        confirmBtn.setOnClickListener {
            if (ClickUtil.isFastClick()) return@setOnClickListener
            presenter.playTts(broadOrder.mConfirmPlayTxt, broadOrder.getOrderId())
        }
        cancelBtn.setOnClickListener {
            if (ClickUtil.isFastClick()) return@setOnClickListener
            OrderTrackUtil.track(broadOrder.orderType)
            // For an order not yet recorded, the timer is stopped, the confirm label changes to
            // the known text and the order is marked known; for a recorded order the click only
            // sends the track event.
            if (!OrderRecordUtil.isRecorded(broadOrder.orderId)) {
                broadOrderViewModel.stopCountDown()
                confirmBtn.text = confirmBtn.context.getString(R.string.hh_main_serial_i_known_default)
                OrderServingHelper.markKnown(context, broadOrder.getOrderId())
            }
        }
        broadOrderViewModel.startCountDown(
            broadOrder.mTWait,
            broadOrder.mTWaitDesc,
            DEFAULT_TIMEOUT_DURATION_ZHIPAI,
            this
        )
    }

    override fun grabWaitFinish() {
        // On timeout, cheat mode only plays the confirm TTS, and otherwise the order is grabbed as
        // if confirm were clicked, subject to the same lock and loading checks.
        if (presenter.isCheatMode()) {
            val tts = presenter.getOrder()?.mConfirmPlayTxt
            presenter.playTts(tts, presenter.getOrder()?.orderId)
        } else {
            performGrabOrder()
        }
    }

    override fun grabWaitTick(count: Long, desc: String?) {
        // The Long count is narrowed with toInt before presenter formats the label, so only values
        // in Int range keep their meaning.
        confirmBtn.text = presenter.getCountDownText(count.toInt())
    }

    override fun onViewHided() {
        removeAllZhipaiPushObservers()
        broadOrderViewModel.stopCountDown()
    }

    /**
     * 是否正在等待抢单或者拒单结果
     */
    private fun isLoading(): Boolean {
        return isLoading
    }

    private fun showLoading() {
        isLoading = true
        LoadingHelper.show(context as? Activity)
    }


    private fun hideLoading() {
        isLoading = false
        LoadingHelper.dismiss()
    }

    private fun setMarginForQuJieDan() {
        // The cast throws ClassCastException if confirmBtn's layout params are not
        // ConstraintLayout params; assigning them back makes the new left margin take effect.
        val layoutParams = confirmBtn.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.leftMargin = ResUtil.getDimenPx(R.dimen._10_dp)
        confirmBtn.layoutParams = layoutParams
    }

    private fun performGrabOrder(cheatModel: BroadOrderCheatModel? = null) {
        // Once the confirm key is locked, later calls here, from clicks or from the timer, are
        // checked against it until mutualExclusionLogic.reset runs.
        if (mutualExclusionLogic.isBusy(MUTUAL_KEY_CONFIRM_BTN)) {
            DebugLogger.getInstance().i(TAG, "因存在按钮互斥，接单按钮点击未生效")
            return
        }
        mutualExclusionLogic.lock(MUTUAL_KEY_CONFIRM_BTN)
        val isCancelable =
                if (BroadOrderManager.getInstance().isZhiPai) BroadOrderManager.getInstance().zhiPaiOrder == null else BroadOrderManager.getInstance().speedManager.isCancelable
        // A cancelable order is not sent to the server: speedManager and the presenter are cleared
        // locally, and the failure dialog appears only if no success result came in.
        if (isCancelable) {
            BroadOrderManager.getInstance().speedManager.clear()
            presenter.reset()
            if (!isStriveSucceed) {
                showPkFailDialog()
            }
        } else {
            if (isLoading()) return
            showLoading()
            // cheatModel is null for every call shown here, because both the click handler and the
            // timer call this without an argument.
            broadOrderViewModel.grabOrder(cheatModel)
        }
    }

    private fun showRefuseResult(refuseResponse: BroadOrderRefuseResponse? = null) {
        // Shared by the local refuse and the server refuse; a null response is passed on to the
        // dialog unchanged.
        presenter.reset()
        broadOrderViewModel.cancelCountDown()
        BroadOrderDialogManager.showRefuseResult(context as? FragmentActivity, refuseResponse)
    }

    private fun showStriveResult(it: BroadOrderStriveResult) {
        presenter.reset()
        broadOrderViewModel.cancelCountDown()
        BroadOrderDialogManager.showStriveResult(context as? FragmentActivity, it)
    }

    private fun playTts(tts: String, orderId: String) {
        // The id of the order cached in OrderCache is stored together with the id from the result;
        // when there is no cached order the first argument is null.
        OrderCache.getInstance().saveTts(OrderCache.getInstance().orderInfo?.orderId, orderId)
        presenter.playTts(tts, orderId)
        // Cancelling after a success keeps the timer from later firing grabWaitFinish and trying
        // to grab again.
        broadOrderViewModel.cancelCountDown()
    }

    private fun addAllZhipaiPushObservers() {
        // In zhipai mode results come through the speedManager listener instead of LiveData, and
        // the method returns before the LiveData branch.
        if (BroadOrderManager.getInstance().isZhiPai) {
            BroadOrderManager.getInstance().speedManager.addListener(mBroadOrderResultListener)
            return
        }
        val lifecycleOwner: LifecycleOwner =
            context as? LifecycleOwner ?: return
        // Removing first leaves each observer registered only once, even when showSpeedOrderView
        // runs again for a new order.
        removeAllZhipaiPushObservers()
        broadOrderViewModel.striveSuccessLiveData()
            .observe(lifecycleOwner, striveSucceedObserver)
        broadOrderViewModel.striveFailedLiveData()
            .observe(lifecycleOwner, strivedFailedObserver)
        broadOrderViewModel.orderStrivedLiveData()
            .observe(lifecycleOwner, orderStrivedObserver)
        broadOrderViewModel.orderCanceledApiLiveData()
            .observe(lifecycleOwner, orderCanceledApiObserver)
        broadOrderViewModel.orderCanceledPushLiveData()
            .observe(lifecycleOwner, orderCanceledPushObserver)
        broadOrderViewModel.refuseSucceedLiveData()
            .observe(lifecycleOwner, refuseSucceedObserver)
        broadOrderViewModel.refuseFailedLiveData()
            .observe(lifecycleOwner, refuseFailedObserver)
    }

    private fun removeAllZhipaiPushObservers() {
        // The mode is read again here, so removal follows isZhiPai as it is now rather than as it
        // was when the observers were added.
        if (BroadOrderManager.getInstance().isZhiPai) {
            BroadOrderManager.getInstance().speedManager.removeListener(mBroadOrderResultListener)
            return
        }
        broadOrderViewModel.striveSuccessLiveData()
            .removeObserver(striveSucceedObserver)
        broadOrderViewModel.striveFailedLiveData()
            .removeObserver(strivedFailedObserver)
        broadOrderViewModel.orderStrivedLiveData()
            .removeObserver(orderStrivedObserver)
        broadOrderViewModel.orderCanceledApiLiveData()
            .removeObserver(orderCanceledApiObserver)
        broadOrderViewModel.orderCanceledPushLiveData()
            .removeObserver(orderCanceledPushObserver)
        broadOrderViewModel.refuseSucceedLiveData()
            .removeObserver(refuseSucceedObserver)
        broadOrderViewModel.refuseFailedLiveData()
            .removeObserver(refuseFailedObserver)
    }

    /**
     * Mirrors the LiveData observers one for one, but its results are non-null, so there are no
     * null checks.
     */
    private val mBroadOrderResultListener: BroadOrderResultListener.Listener = object : BroadOrderResultListener.Listener {
        override fun onStriveSuccess(result: BroadOrderStriveResult) {
            isStriveSucceed = true
            hideLoading()
            result.let {
                val tts = it.tts ?: context?.getString(R.string.hh_main_serial_strive_suc_tts)
                ?: ""
                playTts(tts, it.orderID)
            }
        }

        override fun onStriveResult(result: BroadOrderStriveResult) {
            hideLoading()
            showStriveResult(result)
        }

        override fun onOrderCancelled(result: BroadOrderResultCancelled) {
            hideLoading()
            result.let { showStriveResult(BroadOrderResultCancelled.toStriveResult(it)) }
        }

        override fun onStriveFailed(result: BroadOrderStriveResult) {
            hideLoading()
            showStriveResult(result)
        }

        override fun onOrderStrived(result: BroadOrderStriveResult) {
            hideLoading()
            showStriveResult(result)
        }

        // Unlike refuseSucceedObserver, this always passes a response to showRefuseResult.
        override fun onRefuseResult(result: BroadOrderRefuseResponse) {
            hideLoading()
            showRefuseResult(result)
        }

        override fun onRefuseFailed(result: BroadOrderRefuseResponse) {
            hideLoading()
            ToastHelper.getInstance().show(result.errmsg ?: "")
        }
    }

}
