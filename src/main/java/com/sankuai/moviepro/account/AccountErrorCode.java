package com.sankuai.moviepro.account;

/**
 * Error codes the account server returns for a signed-in user. The session codes mean the login
 * is no longer valid (expired, replaced by a login elsewhere, or revoked) and the user must sign
 * in again.
 */
public final class AccountErrorCode {

    public static final int SESSION_EXPIRED = 13000010;
    public static final int TOKEN_INVALID = 402;
    public static final int ACCOUNT_BANNED = 403;
    public static final int ACCOUNT_CANCELLED = 404;
    public static final int LOGIN_ELSEWHERE = 405;

    private AccountErrorCode() {
    }

    /** True for the codes after which the user has to sign in again. */
    public static boolean isSessionErrorCode(int code) {
        return code == SESSION_EXPIRED || code == TOKEN_INVALID || code == LOGIN_ELSEWHERE;
    }
}
