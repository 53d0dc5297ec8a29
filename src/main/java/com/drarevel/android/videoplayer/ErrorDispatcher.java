/*
 * Fans each error out to all registered listeners and is itself an ErrorListener.
 */
package com.drarevel.android.videoplayer;

public class ErrorDispatcher extends ListenerRegistry<ErrorListener> implements ErrorListener {
    @Override
    public void onError(int type, String message) {
        for(ErrorListener listener:getListeners()){
            listener.onError(type, message);
        }
    }
}
