/*
 * Decides whether a card model is usable by requiring that both its data and its id pass
 * BaseEnvUtils.isNotEmpty.
 */
package com.didi.casper.core.business

import com.didi.casper.core.base.util.BaseEnvUtils
import com.didi.casper.core.business.model.CACasperCardModel

object CardValidityCheck {

    fun isCardValid(card: CACasperCardModel): Boolean {
        return BaseEnvUtils.isNotEmpty(card.data) && BaseEnvUtils.isNotEmpty(card.id)
    }

}
