/*
 * Parsed response holding a top-level open flag, an entry string, a hint, and the UGCSubSwitch
 * items for each sub-entry.
 */
package com.sankuai.moviepro.model.entities.actordetail;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
@Keep
public class UGCSwitchs {

    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean open;
    public String entry;
    /**
     * Null until set; getEntryUrlVOs returns this same list, not a copy.
     */
    public List<UGCSubSwitch> entryUrlVOs;
    public String hint;

    public List<UGCSubSwitch> getEntryUrlVOs() {
        return entryUrlVOs;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public void setEntryUrlVOs(List<UGCSubSwitch> entryUrlVOs) {
        this.entryUrlVOs = entryUrlVOs;
    }
}
