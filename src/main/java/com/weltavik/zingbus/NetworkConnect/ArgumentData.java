package com.weltavik.zingbus.NetworkConnect;

/**
 * The result of one NetworkConnections request: the raw response body.
 */
public class ArgumentData {

    public String response;

    public ArgumentData(String response) {
        this.response = response;
    }
}
