package com.huawei.hms.network.httpclient;

/** Stand-in for the Huawei network kit class of this name: only the members this app calls. */
public class HttpClient {
    public final int retryTimeOnConnectionFailure;

    HttpClient(Builder builder) {
        this.retryTimeOnConnectionFailure = builder.retryTimeOnConnectionFailure;
    }

    /** Collects the client's settings. */
    public static class Builder {
        private int retryTimeOnConnectionFailure = 1;

        public Builder retryTimeOnConnectionFailure(int times) {
            this.retryTimeOnConnectionFailure = times;
            return this;
        }

        public HttpClient build() {
            return new HttpClient(this);
        }
    }
}
