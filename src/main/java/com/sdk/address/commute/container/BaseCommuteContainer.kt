/*
 * Each container keeps its host page and overrides onCreateView to add its views to the given
 * parent. The base version adds nothing.
 */
package com.sdk.address.commute.container

import android.view.LayoutInflater
import android.widget.LinearLayout
import com.sdk.address.commute.ICommuteItemContract
import com.sdk.poibase.AddressParam

/**
 * A part of the commute page, which adds its views to the page's parent layout.
 */
open class BaseCommuteContainer(protected val hostActivity: ICommuteItemContract.ICommuteActivity) {

    open fun onCreateView(inflate: LayoutInflater, parent: LinearLayout, addressParam: AddressParam<*, *>) {
    }
}
