/*
 * Exposes the completed_match GET endpoint, which returns completed matches one page at a time.
 * hitCompletedMatch creates a Retrofit instance with the client from Utilities and a Gson
 * converter, then returns the proxy. The page number goes into the URL path rather than a body.
 */
package com.service;

import com.model.CompletedMatchesRequestResponse.CompletedMatchResponse;
import com.utilities.Utilities;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Path;

public class CompletedMatchesService {
    public CompletedMatchesService.CompletedMatchApi hitCompletedMatch(){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example:3010/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(Utilities.getInstance().getClient())
                .build();

        return retrofit.create(CompletedMatchesService.CompletedMatchApi.class);
    }
    public interface CompletedMatchApi{
        /**
         * page_no fills the {page_no} segment, so page 3 requests completed_match/3. Only the
         * token header and the path value vary between calls.
         */
        @Headers({
                "Content-Type: application/json",
                "Accept: application/json"
        })
        @GET("completed_match/{page_no}")
        Call<CompletedMatchResponse> completedMatchService(@Header("token")String accessToken, @Path("page_no") Integer page_no);
    }
}
