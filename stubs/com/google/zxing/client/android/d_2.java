// Stand-in for the maker's customised ZXing scanner screen: an empty screen (no camera here) whose subclass gets each decoded result in t4.
package com.google.zxing.client.android;

import androidx.appcompat.app.AppCompatActivity;

public class d_2 extends AppCompatActivity {
    /** Called with each decoded code. */
    public void t4(s result) {
    }
}
