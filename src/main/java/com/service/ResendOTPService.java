/*
 * Provides a Retrofit proxy that sends a ResendOtpRequest as JSON in a PUT to resend_otp, with the
 * caller's token header, and uses Gson to decode the reply into ResendOtpResponse. callResendApi
 * builds a fresh Retrofit on the shared client from Utilities; despite the name, it sends nothing
 * until the Call is executed or enqueued.
 */
package com.service;

import com.model.otpResponseRequest.ResendOtpRequest;
import com.model.otpResponseRequest.ResendOtpResponse;
import com.utilities.Utilities;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.PUT;

public class ResendOTPService {
    public interface ResendOTPApi
    {
        /**
         * A Call can be executed only once, so resending again needs a new call to this method or
         * clone on the previous Call.
         */
        @Headers({"Content-Type: application/json", "Accept: application/json"})
        @PUT("resend_otp")
        Call<ResendOtpResponse> resendOTPService(@Header("token") String token,
                                               @Body ResendOtpRequest info);
    }

    public ResendOTPApi callResendApi() {
        Retrofit retrofit =
                new Retrofit.Builder()
                        .baseUrl("https://api.example:3010/")
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(Utilities.getInstance().getClient())
                        .build();

        return retrofit.create(ResendOTPApi.class);
    }
}
