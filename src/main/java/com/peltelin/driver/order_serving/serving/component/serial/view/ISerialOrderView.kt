/*
 * The contract between the panel and SerialOrderPresenter. The host drives creation and
 * destruction and attaches the presenter. The panel shows a speed or ZhiPai order or a
 * grab-failure dialog, and reports when it has been hidden.
 */
package com.peltelin.driver.order_serving.serving.component.serial.view

import android.view.View
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.peltelin.driver.order_serving.serving.component.serial.presenter.SerialOrderPresenter

/**
 * The panel that shows a serial order (a speed or a ZhiPai order) with its grab and refuse buttons.
 */
interface ISerialOrderView {
    fun onCreate()

    fun onDestroy()

    fun getView(): View

    fun setPresenter(presenter: SerialOrderPresenter)

    fun showSpeedOrderView(broadOrder: BroadOrder)

    fun showPkFailDialog()

    fun showZhiPaiView(broadOrder: BroadOrder)

    fun onViewHided()
}
