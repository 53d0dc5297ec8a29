// Stand-in for the maker's Titans web container protocol: what the container offers a plugin when it is ready.
package com.sankuai.titans.protocol.context;

import android.content.Context;

public interface ITitansContext {
    Context getApplicationContext();
}
