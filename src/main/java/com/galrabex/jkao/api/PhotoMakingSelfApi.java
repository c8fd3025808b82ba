/*
 * Describes a photo/customPhotoMaking request: an image File plus target width, height, ppi and a
 * file-size range. Every setter returns this, so a caller fills any subset in any order. Any int
 * left unset keeps Java's default of 0.
 */
package com.galrabex.jkao.api;

import com.hjq.http.config.IRequestApi;

import java.io.File;

public class PhotoMakingSelfApi implements IRequestApi {

    private File file;
    private int width;
    private int height;
    /**
     * The two size bounds are stored exactly as given, with no ordering check between them.
     */
    private int fileSizeMax;
    private int fileSizeMin;
    private int ppi;

    public PhotoMakingSelfApi setFile(File file) {
        this.file = file;
        return this;
    }

    public PhotoMakingSelfApi setWidth(int width) {
        this.width = width;
        return this;
    }

    public PhotoMakingSelfApi setHeight(int height) {
        this.height = height;
        return this;
    }

    public PhotoMakingSelfApi setFileSizeMax(int fileSizeMax) {
        this.fileSizeMax = fileSizeMax;
        return this;
    }

    public PhotoMakingSelfApi setFileSizeMin(int fileSizeMin) {
        this.fileSizeMin = fileSizeMin;
        return this;
    }

    public PhotoMakingSelfApi setPpi(int ppi) {
        this.ppi = ppi;
        return this;
    }

    @Override
    public String getApi() {
        return "photo/customPhotoMaking";
    }
}
