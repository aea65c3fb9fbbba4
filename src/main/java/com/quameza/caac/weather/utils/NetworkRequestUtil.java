/*
 * Sends POST requests with a JSON body through the shared Volley queue and returns results by
 * posting a NetworkResponseEvent on the default EventBus. Each event is tagged with the endpoint
 * key, so subscribers can tell responses apart. A shared loading dialog is shown before sending
 * unless the caller opts out, and it is dismissed on either outcome. Replies whose status is not
 * the success code are shown as a toast and not posted. Subscribers therefore see either
 * successful bodies or an event built with the error flag.
 */
package com.quameza.caac.weather.utils;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.quameza.android.library.JsonUtil;
import com.quameza.android.library.LogUtil;
import com.quameza.android.library.ProgressDialogUtil;
import com.quameza.android.library.SharedPreferencesUtil;
import com.quameza.android.library.ToastUtil;
import com.quameza.android.library.VolleySingleton;
import com.quameza.caac.weather.Constants;
import com.quameza.caac.weather.R;
import com.quameza.caac.weather.event.NetworkResponseEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class NetworkRequestUtil {
    private static final String TAG = "NetworkRequestUtil";

    /**
     * Shows the loading dialog by default.
     */
    public static void jsonRequest(final Context context, final String url, final Object object) {
        jsonRequest(context, url, object, true);
    }

    public static void jsonRequest(final Context context, final String url, final Object object, final boolean loadingProgress) {
        if (loadingProgress) {
            ProgressDialogUtil.showLoadingProgressDialog(context);
        }
        // If the object cannot be serialised, the error is logged, params stays null and the
        // request still goes out.
        JSONObject params = null;
        try {
            params = new JSONObject(JsonUtil.objToJsonString(object));
        } catch (Exception e) {
            LogUtil.e(TAG, e.getMessage());
        }

        // url is an endpoint key resolved by Constants.getApiUrl; the unresolved key, not the full
        // address, is what subscribers receive in the event.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, Constants.getApiUrl(url), params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        ProgressDialogUtil.dismissLoadingProgressDialog();
                        try {
                            // On a non-success status no event is posted, and the server's message
                            // field is toasted instead.
                            if (response.optInt(Constants.KEY_STATUS) == Constants.REQ_SUCCESS) {
                                EventBus.getDefault().post(new NetworkResponseEvent(url, response));
                            } else {
                                ToastUtil.show(context, response.optString(Constants.KEY_MESSAGE));
                            }
                        } catch (Exception e) {
                            ToastUtil.show(context, R.string.request_failed);
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Posting the error event lets subscribers learn of the transport failure,
                        // since the success path never fires for it.
                        EventBus.getDefault().post(new NetworkResponseEvent(url, true));
                        ProgressDialogUtil.dismissLoadingProgressDialog();
                        LogUtil.e("NetworkRequestUtil-----onErrorResponse----", String.format("url----%s------message---%s", url, error.getMessage()));
                        ToastUtil.show(context, R.string.request_error);
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                try {
                    headers.put("userId", SharedPreferencesUtil.getString(Constants.KEY_USER_ID, ""));
                    headers.put("deviceType", "Android");
                    headers.put("aliDeviceId", SharedPreferencesUtil.getString(Constants.KEY_ALI_PUSH_DEVICE_ID, ""));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return headers;
            }
        };

        // The call returns immediately; both listeners fire later when Volley delivers the
        // response or error.
        VolleySingleton.getInstance(context).addToRequestQueue(jsonObjectRequest);
    }
}
