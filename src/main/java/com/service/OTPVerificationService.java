/*
 * Creates a Retrofit proxy that sends an OTPVerificationRequest as JSON in a PUT to
 * otp_verification, with the caller's token header, and uses Gson to decode the reply into
 * OTPVerificationResponse. verifyOTP only builds the proxy on a new Retrofit over the shared
 * client from Utilities; despite its name, it sends nothing by itself.
 */
package com.service;

import com.model.OTPVerificationResponseRequest.OTPVerificationRequest;
import com.model.OTPVerificationResponseRequest.OTPVerificationResponse;
import com.utilities.Utilities;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.PUT;

public class OTPVerificationService {
    public interface OTPVerificationAPI
    {
        /**
         * Retrofit omits the token header when the token is null and rejects a null info at
         * invocation.
         */
        @Headers({"Content-Type: application/json", "Accept: application/json"})
        @PUT("otp_verification")
        Call<OTPVerificationResponse> OTPVerificationService(@Header("token") String token,
                                                             @Body OTPVerificationRequest info);
    }

    public OTPVerificationAPI verifyOTP() {
        Retrofit retrofit =
                new Retrofit.Builder()
                        .baseUrl("https://api.example:3010/")
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(Utilities.getInstance().getClient())
                        .build();

        return retrofit.create(OTPVerificationAPI.class);
    }
}
