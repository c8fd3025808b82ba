// Stand-in for EasyHttp (com.hjq.http), not served by any registry here: an api object names its path; its fields are the parameters.
package com.hjq.http.config;

public interface IRequestApi {

    /** The path appended to the server address. */
    String getApi();
}
