// Stand-in for the Weibo SDK image part of a share message.
package com.sina.weibo.sdk.api;

import android.net.Uri;
import java.util.ArrayList;

public class MultiImageObject {
    public ArrayList<Uri> imageList;
}
