/*
 * Declares one API, showModal, for a modal dialog.
 */
package com.meituan.msi.api.dialog;

import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.api.IMsiApi;
import com.meituan.msi.context.ApiCallback;

public interface IModalApi extends IMsiApi {

    /**
     * The annotation sets ModalParam and ModalResponse as its types, runs it on the UI thread and
     * marks it extendable.
     */
    @MsiApiMethod(name = "showModal", request = ModalParam.class, response = ModalResponse.class, onUiThread = true, isExtendable = true)
    void showModal(ModalParam param, ApiCallback callback);
}
