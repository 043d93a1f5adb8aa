// Stand-in for the DRN (React Native) host's trace interface, which DRNTraceImpl implements.
package com.facebook.drn.api

interface ITrace {
    fun hitGroup(toggleKey: String): String

    fun getApolloStatus(key: String, defaultStatus: Boolean): Boolean

    fun getApolloExperimentStringValue(toggleKey: String, paramKey: String, defaultExperimentValue: String): String

    fun getApolloExperimentIntValue(toggleKey: String, paramKey: String, defaultExperimentValue: Int): Int

    fun trace(eventId: String, attrs: Map<String, Any?>)
}
