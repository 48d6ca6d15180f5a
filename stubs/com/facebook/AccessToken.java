package com.facebook;

/** Stand-in for the social SDK's access token: the token string of a signed-in user. */
public class AccessToken {
    public final String token;

    public AccessToken(String token) {
        this.token = token;
    }
}
