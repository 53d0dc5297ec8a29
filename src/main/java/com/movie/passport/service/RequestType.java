package com.movie.passport.service;

/** The passport requests a screen can ask the router for. */
public enum RequestType {
    TYPE_ACCOUNT_LOGIN,
    TYPE_DYNAMIC_LOGIN,
    TYPE_SEND_SMS_CODE,
    TYPE_SECOND_VERIFY_LOGIN,
    TYPE_BIND_PHONE,
    TYPE_THIRD_LOGIN,
    TYPE_CHANGE_PHONE,
    TYPE_MODIFY_PSW,
    TYPE_VERIFY_CODE,
    TYPE_GET_AREA
}
