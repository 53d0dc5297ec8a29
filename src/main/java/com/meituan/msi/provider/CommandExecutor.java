/*
 * Executes a command array for a file id, with a StringBuilder to fill and a boolean result.
 */
package com.meituan.msi.provider;

public interface CommandExecutor {
    boolean execute(String[] command, String fileId, StringBuilder response);
}
