package com.didi.casper.core.base.protocol

/**
 * The caller's callback of a bridge call.
 */
interface CAResponseCallback
