/*
 * Holds the hosts and paths for Casper requests in one shared, mutable config.
 */
package com.didi.casper.core.runtime

import com.didi.casper.core.business.CASPER_CARD_INFO_QUERY
import com.didi.casper.core.business.CASPER_FEED_HOST_V2
import com.didi.casper.core.business.CASPER_FEED_PATH
import com.didi.casper.core.business.CASPER_FEED_V2_PATH
import com.didi.casper.core.business.CASPER_HOST

/**
 * Where Casper sends its requests.
 */
class CasperEnvironment private constructor() {

    /**
     * Each value defaults to a Casper constant and may be changed in place.
     */
    class Config(
        var host: String = CASPER_HOST,
        var feedPath: String = CASPER_FEED_PATH,
        var cardPath: String = CASPER_CARD_INFO_QUERY,
        var v2Host: String = CASPER_FEED_HOST_V2,
        var v2Path: String = CASPER_FEED_V2_PATH
    )

    /**
     * Can be replaced as a whole; readers see whichever config is current.
     */
    var config = Config()

    companion object {
        /**
         * The private constructor makes this the only instance.
         */
        val instance = CasperEnvironment()
    }
}
