/*
 * Shows one already-chosen position as a horizontal chip with its name and a delete icon; setData
 * changes only the name text.
 */
package com.sankuai.moviepro.views.block.fliter.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class SelectedItemComponent extends LinearLayout {
    public static ChangeQuickRedirect patchRedirect;


    private TextView nameView;
    private ImageView deleteView;


    public SelectedItemComponent(Context context) {
        this(context, null);
    }

    public SelectedItemComponent(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectedItemComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaching the chip layout's children to this LinearLayout lets the two lookups below
        // find them.
        LayoutInflater.from(context).inflate(R.layout.view_selected_position, this, true);
        setOrientation(HORIZONTAL);

        this.nameView = (TextView) findViewById(R.id.txt_name);
        this.deleteView = (ImageView) findViewById(R.id.img_delete);
        this.setGravity(Gravity.CENTER_VERTICAL);

    }


    /**
     * Only the text changes; the orientation, gravity and delete icon set up in the constructor
     * stay as they are, so one instance can show different names over time.
     */
    public void setData(String data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, patchRedirect, false, 15466, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, patchRedirect, false, 15466, new Class[]{String.class}, Void.TYPE);
            return;
        }
        nameView.setText(data);
    }
}
