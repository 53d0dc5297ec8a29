// Stand-in for the maker's Titans web container protocol: the hosting screen's lifecycle as plugins see it.
package com.sankuai.titans.protocol.lifecycle;

import com.sankuai.titans.protocol.context.ITitansContainerContext;

public interface IContainerLifeCycle {
    void onContainerResume(ITitansContainerContext containerContext);
}
