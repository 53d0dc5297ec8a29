package com.sankuai.moviepro.account.event;

import com.sankuai.moviepro.model.entities.usercenter.ProUser;

/** The logged-in user's profile after a login; a null proUser means the login screen was left. */
public class UserInfoEvent {
    public String name;
    public String avatar;
    public ProUser proUser;
    public boolean needLoad;
}
