/*
 * Source-only marker annotation for fields, functions and parameters, paired with two integer
 * constants, 1 and 2.
 */
package com.didi.sdk.business.view.titlebar

@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class TitleBarStyle {
    companion object {
        const val KF = 1
        const val HH = 2
    }
}
