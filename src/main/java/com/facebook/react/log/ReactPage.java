package com.facebook.react.log;

/**
 * A page shown by React Native; ReactPageManager keeps the stack of entered pages by identity.
 */
public interface ReactPage {
}
