package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.renderer.k;
import com.github.mikephil.charting.renderer.n;
import com.github.mikephil.charting.renderer.o;

public class MovieBarChart extends a_2 {

    public MovieBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void s() {
        // Base setup runs first, so the renderers assigned below are the ones in place afterwards.
        super.s();

        // 初始化渲染器
        m0 = new o(z, k0, o0);
        x = new k(this, A, z);
        q0 = new n(z, o, o0);
    }

}
