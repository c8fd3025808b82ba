package com.galrabex.jkao.http.model;

/**
 * Response envelope carried by ResultException; T is the type of its data. No caller reads its
 * members, so it declares none.
 */
public class HttpData<T> {
}
