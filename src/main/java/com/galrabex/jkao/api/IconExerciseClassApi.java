/*
 * Parameter-free request returning the icon exercise class path.
 */
package com.galrabex.jkao.api;

import com.hjq.http.config.IRequestApi;

/**
 * @Description 大纲列表
 */
public class IconExerciseClassApi implements IRequestApi {
    @Override
    public String getApi() {
        return HttpConstants.DRIVING_ICON_EXERCISE_CLASS;
    }
}
