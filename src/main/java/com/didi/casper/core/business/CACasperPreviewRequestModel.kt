package com.didi.casper.core.business

/**
 * Request parameters of a card preview.
 */
class CACasperPreviewRequestModel
