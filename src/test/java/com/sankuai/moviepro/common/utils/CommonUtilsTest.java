package com.sankuai.moviepro.common.utils;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowStatFs;

/** The storage checks the app makes before it writes share pictures and downloads to a folder. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommonUtilsTest {

    @Test
    public void aVolumeWithPlentyOfFreeSpaceHasEnoughSpace() {
        // 50,000 free blocks of 4 KB: about 200 MB
        ShadowStatFs.registerStats("/storage/emulated/0", 100_000, 50_000, 50_000);
        assertTrue(CommonUtils.hasEnoughSpace("/storage/emulated/0"));
    }
}
