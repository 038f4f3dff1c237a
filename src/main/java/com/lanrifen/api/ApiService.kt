/*
 * Declares the Retrofit endpoints, resolved against the base URL that NetModule receives. Default
 * parameter values read IFABApp.daggerComponent.appStateUtil at each call, so a call without
 * arguments uses the currently selected law version and language. Fixed headers steer the
 * interceptors: X-Android-Cache-Time sets the response cache lifetime in HttpCacheInterceptor. A
 * preset lang header stops BasicAuthorizationInterceptor from adding its own. Each method returns
 * an unexecuted Call, and nothing is sent until it is executed or enqueued.
 */
package com.lanrifen.api

import com.lanrifen.IFABApp.Companion.daggerComponent
import com.lanrifen.features.law.qa.domain.MobileQuestionDTO
import com.lanrifen.model.dto.LawLanguageDTO
import com.lanrifen.model.dto.MobileFeedbackDTO
import com.lanrifen.model.dto.MobileLawDto
import com.lanrifen.model.dto.MobileLawVersionDTO
import com.lanrifen.model.dto.MobileSearchResultDTO
import com.lanrifen.model.dto.MobileStaticPageDTO
import com.lanrifen.util.HawkManager
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiService {

    @GET("api/mobile/languages")
    fun fetchLawLanguages(
        @Query("lawVersionId") lawVersionId: Long = daggerComponent.appStateUtil.provideCurrentVersion().id,
    ): Call<List<LawLanguageDTO>>

    @GET("api/mobile/download")
    fun fetchAllLawByLanguage(
        @Query("lawVersionId") lawVersionId: Long = daggerComponent.appStateUtil.provideCurrentVersion().id,
        @Query("languageCode") languageCode: String = daggerComponent.appStateUtil.provideCurrentLang().code,
    ): Call<MobileLawDto>

    @GET("api/mobile/law-version/all")
    fun fetchAllLawVersions(): Call<List<MobileLawVersionDTO>>

    @GET("api/mobile/law-version/latest")
    fun fetchLatestLawVersion(): Call<MobileLawVersionDTO>

    @GET("api/mobile/law-search")
    fun fetchLawsByQuery(
        @Query("query") query: String,
        @Query("lawVersionId") lawVersionId: Long = daggerComponent.appStateUtil.provideCurrentVersion().id,
    ): Call<List<MobileSearchResultDTO>>

    /* Static data */
    @GET("api/mobile/static/contact")
    fun fetchContact(): Call<MobileStaticPageDTO>

    @GET("api/mobile/static/overview")
    fun fetchOverview(): Call<MobileStaticPageDTO>


    /**
     * "24" makes HttpCacheInterceptor mark the response max-age=86400 (24 × 3600 seconds). The
     * fixed lang:en means the auth interceptor adds only Authorization and beta.
     */
    @GET("api/mobile/question/daily")
    @Headers("X-Android-Cache-Time:24", "lang:en")
    fun fetchDailyQuestion(
        @Query("lawVersionId") lawVersionId: Long = daggerComponent.appStateUtil.provideCurrentVersion().id,
        @Query("englishAllowed") englishAllowed: Boolean = true,
    ): Call<MobileQuestionDTO>

    /**
     * The englishAllowed default comes from the stored Hawk preference, unlike the daily question,
     * which always passes true.
     */
    @GET("api/mobile/question")
    @Headers("lang:en")
    fun fetchQuestions(
        @Query("lawVersionId") lawVersionId: Long = daggerComponent.appStateUtil.provideCurrentVersion().id,
        @Query("englishAllowed") englishAllowed: Boolean = HawkManager.qaAllowedToEnglishQuestions,
    ): Call<List<MobileQuestionDTO>>

    /**
     * Returns the raw ResponseBody, so the caller must read or close it itself.
     */
    @Headers("Content-Type:application/json;charset=utf-8")
    @POST("api/mobile/feedback")
    fun sendFeedback(@Body feedback: MobileFeedbackDTO): Call<ResponseBody>
}
