/*
 * Collects one handler per IFabResult and produces an IFabSubscriber whose error action classifies
 * the thrown exception. preBuild installs handleException as that action. handleException turns a
 * Throwable into an IFabResultError, built either from an API error response or from the kind of
 * I/O failure, and passes it to the shared IFabResultHandler. The on methods fill that handler and
 * return this for chaining.
 */
package com.lanrifen.infrastructure.network;

import com.lanrifen.IFABApp;
import com.orhanobut.logger.Logger;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

public class IFabResultSubscriberBuilder {

    /**
     * Shared by every subscriber that preBuild makes. The error action reads it when an error
     * arrives, so registrations made after preBuild still apply.
     */
    private final IFabResultHandler errorHandler = new IFabResultHandler();

    public IFabResultSubscriberBuilder onServerError(IFabResultHandler.ErrorHandler serverErrorHandler) {
        errorHandler.register(IFabResult.NET_INTERNAL_SERVER_ERROR, serverErrorHandler);
        return this;
    }

    public IFabResultSubscriberBuilder onHostConnectionError(IFabResultHandler.ErrorHandler hostErrorHandler) {
        errorHandler.register(IFabResult.NET_HOST_CONNECTION_ERROR, hostErrorHandler);
        return this;
    }

    public IFabResultSubscriberBuilder onNetworkConnectionError(IFabResultHandler.ErrorHandler networkErrorHandler) {
        errorHandler.register(IFabResult.NET_NETWORK_CONNECTION_ERROR, networkErrorHandler);
        return this;
    }

    public IFabResultSubscriberBuilder onClientError(IFabResultHandler.ClientErrorHandler clientErrorHandler) {
        errorHandler.register(IFabResult.REQUEST_CLIENT_ERROR, clientErrorHandler);
        return this;
    }

    public IFabResultSubscriberBuilder onUpdateRequired(IFabResultHandler.UpdateRequiredErrorHandler updateRequiredErrorHandler) {
        errorHandler.register(IFabResult.UPDATE_REQUIRED, updateRequiredErrorHandler);
        return this;
    }

    /**
     * Not-found errors get a ClientErrorHandler, which receives the whole error rather than only
     * its label.
     */
    public IFabResultSubscriberBuilder onNotFoundError(IFabResultHandler.ClientErrorHandler clientErrorHandler) {
        errorHandler.register(IFabResult.REQUEST_NOT_FOUND_ERROR, clientErrorHandler);
        return this;
    }

    /**
     * Registered under REQUEST_AUTH_REJECTED, the kind that IFabApiErrorException gives a 401
     * response.
     */
    public IFabResultSubscriberBuilder onInvalidToken(IFabResultHandler.ErrorHandler tokenErrorHandler) {
        errorHandler.register(IFabResult.REQUEST_AUTH_REJECTED, tokenErrorHandler);
        return this;
    }

    public IFabResultSubscriberBuilder onClientFailedErrors(IFabResultHandler.FieldErrorsHandler fieldErrorsHandler) {
        errorHandler.register(IFabResult.REQUEST_FIELD_ERRORS, fieldErrorsHandler);
        return this;
    }

    public IFabResultSubscriberBuilder onForbiddenError(IFabResultHandler.ErrorHandler forbiddenErrorHandler) {
        errorHandler.register(IFabResult.REQUEST_FORBIDDEN, forbiddenErrorHandler);
        return this;
    }

    public IFabResultSubscriberBuilder onTimeout(IFabResultHandler.ErrorHandler timeoutErrorHandler) {
        errorHandler.register(IFabResult.REQUEST_TIMEOUT, timeoutErrorHandler);
        return this;
    }

    public IFabResultSubscriberBuilder onUnhandledError(IFabResultHandler.ClientErrorHandler unhandledErrorHandler) {
        errorHandler.register(IFabResult.UNHANDLED, unhandledErrorHandler);
        return this;
    }

    <RESPONSE> IFabSubscriber<RESPONSE> preBuild() {
        // Only the error action is set; the next and completion actions keep the subscriber's
        // logging defaults.
        IFabSubscriber<RESPONSE> subscriber = new IFabSubscriber<>();
        subscriber.setOnErrorAction(this::handleException);
        return subscriber;
    }

    private void handleException(Throwable throwable) {
        try {
            // Rethrowing lets the catch clauses below choose the branch by exception type, checked
            // from top to bottom.
            throw throwable;
        } catch (IFabApiErrorException ineaApiErrorException) {
            errorHandler.handle(ineaApiErrorException.getResult());
        } catch (UnknownHostException | ConnectException | SSLHandshakeException exception) {
            // The same connection failures are told apart by network availability: with a network,
            // the host is the problem; without one, the device is offline.
            if (IFABApp.daggerComponent.getNetworkUtil().isAvailable()) {
                errorHandler.handle(new IFabResultError(IFabResult.NET_HOST_CONNECTION_ERROR));
            } else {
                errorHandler.handle(new IFabResultError(IFabResult.NET_NETWORK_CONNECTION_ERROR));
            }
        } catch (SocketTimeoutException e) {
            // Results built here carry no message or field list, so their description label wraps
            // null.
            errorHandler.handle(new IFabResultError(IFabResult.REQUEST_TIMEOUT));
        } catch (Throwable unknownException) {
            Logger.e(unknownException, "unexpected exception");
            errorHandler.handle(new IFabResultError(IFabResult.UNHANDLED));
        }
    }

}
