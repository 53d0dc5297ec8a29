/*
 * Empty base type accepted by AvatarDecorator.reset and AvatarView.setUser.
 */
package com.drarevel.android.common.view.author;

public class AuthorBase {
}
