// Stand-in for the maker's Titans web container protocol: an IContainerLifeCycle that does nothing, for plugins to override.
package com.sankuai.titans.protocol.lifecycle;

import com.sankuai.titans.protocol.context.ITitansContainerContext;

public class ContainerLifeCycleAdapter implements IContainerLifeCycle {
    @Override
    public void onContainerResume(ITitansContainerContext containerContext) {
    }
}
