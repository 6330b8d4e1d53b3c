/*
 * An OkHttp interceptor that attaches identity headers and watches for expired sessions. Requests
 * whose URL contains "login" or "getSysConfig" carry only a deviceId header, and only when one is
 * set. Every other request gets a Bearer token plus deviceId, sent as empty when null. The
 * response body is read into a string. An HTTP 401, or a JSON status of 401, opens the login
 * screen on a cleared task unless that screen is already current. Because the body can be read
 * only once, every path returns a response rebuilt around the buffered string.
 */
package com.yc.oa.net;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.yc.oa.App;
import com.yc.oa.login.LoginForDevActivity;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class AuthInterceptor implements Interceptor {
    /**
     * Fixed at construction; a different token takes a new interceptor instance.
     */
    private final String token;

    private final String deviceId;

    public AuthInterceptor(String token, String deviceId) {
        this.token = token;
        this.deviceId = deviceId;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();

        HttpUrl url = originalRequest.url();

        Log.e("AuthInterceptor", "url: " + url);
        Request.Builder requestBuilder = originalRequest.newBuilder();
        Log.e("AuthInterceptor", "deviceId: " + deviceId);
        // A case-sensitive substring test on the whole URL: "app/set/login" and
        // "get/system/applogin" match, but "app/set/imLogin" does not and gets the Bearer header.
        if (url.toString().contains("login") || url.toString().contains("getSysConfig")) {
            // 登录请求，不需要添加Authorization头
            if(TextUtils.isEmpty(deviceId)){
                originalRequest = requestBuilder.build();
            }else {
                originalRequest = requestBuilder.header("deviceId", deviceId)
                        .build();
            }
        } else {
            originalRequest = requestBuilder.header("Authorization", "Bearer " + token)
                    .addHeader("deviceId", deviceId == null ? "" : deviceId)
                    .build();
        }

        Response response = chain.proceed(originalRequest);

        ResponseBody body = response.body();
        // string() reads the whole body into memory and consumes it, which is why each return
        // below wraps the string in a new body.
        String bodyString = body == null ? "" : body.string();

        Log.e("AuthInterceptor", "intercept: " + bodyString);
        if (response.code() == 401) {
            String nowActivityName = App.getInstance().getNowActivityName();
            // Skips relaunching when the current activity's name already contains the login
            // screen's name, so repeated 401s do not stack login screens.
            if(!nowActivityName.contains(LoginForDevActivity.class.getSimpleName())){
                Context context = App.getInstance().getApplicationContext();
                Intent intent = new Intent(context, LoginForDevActivity.class);
                intent.putExtra("msg", bodyString);
                // NEW_TASK is required to start an activity from the application context;
                // CLEAR_TASK drops the existing back stack, so the user cannot go back to screens
                // that need the session.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
            }
            Response.Builder builder = response.newBuilder();
            // The 401 response still goes to the caller, with its buffered body and no media type
            // set.
            return builder.body(ResponseBody.create( bodyString, null)).build();
        }

        if(!bodyString.isEmpty()){
            Gson gson = new Gson();
            // Every non-empty body is read as a ResultBean; one that is not a JSON object carries
            // no status and is handed on as it came.
            ResultBean resultBean;
            try {
                resultBean = gson.fromJson(bodyString, ResultBean.class);
            } catch (JsonParseException e) {
                resultBean = null;
            }
            // The server can also report an expired session inside an otherwise successful body
            // through the status field, which is handled the same as an HTTP 401.
            if(resultBean != null && resultBean.getStatus() == 401){
                String nowActivityName = App.getInstance().getNowActivityName();
                if(!nowActivityName.contains(LoginForDevActivity.class.getSimpleName())){
                    Context context = App.getInstance().getApplicationContext();
                    Intent intent = new Intent(context, LoginForDevActivity.class);
                    intent.putExtra("msg", bodyString);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(intent);
                }
                Response.Builder builder = response.newBuilder();
                return builder.body(ResponseBody.create( bodyString, null)).build();
            }
        }

        Response.Builder builder = response.newBuilder();
        return builder.body(ResponseBody.create( bodyString, null)).build();
    }
}
