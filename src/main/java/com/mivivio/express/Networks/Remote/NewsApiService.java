/*
 * Declares the Retrofit calls for member news: fetching categories, fetching the subcategories of
 * one category, uploading a news item as multipart form data with a file, and listing one member's
 * news. The paths have no leading slash, so Retrofit resolves them against the base URL's path
 * rather than the host root.
 */
package com.mivivio.express.Networks.Remote;

import com.mivivio.express.activity.news.ModelClass.NewsCategoryModelClass;
import com.mivivio.express.activity.news.ModelClass.NewsSubCategoryModelClass;
import com.mivivio.express.activity.news.ModelClass.ShowNews.NewsShow;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface NewsApiService {
    @GET("api/customer/member_category")
    Call<NewsCategoryModelClass> getNewsCategory();

    @FormUrlEncoded
    @POST("api/customer/member_sub_category")
    Call<NewsSubCategoryModelClass> getNewsSubCategory(@Field("category_id") int category);

    /**
     * Each text field goes as its own named part, so callers must wrap each value in a
     * RequestBody; the file part has no name in its annotation, so the MultipartBody.Part must
     * carry its own form name.
     */
    @Multipart
    @POST("api/customer/member_news_store")
    Call<String> createNews(
            @Part("member_category_id") RequestBody category,
            @Part("member_sub_category_id") RequestBody subCategory,
            @Part("member_id") RequestBody customerID,
            @Part("title") RequestBody title,
            @Part("description") RequestBody description,
            @Part("member_name") RequestBody customerName,
            @Part("member_date") RequestBody date,
            @Part MultipartBody.Part file
    );

    @FormUrlEncoded
    @POST("api/customer/member_news_get")
    Call<NewsShow> getMembweNews(@Field("member_id") String customerID);



}
