// Stand-in for the Apollo SDK's toggle: whether it is on, and its experiment.
package com.didichuxing.apollo.sdk;

public class ApolloToggle {
    private final boolean allowed;
    private final ApolloExperiment experiment;

    ApolloToggle(boolean allowed, ApolloExperiment experiment) {
        this.allowed = allowed;
        this.experiment = experiment;
    }

    public boolean isAllowed() {
        return allowed;
    }

    public ApolloExperiment getExperiment() {
        return experiment;
    }
}
