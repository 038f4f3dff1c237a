/*
 * Lists the result kinds that error handling can report; each kind is a key for choosing a
 * handler.
 */
package com.lanrifen.infrastructure.network;

public enum IFabResult {
    NET_INTERNAL_SERVER_ERROR,
    NET_HOST_CONNECTION_ERROR,
    NET_NETWORK_CONNECTION_ERROR,
    REQUEST_CLIENT_ERROR,
    REQUEST_NOT_FOUND_ERROR,
    REQUEST_AUTH_REJECTED,
    REQUEST_FORBIDDEN,
    REQUEST_FIELD_ERRORS,
    REQUEST_TIMEOUT,
    UPDATE_REQUIRED,
    UNHANDLED
}
