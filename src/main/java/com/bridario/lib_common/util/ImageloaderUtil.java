/*
 * Loads an avatar with Glide, using the default avatar as both the placeholder and the error
 * image.
 */
package com.bridario.lib_common.util;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bridario.lib_common.R;
import com.bumptech.glide.Glide;

/**
 * 图片加载，地址为空时显示默认头像
 */
public class ImageloaderUtil {
    public static void load(ImageView imageView, String url) {
        // A null or empty URL shows the default at once, without starting a Glide request.
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(R.drawable.img_avatar_default);
            return;
        }
        Glide.with(imageView).load(url).placeholder(R.drawable.img_avatar_default).error(R.drawable.img_avatar_default).into(imageView);
    }
}
