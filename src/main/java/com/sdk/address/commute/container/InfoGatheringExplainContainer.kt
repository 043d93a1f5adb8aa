/*
 * Adds a fixed explanatory section to a commute screen: it runs the base container's view setup,
 * then appends a static layout to the supplied parent.
 */
package com.sdk.address.commute.container

import android.view.LayoutInflater
import android.widget.LinearLayout
import com.sdk.address.R
import com.sdk.address.commute.ICommuteItemContract
import com.sdk.poibase.AddressParam

class InfoGatheringExplainContainer(hostActivity: ICommuteItemContract.ICommuteActivity) : BaseCommuteContainer(hostActivity) {

    override fun onCreateView(
        inflate: LayoutInflater,
        parent: LinearLayout,
        addressParam: AddressParam<*, *>
    ) {
        super.onCreateView(inflate, parent, addressParam)
        // Passing the parent as root makes the inflater attach the new views to it at once, placed
        // after any children it already has.
        inflate.inflate(R.layout.commute_container_info_gathering_explain, parent)
    }
}
