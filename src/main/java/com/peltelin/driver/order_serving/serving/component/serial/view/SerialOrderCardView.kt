/*
 * A TextView whose bind replaces its text with the order's mConfirmPlayTxt. Binding another order
 * overwrites the text, and a null value leaves it empty.
 */
package com.peltelin.driver.order_serving.serving.component.serial.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.didi.sdk.business.core.broadorder.model.BroadOrder

/**
 * The order's content on the serial panel: the text that its TTS reads out.
 */
class SerialOrderCardView(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {

    fun bind(order: BroadOrder) {
        text = order.mConfirmPlayTxt
    }
}
