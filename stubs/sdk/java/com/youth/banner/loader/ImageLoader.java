/*
 * Stand-in for the Banner library (com.youth.banner), with only the members the app calls.
 * Makes the image views a Banner pages and puts an image (a path, URL or resource) into them.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
