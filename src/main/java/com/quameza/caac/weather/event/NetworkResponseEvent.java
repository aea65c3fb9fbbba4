package com.quameza.caac.weather.event;

import org.json.JSONObject;

/**
 * The answer to one request, keyed by its API path. A transport error carries no response.
 */
public class NetworkResponseEvent {
    private String url;
    private JSONObject response;
    private boolean error;

    public NetworkResponseEvent(String url, JSONObject response) {
        this.url = url;
        this.response = response;
    }

    public NetworkResponseEvent(String url, boolean error) {
        this.url = url;
        this.error = error;
    }

    public String getUrl() {
        return url;
    }

    public JSONObject getResponse() {
        return response;
    }
}
