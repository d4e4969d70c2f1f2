/*
 * Dagger module that provides the app's networking objects as singletons: a lenient Gson, a disk
 * response cache, an OkHttp client with that cache plus timeouts and logging, and a Retrofit
 * instance on the config base URL that builds the ApiInterface implementation. Dagger fills each
 * provider's parameters from the others. The chain is Cache into OkHttpClient, Gson and
 * OkHttpClient into Retrofit, then Retrofit into ApiInterface.
 */
package com.weltavik.zingbus.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.weltavik.zingbus.Utils.MyUrls
import com.weltavik.zingbus.api.controller.ApiInterface
import dagger.Module
import dagger.Provides
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class ApiModule {

    companion object {
        /**
         * Cache limit in bytes: 5 × 1024 × 1024 = 5,242,880, about 5 MiB.
         */
        const val cacheSize = 5 * 1024 * 1024L
        private var BASE_URL = MyUrls.CONFIG_URL
    }

    @Provides
    @Singleton
    fun provideSharedPreferences(application: Application): SharedPreferences {
        return application.getSharedPreferences("", Context.MODE_PRIVATE)
    }

    @Provides
    @Singleton
    fun provideGson(): Gson {
        // Lenient parsing lets Retrofit's converter accept JSON that strict Gson would reject.
        return GsonBuilder()
            .setLenient()
            .create()
    }

    @Provides
    @Singleton
    fun provideCache(application: Application): Cache {
        // Responses are kept in a responses folder inside the app's cache directory.
        val cacheDirectory = File(application.cacheDir, "responses")
        return Cache(cacheDirectory, cacheSize)
    }

    @Provides
    @Singleton
    fun provideOkhttpClient(cache: Cache): OkHttpClient {
        val clientBuilder = OkHttpClient.Builder()
        clientBuilder.cache(cache)
        val loggingInterceptor = HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BODY
        }

        clientBuilder.connectTimeout(30, TimeUnit.SECONDS)
        // readTimeout returns the same builder, so the logging interceptor is added to this client
        // before build is called.
        clientBuilder.readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(loggingInterceptor)
        return clientBuilder.build()
    }

    @Provides
    @Singleton
    fun provideRetrofit(gson: Gson, okHttpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .baseUrl(BASE_URL)
            .client(okHttpClient)
            .build()
    }

    @Provides
    @Singleton
    fun provideApiService(retrofit: Retrofit): ApiInterface {
        return retrofit.create(ApiInterface::class.java)
    }
}
