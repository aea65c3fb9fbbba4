package com.quameza.caac.weather.event;

/**
 * A new avatar picture was chosen: its path, and whether it is already uploaded.
 */
public class UpdateAvatorEvent {
    private String imagePath;
    private boolean uploaded;

    public UpdateAvatorEvent(String imagePath, boolean uploaded) {
        this.imagePath = imagePath;
        this.uploaded = uploaded;
    }
}
