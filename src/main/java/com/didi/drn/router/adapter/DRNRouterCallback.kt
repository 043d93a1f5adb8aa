/*
 * Single-method callback that receives a Result object.
 */
package com.didi.drn.router.adapter

interface DRNRouterCallback {
    fun onResult(result: Result)
}
