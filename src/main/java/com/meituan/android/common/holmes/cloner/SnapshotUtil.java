/*
 * Builds a JSON sample of a method call's receiver, arguments and return value. The Builder
 * collects the three parts under fixed keys, build converts each part's objects through
 * HolmesObjectConverter into one MethodResult per key, and toSnapshot wraps those results in a
 * ReportContent with id "-1" and serializes it with the shared Gson instance.
 */
package com.meituan.android.common.holmes.cloner;

import android.support.annotation.NonNull;

import com.meituan.android.common.holmes.bean.HolmesObject;
import com.meituan.android.common.holmes.bean.MethodResult;
import com.meituan.android.common.holmes.bean.ReportContent;
import com.meituan.android.common.holmes.util.GsonUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SnapshotUtil {

    /**
     * 生成对象样本数据
     *
     * @param snapshotParams 需要生成对象信息的参数(包含方法调用时的对象自身 参数和返回值)
     * @return 对象的样本数据
     */
    @NonNull
    public static String toSnapshot(@NonNull SnapshotParams snapshotParams) {
        ReportContent content = new ReportContent();
        content.setIds(Collections.singleton("-1"));
        content.setMethodResults(snapshotParams.getMethodResults());
        return GsonUtil.getGson().toJson(content);
    }

    public static class SnapshotParams {
        // 参数信息
        private List<MethodResult> methodResults = new ArrayList<>();

        public static class Builder {
            private Map<String, List<Object>> content = new HashMap<>();

            public Builder addThis(Object object) {
                // Calling an add method again replaces the earlier entry for its key; a null
                // argument is kept as a null list, not skipped.
                content.put("this", object == null ? null : Collections.singletonList(object));
                return this;
            }

            public Builder addArgs(Object[] args) {
                content.put("args", args == null ? null : Arrays.asList(args));
                return this;
            }

            public Builder addReturn(Object object) {
                content.put("return", object == null ? null : Collections.singletonList(object));
                return this;
            }

            public SnapshotParams build() {
                SnapshotParams snapshotParams = new SnapshotParams();
                for (Map.Entry<String, List<Object>> entry : content.entrySet()) {
                    // Each entry becomes a MethodResult with id "-1", the key as command name and
                    // no signature, recording the thread that calls build; HashMap iteration gives
                    // no fixed order between keys.
                    MethodResult<Object> result = new MethodResult<>("-1", entry.getKey(), null);
                    List<Object> value = entry.getValue();
                    List<HolmesObject> holmesObjects = new ArrayList<>();
                    // A null part is recorded as a one-element list holding null, so the key still
                    // appears in the output; an empty args array gives an empty list.
                    if (value == null) {
                        holmesObjects.add(null);
                    } else {
                        for (Object o : value) {
                            try {
                                holmesObjects.add(HolmesObjectConverter.convert(o));
                            } catch (IllegalAccessException e) {
                                // A failed conversion is recorded as an error on that result and
                                // the element is left out, so the objects list can be shorter than
                                // the input.
                                result.addError(e);
                            }
                        }
                    }
                    result.setObjects(holmesObjects);
                    snapshotParams.methodResults.add(result);
                }
                return snapshotParams;
            }
        }

        public List<MethodResult> getMethodResults() {
            return methodResults;
        }
    }

}
