/*
 * Holds one failure: its result kind, an optional message and a list of server field errors.
 */
package com.lanrifen.infrastructure.network;

import com.lanrifen.infrastructure.exception.ServerFieldError;
import com.lanrifen.util.IFabLabel;

import java.util.ArrayList;
import java.util.List;

public class IFabResultError {
    private IFabResult result;
    private String message;
    private List<ServerFieldError> fieldErrors;

    public IFabResultError(IFabResult result, String message, List<ServerFieldError> fieldErrors) {
        this.result = result;
        this.message = message;
        this.fieldErrors = fieldErrors;
    }

    public IFabResultError(IFabResult result, String message) {
        // Supplies an empty field list, so field handlers never see null from this path.
        this(result, message, new ArrayList<>());
    }

    /**
     * Leaves message and fieldErrors null, so getDescription wraps a null message.
     */
    public IFabResultError(IFabResult result) {
        this.result = result;
    }

    public IFabResult getResult() {
        return result;
    }

    public IFabLabel getDescription() {
        return new IFabLabel(message, null);
    }

    public List<ServerFieldError> getFieldErrors() {
        return fieldErrors;
    }

}
