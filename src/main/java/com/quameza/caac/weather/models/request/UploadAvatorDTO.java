package com.quameza.caac.weather.models.request;

/**
 * A picture as Base64 of the file's bytes, with its file name (no directory).
 */
public class UploadAvatorDTO {
    private String image;
    private String fileName;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
