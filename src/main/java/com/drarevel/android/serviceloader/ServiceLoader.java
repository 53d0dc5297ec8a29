/*
 * Maps service interfaces to implementation classes named in a text asset and instantiates them by
 * reflection. init reads the asset once per process, using double-checked locking on the volatile
 * loaded flag; loadService calls init itself, so callers need not. Each config line has the form
 * interface:implementation, both fully qualified class names, and the interface's getName() is the
 * lookup key.
 */
package com.drarevel.android.serviceloader;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.drarevel.android.serviceloader.exception.ServiceImplException;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class ServiceLoader {
    /**
     * Set even when reading fails, so a failed read is not retried.
     */
    public static volatile boolean loaded;
    public static Map<String, String> config;

    /**
     * Throws so the class cannot be instantiated through this constructor; all members are static.
     */
    public ServiceLoader() { throw new UnsupportedOperationException(); }


    public static final class ConfigReader {
        public static final String CONFIG_PATH = "services" + File.separator + "maoyanconfigs";

        public static Map<String, String> loadConfig(Context context) {
            try {
                AssetManager assetManager = context.getAssets();
                // Any failure, such as a missing asset or a null context, gives an empty
                // unmodifiable map instead of an exception.
                return parseConfig(assetManager.open(CONFIG_PATH));
            } catch (Throwable t) {
                return Collections.unmodifiableMap(new HashMap<String, String>(1));
            }
        }

        public static Map<String, String> parseConfig(InputStream inputStream) {
            Map<String, String> result = new HashMap<String, String>();
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new InputStreamReader(inputStream));
                String line;
                while ((line = reader.readLine()) != null) {
                    // Only the whole line is trimmed, so blank lines are skipped but spaces around
                    // the colon stay in the key or value.
                    line = line.trim();
                    if (!TextUtils.isEmpty(line)) {
                        int p = line.indexOf(":");
                        // Splits at the first colon: a.B:a.BImpl gives key a.B and value a.BImpl.
                        // A non-empty line without a colon makes substring throw; the catch below
                        // ends parsing there, keeping earlier entries.
                        String key = line.substring(0, p);
                        String value = line.substring(p + 1, line.length());
                        if(result.containsKey(key)){
                            // This Error is also absorbed by the Throwable catch below, so parsing
                            // stops and the map keeps the entries read so far, including the first
                            // value for that key.
                            throw new ServiceImplException(result.get(key),value);
                        }
                        result.put(key,value);

                    }
                }
            } catch (IOException e) {
                /*ignore*/
            } catch (Throwable t) {
                /*ignore*/
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                    }
                }
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                    }
                }
            }
            return Collections.unmodifiableMap(result);
        }
    }

    public static void init(Context context) {
        if(loaded){
            return;
        }
        synchronized (ServiceLoader.class){
            if(loaded) {
                return;
            }
            try{
                config = ConfigReader.loadConfig(context);
            }catch (Throwable t){
            }
            loaded = true;
        }
    }
    @SuppressWarnings("unchecked")
    public static <S> S loadService(Context context, Class<S> servicesInterface) {
        init(context);
        // A null interface fails with a NullPointerException carrying this message, after init has
        // run.
        String className = checkNotNull(servicesInterface, "Service interface cannot be null!").getName();
        if(config == null){
            return null;
        }else{
            if(!config.containsKey(className)){
                return null;
            }else{
                String name = config.get(className);
                try{
                    // Each call builds a new instance through the no-arg constructor; a missing
                    // class or failing constructor yields null.
                    Class clazz = Class.forName(name);
                    S mS = (S)clazz.newInstance();
                    return mS;
                }catch (Throwable t){
                    return null;
                }
            }
        }
    }

    public static <T> T checkNotNull(T reference, String errorMessageTemplate) {
        return Objects.requireNonNull(reference, errorMessageTemplate);
    }
}
