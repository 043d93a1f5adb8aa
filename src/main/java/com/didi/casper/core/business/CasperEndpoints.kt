/*
 * Defines two base hosts and four relative paths for the card and feed endpoints; every path
 * starts with a slash.
 */
package com.didi.casper.core.business

const val CASPER_HOST = "https://res.service.example"

/**
 * 获取卡片信息
 */
const val CASPER_CARD_INFO_QUERY = "/agent/card"

/**
 * 拉取卡片模版数据
 */
const val CASPER_FEED_PATH = "/agent/v3/feeds"

const val CASPER_FEED_HOST_V2 = "https://ct.service.example"

const val CASPER_FEED_V2_PATH = "/resapi/activity/xpget"

/**
 * 预览卡片模版数据
 */
const val CASPER_PREVIEW_FEED_PATH = "/agent/v3/preview"
