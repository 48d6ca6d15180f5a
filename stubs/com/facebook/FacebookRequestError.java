package com.facebook;

/** Stand-in for the social SDK's error of a failed request: its message. */
public class FacebookRequestError {
    public final String errorMessage;

    public FacebookRequestError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        return "FacebookRequestError(" + errorMessage + ")";
    }
}
