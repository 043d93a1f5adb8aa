// Stand-in for the Apollo SDK's experiment: the group a toggle puts this app in, and its params.
package com.didichuxing.apollo.sdk;

import org.json.JSONObject;

public class ApolloExperiment {
    private final String groupName;
    private final JSONObject params;

    ApolloExperiment(String groupName, JSONObject params) {
        this.groupName = groupName;
        this.params = params;
    }

    public String getGroupName() {
        return groupName;
    }

    public Object getParam(String name, Object defaultValue) {
        return params.has(name) ? params.opt(name) : defaultValue;
    }
}
