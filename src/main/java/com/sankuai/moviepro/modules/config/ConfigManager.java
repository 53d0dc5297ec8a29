package com.sankuai.moviepro.modules.config;

import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The app's fixed option lists for the profile and demand forms: the working languages a user or
 * a demand may name.
 */
public class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    /** The working languages to choose from, a new list on each call. */
    public ArrayList<String> getLanguages() {
        return new ArrayList<>(Arrays.asList(MovieProApplication.getAppContext().getResources().getStringArray(R.array.work_languages)));
    }
}
