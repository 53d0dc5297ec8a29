/*
 * Keeps a most-recent-first list of cities as a JSON array in a GBK-encoded text file under the
 * app's external files directory, with one file per key and separate folders for provinces and
 * cities. The constructor loads up to maxSize entries from that file into the in-memory list.
 * addCity and removeCity change that list through removeExisting and then rewrite the whole file
 * from it. getCities turns the stored JSON objects into SimpleCity values for callers.
 */
package com.sankuai.moviepro.utils;

import android.text.TextUtils;

import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.model.entities.city.City;
import com.sankuai.moviepro.model.entities.city.SimpleCity;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecentCityCache {

    public String externalRoot;
    public String charset;
    public String cacheDirFormat;
    public String cityDirName;
    public String provinceDirName;
    public int maxSize;
    public String cacheDir;
    public String cacheFilePath;
    /**
     * cityArray holds everything parsed from the file, while cities holds at most maxSize of its
     * first entries; only cities is ever written back.
     */
    public JSONArray cityArray;
    public ArrayList<JSONObject> cities;

    @SuppressFBWarnings("RV_RETURN_VALUE_IGNORED_BAD_PRACTICE")
    public RecentCityCache(int maxSize, int key, int isProvince) {
        externalRoot = MovieProApplication.instance.getExternalFilesDir(null).getAbsolutePath();
        charset = "GBK";
        cacheDirFormat = "/Android/data/%s/cache/";
        cityDirName = "city/";
        provinceDirName = "province/";

        this.maxSize = maxSize;

        // Only the value 1 selects the province folder; any other value uses the city folder.
        if (isProvince == 1) {
            cacheDir = externalRoot + String.format(cacheDirFormat, MovieProApplication.getAppContext().getPackageName())
                    + provinceDirName;
        } else {
            cacheDir = externalRoot + String.format(cacheDirFormat, MovieProApplication.getAppContext().getPackageName())
                    + cityDirName;
        }
        // For example, key 10 gives a file named 10.txt inside the chosen folder.
        cacheFilePath = cacheDir + key + ".txt";

        File externalCache = new File(cacheDir);
        if (!externalCache.exists()) {
            externalCache.mkdirs();
        }

        // Lines are appended without separators, so the whole file is treated as one JSON string.
        StringBuilder fileContent = new StringBuilder();
        if (new File(cacheFilePath).exists()) {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                    new FileInputStream(cacheFilePath), charset))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    fileContent.append(line);
                }
            } catch (IOException e) {
                Logger.logMessage(e.getMessage());
            }
        }
        // If the file is missing, empty or fails to parse, cities stays null; addCity and
        // removeCity create it on first use.
        if (!TextUtils.isEmpty(fileContent)) {
            try {
                cityArray = new JSONArray(fileContent.toString());
                int length = cityArray.length();
                if (length > 0) {
                    cities = new ArrayList<>();
                    // For example, a file with 8 entries and maxSize 5 loads only the first five,
                    // and the next write keeps only those.
                    if (length > this.maxSize) {
                        length = this.maxSize;
                    }
                    for (int i = 0; i < length; i++) {
                        cities.add(cityArray.getJSONObject(i));
                    }
                }
            } catch (Exception e) {
                Logger.logMessage(e.getMessage());
            }
        }
    }

    @SuppressFBWarnings("RV_RETURN_VALUE_IGNORED_BAD_PRACTICE")
    public void addCity(City city) {
        if (cities == null) {
            cities = new ArrayList<>();
        }

        File externalCache = new File(cacheDir);
        if (!externalCache.exists()) {
            externalCache.mkdirs();
        }

        try {
            JSONObject jo = new JSONObject();
            // The id is stored under "key" and the name under "value"; getCities reads these same
            // four fields back.
            jo.put("key", city.id);
            jo.put("value", city.name);
            jo.put("cityType", city.cityType);
            jo.put("relateCityId", city.relateCityId);

            // Dropping any same-named entry first moves a repeated city to the front instead of
            // storing it twice.
            removeExisting(jo);

            // Drop the oldest entry when full, then put the new city first
            if (cities.size() >= maxSize) {
                // With maxSize 5 and five entries, index 4 goes, and the new entry then takes
                // index 0.
                cities.remove(maxSize - 1);
            }
            cities.add(0, jo);
            // The file is overwritten with the list's toString, which joins each JSONObject's JSON
            // text inside brackets, so the constructor can parse it back as a JSONArray.
            try (FileOutputStream outputStream =  new FileOutputStream(cacheFilePath)) {
                outputStream.write(String.valueOf(cities.toString()).getBytes(charset));
            }
        } catch (IOException | JSONException e) {
            Logger.logMessage(e.getMessage());
        }
    }

    @SuppressFBWarnings("RV_RETURN_VALUE_IGNORED_BAD_PRACTICE")
    public void removeCity(City city) {
        if (cities == null) {
            cities = new ArrayList<>();
        }

        File externalCache = new File(cacheDir);
        if (!externalCache.exists()) {
            externalCache.mkdirs();
        }

        try {
            JSONObject jo = new JSONObject();
            jo.put("key", city.id);
            jo.put("value", city.name);
            jo.put("cityType", city.cityType);
            jo.put("relateCityId", city.relateCityId);
            // Nothing is added here; the file is rewritten below so it mirrors the list after the
            // removal.
            removeExisting(jo);

            try (FileOutputStream outputStream = new FileOutputStream(cacheFilePath)) {
                outputStream.write(String.valueOf(cities.toString()).getBytes(charset));
            }
        } catch (JSONException | IOException e) {
            Logger.logMessage(e.getMessage());
        }
    }

    // Removes cached entries whose "value" (city name) matches the given one
    public final void removeExisting(JSONObject jo) {
        // Only the name is compared, not the id or other fields, so two cities sharing a name
        // replace each other.
        for (int i = 0; i < cities.size(); i++) {
            JSONObject item = cities.get(i);
            try {
                if (jo.getString("value").equals(item.getString("value"))) {
                    cities.remove(item);
                }
            } catch (JSONException e) {
                Logger.logMessage(e.getMessage());
            }
        }
    }

    /**
     * Returns a new empty list when nothing is cached; an entry missing one of the four fields, or
     * holding a non-integer where an int is read, is logged and left out instead of failing the
     * call.
     */
    public ArrayList getCities() {
        if (ListUtils.isEmpty(cities)) {
            return new ArrayList<>();
        } else {
            ArrayList<SimpleCity> smallCities = new ArrayList<>();
            for (JSONObject entry : cities
                    ) {
                SimpleCity s = new SimpleCity();
                try {
                    s.key = entry.getInt("key");
                    s.value = entry.getString("value");
                    s.cityType = entry.getInt("cityType");
                    s.relateCityId = entry.getInt("relateCityId");
                    smallCities.add(s);
                } catch (JSONException e) {
                    Logger.logMessage(e.getMessage());
                }
            }
            return smallCities;
        }
    }

}
