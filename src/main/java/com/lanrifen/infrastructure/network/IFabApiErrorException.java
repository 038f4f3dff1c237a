/*
 * Captures a non-successful Retrofit response and maps it to an IFabResultError. The constructor
 * keeps the status code and the reason phrase and tries to parse the error body as a ServerError.
 * getResult then chooses a result kind from the status code and the parsed body.
 */
package com.lanrifen.infrastructure.network;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lanrifen.infrastructure.exception.ServerError;
import com.orhanobut.logger.Logger;

import retrofit2.Response;

public class IFabApiErrorException extends RuntimeException{

    private int httpStatusCode;
    private String message;
    private ServerError serverError;

    public IFabApiErrorException(Response errorResponse) {
        this.httpStatusCode = errorResponse.code();
        this.message = errorResponse.message();
        // Any failure here, such as a missing or non-JSON error body, only logs and leaves
        // serverError null, which getResult treats as no body. string() consumes the body stream,
        // so it cannot be read again.
        try {
            this.serverError = new Gson().fromJson(errorResponse.errorBody().string(), ServerError.class);
        } catch (Exception e) {
            Logger.e("Can not parse server response to common ErrorResult");
        }
    }

    /**
     * Returns the HTTP reason phrase, not a message passed to the RuntimeException constructor.
     */
    @Override
    public String getMessage() {
        return message;
    }

    public IFabResultError getResult() {
        if(httpStatusCode == 401) {
            return new IFabResultError(IFabResult.REQUEST_AUTH_REJECTED);
        } else if(httpStatusCode == 403) {
            return new IFabResultError(IFabResult.REQUEST_FORBIDDEN);
        } else if(httpStatusCode == 404) {
            return new IFabResultError(IFabResult.REQUEST_NOT_FOUND_ERROR);
        } else if(httpStatusCode == 426) {
            return new IFabResultError(IFabResult.UPDATE_REQUIRED);
        } else if(httpStatusCode >= 400 && httpStatusCode < 500) {
            if(serverError != null && serverError.getErrors() != null && !serverError.getErrors().isEmpty()) {
                return new IFabResultError(IFabResult.REQUEST_FIELD_ERRORS, message, serverError.getErrors());
            } else if(serverError != null && !TextUtils.isEmpty(serverError.getDescription())) {
                return new IFabResultError(IFabResult.REQUEST_CLIENT_ERROR, serverError.getDescription());
            } else if(serverError != null && !TextUtils.isEmpty(serverError.getMessage())) {
                return new IFabResultError(IFabResult.REQUEST_CLIENT_ERROR, serverError.getMessage());
            } else {
                return new IFabResultError(IFabResult.REQUEST_CLIENT_ERROR, "");
            }
        } else if(httpStatusCode >= 500) {
            if(serverError != null && !TextUtils.isEmpty(serverError.getMessage())) {
                return new IFabResultError(IFabResult.NET_INTERNAL_SERVER_ERROR, serverError.getMessage());
            }
            return new IFabResultError(IFabResult.NET_INTERNAL_SERVER_ERROR, message);
        }

        // Codes below 400, such as 304, end here.
        return new IFabResultError(IFabResult.UNHANDLED);
    }
}
