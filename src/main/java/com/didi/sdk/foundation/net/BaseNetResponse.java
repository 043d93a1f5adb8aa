package com.didi.sdk.foundation.net;

/**
 * The common part of a server answer.
 */
public class BaseNetResponse {
    public String errmsg;
}
