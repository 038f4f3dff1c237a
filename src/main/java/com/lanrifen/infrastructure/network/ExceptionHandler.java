/*
 * Turns each failure kind into its IFabException subclass and lets that object react in the given
 * context. Every public method goes through handleError, which first records the exception in
 * lastException and then calls its handle method. The server and client variants pass their
 * description on to the exception.
 */
package com.lanrifen.infrastructure.network;

import android.content.Context;

import com.lanrifen.infrastructure.network.error.ClientErrorException;
import com.lanrifen.infrastructure.network.error.HostErrorException;
import com.lanrifen.infrastructure.network.error.IFabException;
import com.lanrifen.infrastructure.network.error.NetworkErrorException;
import com.lanrifen.infrastructure.network.error.ServerErrorException;
import com.lanrifen.infrastructure.network.error.TimeoutException;
import com.lanrifen.infrastructure.network.error.UpdateRequiredException;

public class ExceptionHandler {

    /**
     * Starts at IFabException.NULL rather than null, so it always holds an object; each handled
     * error overwrites it.
     */
    private IFabException lastException = IFabException.NULL;

    public void handleHostError(Context fromContext) {
        handleError(new HostErrorException(), fromContext);
    }

    public void handleNetworkError(Context fromContext) {
        handleError(new NetworkErrorException(), fromContext);
    }

    public void handleServerError(Context fromContext, String description) {
        handleError(new ServerErrorException(description), fromContext);
    }

    public void handleClientError(Context fromContext, String description) {
        handleError(new ClientErrorException(description), fromContext);
    }

    public void handleUpdateRequiredError(Context fromContext) {
        handleError(new UpdateRequiredException(), fromContext);
    }

    public void handleInvalidToken(Context fromContext) {

    }

    public void handleTimeout(Context fromContext) {
        handleError(new TimeoutException(), fromContext);
    }


    private void handleError(IFabException exception, Context fromContext) {
        // The exception is recorded before handle runs, so it is stored even if handle throws.
        lastException = exception;
        exception.handle(fromContext);
    }

}
