/*
 * Marks a method with the permission names in value(); RUNTIME retention keeps the mark readable
 * by reflection while the app runs.
 */
package com.galrabex.jkao.aop;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * desc   : 动态权限申请方法注解
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Permissions {
    /**
     * No default is given, so every use must list the names.
     */
    String[] value();
}
