package com.sankuai.moviepro.modules.actionbar;

/** The clicks of a custom action bar (UserProfileActionBar): its action button and its back button. */
public interface CustomActionBarEvent {
    void onActionClick();

    void onBackClick();
}
