/*
 * Declares the Retrofit HTTP endpoints the app calls, each returning an RxJava Observable that
 * emits the parsed response body. Retrofit builds the implementation. Each @Path value is
 * substituted into its braces, each @Query value is appended to the URL, and each @Body object is
 * serialized as the request body. Nearly every call sends the session token as the access_token
 * query parameter. Most calls parse into the generic NetworkResponse, while the leaving status and
 * approver count calls parse into their own response types.
 */
package vn.alralin.pama.network;

import com.google.gson.JsonObject;
import com.vn.alralin.domain.request.ChangeStatusRequest;
import com.vn.alralin.domain.request.EmployeesLeaveRequest;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import vn.alralin.pama.models.leaving.CountForApproverResponse;
import vn.alralin.pama.models.leaving.LeavingStatusResponse;
import vn.alralin.pama.models.notification.SendNotificationRequest;
import vn.alralin.pama.models.notification.SumaryUseRequest;

public interface PMService {

    /**
     * Sent with no access_token query, so this call carries no session token in the URL.
     */
    @GET("app-config/get")
    Observable<NetworkResponse> getAppConfig();

    /**
     * The int is written into the path, e.g. departmentId 5 gives
     * users/5/employees?access_token=... .
     */
    @GET("users/{departmentId}/employees")
    Observable<NetworkResponse> getEmployeesOfDep(@Path("departmentId") int departmentId,
                                                  @Query("access_token") String token);

    /**
     * The request object is serialized as the body, while the token travels in the query string.
     */
    @POST("lnotification/send-notification")
    Observable<NetworkResponse> sendNotification(@Query("access_token") String token,
                                                 @Body SendNotificationRequest request);

    /**
     * Requests the same path as getBuildingBlockFloor, so both methods produce identical requests.
     */
    @GET("notification/building-block-floor")
    Observable<NetworkResponse> getNotificationBuildings(@Query("access_token") String token);

    /**
     * Requests the same path as getMessageTemplate.
     */
    @GET("notification/message-template")
    Observable<NetworkResponse> getNotificationThemes(@Query("access_token") String token);

    @GET("notification/message-template")
    Observable<NetworkResponse> getMessageTemplate(@Query("access_token") String token);

    /**
     * Requests the same path as getResidentUserType.
     */
    @GET("notification/resident-user-type")
    Observable<NetworkResponse> getUserType(@Query("access_token") String token);

    @GET("notification/resident-user-type")
    Observable<NetworkResponse> getResidentUserType(@Query("access_token") String token);
    @GET("notification/building-block-floor")
    Observable<NetworkResponse> getBuildingBlockFloor(@Query("access_token") String token);

    @GET("service-request/count-info-requests")
    Observable<NetworkResponse> countInfoRequest(@Query("access_token") String token);

    /**
     * The visitor id is a String here and is placed in the path as given; the GET reads the
     * visitor, while confirmVisitor sends a PUT to a different path.
     */
    @GET("visitor/get-visitor/{visitorId}")
    Observable<NetworkResponse> getVisitor(@Path("visitorId") String visitorId,
                                           @Query("access_token") String token);

    /**
     * A PUT with no body; the visitor id and token are the only data sent.
     */
    @PUT("visitor/check/{visitorId}")
    Observable<NetworkResponse> confirmVisitor(@Path("visitorId") String visitorId,
                                               @Query("access_token") String token);

    /**
     * The RequestBody is passed through as built by the caller, so the caller chooses its content
     * type; the type segment selects the upload kind.
     */
    @POST("notification/upload/{type}")
    Observable<NetworkResponse> uploadNotificationFiles(@Path("type") String type,
                                                        @Query("access_token") String token,
                                                        @Body RequestBody files);

    /**
     * Same shape as uploadNotificationFiles but under the file/tap/upload path.
     */
    @POST("file/tap/upload/{type}")
    Observable<NetworkResponse> uploadFiles(@Path("type") String type,
                                            @Query("access_token") String token,
                                            @Body RequestBody files);

    /**
     * The Java parameter is named transactionId, but its value fills the {feedbackId} segment.
     */
    @GET("feedback/{feedbackId}")
    Observable<NetworkResponse> getFeedbackDetail(@Path("feedbackId") String transactionId,
                                                  @Query("access_token") String token);

    /**
     * Both ids go into the path in this order, e.g. listingId 3 and residentId 7 give
     * residents/new-account/detail/3/7.
     */
    @GET("residents/new-account/detail/{listingId}/{residentId}")
    Observable<NetworkResponse> getTapAccountDetail(@Path("listingId") int listingId,
                                                    @Path("residentId") int residentId,
                                                    @Query("access_token") String token);

    @GET("service-request/filters")
    Observable<NetworkResponse> getServiceFilters(@Query("access_token") String token);

    @GET("service-request/apartment/{serviceRequestId}")
    Observable<NetworkResponse> getApartmentServiceDetail(@Path("serviceRequestId") int serviceRequestId,
                                                          @Query("access_token") String token);

    @GET("service-request/member/{serviceRequestId}")
    Observable<NetworkResponse> getMemberServiceDetail(@Path("serviceRequestId") int serviceRequestId,
                                                          @Query("access_token") String token);

    /**
     * The trailing /0 is a fixed part of the path, so only the service request id varies.
     */
    @GET("service-request/parking/{serviceRequestId}/0")
    Observable<NetworkResponse> getParkingServiceDetail(@Path("serviceRequestId") int serviceRequestId,
                                                          @Query("access_token") String token);

    /**
     * A POST whose SumaryUseRequest is sent as the body.
     */
    @POST("listings/sumary-tap-use")
    Observable<NetworkResponse> getSumaryTapUse(@Query("access_token") String token,
                                                @Body SumaryUseRequest data);

    /**
     * Parsed straight into LeavingStatusResponse instead of the generic NetworkResponse.
     */
    @GET("leaving/status")
    Observable<LeavingStatusResponse> getLeavingStatus(@Query("access_token") String token);

    @GET("leaving/count-for-approver")
    Observable<CountForApproverResponse> countForApprover(@Query("access_token") String token);

    /**
     * Unlike its neighbours, this call adds no access_token query parameter, and the whole request
     * is the EmployeesLeaveRequest body.
     */
    @POST("leaving/filter")
    Observable<NetworkResponse> getListEmployeesLeave(@Body EmployeesLeaveRequest data);


    @GET("leaving/detail/{leavingId}")
    Observable<NetworkResponse> getLeavingDetail(@Path("leavingId") int leavingId,
                                                 @Query("access_token") String token);

    /**
     * The user id is sent as a query parameter next to the token.
     */
    @GET("notificationQueryService/getCountNotifyUnread")
    Observable<NetworkResponse> getTotalBadgeNoti(@Query("access_token") String token,
                                                  @Query("userId") int userId);

    /**
     * Takes a free-form JsonObject, so the caller decides which paging and filter keys appear in
     * the body.
     */
    @POST("notificationQueryService/getPagingNotify")
    Observable<NetworkResponse> getListNotification(@Query("access_token") String token,
                                                    @Body JsonObject data);

    /**
     * A POST with no body; the notification id goes in the query string.
     */
    @POST("notificationCommandService/maskAsRead")
    Observable<NetworkResponse> maskAsReadNoti(@Query("access_token") String token,
                                               @Query("notificationId") int notificationId);

    /**
     * This and the following task query calls take a free-form JsonObject body built by the
     * caller, e.g. user id, limit and offset keys.
     */
    @POST("taskQueryService/getPagingTaskTodayAndGroupByDate")
    Observable<NetworkResponse> getListJobsToday(@Query("access_token") String token,
                                                 @Body JsonObject body);

    @POST("taskQueryService/getPagingTaskByDate")
    Observable<NetworkResponse> getPagingTaskByDate(@Query("access_token") String token,
                                                    @Body JsonObject body);

    @POST("taskQueryService/getPagingTaskHistoryAndGroupByDate")
    Observable<NetworkResponse> getListTaskHistory(@Query("access_token") String token,
                                                   @Body JsonObject body);

    @POST("taskQueryService/getListDateHavingTaskInRange")
    Observable<NetworkResponse> getListDateHavingTaskInRange(@Query("access_token") String token,
                                                             @Body JsonObject body);

    @POST("taskQueryService/getPagingTaskFutureAndGroupByDate")
    Observable<NetworkResponse> getListJobsFuture(@Query("access_token") String token,
                                                  @Body JsonObject body);

    /**
     * Every argument is a query parameter; the boolean is written into the URL as true or false.
     */
    @GET("taskQueryService/getTaskDetail")
    Observable<NetworkResponse> getTaskDetail(@Query("access_token") String token,
                                              @Query("taskId") int taskId,
                                              @Query("userId") int userId,
                                              @Query("detectTaskStatus") boolean detect);

    /**
     * The ChangeStatusRequest object is serialized as the body.
     */
    @POST("taskCommandService/updateStatus")
    Observable<NetworkResponse> updateTaskStatus(@Query("access_token") String token,
                                                 @Body ChangeStatusRequest data);

    @GET("taskQueryService/complete-task/unpaid")
    Observable<NetworkResponse> getTaskUnPaid(@Query("access_token") String token);

    /**
     * The payment details are a free-form JsonObject body.
     */
    @POST("taskCommandService/payment/cash")
    Observable<NetworkResponse> payment(@Query("access_token") String token, @Body JsonObject data);
}
