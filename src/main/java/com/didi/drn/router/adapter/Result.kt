package com.didi.drn.router.adapter

/**
 * The outcome of a DRN router request, handed to DRNRouterCallback.
 */
class Result
