/*
 * Chooses which ApiService call to make and returns it as a Retrofit Call typed to the response.
 */
package com.lanrifen.infrastructure.network;

import com.lanrifen.api.ApiService;

import retrofit2.Call;

public interface ServiceChooser<T> {
    Call<T> provideRequest(ApiService service);
}
