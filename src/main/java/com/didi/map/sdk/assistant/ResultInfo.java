/*
 * Plain data holder for a result's code, message and value.
 */
package com.didi.map.sdk.assistant;

public class ResultInfo {
    public String code;
    public String message;

    public String value;
    public ResultInfo() {

    }
}
