/*
 * Builds Retrofit-backed HttpApi instances whose OkHttp client is given the current token and
 * device id from UserInfo. Each getHttpApi call rebuilds both the client and Retrofit and stores
 * the result in the shared static retrofit field; create then reads that field. Both overloads are
 * synchronized, so two callers cannot replace the field between those two steps.
 */
package com.yc.oa.net;

import com.yc.oa.bean.UserInfo;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitUtil {
    private static final int DEFAULT_TIMEOUT = 10;
    private static Retrofit retrofit;

    public static RetrofitUtil getInstance() {
        return RetrofitUtilHolder.retrofitUtil;
    }

    private RetrofitUtil() {

    }

    /**
     * 返回baseUrl（到最后一个"/"为止）和剩余部分
     */
    public static String[] getBaseUrl(String source) {
        String[] baseUrl = null;
        if (source.isEmpty())
            return baseUrl;
        if (source.lastIndexOf("/") != -1) {
            baseUrl = new String[]{source.substring(0, source.lastIndexOf("/") + 1), source.substring(source.lastIndexOf("/") + 1)};
            return baseUrl;
        }
        return baseUrl;
    }

    private OkHttpClient getOkHttpClient() {
        // Token and device id are read once per client build and handed to AuthInterceptor as
        // values.
        String token = UserInfo.getInstance().getToken();
        String deviceId = UserInfo.getInstance().getDeviceId();
        return new OkHttpClient.Builder()
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(new AuthInterceptor(token,deviceId))
                .retryOnConnectionFailure(true)
                .build();
    }

    private void initRetrofit() {
        retrofit = new Retrofit.Builder()
                .client(getOkHttpClient())
                .baseUrl(System.getProperty("oa.baseUrl", "http://www.oa-server.example/capi/"))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public static synchronized HttpApi getHttpApi() {
        getInstance().initRetrofit();
        return retrofit.create(HttpApi.class);
    }

    public static synchronized HttpApi getHttpApi(String url) {
        getInstance().initRetrofit(url);
        return retrofit.create(HttpApi.class);
    }

    private void initRetrofit(String baseUrl) {
        retrofit = new Retrofit.Builder()
                .client(getOkHttpClient())
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    private static final class RetrofitUtilHolder {
        /**
         * The JVM creates this instance once, when the holder class is first used by getInstance.
         */
        static final RetrofitUtil retrofitUtil = new RetrofitUtil();
    }
}
