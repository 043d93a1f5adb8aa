/*
 * An empty Kotlin interface with no declared members or supertypes.
 */
package com.didi.onehybrid.api.core

interface IWebView
