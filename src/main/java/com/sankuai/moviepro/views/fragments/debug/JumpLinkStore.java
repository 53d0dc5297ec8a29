/*
 * Keeps the list of jump links and persists it with Java serialization to one file in the app's
 * external files area. load builds a store from that file, falling back to the built-in defaults
 * when the file is absent, unreadable or holds an empty list. add and remove mark the store dirty,
 * and save writes the whole store back only when something changed since the last save.
 */
package com.sankuai.moviepro.views.fragments.debug;

import android.content.Context;

import com.sankuai.moviepro.MovieProApplication;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class JumpLinkStore implements Serializable {
    public List<JumpLink> links;
    // set when links changed since the last save
    public boolean dirty;

    public JumpLinkStore() {
        links = new ArrayList<>();
        dirty = false;
    }

    /**
     * Builds a new list on each call, so callers may change the returned list freely; only the
     * last entry carries a parameter.
     */
    public static List<JumpLink> defaultLinks() {
        List<JumpLink> links = new ArrayList<>();
        links.add(new JumpLink("moviepro://www.app.example/boxoffice", "票房页"));
        links.add(new JumpLink("moviepro://www.app.example/library", "影库页"));
        links.add(new JumpLink("moviepro://www.app.example/cooperation", "找合作页"));
        links.add(new JumpLink("moviepro://www.app.example/mine", "我的页"));
        links.add(new JumpLink("moviepro://www.app.example/web", "示例测试页", "url", "http://test.app.example/page/40?sld=5072"));
        return links;
    }

    @SuppressFBWarnings("RV_RETURN_VALUE_IGNORED_BAD_PRACTICE")
    public static List<JumpLink> loadLinks(File cacheFile) {
        JumpLinkStore store = null;
        ObjectInputStream oin = null;
        FileInputStream fin = null;
        try {
            fin = new FileInputStream(cacheFile);
            oin = new ObjectInputStream(fin);
            store = (JumpLinkStore) oin.readObject();
            if (store.getLinks().size() == 0) {
                cacheFile.delete();
                return defaultLinks();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (cacheFile != null) {
                cacheFile.delete();
            }
        } finally {
            // Closing the object stream also closes the file stream it wraps, so the file stream
            // is closed directly only when the object stream was never created.
            if (oin != null) {
                try {
                    oin.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (fin != null) {
                try {
                    fin.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if (store == null) {
            return null;
        }
        return store.getLinks();
    }

    /**
     * Only the package name comes from context; the base directory comes from the application
     * instance. Returns null when the directory can neither be created nor already exists.
     */
    public static File getCacheFile(Context context) {
        String cachePath = String.format("/Android/data/%s/cache/", context.getPackageName());
        File cacheDir = new File(MovieProApplication.instance.getExternalFilesDir(null).getAbsolutePath() + cachePath);
        boolean isMkOk = cacheDir.mkdirs() || cacheDir.isDirectory();
        return isMkOk ? new File(MovieProApplication.instance.getExternalFilesDir(null).getAbsolutePath() + cachePath + "jumpData.io") : null;
    }

    public static JumpLinkStore load(Context context) {
        JumpLinkStore store = new JumpLinkStore();
        File cacheFile = getCacheFile(context);
        if (cacheFile != null && cacheFile.exists()) {
            store.links = loadLinks(cacheFile);
        } else {
            store.links = defaultLinks();
        }
        // loadLinks returns null after a failed read, so this second check covers that path as
        // well as a null cache file.
        if (store.links == null) {
            store.links = defaultLinks();
        }
        return store;
    }

    public void add(JumpLink link) {
        links.add(link);
        dirty = true;
    }

    /**
     * List.remove uses JumpLink.equals, so this drops the first link with the same URL and
     * parameters whatever its title; dirty is set even when nothing matched.
     */
    public void remove(JumpLink link) {
        links.remove(link);
        dirty = true;
    }

    @SuppressFBWarnings("RV_RETURN_VALUE_IGNORED_BAD_PRACTICE")
    public void save(Context context) {
        if (!dirty) {
            return;
        }
        // The flag is cleared before writing, so a failed write is not retried until the next add
        // or remove.
        dirty = false;
        File cacheFile = getCacheFile(context);
        ObjectOutputStream oos = null;
        if (cacheFile != null) {
            try {
                // The old file is deleted before writing, and if that deletion fails nothing is
                // written; a write error removes the partial file.
                if (!cacheFile.exists() || cacheFile.delete()) {
                    oos = new ObjectOutputStream(new FileOutputStream(cacheFile));
                    oos.writeObject(this);
                }
            } catch (IOException e) {
                e.printStackTrace();
                cacheFile.delete();
            } finally {
                if (oos != null) {
                    try {
                        oos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public List<JumpLink> getLinks() {
        return links;
    }
}
