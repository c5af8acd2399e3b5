/*
 * Creates a Retrofit proxy that POSTs an OTPCallRequest to get_call with the caller's token header
 * and uses Gson to decode the reply into OTPCallResponse. requetotpincallApi builds a new Retrofit
 * on the shared client from Utilities on every call, and the request is sent only when the
 * returned Call runs.
 */
package com.service;

import com.model.otpcallrequestresponse.OTPCallRequest;
import com.model.otpcallrequestresponse.OTPCallResponse;
import com.utilities.Utilities;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public class RequestOTPCallService {

    public interface OTPInCallApi{

        /**
         * A null info is rejected by Retrofit when the method is invoked, and a null token simply
         * drops the header.
         */
        @Headers({"Content-Type: application/json","Accept: application/json"})
        @POST("get_call")
        Call<OTPCallResponse> getOTPCallService(@Header("token") String token,
                                                @Body OTPCallRequest info);
    }

    public OTPInCallApi requetotpincallApi() {
        Retrofit retrofit =
                new Retrofit.Builder()
                        .baseUrl("https://api.example:3010/")
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(Utilities.getInstance().getClient())
                        .build();

        return retrofit.create(OTPInCallApi.class);
    }

}
