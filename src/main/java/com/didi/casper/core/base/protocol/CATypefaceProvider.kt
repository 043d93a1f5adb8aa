/*
 * A single process-wide slot for a typeface source, asked by family and render scale; it may
 * answer null.
 */
package com.didi.casper.core.base.protocol

import android.content.Context
import android.graphics.Typeface

/**
 * Gives cards the host's typefaces; the host registers one as [lookup].
 */
interface CATypefaceProvider {
    fun lookup(context: Context, family: String, renderScale: Int): Typeface?

    companion object {
        var lookup: CATypefaceProvider? = null
    }
}
