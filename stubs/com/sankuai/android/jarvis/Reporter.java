// Stand-in for the maker's Jarvis thread-pool SDK: where pool statistics would be reported.
package com.sankuai.android.jarvis;

import java.util.Map;

public interface Reporter {
    void report(Map<String, Object> map);

    void reportMessage(String message);
}
