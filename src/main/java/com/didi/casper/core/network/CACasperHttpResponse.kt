package com.didi.casper.core.network

/**
 * The body of an answer.
 */
class CACasperHttpResponse(val data: String)
