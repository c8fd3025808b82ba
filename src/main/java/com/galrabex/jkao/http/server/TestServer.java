/*
 * Extends the release server and overrides getHost with the same host string.
 */
package com.galrabex.jkao.http.server;

public class TestServer extends ReleaseServer {

    @Override
    public String getHost() {
        return "https://www.wanandroid.com/";
    }
}
