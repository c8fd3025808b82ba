// Stand-in for EasyHttp (com.hjq.http), not served by any registry here: the HTTP method a download uses.
package com.hjq.http.model;

public enum HttpMethod {
    GET
}
