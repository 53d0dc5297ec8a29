package com.drarevel.connectx.logwatcher;

/**
 * Turns the reason a request fell back from the long connection to plain HTTP into the number
 * that the failover metric carries. Local reasons are numbered 1..6; 0 means an unknown reason.
 * A downgrade code sent by the server is reported as it is.
 */
public final class FailoverReasonMapper {
    private static final String[] REASONS = {
            "通道未连接", "密钥未就绪", "密钥竞态", "熔断中", "包体超限", "提交前不可用"
    };

    private FailoverReasonMapper() {
    }

    public static int reasonOf(String reason) {
        for (int i = 0; i < REASONS.length; i++) {
            if (REASONS[i].equals(reason)) {
                return i + 1;
            }
        }
        return 0;
    }

    public static int map(int serverDowngradeCode) {
        return serverDowngradeCode;
    }
}
