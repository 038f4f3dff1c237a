/*
 * Builds result handler builders whose default handlers report every error kind through the shared
 * ExceptionHandler with the stored Context. Each resultHandler call makes a new
 * IFabResultSubscriberBuilder, so registrations never carry over between callers.
 */
package com.lanrifen.infrastructure.network;

import android.content.Context;

public class IFabSubscriberFactory {

    private final Context context;
    private final ExceptionHandler exceptionHandler;

    public IFabSubscriberFactory(Context context, ExceptionHandler exceptionHandler) {
        this.context = context;
        this.exceptionHandler = exceptionHandler;
    }

    public <RESPONSE> ObservableResultSubscriberBuilder<RESPONSE> resultHandler() {
        return new ObservableResultSubscriberBuilder<>(ineaResult());
    }

    private IFabResultSubscriberBuilder ineaResult() {
        return new IFabResultSubscriberBuilder()
                .onHostConnectionError((h) -> {
                    exceptionHandler.handleHostError(context);
                })
                .onNetworkConnectionError((h) -> {
                    exceptionHandler.handleNetworkError(context);
                }).onServerError((e) -> {
                    // ErrorHandler callbacks receive the label itself, while the client-style
                    // callbacks below receive the error and read its description.
                    exceptionHandler.handleServerError(context, e.getLabel(context));
                }).onInvalidToken((t) -> {
                    exceptionHandler.handleInvalidToken(context);
                }).onClientError((e) -> {
                    exceptionHandler.handleClientError(context, e.getDescription().getLabel(context));
                }).onUpdateRequired((e) -> {
                    exceptionHandler.handleUpdateRequiredError(context);
                }).onNotFoundError((e) -> {
                    exceptionHandler.handleClientError(context, e.getDescription().getLabel(context));
                }).onTimeout((t) -> {
                    exceptionHandler.handleTimeout(context);
                }).onUnhandledError((e) -> {
                    // Not-found and unhandled results are both reported as client errors. Nothing
                    // here registers REQUEST_FIELD_ERRORS or REQUEST_FORBIDDEN, so without a later
                    // registration those results reach this handler.
                    exceptionHandler.handleClientError(context, e.getDescription().getLabel(context));
                });
    }

}
