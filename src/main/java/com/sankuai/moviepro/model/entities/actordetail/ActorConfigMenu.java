/*
 * Holds the menu configuration list and answers, for the feedback, edit and certify entries,
 * whether each is present and what label it shows. Each title getter scans data for the first item
 * whose id matches and returns its name. It falls back to a fixed default when the list is null,
 * empty or lacks that id. Each has method runs the same scan but only reports presence, so an item
 * with a null name counts as present while its getter returns null.
 */
package com.sankuai.moviepro.model.entities.actordetail;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.ListUtils;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.List;

@Keep
@SuppressFBWarnings({"NP_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD"})
public class ActorConfigMenu {
    // These are the only ids the helpers look for; ConfigItem ids outside 1 to 3 are ignored by
    // this class.
    public static final int FEED_BACK = 1;
    public static final int EDIT = 2;
    public static final int CERTIFY = 3;
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<ConfigItem> data;

    // The first match wins. Example: data = [{2, "A"}, {1, "B"}, {1, "C"}] returns "B".
    public String getFeedbackTitle() {
        // A patch reported by PatchProxy replaces the lookup, and its value is returned as is.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4244804)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4244804);
        }
        if (!ListUtils.isEmpty(data)) {
            for (ConfigItem item : data) {
                // Each entry must be non-null, since its id is read directly.
                if (item.id == FEED_BACK) {
                    return item.name;
                }
            }
        }
        // Used when data is null, empty or has no FEED_BACK item.
        return "反馈纠错";
    }

    // Same first-match scan as getFeedbackTitle, keyed on EDIT and with its own default.
    public String getEditTitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1788493)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1788493);
        }
        if (!ListUtils.isEmpty(data)) {
            for (ConfigItem item : data) {
                if (item.id == EDIT) {
                    return item.name;
                }
            }
        }
        return "编辑信息";
    }

    // Same first-match scan, keyed on CERTIFY.
    public String getCertifyTitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12033606)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12033606);
        }
        if (!ListUtils.isEmpty(data)) {
            for (ConfigItem item : data) {
                if (item.id == CERTIFY) {
                    return item.name;
                }
            }
        }
        return "认证认领";
    }

    // True even when the matching item's name is null.
    public boolean hasFeedBack() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6109854)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6109854);
        }
        if (!ListUtils.isEmpty(data)) {
            for (ConfigItem item : data) {
                if (item.id == FEED_BACK) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean hasEdit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8488505)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8488505);
        }
        if (!ListUtils.isEmpty(data)) {
            for (ConfigItem item : data) {
                if (item.id == EDIT) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean hasCertify() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15802974)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15802974);
        }
        if (!ListUtils.isEmpty(data)) {
            for (ConfigItem item : data) {
                if (item.id == CERTIFY) {
                    return true;
                }
            }
        }
        return false;
    }

    @Keep
    public static class ConfigItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int id;
        public String name;
    }
}
