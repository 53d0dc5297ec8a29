/*
 * Bridges MSI API calls in the "blue" scope to abstract business methods that a subclass supplies.
 * Each annotated msi entry point first checks PatchProxy for a redirect. If one is found, it hands
 * the arguments over and returns. Otherwise it calls the matching abstract method with the
 * ApiCallbackContext and the request. Results come back through a ResponseCallback that forwards
 * onSuccess to callbackContext.onSuccess and onFail to callbackContext.onError, so a subclass
 * replies without touching the context. Event listening works differently: the listener
 * re-dispatches each event as kBlueMSIEvent, and the call itself succeeds as soon as registration
 * returns.
 */
package com.meituan.msi.blue.base;

import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.api.IMsiCustomApi;
import com.meituan.msi.api.ResponseCallback;
import com.meituan.msi.api.EventListener;
import com.meituan.msi.bean.EmptyResponse;
import com.meituan.msi.bean.ApiCallbackContext;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * blue api 程序接口.
 */
public abstract class IBaseBizAdaptor implements IMsiCustomApi {
    /**
     * Shared by all instances and read by every entry point, each of which copies it into a local
     * before the PatchProxy check.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @MsiApiMethod(scope = "blue", name = "addEventListener")
    public void msiAddEventListener(final ApiCallbackContext callbackContext) {
        Object[] os = {callbackContext};
        ChangeQuickRedirect changeQuickRedirect = IBaseBizAdaptor.changeQuickRedirect;
        // When PatchProxy reports support for this method id with these arguments, accessDispatch
        // runs instead and the return skips the normal body. The same guard, with its own id,
        // opens every msi method below.
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, 544102)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, 544102);
            return;
        }
        // Whatever implements addEventListener may call onEvent any number of times. Each call is
        // pushed to the page under scope "blue" and event name "kBlueMSIEvent", the name declared
        // by the kBlueMSIEvent method below.
        addEventListener(callbackContext, new EventListener<KBlueMSIEventResponse>(){
            @Override
            public void onEvent(KBlueMSIEventResponse data) {
                callbackContext.dispatchEvent("blue", "kBlueMSIEvent", data);
            }
        });
        // Success is reported with an empty string once addEventListener returns. Events are
        // delivered separately through dispatchEvent, not through this reply.
        callbackContext.onSuccess("");
    }

    /**
     * The body is empty; the annotation marks kBlueMSIEvent as a callback in scope "blue" whose
     * payload type is KBlueMSIEventResponse, matching the data type dispatched in
     * msiAddEventListener.
     */
    @MsiApiMethod(isCallback = true, response = KBlueMSIEventResponse.class, scope = "blue", name = "kBlueMSIEvent")
    public void kBlueMSIEvent(ApiCallbackContext callbackContext){
    }

    /**
     * The annotation fixes the request type to ExecuteMLModelParam and the response type to
     * ExecuteMLModelResponse. Whichever of onSuccess or onFail the subclass calls is forwarded
     * unchanged.
     */
    @MsiApiMethod(name = "executeMLModel", request = ExecuteMLModelParam.class, response = ExecuteMLModelResponse.class, scope = "blue")
    public void msiExecuteMLModel(ExecuteMLModelParam request, final ApiCallbackContext callbackContext) {
        Object[] os = {request, callbackContext};
        ChangeQuickRedirect changeQuickRedirect = IBaseBizAdaptor.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, 16399508)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, 16399508);
            return;
        }
        executeMLModel(callbackContext, request, new ResponseCallback<ExecuteMLModelResponse>() {
            @Override
            public void onSuccess(ExecuteMLModelResponse _response) {
                callbackContext.onSuccess(_response);
            }

            @Override
            public void onFail(int code, String msg) {
                // The code and message pass through as given; nothing here maps or adds an error
                // code.
                callbackContext.onError(code, msg);
            }
        });
    }

    /**
     * Same forwarding shape as msiExecuteMLModel, with GetFeatureParam in and GetFeatureResponse
     * out.
     */
    @MsiApiMethod(name = "getFeature", request = GetFeatureParam.class, response = GetFeatureResponse.class, scope = "blue")
    public void msiGetFeature(GetFeatureParam request, final ApiCallbackContext callbackContext) {
        Object[] os = {request, callbackContext};
        ChangeQuickRedirect changeQuickRedirect = IBaseBizAdaptor.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, 3394404)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, 3394404);
            return;
        }
        getFeature(callbackContext, request, new ResponseCallback<GetFeatureResponse>() {
            @Override
            public void onSuccess(GetFeatureResponse _response) {
                callbackContext.onSuccess(_response);
            }

            @Override
            public void onFail(int code, String msg) {
                callbackContext.onError(code, msg);
            }
        });
    }

    /**
     * This and the other start and stop methods below declare no response class, and their
     * callbacks are typed to EmptyResponse, so a success carries no data back to the caller.
     */
    @MsiApiMethod(name = "startCEPSubscriber", request = StartCEPSubscriberParam.class, scope = "blue")
    public void msiStartCEPSubscriber(StartCEPSubscriberParam request, final ApiCallbackContext callbackContext) {
        Object[] os = {request, callbackContext};
        ChangeQuickRedirect changeQuickRedirect = IBaseBizAdaptor.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, 13433613)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, 13433613);
            return;
        }
        startCEPSubscriber(callbackContext, request, new ResponseCallback<EmptyResponse>() {
            @Override
            public void onSuccess(EmptyResponse _response) {
                callbackContext.onSuccess(_response);
            }

            @Override
            public void onFail(int code, String msg) {
                callbackContext.onError(code, msg);
            }
        });
    }

    /**
     * Same wrapper pattern as msiStartCEPSubscriber, routed to startServiceWithBiz.
     */
    @MsiApiMethod(name = "startServiceWithBiz", request = StartServiceWithBizParam.class, scope = "blue")
    public void msiStartServiceWithBiz(StartServiceWithBizParam request, final ApiCallbackContext callbackContext) {
        Object[] os = {request, callbackContext};
        ChangeQuickRedirect changeQuickRedirect = IBaseBizAdaptor.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, 8796754)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, 8796754);
            return;
        }
        startServiceWithBiz(callbackContext, request, new ResponseCallback<EmptyResponse>() {
            @Override
            public void onSuccess(EmptyResponse _response) {
                callbackContext.onSuccess(_response);
            }

            @Override
            public void onFail(int code, String msg) {
                callbackContext.onError(code, msg);
            }
        });
    }

    /**
     * Same wrapper pattern, routed to stopCEPSubscriber with a StopCEPSubscriberParam.
     */
    @MsiApiMethod(name = "stopCEPSubscriber", request = StopCEPSubscriberParam.class, scope = "blue")
    public void msiStopCEPSubscriber(StopCEPSubscriberParam request, final ApiCallbackContext callbackContext) {
        Object[] os = {request, callbackContext};
        ChangeQuickRedirect changeQuickRedirect = IBaseBizAdaptor.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, 8285926)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, 8285926);
            return;
        }
        stopCEPSubscriber(callbackContext, request, new ResponseCallback<EmptyResponse>() {
            @Override
            public void onSuccess(EmptyResponse _response) {
                callbackContext.onSuccess(_response);
            }

            @Override
            public void onFail(int code, String msg) {
                callbackContext.onError(code, msg);
            }
        });
    }

    /**
     * Same wrapper pattern, routed to stopServiceWithBiz with a StopServiceWithBizParam.
     */
    @MsiApiMethod(name = "stopServiceWithBiz", request = StopServiceWithBizParam.class, scope = "blue")
    public void msiStopServiceWithBiz(StopServiceWithBizParam request, final ApiCallbackContext callbackContext) {
        Object[] os = {request, callbackContext};
        ChangeQuickRedirect changeQuickRedirect = IBaseBizAdaptor.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, 6421936)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, 6421936);
            return;
        }
        stopServiceWithBiz(callbackContext, request, new ResponseCallback<EmptyResponse>() {
            @Override
            public void onSuccess(EmptyResponse _response) {
                callbackContext.onSuccess(_response);
            }

            @Override
            public void onFail(int code, String msg) {
                callbackContext.onError(code, msg);
            }
        });
    }

    /**
     * Subclass hook. Events it reports through eventListener become kBlueMSIEvent dispatches in
     * msiAddEventListener.
     */
    public abstract void addEventListener(ApiCallbackContext apiContext, EventListener<KBlueMSIEventResponse> eventListener);
    

    /**
     * msiExecuteMLModel replies only through callback, so an implementation that never calls it
     * leaves the API call without an answer.
     */
    public abstract void executeMLModel(ApiCallbackContext apiContext, ExecuteMLModelParam param, ResponseCallback<ExecuteMLModelResponse> callback);
    

    /**
     * As with executeMLModel, the only reply msiGetFeature sends is whatever this implementation
     * passes to callback.
     */
    public abstract void getFeature(ApiCallbackContext apiContext, GetFeatureParam param, ResponseCallback<GetFeatureResponse> callback);
    

    /**
     * This and the three hooks after it receive the context, their own parameter object and an
     * EmptyResponse callback. The wrapper replies only when that callback is invoked.
     */
    public abstract void startCEPSubscriber(ApiCallbackContext apiContext, StartCEPSubscriberParam param, ResponseCallback<EmptyResponse> callback);
    

    public abstract void startServiceWithBiz(ApiCallbackContext apiContext, StartServiceWithBizParam param, ResponseCallback<EmptyResponse> callback);
    

    public abstract void stopCEPSubscriber(ApiCallbackContext apiContext, StopCEPSubscriberParam param, ResponseCallback<EmptyResponse> callback);
    

    public abstract void stopServiceWithBiz(ApiCallbackContext apiContext, StopServiceWithBizParam param, ResponseCallback<EmptyResponse> callback);

}
