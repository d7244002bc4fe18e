/*
 * Retrofit interface for the account endpoints, each returning an RxJava Observable of the shared
 * NetworkResponse envelope. Calls that need a session pass the access token as the access_token
 * query parameter. Request payloads are raw Gson JsonObjects built by the caller, so their fields
 * are not checked here.
 */
package vn.alralin.pama.network;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AccountService {

    /**
     * Sends no access token, unlike the session calls below.
     */
    @POST("authentication/login")
    Observable<NetworkResponse> loginWithEmail(@Body JsonObject jsonObject);

    @POST("accountService/createPwd") Observable<NetworkResponse> createPassword(@Query("access_token") String token,
        @Body JsonObject request);

    @POST("accountService/changePwd")
    Observable<NetworkResponse> changePassword(@Query("access_token") String accessToken, @Body JsonObject jsonObject);

    @POST("authentication/logout")
    Observable<NetworkResponse> logout(@Query("access_token") String accessToken, @Body JsonObject jsonObject);

    @POST("authentication/change-language")
    Observable<NetworkResponse> changeLanguage(@Query("access_token") String accessToken, @Body JsonObject jsonObject);

    @GET("accountService/getUserInfo")
    Observable<NetworkResponse> getUserInfo(@Query("access_token") String accessToken);

    @GET("accountService/verifyCode")
    Observable<NetworkResponse> verifyCode(@Query("verifyCode") String code);

    /**
     * Sends only the username as a query parameter, with no token.
     */
    @GET("accountService/forgotPwd")
    Observable<NetworkResponse> resetPassword(@Query("username") String username);
}
