/*
 * Wraps one ImageItem in a package-private field; the no-argument constructor leaves it null.
 */
package com.quameza.caac.weather.event;

import com.quameza.caac.weather.models.ImageItem;

public class FullscreenEvent {

    ImageItem imageItem;

    public FullscreenEvent(ImageItem imageItem) {
        this.imageItem = imageItem;
    }

    public FullscreenEvent() {

    }
}
