/*
 * Integer status that the ellipsis view writes and reads back to restore its display mode.
 */
package com.drarevel.android.common.view.refview;

public interface EllipsisState{

    public void setState(int status);

    public int getStatus();

}
