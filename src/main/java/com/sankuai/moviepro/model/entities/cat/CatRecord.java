/*
 * Timing record for one command, holding its start time, response time, result code and error
 * message. Equality depends only on the start time, the command and the response time.
 */
package com.sankuai.moviepro.model.entities.cat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Objects;

@SuppressFBWarnings("NP_UNWRITTEN_PUBLIC_OR_PROTECTED_FIELD")
public class CatRecord {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long startTime;
    public String command;
    public int responseTime;// 耗时
    public int resultCode;// 错误码
    public String errMsg;// 错误信息

    @Override
    public boolean equals(Object o) {
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, 9780037)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, 9780037);
        }
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CatRecord record = (CatRecord) o;
        // resultCode and errMsg are left out, so two records that differ only in their outcome
        // still compare equal.
        return startTime == record.startTime && responseTime == record.responseTime && command.equals(record.command);
    }

    @Override
    public int hashCode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11840217)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11840217);
        }
        // Hashes the same three fields that equals compares, so records that are equal always
        // share a hash code.
        return Objects.hash(startTime, command, responseTime);
    }
}
