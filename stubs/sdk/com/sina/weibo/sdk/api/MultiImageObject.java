// Stand-in for the Sina Weibo SDK 4.x class com.sina.weibo.sdk.api.MultiImageObject: the local
// images of a share.
package com.sina.weibo.sdk.api;

import android.net.Uri;

import java.util.ArrayList;

public class MultiImageObject {
    public ArrayList<Uri> imageList;

    public void setImageList(ArrayList<Uri> imageList) {
        this.imageList = imageList;
    }
}
