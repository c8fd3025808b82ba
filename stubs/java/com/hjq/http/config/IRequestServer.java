// Stand-in for EasyHttp (com.hjq.http), not served by any registry here: a server configuration names its host.
package com.hjq.http.config;

public interface IRequestServer {

    /** The base address that api paths are appended to. */
    String getHost();
}
