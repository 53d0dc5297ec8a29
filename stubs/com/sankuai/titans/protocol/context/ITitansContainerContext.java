// Stand-in for the maker's Titans web container protocol: the hosting screen: its activity, start-up arguments and web view event listeners.
package com.sankuai.titans.protocol.context;

import android.app.Activity;
import android.os.Bundle;

import com.sankuai.titans.protocol.utils.OnWebEventListener;

public interface ITitansContainerContext {
    Activity getActivity();

    Bundle getExtraBundle();

    void registerWebEventListener(OnWebEventListener listener);
}
