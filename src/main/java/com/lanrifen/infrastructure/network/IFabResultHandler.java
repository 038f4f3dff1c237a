/*
 * Dispatches an IFabResultError to the handler registered for its result kind. The nested
 * interfaces adapt DefaultHandler so that a handler can receive only the description label, only
 * the field error list, or the whole error.
 */
package com.lanrifen.infrastructure.network;

import com.lanrifen.infrastructure.exception.ServerFieldError;
import com.lanrifen.util.IFabLabel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class IFabResultHandler {

    private final Map<IFabResult, DefaultHandler> errorHandlers = new HashMap<>();

    /**
     * Registering again for the same reason replaces the earlier handler.
     */
    public IFabResultHandler register(IFabResult reason, DefaultHandler handler) {
        errorHandlers.put(reason, handler);
        return this;
    }

    public void handle(IFabResultError result) {
        DefaultHandler handler = errorHandlers.get(result.getResult());
        // Falls back to the UNHANDLED entry, so a handler for UNHANDLED must be registered before
        // an unmatched result arrives.
        if (handler == null) {
            handler = errorHandlers.get(IFabResult.UNHANDLED);
        }
        handler.handle(result);
    }

    public interface DefaultHandler {
        DefaultHandler NULL = (r) -> {
        };

        void handle(IFabResultError result);
    }

    public interface ErrorHandler extends DefaultHandler {
        void handleError(IFabLabel description);

        default void handle(IFabResultError result) {
            handleError(result.getDescription());
        }

    }

    public interface UpdateRequiredErrorHandler extends DefaultHandler {
        void handleUpdateRequired(IFabResultError result);

        default void handle(IFabResultError result) {
            handleUpdateRequired(result);
        }
    }

    public interface ClientErrorHandler extends DefaultHandler {
        void handleClientError(IFabResultError error);

        default void handle(IFabResultError result) {
            this.handleClientError(result);
        }
    }

    public interface FieldErrorsHandler extends DefaultHandler {
        void handleFieldError(List<ServerFieldError> fieldErrors);

        /**
         * getFieldErrors is null for errors built with the single-argument constructor, so this
         * handler may receive null.
         */
        default void handle(IFabResultError result) {
            this.handleFieldError(result.getFieldErrors());
        }
    }

    /**
     * Stands apart from DefaultHandler, so register cannot store it in the map.
     */
    public interface OKHandler<RESPONSE> {
        void handleOk(RESPONSE response);
    }


}
