/*
 * Keeps one shared registry for the whole process, holding app-level and container-level
 * listeners, and forwards each lifecycle notification to the listeners of the matching kind in the
 * order they were added.
 */
package com.didi.drn.lifecycle

object DrnStateDispatcher {

    fun addAppListener(listener: AppStateListener) {
        // There is no duplicate check and nothing here removes a listener, so one added twice is
        // called twice and stays referenced.
        appListeners.add(listener)
    }

    fun addContainerListener(listener: ContainerStateListener) {
        containerListeners.add(listener)
    }

    fun notifyActive() {
        // The try wraps the whole loop, so an exception from one listener is printed and the
        // listeners after it are skipped for this notification.
        try {
            for (listener in appListeners) {
                listener.onActive()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun notifyBackground() {
        try {
            for (listener in appListeners) {
                listener.onBackground()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun notifyAppear() {
        try {
            for (listener in containerListeners) {
                listener.onAppear()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun notifyDisAppear() {
        try {
            for (listener in containerListeners) {
               listener.onDisAppear()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private val appListeners: MutableList<AppStateListener> = mutableListOf()
    private val containerListeners: MutableList<ContainerStateListener> = mutableListOf()

    interface AppStateListener {
        fun onActive()
        fun onBackground()
    }

    interface ContainerStateListener {
        fun onAppear()
        fun onDisAppear()
    }
}
