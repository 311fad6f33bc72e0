package com.mivivio.express.Networks.ApiUtil;

import android.os.Handler;
import android.os.Looper;

import com.mivivio.express.Networks.Remote.APIService;
import com.mivivio.express.Networks.Remote.NewsApiService;
import com.mivivio.express.Networks.Remote.AnotherRetroService;
import com.mivivio.express.utils.Constants;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services. The member backend's address comes from the caller (the base URL
 * stored at start-up); the company portal's address is Constants.NEWS_API_BASE_URL, unless the
 * "portal.base.url" system property names another one (runs and tests point it at this machine).
 * Answers are delivered on the main thread, as the screens that take them expect.
 */
public class ApiUtils {

    private ApiUtils() {
    }

    public static APIService getApiService(String baseUrl) {
        return retrofit(baseUrl).create(APIService.class);
    }

    public static AnotherRetroService getAboutUsService() {
        return retrofit(System.getProperty("portal.base.url", Constants.NEWS_API_BASE_URL)).create(AnotherRetroService.class);
    }

    public static NewsApiService getNewsService() {
        return retrofit(System.getProperty("portal.base.url", Constants.NEWS_API_BASE_URL)).create(NewsApiService.class);
    }

    private static Retrofit retrofit(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }
}
