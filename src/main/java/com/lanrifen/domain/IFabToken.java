package com.lanrifen.domain;

import okhttp3.Credentials;

/**
 * The Authorization value sent with API requests. The Basic credential is read from the system
 * properties api.basic.user and api.basic.password, empty when unset.
 */
public class IFabToken {

    private final String authValue;

    private IFabToken(String authValue) {
        this.authValue = authValue;
    }

    // "Basic " followed by base64 of user:password.
    public static IFabToken createBasic() {
        return new IFabToken(Credentials.basic(
                System.getProperty("api.basic.user", ""),
                System.getProperty("api.basic.password", "")));
    }

    public String getAuthValue() {
        return authValue;
    }
}
