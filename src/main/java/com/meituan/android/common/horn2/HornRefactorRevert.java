/*
 * Registers a callback for the "horn_refactor" type that does nothing. It passes a query map built
 * from the app's version name. The class also gives the location of a stop file under the app's
 * files directory. The constructor prefers the application context and hands the IHorn to
 * HighPriorityProcessHelper.
 */
package com.meituan.android.common.horn2;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.common.horn.IHorn;
import com.sankuai.common.utils.binding;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

//回归, 卧底进行监听
public class HornRefactorRevert {

    public Context context;

    public IHorn horn;

    public HornRefactorRevert(@NonNull IHorn horn, @NonNull Context context, boolean active) {
        this.horn = horn;
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null) {
            this.context = applicationContext;
        } else {
            this.context = context;
        }
        HighPriorityProcessHelper.updateIHorn(horn);
    }

    public void listenRevert() {
        horn.register("horn_refactor", new HornCallback() {
            @Override
            public void onChanged(boolean b, String s) {
                //留空,不做任何事
            }
        }, queryConfig());
    }

    @VisibleForTesting
    public Map<String, Object> queryConfig() {
        try {
            Map<String, Object> map = new HashMap<>();
            String lastVersion = binding.getPackageInfo(context).versionName;
            // Only the part after the last dot is kept. For example, "11.2.405" gives lIndex 405.
            // A non-numeric tail or a missing version throws, which is caught, and null is
            // returned.
            lastVersion = lastVersion.substring(lastVersion.lastIndexOf('.') + 1);
            map.put("lIndex", Integer.parseInt(lastVersion));
            return map;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return null;
    }

    public static File getStopFile(@NonNull Context context) {
        // Resolves to filesDir/horn/stop.
        return new File(context.getFilesDir(), File.separator + "horn" + File.separator + "stop");

    }
}
