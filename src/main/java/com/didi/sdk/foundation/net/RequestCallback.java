/*
 * A callback for success only; T fixes the answer's type.
 */
package com.didi.sdk.foundation.net;

/**
 * Receives a request's answer.
 */
public interface RequestCallback<T> {
    void onSuccess(T response);
}
