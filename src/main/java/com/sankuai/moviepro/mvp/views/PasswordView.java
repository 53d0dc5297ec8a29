package com.sankuai.moviepro.mvp.views;

/**
 * View of the password screen: its presenter hands it the account's login info through setData.
 */
public interface PasswordView extends DataView<Object> {
}
