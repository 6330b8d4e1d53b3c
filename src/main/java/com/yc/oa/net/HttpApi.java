/*
 * Declares the server endpoints for Retrofit, which generates the implementation. Each path is
 * relative to the base URL given when the Retrofit instance is built. Every endpoint except the
 * last returns an Observable of a ResultBean wrapper, whose status field AuthInterceptor also
 * inspects. Auth headers come from AuthInterceptor, which leaves out the Bearer token for the
 * three paths containing "login" or "getSysConfig".
 */
package com.yc.oa.net;

import com.yc.oa.config.SystemConfig;
import com.yc.oa.net.page.FaceBean;
import com.yc.oa.net.page.MessagePageData;
import com.yc.oa.net.signIn.SignInBean;
import com.yc.oa.net.signIn.SignInData;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface HttpApi {
    /**
     * Credentials go as the serialized JSON body; the path contains "login", so no Bearer header
     * is added.
     */
    @POST("app/set/login")
    Observable<ResultBean<LoginBean>> login(@Body LoginQuery loginQuery);

    /**
     * Sent with no body; identity comes only from the headers added by the interceptor.
     */
    @POST("app/set/imLogin")
    Observable<ResultBean<IMLoginData>> imLogin();

    @POST("app/get/unReadCount")
    Observable<ResultBean<Integer>> unReadCount();

    @POST("app/get/messageList")
    Observable<ResultBean<MessagePageData>> messageList(@Body MessageBean queryBean);

    @POST("app/get/getEmailNoLoginUrl")
    Observable<ResultBean<Object>> getEmailNoLoginUrl();

    @Multipart
    @POST("app/set/uploadImg")
    Observable<ResultBean<UploadImgBean>> uploadFile(@Part MultipartBody.Part part);

    /**
     * A GET whose path contains "getSysConfig", so it is sent without the Bearer token.
     */
    @GET("app/get/getSysConfig")
    Observable<ResultBean<SystemConfig>> getSysConfig();


    @POST("app/get/compareFace")
    Observable<ResultBean<CompareFaceData>> compareFace(@Body FaceBean faceBean);

    @POST("app/get/userInfo")
    Observable<ResultBean<OneUserInfoData>> userInfo(@Body IdQuery idQuery);

    @POST("app/set/insertAttend")
    Observable<ResultBean<Integer>> insertAttend(@Body SignInBean signInBean);

    /**
     * A POST with no body; the account id travels in the query string.
     */
    @POST("app/set/keepOnlineTip")
    Observable<ResultBean<Object>> keepOnlineTip(@Query("accountId") String id);

    @POST("app/set/positionReport")
    Observable<ResultBean<Object>> positionReport(@Body LocationBean locationBean);

    @POST("app/get/getUserPositionList")
    Observable<ResultBean<List<LocationShowBean>>> getUserPositionList(@Body QueryLocationBean locationBean);

    /**
     * Uses the "get/system" prefix rather than "app/". Its three values go as query parameters,
     * and because the path contains "applogin" it is sent without a Bearer token.
     */
    @POST("get/system/applogin")
    Observable<ResultBean<LoginBean>> applogin(@Query("accountId") String accountId,
                                               @Query("orgId") String orgId,
                                               @Query("encyCode") String encyCode);

    @POST("app/set/createDiary")
    Observable<ResultBean<Object>> createDiary(@Body DiaryBean diaryBean);

    @POST("app/set/setSmsReadStatus")
    Observable<ResultBean<Integer>> setSmsReadStatus(@Body IdListQuery idListQuery);

    @POST("app/get/searchUser")
    Observable<ResultBean<List<Partner>>> searchUser(@Body KeyWordsQuery keyWordsQuery);

    /**
     * The body is CalendarBean, whose partner string is filled by merge or set directly.
     */
    @POST("app/set/saveCalendar")
    Observable<ResultBean<Object>> saveCalendar(@Body CalendarBean calendarBean);

    @POST("app/get/getMyCalendarCount")
    Observable<ResultBean<Integer>> getMyCalendarCount();

    @POST("app/get/getMyCalendarDetail")
    Observable<ResultBean<CalendarData>> getMyCalendarDetail(@Body CalendarIdQuery calendarIdQuery);

    @POST("app/get/getMyCalendarList")
    Observable<ResultBean<List<CalendarData>>> getMyCalendarList(@Body CalendarQuery calendarQuery);

    @POST("app/set/deleteCalendar")
    Observable<ResultBean<Integer>> deleteCalendar(@Body CalendarIdQuery idQuery);

    @GET("app/system/flowBusinessData/getTotal")
    Observable<ResultBean<List<FlowBusinessData>>> getTotal();

    @POST("app/get//getAllUserForTree")
    Observable<ResultBean<List<TreeNode>>> getAllUserForTree();

    @GET("app/get/getAppMenuConfigs")
    Observable<ResultBean<List<MenuData>>> getAppMenuConfigs();


    @POST("app/get/getDiary")
    Observable<ResultBean<DiaryData>> getDiary();

    /**
     * The year is passed as a query parameter.
     */
    @POST("app/get/getHoliday")
    Observable<ResultBean<HolidayData>> getHoliday(@Query("year") int year);

    @GET("app/get/getAttendStatusDay")
    Observable<ResultBean<SignInData>> getAttendStatusDay();

    /**
     * Unlike the rest, this returns a bare list rather than a ResultBean, as a Single that emits
     * once.
     */
    @GET("movie/popular")
    Single<List<MessagePageData>> getMessageByPage(@Query("page") int page);
}
