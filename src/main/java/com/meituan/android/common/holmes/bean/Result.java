/*
 * Base record for a command's output: the set of ids it answers, the command name, and lists of
 * error and info strings that callers append to during collection.
 */
package com.meituan.android.common.holmes.bean;

import com.meituan.android.common.holmes.util.Util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Result {
    /**
     * A HashSet, so adding an id twice keeps one copy; getIds returns this set itself, so changes
     * made by callers land here.
     */
    private Set<String> ids = new HashSet<>();
    //采集过程中的错误信息
    private List<String> errors = new ArrayList<>();
    //额外的文本信息
    private List<String> infos = new ArrayList<>();
    private String commandName;

    public Result(Collection<? extends String> ids, String commandName) {
        this.commandName = commandName;
        addIds(ids);
    }

    public String getCommandName() {
        return commandName;
    }

    public void addId(String id) {
        ids.add(id);
    }

    public void addIds(Collection<? extends String> ids) {
        this.ids.addAll(ids);
    }

    public Set<String> getIds() {
        return ids;
    }

    public List<String> getErrors() {
        return errors;
    }

    public void addError(Throwable error) {
        this.errors.add(Util.getError(error));
    }

    public List<String> getInfos() {
        return infos;
    }

    public void addInfo(String info) {
        // Null and empty strings are dropped, so infos never holds an empty entry.
        if (info != null && info.length() > 0) {
            infos.add(info);
        }
    }
}
