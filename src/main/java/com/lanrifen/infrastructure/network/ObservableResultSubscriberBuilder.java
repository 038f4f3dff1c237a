/*
 * Assembles a result subscriber by wrapping an IFabResultSubscriberBuilder: each error-handler
 * setter forwards straight to the wrapped builder and returns this for chaining, while the OK
 * handler is kept here. build() is meant to end the chain. It asks the wrapped builder for its
 * subscriber through preBuild() and then wires that subscriber's next action to the stored OK
 * handler. If onOK is never called, OK results reach a default handler that only logs a warning.
 */
package com.lanrifen.infrastructure.network;

import com.orhanobut.logger.Logger;

public class ObservableResultSubscriberBuilder<RESPONSE> {
    private IFabResultSubscriberBuilder builder;
    private IFabResultHandler.OKHandler<RESPONSE> okHandler;

    public ObservableResultSubscriberBuilder(IFabResultSubscriberBuilder builder) {
        this.builder = builder;
        // Default handler used until onOK replaces it. It writes a warning through Logger and does
        // nothing else with the result.
        this.okHandler = o -> Logger.w("Got OK result but there was no .onOK() handler specified on this subscriber. Just logging result: '%s'", "");
    }

    public ObservableResultSubscriberBuilder<RESPONSE> onOK(IFabResultHandler.OKHandler<RESPONSE> okHandler) {
        this.okHandler = okHandler;
        return this;
    }

    public ObservableResultSubscriberBuilder onNotFoundError(IFabResultHandler.ClientErrorHandler clientErrorHandler) {
        builder.onNotFoundError(clientErrorHandler);
        return this;
    }

    /**
     * Some setters forward under a different name on the wrapped builder: onFieldErrors goes to
     * onClientFailedErrors, onUnauthorized to onInvalidToken, and onUpdateRequiredError to
     * onUpdateRequired.
     */
    public ObservableResultSubscriberBuilder onFieldErrors(IFabResultHandler.FieldErrorsHandler fieldErrorsHandler) {
        builder.onClientFailedErrors(fieldErrorsHandler);
        return this;
    }

    public ObservableResultSubscriberBuilder onClientError(IFabResultHandler.ClientErrorHandler clientErrorHandler) {
        builder.onClientError(clientErrorHandler);
        return this;
    }

    public ObservableResultSubscriberBuilder onUpdateRequiredError(IFabResultHandler.UpdateRequiredErrorHandler updateRequiredErrorHandler) {
        builder.onUpdateRequired(updateRequiredErrorHandler);
        return this;
    }

    public ObservableResultSubscriberBuilder onUnauthorized(IFabResultHandler.ErrorHandler errorHandler) {
        builder.onInvalidToken(errorHandler);
        return this;
    }

    public ObservableResultSubscriberBuilder onTimeout(IFabResultHandler.ErrorHandler errorHandler) {
        builder.onTimeout(errorHandler);
        return this;
    }

    public ObservableResultSubscriberBuilder onHostConnectionError(IFabResultHandler.ErrorHandler errorHandler) {
        builder.onHostConnectionError(errorHandler);
        return this;
    }

    public ObservableResultSubscriberBuilder onNetworkConnectionError(IFabResultHandler.ErrorHandler errorHandler) {
        builder.onNetworkConnectionError(errorHandler);
        return this;
    }

    public ObservableResultSubscriberBuilder onForbiddenError(IFabResultHandler.ErrorHandler errorHandler) {
        builder.onForbiddenError(errorHandler);
        return this;
    }

    public ObservableResultSubscriberBuilder onServerError(IFabResultHandler.ErrorHandler errorHandler) {
        builder.onServerError(errorHandler);
        return this;
    }

    public IFabSubscriber<RESPONSE> build() {
        IFabSubscriber<RESPONSE> subscriber = builder.preBuild();
        // The lambda reads the okHandler field when a result arrives, not when build() runs. So an
        // onOK call made after build() still changes which handler this subscriber uses.
        subscriber.setOnNextAction(o -> okHandler.handleOk(o));
        return subscriber;
    }
}
