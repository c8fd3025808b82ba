// Stand-in for EasyHttp (com.hjq.http), not served by any registry here: gives an api field the parameter name it is sent under.
package com.hjq.http.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface HttpRename {

    /** The parameter name used instead of the field name. */
    String value();
}
