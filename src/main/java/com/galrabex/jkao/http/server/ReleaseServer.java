/*
 * A request-server configuration whose getHost returns a fixed HTTPS base address for the HTTP
 * library.
 */
package com.galrabex.jkao.http.server;

import com.hjq.http.config.IRequestServer;

public class ReleaseServer implements IRequestServer {

    @Override
    public String getHost() {
        return "https://www.wanandroid.com/";
    }
}
