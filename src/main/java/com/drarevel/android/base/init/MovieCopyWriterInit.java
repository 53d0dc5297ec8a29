/*
 * Provider contract, loadable through IProvider, whose single method returns a CopyWriterHelper.
 */
package com.drarevel.android.base.init;

import androidx.annotation.Keep;

import com.drarevel.android.base.copywriter.CopyWriterHelper;
import com.drarevel.android.serviceloader.IProvider;

@Keep
public interface MovieCopyWriterInit extends IProvider {

    CopyWriterHelper getCopyWriterHelper();
}
