/*
 * Implements ITrace by handing experiment lookups to the Apollo toggle SDK and event reporting to
 * OmegaSDK. Each experiment read fetches the toggle by its key. If the toggle is missing or not
 * allowed, the read falls back to the caller's default, or to an empty string for group names.
 */
package com.didi.drn.trace

import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.facebook.drn.api.ITrace

class DRNTraceImpl : ITrace {

    override fun hitGroup(toggleKey: String): String {
        val toggle = Apollo.getToggle(toggleKey)
        // The experiment null check also sends an allowed toggle that has no experiment to the
        // empty-string result.
        return if (toggle != null && toggle.isAllowed() && toggle.getExperiment() != null) {
            toggle.getExperiment().getGroupName()
        } else {
            ""
        }
    }

    override fun getApolloStatus(key: String, defaultStatus: Boolean): Boolean {
        return Apollo.getToggleOrDefault(key, defaultStatus).isAllowed()
    }

    override fun getApolloExperimentStringValue(
        toggleKey: String,
        paramKey: String,
        defaultExperimentValue: String
    ): String {
        var result = defaultExperimentValue
        val apolloToggle = Apollo.getToggle(toggleKey)
        if (apolloToggle != null && apolloToggle.isAllowed()) {
            result = apolloToggle.getExperiment().getParam(paramKey, defaultExperimentValue) as String
        }
        return result
    }

    override fun getApolloExperimentIntValue(
        toggleKey: String,
        paramKey: String,
        defaultExperimentValue: Int
    ): Int {
        var result = defaultExperimentValue
        val apolloToggle = Apollo.getToggle(toggleKey)
        if (apolloToggle != null && apolloToggle.isAllowed()) {
            // Casting to Number and then calling toInt accepts any numeric param type. For
            // example, a stored 3.0 becomes 3, and a Long 5 becomes 5.
            result = (apolloToggle.getExperiment().getParam(paramKey, defaultExperimentValue) as Number).toInt()
        }
        return result
    }

    override fun trace(eventId: String, attrs: Map<String, Any?>) {
        OmegaSDK.trackEvent(eventId, attrs)
    }

}
