/*
 * Source-only int constants for the outcome a dialog expects: cancel (1) or continue (2).
 */
package com.meituan.passport.dialogs;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface CommonDialog$Expect {
    // 期望取消
    int CANCEL = 1;
    // 期望继续
    int CONTINUE = 2;
}
