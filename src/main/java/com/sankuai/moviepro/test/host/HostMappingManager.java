/*
 * Keeps the in-memory list of host rewrite rules, saves it as JSON in the dataStore preferences,
 * and applies it to strings through rewriteHosts. The single instance comes from getInstance,
 * whose constructor runs loadMappings, so the list, the stored environment indexes and the web and
 * cashier environment rules are restored before first use. The editing methods return this for
 * chaining and change only memory until saveMappings writes the list and envIndex back.
 * rewriteHosts checks allHostsTarget first, then applies each rule in list order.
 */
package com.sankuai.moviepro.test.host;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.debug.PatchDebugSwitch;
import com.sankuai.moviepro.eventbus.RxEventBus;
import com.sankuai.moviepro.modules.knb.UrlHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HostMappingManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static HostMappingManager instance;
    /**
     * Live rule list shared with every caller of getMappings; it stays null until a rule is added
     * or stored JSON is loaded.
     */
    public List<HostMapping> mappings;
    /**
     * When set (the stand-in backend of tests and of the start command), rewriteHosts sends every http(s) host here,
     * keeping the original host as the first path segment: https://api.example/a?b -> TARGET/api.example/a?b.
     */
    public static String allHostsTarget;

    public static void setAllHostsTarget(String target) {
        allHostsTarget = target;
    }

    public HostMappingManager() {
        loadMappings();
    }

    public static HostMappingManager getInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 10320189)) {
            return (HostMappingManager) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 10320189);
        }
        // Creates the shared instance lazily on the first call; later calls return the same
        // object, so both pages of the mapping screen edit one list.
        if (instance == null) {
            instance = new HostMappingManager();
        }
        return instance;
    }

    public HostMappingManager addMapping(HostMapping hostMapping) {
        Object[] objArr = {hostMapping};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3691241)) {
            return (HostMappingManager) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3691241);
        }
        // Creates the list on the first add; there is no duplicate check, so a second rule with an
        // existing source is appended and both rules are applied.
        if (this.mappings == null) {
            this.mappings = new ArrayList();
        }
        this.mappings.add(hostMapping);
        return this;
    }

    public HostMappingManager addSourceTarget(String str, String target) {
        Object[] objArr = {str, target};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2371108)) {
            return (HostMappingManager) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2371108);
        }
        HostMapping hostMapping = new HostMapping();
        hostMapping.source = str;
        hostMapping.target = target;
        addMapping(hostMapping);
        return this;
    }

    public HostMappingManager addLabeledMapping(String label, String str2, String target) {
        Object[] objArr = {label, str2, target};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5811407)) {
            return (HostMappingManager) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5811407);
        }
        HostMapping hostMapping = new HostMapping();
        hostMapping.label = label;
        hostMapping.source = str2;
        hostMapping.target = target;
        addMapping(hostMapping);
        return this;
    }

    public HostMappingManager updateMapping(String str, String target) {
        Object[] objArr = {str, target};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6790756)) {
            return (HostMappingManager) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6790756);
        }
        // With no rules yet, the pair is added as a new rule instead of updating one.
        if (ListUtils.isEmpty(this.mappings)) {
            addSourceTarget(str, target);
            return this;
        }
        new HostMapping().source = str;
        int i = 0;
        // Changes the target of the first rule whose source equals str, then stops; when the list
        // is non-empty but no source matches, nothing is added and the list is unchanged.
        while (true) {
            if (i >= this.mappings.size()) {
                break;
            } else if (this.mappings.get(i).source.equals(str)) {
                this.mappings.get(i).target = target;
                break;
            } else {
                i++;
            }
        }
        return this;
    }

    public HostMappingManager clearMappings() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2134174)) {
            return (HostMappingManager) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2134174);
        }
        // Empties the existing list in place, so a list obtained earlier from getMappings is also
        // empty afterwards; a null list stays null.
        List<HostMapping> list = this.mappings;
        if (list != null) {
            list.clear();
        }
        return this;
    }

    public HostMappingManager loadMappings() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8939281)) {
            return (HostMappingManager) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8939281);
        }
        // Restores the saved environment indexes first, falling back to 0, 10 and 20 when none are
        // stored; the two URL indexes choose the environment rules further down in this call.
        HostMappingConfigFragment.envIndex = SharedPrefUtils.getInt("dataStore", "hostMappingstate", 0);
        UrlHelper.piaofangEnv = SharedPrefUtils.getInt("dataStore", "urlMappingstate", 10);
        UrlHelper.cashierEnv = SharedPrefUtils.getInt("dataStore", "urlCashierMappingstate", 20);
        String string2 = SharedPrefUtils.getString("dataStore", "hostMappings", null);
        // Without stored JSON the current list is kept as it is and no environment rule is added,
        // even when the indexes read above are not the defaults.
        if (string2 == null) {
            return this;
        }
        // Replaces the whole in-memory list with the stored one, discarding any edits that were
        // not saved.
        this.mappings = (List) new Gson().fromJson(string2, new TypeToken<List<HostMapping>>() {
        }.getType());
        // Drop environment entries stored by an earlier save, then append the mapping for the
        // selected web and cashier environments
        removeSource("https://boxoffice.example");
        removeSource("https://cashier.example/cashier/pay");
        int piaofangEnv = UrlHelper.piaofangEnv;
        // Environment rules are appended after the stored ones, so rewriteHosts applies them last;
        // a web index other than 11 or 12, such as the default 10, adds no web rule.
        if (piaofangEnv == 11) {
            addSourceTarget("https://boxoffice.example", "http://boxoffice-staging.example");
        } else if (piaofangEnv == 12) {
            addSourceTarget("https://boxoffice.example", "http://boxoffice-test.example");
        }
        int cashierEnv = UrlHelper.cashierEnv;
        // The cashier index works the same way: only 21 and 22 add a rule, so the default 20 adds
        // no cashier rule.
        if (cashierEnv == 21) {
            addSourceTarget("https://cashier.example/cashier/pay", "http://cashier-staging.example/cashier/pay");
        } else if (cashierEnv == 22) {
            addSourceTarget("https://cashier.example/cashier/pay", "http://cashier-test.example/cashier/pay");
        }
        return this;
    }

    public String rewriteHosts(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 52409)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 52409);
        }
        // This rewrite runs before the rule list and returns at once, so no rule applies to a
        // string it rewrites; skipping strings that already start with the target stops a second
        // call from inserting the host again.
        if (allHostsTarget != null && str != null && !str.startsWith(allHostsTarget)) {
            // Group 1 is everything after the scheme up to the first slash, question mark or hash,
            // port included, and m.end() points just past it; with target T, an http input whose
            // host is h:8080 followed directly by ?q becomes T + "/h:8080" + "?q". Strings with
            // any other scheme do not match and fall through to the rules.
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("^https?://([^/?#]+)").matcher(str);
            if (m.find()) {
                return allHostsTarget + "/" + m.group(1) + str.substring(m.end());
            }
        }
        // A null or empty list returns the input unchanged.
        if (ListUtils.isEmpty(this.mappings)) {
            return str;
        }
        String result = str;
        // Rules run in list order on the running result, but each contains test checks the
        // original str; a later rule fires only when its source is in the input, and it then also
        // replaces copies that an earlier rule produced.
        for (HostMapping hostMapping : getMappings()) {
            if (!TextUtils.isEmpty(hostMapping.source)) {
                if (str.contains(hostMapping.source)) {
                    result = result.replace(hostMapping.source, hostMapping.target);
                }
                // Also rewrite the JSON-escaped form of the host
                String replace = hostMapping.source.replace("/", "\\/");
                // Each slash becomes a backslash followed by a slash in both source and target; a
                // source with no slash yields the same text, so this step just repeats the plain
                // replacement.
                String replace2 = hostMapping.target.replace("/", "\\/");
                if (str.contains(replace)) {
                    result = result.replace(replace, replace2);
                }
            }
        }
        return result;
    }

    public void saveMappings() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10428047)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10428047);
        } else if (this.mappings == null) {
        } else {
            // Reached only with a non-null list; when the list is null, neither the JSON nor
            // envIndex is written.
            String json = new Gson().toJson(this.mappings, new TypeToken<List<HostMapping>>() {
            }.getType());
            // Stores envIndex under the key loadMappings reads, posts a PatchDebugSwitch event on
            // the shared bus, then stores the JSON under hostMappings, the key loadMappings
            // parses.
            SharedPrefUtils.putInt("dataStore", "hostMappingstate", HostMappingConfigFragment.envIndex);
            RxEventBus.getInstance().post(new PatchDebugSwitch());
            SharedPrefUtils.putString("dataStore", "hostMappings", json);
        }
    }

    void removeSource(String source) {
        // Removes every rule whose source equals the argument, not just the first one; null
        // entries are skipped, and removing through the Iterator avoids the
        // ConcurrentModificationException that removing inside a for-each loop would raise.
        if (this.mappings == null) {
            return;
        }
        Iterator<HostMapping> it = this.mappings.iterator();
        while (it.hasNext()) {
            HostMapping hostMapping = it.next();
            if (hostMapping != null && source.equals(hostMapping.source)) {
                it.remove();
            }
        }
    }

    /**
     * Returns the live list, not a copy, so changes made through it affect rewriteHosts and
     * saveMappings; the result may be null.
     */
    public List<HostMapping> getMappings() {
        return this.mappings;
    }
}
