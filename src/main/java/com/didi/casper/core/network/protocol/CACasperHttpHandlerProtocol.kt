/*
 * One blocking call that returns either a response body or the failure.
 */
package com.didi.casper.core.network.protocol

import com.didi.casper.core.network.CACasperHttpRequest
import com.didi.casper.core.network.CACasperHttpResponse

/**
 * The host's HTTP client: sends a request and gives its answer, or the failure. Called off the main
 * thread.
 */
interface CACasperHttpHandlerProtocol {
    /**
     * Failures come back inside the Result instead of being thrown.
     */
    fun request(request: CACasperHttpRequest): Result<CACasperHttpResponse>
}
