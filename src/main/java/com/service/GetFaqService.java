/*
 * Creates a Retrofit proxy for a GET of the faqs collection that sends the caller's token in a
 * token header and uses Gson to decode the reply into FaqResponse. hitGetFaq builds a new Retrofit
 * on the shared client from Utilities each time it runs, and the returned Call sends nothing until
 * it is executed or enqueued.
 */
package com.service;

import com.model.FaqResponse.FaqResponse;
import com.utilities.Utilities;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;

public class GetFaqService {

    public interface GetFaqApi{
        @Headers({"Content-Type: application/json","Accept: application/json"})
        @GET("faqs")
        Call<FaqResponse> GetFaqService(@Header("token") String token);
    }

    public GetFaqApi hitGetFaq() {
        //create retrofit adapter
        Retrofit retrofit = new Retrofit.Builder()
                //set base url
                .baseUrl("https://api.example:3010/")
                //set converter to Json,
                .addConverterFactory(GsonConverterFactory.create())
                //set client
                .client(Utilities.getInstance().getClient())
                .build();
        return retrofit.create(GetFaqApi.class);
    }
}
