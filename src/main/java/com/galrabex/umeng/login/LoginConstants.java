/*
 * Holds two fixed type strings that distinguish a login flow from a bind flow.
 */
package com.galrabex.umeng.login;

public class LoginConstants {
    public static final String TYPE_LOGIN = "LOGIN";
    public static final String TYPE_BIND = "BIND";
}
