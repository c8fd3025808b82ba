package com.galrabex.jkao.api;

import com.hjq.http.config.IRequestApi;

/**
 * Paged request for icon exercise info by class id, built through three chained setters.
 */
public class IconExerciseInfoApi implements IRequestApi {
    /**
     * classId stays 0 when setClassId is never called.
     */
    private int classId;
    private int pageNum;
    private int pageSize;

    public IconExerciseInfoApi setClassId(int classId) {
        this.classId = classId;
        return this;
    }

    public IconExerciseInfoApi setPageNum(int pageNum) {
        this.pageNum = pageNum;
        return this;
    }

    public IconExerciseInfoApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }


    @Override
    public String getApi() {
        return HttpConstants.DRIVING_ICON_EXERCISE_INFO;
    }
}
