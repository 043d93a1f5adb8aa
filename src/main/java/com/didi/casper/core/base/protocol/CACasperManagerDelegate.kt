package com.didi.casper.core.base.protocol

/**
 * The host's delegate of a Casper manager, handed on to the cards it renders.
 */
interface CACasperManagerDelegate
