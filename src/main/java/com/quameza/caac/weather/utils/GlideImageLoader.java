package com.quameza.caac.weather.utils;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.youth.banner.loader.ImageLoader;

/**
 * Supplies the banner's images by creating Fresco SimpleDraweeView instances and setting their URI
 * from a string address or a resource id.
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Uri uri = null;
        if (path instanceof String) {
            uri = Uri.parse((String) path);
        } else if (path instanceof Integer) {
            uri = Uri.parse("res:///" + path);
        }
        imageView.setImageURI(uri);
    }

    @Override
    public ImageView createImageView(Context context) {
        return new SimpleDraweeView(context);
    }
}
