/*
 * Declares a Retrofit call that posts a form-encoded category to a host-root about endpoint and
 * returns its model.
 */
package com.mivivio.express.Networks.Remote;

import com.mivivio.express.Networks.Model.AboutUsModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AnotherRetroService {

    @FormUrlEncoded
    @POST("/api/about.php")
    Call<AboutUsModel> aboutUs(@Field("category")String category);
}
