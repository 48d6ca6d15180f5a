package com.huawei.hms.network.restclient;

/** Stand-in for the Huawei network kit class of this name: only the members this app calls. */
public class RestClient {
}
