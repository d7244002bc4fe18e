/*
 * Builds the app's HTTP stack once in init and exposes static methods that turn each server call
 * into an RxJava Observable of a typed model. init must run before any request method, because it
 * assigns the Gson instance and the three Retrofit services those methods use, and these stay null
 * until then. Most calls follow the same path: a Retrofit service, then NetworkTransformer (which
 * rejects non-"200" codes, replaces null data with an empty object and moves work off the main
 * thread), then Gson decoding of the response's data field into the target class. pamaService and
 * accountService share the API base URL of DbManager's current server, while uploadService uses
 * that server's upload URL and carries uploads plus the member, leaving and notification calls. A
 * few methods skip the transformer or the decode step.
 */
package vn.alralin.pama.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.readystatesoftware.chuck.ChuckInterceptor;
import com.vn.alralin.domain.model.TaskDetail;
import com.vn.alralin.domain.request.ChangeStatusRequest;
import com.vn.alralin.domain.request.TaskPayInfo;
import com.vn.alralin.domain.request.UploadFileResponse;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.InvalidPropertiesFormatException;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import vn.alralin.pama.caches.DbManager;
import vn.alralin.pama.models.AppConfigData;
import vn.alralin.pama.models.BadgeNoti;
import vn.alralin.pama.models.CountInfoData;
import vn.alralin.pama.models.Empty;
import vn.alralin.pama.models.MonthEventEnd;
import vn.alralin.pama.models.PMNotificationEnt;
import vn.alralin.pama.models.PMUser;
import vn.alralin.pama.models.TaskByDateEnt;
import vn.alralin.pama.models.TaskEnt;
import vn.alralin.pama.models.TaskUnPaid;
import vn.alralin.pama.models.VerifyCode;
import vn.alralin.pama.models.active_tap_account.TapAccountDetailData;
import vn.alralin.pama.models.feedback.GetFeedbackItem;
import vn.alralin.pama.models.leaving.CountForApproverResponse;
import vn.alralin.pama.models.leaving.EmployeeData;
import vn.alralin.pama.models.leaving.LeavingDTO;
import vn.alralin.pama.models.leaving.LeavingStatusResponse;
import vn.alralin.pama.models.notification.GetBuildingData;
import vn.alralin.pama.models.notification.GetNotificationThemeData;
import vn.alralin.pama.models.notification.ResidentUserTypeData;
import vn.alralin.pama.models.notification.SendNotificationRequest;
import vn.alralin.pama.models.notification.SumaryUseRequest;
import vn.alralin.pama.models.notification.SumaryUseResponse;
import vn.alralin.pama.models.service.ApartmentData;
import vn.alralin.pama.models.service.GetServiceDetailData;
import vn.alralin.pama.models.service.GetServiceFiltersData;
import vn.alralin.pama.models.visitor.VisitorDTO;

public class NetworkService {
    private static final String TAG = "NetworkService";
    /**
     * Kept so the request interceptor can check connectivity on every call after init has
     * returned.
     */
    private static Context mContext;
    /**
     * Public and reassigned by each init call; callers holding an older reference keep the old
     * base URL and client.
     */
    public static PMService pamaService;
    public static PMService uploadService;
    public static AccountService accountService;

    /**
     * Shared by the Retrofit converter and by the manual fromJson in each method, so both apply
     * the same boolean deserializer.
     */
    private static Gson gson;

    /**
     * One instance is reused by every method; it holds no per-call state.
     */
    private static final NetworkTransformer NETWORK_TRANSFORMER = new NetworkTransformer();
    private static String customUploadServer;

    /**
     * Calling init again rebuilds the client and all three services, re-reading the language and
     * server URLs from DbManager.
     */
    public static void init(Context context) {
        mContext = context;
        // Registered for primitive boolean only, so boxed Boolean fields and payment's
        // Boolean.class decode with Gson's default rules.
        gson = new GsonBuilder().registerTypeAdapter(boolean.class, new BooleanTypeDeserializer()).create();

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();

        // As a network interceptor, Chuck sees the request after the application interceptor below
        // has rewritten its headers.
        clientBuilder.addNetworkInterceptor(new ChuckInterceptor(context));
        // Each phase gets its own 30-second limit, so a slow upload can exceed 30 seconds in total
        // without timing out.
        clientBuilder.connectTimeout(30L, TimeUnit.SECONDS);
        clientBuilder.readTimeout(30L, TimeUnit.SECONDS);
        clientBuilder.writeTimeout(30L, TimeUnit.SECONDS);
        // Read once here and captured by the lambda, so a language change reaches the
        // Accept-Language header only after init runs again.
        String language = DbManager.newInstance(context).getLanguageRequest();
        clientBuilder.addInterceptor(chain -> {
            Request request = chain.request();
            // header() replaces any value the service method set for these two names; method and
            // body pass through unchanged.
            Request newRequest = request.newBuilder()
                    .header("Content-Type", "application/json")
                    .header("Accept-Language", language)
                    .method(request.method(), request.body())
                    .build();
            // Checked on every request before sending. InvalidPropertiesFormatException extends
            // IOException, so an offline call fails through the Observable's error path like any
            // other network error.
            if (!isNetworkAvailable(mContext)) {
                throw new InvalidPropertiesFormatException(new Throwable("Loix Man"));
            }
            return chain.proceed(newRequest);
        });

        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // Level NONE makes this interceptor log nothing.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        clientBuilder.addInterceptor(httpLoggingInterceptor);


        OkHttpClient okHttpClient = clientBuilder.build();


        // One builder feeds three Retrofit instances, so they share the OkHttp client, the
        // converters and the Rx call adapter. Retrofit tries factories in order, and Gson's
        // factory covers request and response bodies.
        Retrofit.Builder restAdapterBuilder = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addConverterFactory(new EnumRetrofitConverterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient);
        // Retrofit's baseUrl rejects a URL whose path does not end in '/', so both server values
        // must end with one or init throws.
        String apiServer = DbManager.newInstance(context).getCurrentServer().getApiServer();
        customUploadServer = DbManager.newInstance(context).getCurrentServer().getUploadServer();
        // baseUrl overwrites the builder's previous value, so each build gets its own base URL
        // while everything else is shared.
        pamaService = restAdapterBuilder.baseUrl(apiServer).build().create(PMService.class);
        accountService = restAdapterBuilder.baseUrl(apiServer).build().create(AccountService.class);
        uploadService = restAdapterBuilder.baseUrl(customUploadServer).build().create(PMService.class);

    }

    //Function build reqestBody
    public static RequestBody buildRequestBody(File file) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        return builder.build();
    }

    //Function build reqestBody
    public static RequestBody buildRequestBodyListFiles(ArrayList<File> files) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        // A null or empty list adds no parts, and OkHttp's MultipartBody.Builder.build throws
        // IllegalStateException on a body with no parts.
        if (files != null && files.size() > 0) {
            for (File file : files) {
                // Every file becomes a repeated part under the same name "file", so the server
                // receives them as one multi-valued field.
                builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
            }
        }
        return builder.build();
    }


    /**
     * The request body is built eagerly, before subscription; the service method takes type before
     * the token, the reverse of this method's order.
     */
    public static Observable<UploadFileResponse> uploadFiles(String userToken,String type, File file) {
        RequestBody requestBody = buildRequestBody(file);
        return uploadService.uploadFiles(type, userToken, requestBody)
                .compose(NETWORK_TRANSFORMER)
                .map(networkResponse -> gson.fromJson(networkResponse.data, UploadFileResponse.class));
    }

    /**
     * The code is sent without a user token, since verification happens before login.
     */
    public static Observable<VerifyCode> sendVerifyCode(String vefifyCode) {
        return accountService.verifyCode(vefifyCode)
                .compose(NETWORK_TRANSFORMER)
                .map(networkResponse -> gson.fromJson(networkResponse.data, VerifyCode.class));
    }

    /**
     * data is passed through as the request JSON; the server's user record comes back in the data
     * field and is decoded to PMUser.
     */
    public static Observable<PMUser> loginWithEmail(JsonObject data) {
        return accountService.loginWithEmail(data)
                .compose(NETWORK_TRANSFORMER)
                .map(networkResponse -> gson.fromJson(networkResponse.data, PMUser.class));
    }

    public static Observable<PMUser> createNewPassword(String userToken, JsonObject data) {

        return accountService.createPassword(userToken, data)
                .compose(NETWORK_TRANSFORMER)
                .map(networkResponse -> gson.fromJson(networkResponse.data, PMUser.class));
    }

    /**
     * Today and future jobs both decode to TaskEnt and differ only in the service endpoint they
     * call.
     */
    public static Observable<TaskEnt> getListJobToday(String userToken, JsonObject data) {
        return pamaService.getListJobsToday(userToken, data)
                .compose(NETWORK_TRANSFORMER)
                .map(networkResponse -> gson.fromJson(networkResponse.data, TaskEnt.class));
    }

    public static Observable<TaskEnt> getListJobFuture(String userToken, JsonObject data) {
        return pamaService.getListJobsFuture(userToken, data)
                .compose(NETWORK_TRANSFORMER)
                .map(networkResponse -> gson.fromJson(networkResponse.data, TaskEnt.class));
    }

    public static Observable<TaskByDateEnt> getPagingTaskByDate(String userToken, JsonObject data) {
        return pamaService.getPagingTaskByDate(userToken, data)
                .compose(NETWORK_TRANSFORMER)
                .map(networkResponse -> gson.fromJson(networkResponse.data, TaskByDateEnt.class));
    }

    public static Observable<TaskEnt> getListTaskHistory(String userToken, JsonObject data) {
        return pamaService.getListTaskHistory(userToken, data)
                .compose(NETWORK_TRANSFORMER)
                .map(networkResponse -> gson.fromJson(networkResponse.data, TaskEnt.class));
    }

    /**
     * All three arguments after the token are passed straight to the service; detectTaskStatus is
     * forwarded unchanged.
     */
    public static Observable<TaskDetail> getTaskDetail(String accesToken, int taskId, int userId, boolean detectTaskStatus) {
        return pamaService.getTaskDetail(accesToken, taskId, userId, detectTaskStatus)
                .compose(NETWORK_TRANSFORMER)
                .map(networkResponse -> gson.fromJson(networkResponse.data, TaskDetail.class));
    }

    /**
     * The status change returns payment information, decoded from data as TaskPayInfo.
     */
    public static Observable<TaskPayInfo> updateStatus(String accessToken, ChangeStatusRequest data) {
        return pamaService.updateTaskStatus(accessToken, data)
                .compose(NETWORK_TRANSFORMER)
                .map(networkResponse -> gson.fromJson(networkResponse.data, TaskPayInfo.class));
    }

    public static Observable<VerifyCode> resetPassword(String phone) {
        return accountService.resetPassword(phone)
                .compose(NETWORK_TRANSFORMER)
                .map(networkResponse -> gson.fromJson(networkResponse.data, VerifyCode.class));
    }

    /**
     * Because the transformer turns null data into {}, this emits an Empty instance rather than
     * failing in fromJson.
     */
    public static Observable<Empty> logout(String accessToken,JsonObject data) {
        return accountService.logout(accessToken, data)
                .compose(NETWORK_TRANSFORMER)
                .map(networkResponse -> gson.fromJson(networkResponse.data, Empty.class));
    }

    public static Observable<PMUser> getUserInfo(String token) {
        return accountService.getUserInfo(token)
                .compose(NETWORK_TRANSFORMER)
                .map(networkResponse -> gson.fromJson(networkResponse.data, PMUser.class));
    }

    public static Observable<PMUser> changePassword(String token, JsonObject data) {
        return accountService.changePassword(token, data)
                .compose(NETWORK_TRANSFORMER)
                .map(networkResponse -> gson.fromJson(networkResponse.data, PMUser.class));
    }

    public static Observable<Empty> changeLanguage(String token,JsonObject data) {
        return accountService.changeLanguage(token, data)
                .compose(NETWORK_TRANSFORMER)
                .map(networkResponse -> gson.fromJson(networkResponse.data, Empty.class));
    }

    public static Observable<PMNotificationEnt> getListNotification(String token, JsonObject dataRequest) {
        return pamaService.getListNotification(token, dataRequest)
                .compose(NETWORK_TRANSFORMER)
                .map(networkResponse -> gson.fromJson(networkResponse.data, PMNotificationEnt.class));
    }

    /**
     * Takes a numeric user id rather than a request body, unlike getListNotification.
     */
    public static Observable<BadgeNoti> getTotalBadgeNoti(String token, int userId) {
        return pamaService.getTotalBadgeNoti(token, userId)
                .compose(NETWORK_TRANSFORMER)
                .map(networkResponse -> gson.fromJson(networkResponse.data, BadgeNoti.class));
    }

    public static Observable<Empty> maskAsReadNoti(String token, int notiId) {
        return pamaService.maskAsReadNoti(token, notiId)
                .compose(NETWORK_TRANSFORMER)
                .map(networkResponse -> gson.fromJson(networkResponse.data, Empty.class));
    }

    // job calendar
    public static Observable<MonthEventEnd> getListDateHavingTaskInRange(String token, JsonObject data) {
        return pamaService.getListDateHavingTaskInRange(token, data)
                .compose(NETWORK_TRANSFORMER)
                .map(networkResponse -> gson.fromJson(networkResponse.data, MonthEventEnd.class));
    }

    public static Observable<TaskUnPaid> getTaskUnPaid(String accessToken) {
        return pamaService.getTaskUnPaid(accessToken)
                .compose(NETWORK_TRANSFORMER)
                .map(networkResponse -> gson.fromJson(networkResponse.data, TaskUnPaid.class));
    }

    /**
     * The data field must be a JSON boolean for Gson to produce a Boolean here.
     */
    public static Observable<Boolean> payment(String token, JsonObject dataRequest) {
        return pamaService.payment(token, dataRequest)
                .compose(NETWORK_TRANSFORMER)
                .map(networkResponse -> gson.fromJson(networkResponse.data, Boolean.class));
    }

    /**
     * The only call here without a token, so it can run before login.
     */
    public static Observable<AppConfigData> getAppConfig() {
        return pamaService.getAppConfig()
                .compose(NETWORK_TRANSFORMER)
                .map(networkResponse -> gson.fromJson(networkResponse.data, AppConfigData.class));
    }

    //member features

    public static Observable<GetFeedbackItem> getFeedbackDetail(String feedbackId, String userToken) {
        return uploadService.getFeedbackDetail(feedbackId, userToken)
                .compose(NETWORK_TRANSFORMER)
                .map(networkResponse -> gson.fromJson(networkResponse.data, GetFeedbackItem.class));
    }

    public static Observable<VisitorDTO> getVisitor(String visitorId, String userToken) {
        return uploadService.getVisitor(visitorId, userToken)
                .compose(NETWORK_TRANSFORMER)
                .map(networkResponse -> gson.fromJson(networkResponse.data, VisitorDTO.class));
    }

    /**
     * Emits the transformed NetworkResponse as is, so subscribers read code, message and data
     * themselves.
     */
    public static Observable<NetworkResponse> confirmVisitor(String visitorId, String userToken) {
        return uploadService.confirmVisitor(visitorId, userToken)
                .compose(NETWORK_TRANSFORMER);
    }

    public static Observable<CountInfoData> countInfoRequest(String userToken) {
        return uploadService.countInfoRequest(userToken)
                .compose(NETWORK_TRANSFORMER)
                .map(networkResponse -> gson.fromJson(networkResponse.data, CountInfoData.class));
    }

    /**
     * listingId and residentId are passed in that order to the service, with the token last.
     */
    public static Observable<TapAccountDetailData> getTapAccountDetail(int listingId, int residentId, String userToken) {
        return uploadService.getTapAccountDetail(listingId, residentId, userToken)
                .compose(NETWORK_TRANSFORMER)
                .map(networkResponse -> {
                    // data is never null here, because the transformer replaced a null or
                    // JSON-null value with {}.
                    Log.d("data", networkResponse.data.toString());
                    TapAccountDetailData data = gson.fromJson(networkResponse.data, TapAccountDetailData.class);
                    // This decoded object is what the Observable emits.
                    return gson.fromJson(networkResponse.data, TapAccountDetailData.class);
                });
    }

    public static Observable<ApartmentData> getApartmentServiceDetail(int serviceRequestId, String userToken) {
        return uploadService.getApartmentServiceDetail(serviceRequestId, userToken)
                .compose(NETWORK_TRANSFORMER)
                .map(networkResponse -> gson.fromJson(networkResponse.data, ApartmentData.class));
    }

    public static Observable<GetServiceDetailData> getMemberServiceDetail(int serviceRequestId, String userToken) {
        return uploadService.getMemberServiceDetail(serviceRequestId, userToken)
                .compose(NETWORK_TRANSFORMER)
                .map(networkResponse -> gson.fromJson(networkResponse.data, GetServiceDetailData.class));
    }

    public static Observable<GetServiceDetailData> getParkingServiceDetail(int serviceRequestId, String userToken) {
        return uploadService.getParkingServiceDetail(serviceRequestId, userToken)
                .compose(NETWORK_TRANSFORMER)
                .map(networkResponse -> gson.fromJson(networkResponse.data, GetServiceDetailData.class));
    }

    public static Observable<GetServiceFiltersData> getServiceFilters(String userToken) {
        return uploadService.getServiceFilters(userToken)
                .compose(NETWORK_TRANSFORMER)
                .map(networkResponse -> gson.fromJson(networkResponse.data, GetServiceFiltersData.class));
    }

    /**
     * Returns the service Observable without the transformer, so there is no code check, no
     * null-data default and no thread switch; the subscriber must pick schedulers and inspect the
     * result.
     */
    public static Observable<LeavingStatusResponse> getLeavingStatus(String userToken) {
        return uploadService.getLeavingStatus(userToken);
    }

    /**
     * leavingId goes before the token in the service call, the reverse of this method's own
     * parameter order.
     */
    public static Observable<LeavingDTO> getLeavingDetail(String userToken, int leavingId) {
        return uploadService.getLeavingDetail(leavingId, userToken)
                .compose(NETWORK_TRANSFORMER)
                .map(networkResponse -> gson.fromJson(networkResponse.data, LeavingDTO.class));
    }

    /**
     * Like getLeavingStatus, this bypasses the transformer and the Gson decode step entirely.
     */
    public static Observable<CountForApproverResponse> countForApprover(String userToken) {
        return uploadService.countForApprover(userToken);
    }

    /**
     * Decodes data as EmployeeData, the employee list for the given department id.
     */
    public static Observable<EmployeeData> getEmployeesOfDep(int departmentId, String userToken) {
        return uploadService.getEmployeesOfDep(departmentId, userToken)
                .compose(NETWORK_TRANSFORMER)
                .map(networkResponse -> gson.fromJson(networkResponse.data, EmployeeData.class));
    }

    public static Observable<GetNotificationThemeData> getNotificationThemes(String userToken) {
        return uploadService.getNotificationThemes(userToken)
                .compose(NETWORK_TRANSFORMER)
                .map(networkResponse -> gson.fromJson(networkResponse.data, GetNotificationThemeData.class));
    }

    public static Observable<GetBuildingData> getNotificationBuildings(String userToken) {
        return uploadService.getNotificationBuildings(userToken)
                .compose(NETWORK_TRANSFORMER)
                .map(networkResponse -> gson.fromJson(networkResponse.data, GetBuildingData.class));
    }

    public static Observable<ResidentUserTypeData> getResidentUserType(String userToken) {
        return uploadService.getResidentUserType(userToken)
                .compose(NETWORK_TRANSFORMER)
                .map(networkResponse -> gson.fromJson(networkResponse.data, ResidentUserTypeData.class));
    }

    /**
     * Several files go up in one multipart request, all as parts named "file"; the same empty-list
     * rule as buildRequestBodyListFiles applies.
     */
    public static Observable<JSONObject> uploadNotificationFiles(String userToken, String type, ArrayList<File> files) {
        RequestBody requestBody = buildRequestBodyListFiles(files);
        return uploadService.uploadNotificationFiles(type, userToken, requestBody)
                .compose(NETWORK_TRANSFORMER)
                .map(networkResponse -> new JSONObject(networkResponse.data.toString()));
    }

    /**
     * rqt is sent as the request body and converted by the Gson factory registered in init.
     */
    public static Observable<SumaryUseResponse> getSumaryTapUse(String userToken, SumaryUseRequest rqt) {
        return uploadService.getSumaryTapUse(userToken, rqt)
                .compose(NETWORK_TRANSFORMER)
                .map(networkResponse -> gson.fromJson(networkResponse.data, SumaryUseResponse.class));
    }

    /**
     * The data field is itself decoded as a NetworkResponse, so the emitted object's code and
     * message come from inside data, not from the outer envelope.
     */
    public static Observable<NetworkResponse> sendNotification(String userToken, SendNotificationRequest rqt) {
        return uploadService.sendNotification(userToken, rqt)
                .compose(NETWORK_TRANSFORMER)
                .map(networkResponse -> gson.fromJson(networkResponse.data, NetworkResponse.class));
    }


    /**
     * Returns false when the ConnectivityManager is unavailable or there is no active network; a
     * network that is present but still connecting also counts as unavailable.
     */
    public static boolean isNetworkAvailable(final Context context) {
        final ConnectivityManager connectivityManager = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        if (null == connectivityManager) return false;
        final NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

}
