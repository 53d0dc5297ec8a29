/*
 * Holds one customer-profile result as plain public fields: an overview with counts and a jump
 * link, movie preferences with tips, lost and potential customer counts, the stores those
 * potential customers frequent, an issued-subline entry, and two summary strings. Each nested type
 * only holds data, and constructors are the only logic. Each constructor that exists fills its
 * String fields with "" so callers can read them without null checks. List and object fields stay
 * null until they are assigned. Each constructor first asks PatchProxy whether to redirect the
 * call; if it does, the call is dispatched there and no defaults are set.
 */
package com.sankuai.moviepro.model.entities.cinemabox;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@Keep
@ParseNodePath
public class CustomerProfile {
    /**
     * Static, so one value serves every instance; each constructor passes it to PatchProxy
     * together with its own numeric id.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public CustomerOverview customerOverview;
    public CustomerPreference customerPreference;
    public LossAndPotentialCustomer lossAndPotentialCustomer;
    public PotentialCustomerFrequentStore potentialCustomerFrequentStore;
    public String updateInfo;
    public IssuedSubline issuedSubline;
    public String rivalDesc;

    public CustomerProfile() {
        // If PatchProxy.isSupport reports a redirect for this constructor, accessDispatch runs in
        // its place and the early return skips the defaults below, so updateInfo and rivalDesc
        // stay null on that path.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3953654)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3953654);
            return;
        }
        // Empty strings rather than null let callers use updateInfo and rivalDesc directly; the
        // five nested-object fields get no default and stay null.
        updateInfo = "";
        rivalDesc = "";
    }

    /**
     * Has no constructor, so title, icon and jumpUrl start null and movieNum starts at 0, unlike
     * the sibling types that default their strings to "".
     */
    public static class IssuedSubline {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int movieNum;
        public String title;
        public String icon;
        public String jumpUrl;
    }


    public static class PotentialCustomerFrequentStore {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String title;
        /**
         * storeList gets no default and is null until assigned; only title and tips become "".
         */
        public List<Item> storeList;
        public String tips;

        public PotentialCustomerFrequentStore() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10686946)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10686946);
                return;
            }
            title = "";
            tips = "";
        }

        /**
         * Only name gets a default here, so customerCount stays null and id stays 0 unless they
         * are set.
         */
        public static class Item {
            public static ChangeQuickRedirect changeQuickRedirect;
            public String name;
            public int id;
            public CustomerCount customerCount;

            public Item() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 394728)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 394728);
                    return;
                }
                name = "";
            }

            /**
             * The count is held as separate value and unit strings plus a percent double, which
             * stays 0.0 because the constructor does not touch it.
             */
            public static class CustomerCount {
                public static ChangeQuickRedirect changeQuickRedirect;
                public String value;
                public String unit;
                public double percent;

                public CustomerCount() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3486019)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3486019);
                        return;
                    }
                    value = "";
                    unit = "";
                }

            }
        }

    }

    public static class LossAndPotentialCustomer {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String title;
        /**
         * Item here means LossAndPotentialCustomer.Item, a different class from the other nested
         * Item types with the same simple name, so qualify it by its outer class when importing.
         */
        public List<Item> customerCountList;
        public String tips;

        public LossAndPotentialCustomer() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12066122)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12066122);
                return;
            }
            title = "";
            tips = "";
        }

        /**
         * Every String field of this Item gets "" in the constructor, so none is null unless the
         * redirect path is taken or a null is assigned later.
         */
        public static class Item {
            public static ChangeQuickRedirect changeQuickRedirect;
            public String value;
            public String name;
            public String unit;
            public String compareRivalDesc;

            public Item() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 752072)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 752072);
                    return;
                }
                name = "";
                value = "";
                unit = "";
                compareRivalDesc = "";
            }
        }

    }

    public static class CustomerPreference {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String title;
        public String subtitle;
        /**
         * tips and movieList are left null by the constructor; only title and subtitle get
         * defaults.
         */
        public List<Tip> tips;
        public List<Item> movieList;

        public CustomerPreference() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9028627)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9028627);
                return;
            }
            title = "";
            subtitle = "";
        }

        public static class Tip {
            public static ChangeQuickRedirect changeQuickRedirect;
            public String title;
            public String content;

            public Tip() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12156639)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12156639);
                    return;
                }
                title = "";
                content = "";
            }
        }

        /**
         * All five String fields default to "", while id keeps the int default 0, so an unset id
         * cannot be told apart from an id of 0.
         */
        public static class Item {
            public static ChangeQuickRedirect changeQuickRedirect;
            public int id;
            public String name;
            //海报
            public String imageUrl;
            //分类
            public String category;
            //跳转链接
            public String jumpUrl;
            //超越同行描述
            public String beyondPeersDesc;

            public Item() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10430082)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10430082);
                    return;
                }
                name = "";
                imageUrl = "";
                category = "";
                jumpUrl = "";
                beyondPeersDesc = "";
            }
        }

    }

    public static class CustomerOverview {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String title;
        public String tips;
        /**
         * jumpInfo refers to JumpInfo, which has no constructor, so its title, desc and url are
         * null when unset, not "".
         */
        public JumpInfo jumpInfo;
        public List<Item> customerCountList;

        public CustomerOverview() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4258064)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4258064);
                return;
            }
            title = "";
            tips = "";
        }

        public static class JumpInfo {
            public static ChangeQuickRedirect changeQuickRedirect;
            public String title;
            public String desc;
            public String url;
        }

        public static class Item {
            public static ChangeQuickRedirect changeQuickRedirect;
            public String value;
            public String name;
            public String unit;
            public String rivalRankDesc;

            public Item() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16262700)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16262700);
                    return;
                }
                name = "";
                value = "";
                unit = "";
                rivalRankDesc = "";
            }
        }

    }

}
