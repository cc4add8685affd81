// Stand-in for the Sina Weibo SDK 4.x class com.sina.weibo.sdk.api.VideoSourceObject: the local
// video of a share.
package com.sina.weibo.sdk.api;

import android.net.Uri;

public class VideoSourceObject {
    public Uri videoPath;
}
