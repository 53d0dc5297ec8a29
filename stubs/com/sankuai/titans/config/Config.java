// Stand-in for the maker's Titans remote config: the report settings (hosts whose DNS is reported) and the
// scheme white list; empty until a config is set.
package com.sankuai.titans.config;

import java.util.ArrayList;
import java.util.List;

public class Config {
    public Report report = new Report();
    public Scheme scheme = new Scheme();

    public static class Report {
        public List<String> dns = new ArrayList<>();
    }

    public static class Scheme {
        public List<String> white = new ArrayList<>();

        public List<String> getWhite() {
            return white;
        }
    }
}
