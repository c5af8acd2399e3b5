/*
 * Builds Retrofit clients for five read-only GET endpoints that all decode their JSON into
 * DetailResponse. One endpoint fetches a FAQ entry by id, and four fetch cms_page entries whose
 * numbers are fixed in the path. Each hit method works on its own and builds a fresh Retrofit with
 * the same base URL, Gson converter and shared client from Utilities, then returns a proxy of its
 * nested interface. A caller picks the interface it needs, calls its one method with a token, and
 * then executes or enqueues the returned Call; nothing is sent before that.
 */
package com.service;

import com.model.faqDetailsResponse.DetailResponse;
import com.utilities.Utilities;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Path;

public class GetDetailService {

    /**
     * Retrofit URL-encodes the id and puts it into faqs/{id}, so an id of 7 requests faqs/7
     * relative to the base URL, while a slash inside the id is sent as %2F rather than starting a
     * new path segment. A null id makes Retrofit throw IllegalArgumentException when the method is
     * invoked, before any request exists.
     */
    public interface GetFaqDetailApi{
        @Headers({"Content-Type: application/json","Accept: application/json"})
        @GET("faqs/{id}")
        Call<DetailResponse> GetFaqDetailService(@Header("token") String token, @Path("id") String id);
    }
    /**
     * Every call builds a new Retrofit instance, so a caller that keeps the returned proxy avoids
     * repeating this setup. Retrofit rejects a base URL that does not end with a slash, and that
     * trailing slash is what lets the relative paths below be appended to it.
     */
    public GetFaqDetailApi hitGetFaqDetail() {
        //create retrofit adapter
        Retrofit retrofit = new Retrofit.Builder()
                //set base url
                .baseUrl("https://api.example:3010/")
                //set converter to Json,
                .addConverterFactory(GsonConverterFactory.create())
                //set client
                .client(Utilities.getInstance().getClient())
                .build();
        // create returns a dynamic proxy whose method only builds Call objects; Retrofit reads the
        // annotations when that method is first invoked.
        return retrofit.create(GetFaqDetailApi.class);
    }

    /**
     * This interface and the three after it differ only in the cms_page number written into the
     * path, so choosing a different page means editing the annotation, since no parameter carries
     * it.
     */
    public interface GetPrivacyPolicyApi{
        @Headers({"Content-Type: application/json","Accept: application/json"})
        @GET("cms_page/2")
        Call<DetailResponse> GetPrivacyPolicyService(@Header("token") String token);
    }
    /**
     * Same builder chain as hitGetFaqDetail; only the interface class passed to create differs.
     */
    public GetPrivacyPolicyApi hitPrivacyPolicy() {
        //create retrofit adapter
        Retrofit retrofit = new Retrofit.Builder()
                //set base url
                .baseUrl("https://api.example:3010/")
                //set converter to Json,
                .addConverterFactory(GsonConverterFactory.create())
                //set client
                .client(Utilities.getInstance().getClient())
                .build();
        return retrofit.create(GetPrivacyPolicyApi.class);
    }

    public interface GetTermConditionApi{
        @Headers({"Content-Type: application/json","Accept: application/json"})
        @GET("cms_page/1")
        Call<DetailResponse> GetTermConditionService(@Header("token") String token);
    }
    public GetTermConditionApi hitTermCondition() {
        //create retrofit adapter
        Retrofit retrofit = new Retrofit.Builder()
                //set base url
                .baseUrl("https://api.example:3010/")
                //set converter to Json,
                .addConverterFactory(GsonConverterFactory.create())
                //set client
                .client(Utilities.getInstance().getClient())
                .build();
        return retrofit.create(GetTermConditionApi.class);
    }

    public interface GetRuleBookApi{
        @Headers({"Content-Type: application/json","Accept: application/json"})
        @GET("cms_page/4")
        Call<DetailResponse> GetRuleBookService(@Header("token") String token);
    }
    public GetRuleBookApi hitRuleook() {
        //create retrofit adapter
        Retrofit retrofit = new Retrofit.Builder()
                //set base url
                .baseUrl("https://api.example:3010/")
                //set converter to Json,
                .addConverterFactory(GsonConverterFactory.create())
                //set client
                .client(Utilities.getInstance().getClient())
                .build();
        return retrofit.create(GetRuleBookApi.class);
    }

    public interface GetCommingSoonApi{
        @Headers({"Content-Type: application/json","Accept: application/json"})
        @GET("cms_page/3")
        Call<DetailResponse> GetCommingSoonService(@Header("token") String token);
    }
    public GetCommingSoonApi hitCommingSoon() {
        //create retrofit adapter
        Retrofit retrofit = new Retrofit.Builder()
                //set base url
                .baseUrl("https://api.example:3010/")
                //set converter to Json,
                .addConverterFactory(GsonConverterFactory.create())
                //set client
                .client(Utilities.getInstance().getClient())
                .build();
        return retrofit.create(GetCommingSoonApi.class);
    }

}
