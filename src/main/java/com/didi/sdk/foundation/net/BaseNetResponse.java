/*
 * Plain public fields, left at 0 and null until something fills them.
 */
package com.didi.sdk.foundation.net;

/**
 * The common part of a server answer: errno 0 for success, else an error and its message.
 */
public class BaseNetResponse {
    public int errno;
    public String errmsg;
}
