/*
 * Registers the bridge handler classes with JsHandlerFactory, whose table serves the whole
 * process, behind a guard that makes repeat calls return at once. Twelve handlers go in twice,
 * under a bare name with no key and under a "moviepro." name with a fixed key string. Five more
 * exist only under the prefixed name with a key, and one is prefixed with no key. The class is
 * never instantiated; its single static method is the entry point.
 */
package com.sankuai.moviepro.modules.knb.jsbrige;

import com.dianping.titans.js.JsHandlerFactory;

/**
 * Registers the app's JS bridge handlers with the web container, for the whole process: the
 * names and signature keys KNBFragment.registerJsHandlers uses, plus ModifyPassJsHandler (in no
 * service-loader table). Called once from the web init on the start path.
 */
public final class MovieProJsHandlers {
    /**
     * Set once and never cleared, so the table is filled at most once per process.
     */
    private static boolean registered;

    private MovieProJsHandlers() {
    }

    /**
     * Being synchronized on the class, together with the flag, makes a concurrent second caller
     * wait and then return early instead of registering everything twice.
     */
    public static synchronized void registerAll() {
        if (registered) {
            return;
        }
        // Set before any registration, so if one throws partway the call still counts as done and
        // later calls do not retry.
        registered = true;
        // Pairs start here: each bare name and its prefixed twin map to the same handler class, so
        // a page reaches it by either spelling.
        JsHandlerFactory.registerJsHandler("selectCity", SelectCityJsHandler.class);
        JsHandlerFactory.registerJsHandler("moviepro.selectCity", "gNa4bNdVVdH6D0yvqo4SmaMrjztonhumAsVMvrdKLqo8pbt6y2dNbq/zjNb6nF9w1QwnfBZIqE+VrGjEknlRDQ==", SelectCityJsHandler.class);
        JsHandlerFactory.registerJsHandler("selectCalendar", SelectCalendarJsHandler.class);
        JsHandlerFactory.registerJsHandler("moviepro.selectCalendar", "CXEOOWM6plIT8RWW46a4eZRaDymxHIblJ4I1QVlu6xrH3i95mDnovssfkD7+5I/onAiqzEaplCumYt61U2bbeg==", SelectCalendarJsHandler.class);
        JsHandlerFactory.registerJsHandler("selectProductType", SelectProductTypeJsHandler.class);
        JsHandlerFactory.registerJsHandler("moviepro.selectProductType", "P3nbyYwnScgTvpy53MUj4+FwBHGQBjpYANqNB4CFIcVQz2CZz1VXCTDum223boE+3cWMjei3sESNHqSXlwqJ+A==", SelectProductTypeJsHandler.class);
        JsHandlerFactory.registerJsHandler("sharePro", ShareProJsHandler.class);
        JsHandlerFactory.registerJsHandler("moviepro.sharePro", "gPJ3BVSWLpb4pMQgN5dC5FObCm5K7iR6lL3NloOfWP9mDIlFrqg2+fVH5KZQenZN2iMxcW1321nJtDHbgRd3AQ==", ShareProJsHandler.class);
        JsHandlerFactory.registerJsHandler("selectDate", SelectDateJsHandler.class);
        JsHandlerFactory.registerJsHandler("moviepro.selectDate", "TSWA5gt+VBKIv5XvzcMO8wjlheuDZmy2lTHgwJQTeEEDvps0eRpkTsLLHRajYq4JjAm447fgnwHXajkIQfoM7w==", SelectDateJsHandler.class);
        JsHandlerFactory.registerJsHandler("showDailog", ShowDailogJsHandler.class);
        JsHandlerFactory.registerJsHandler("moviepro.showDailog", "snutK5oIs5YyGSuXrLNO+qHkAEtWjQRqZRPj1+DwRD/gx7yp9MxKeEm0Da11Pfv3jeubOu/wOY5f8YvDCBnG6g==", ShowDailogJsHandler.class);
        JsHandlerFactory.registerJsHandler("downloadPictrue", DownloadPictrueJsHandler.class);
        JsHandlerFactory.registerJsHandler("moviepro.downloadPictrue", "p//LBWd1FvwIOjln84lUCQCxl9BZwWFXGti/8Fdic/5iSvwUHxaTbVeOR1rXdg5v7UO/pWz48ypki4dOYGFLTQ==", DownloadPictrueJsHandler.class);
        JsHandlerFactory.registerJsHandler("reloadWeb", ReloadWebJsHandler.class);
        JsHandlerFactory.registerJsHandler("moviepro.reloadWeb", "LZsvQPid7FTcGYmL9yMJfLOfEj1WarAXWTFw8rJkbDmpw0aFaLjph0hVTxypfTC37clQTxF1ddpDucN53tUO/w==", ReloadWebJsHandler.class);
        JsHandlerFactory.registerJsHandler("uploadPicture", UploadPictureJsHandler.class);
        JsHandlerFactory.registerJsHandler("moviepro.uploadPicture", "ODd49YwWsE4z5rQsc6TrNcAOephWkysj7CR0TcOma5VLsQsBeP3DofQp2TbH/TkAHAoXzfxW26kVX/G+Ab3Q6g==", UploadPictureJsHandler.class);
        JsHandlerFactory.registerJsHandler("previewPicture", PreviewPictureJsHandler.class);
        JsHandlerFactory.registerJsHandler("moviepro.previewPicture", "HQpVvUf4/+CODoLv37ijRT+hZLL3WytWQDVrxwogvWyr8yGacZH70Yk4BMzzNHg6vz6cQX/0UD7HAS24uz7SRg==", PreviewPictureJsHandler.class);
        JsHandlerFactory.registerJsHandler("publishProject", PublishProjectJsHandler.class);
        JsHandlerFactory.registerJsHandler("moviepro.publishProject", "okPjfezIEYgacPl2A7UwrCchN/X1SzSR9tlGupeS8tuLuTze2UdP+xfwRwp5/14LXnKZ+1JqQbSHxn2/LDNsrA==", PublishProjectJsHandler.class);
        JsHandlerFactory.registerJsHandler("editText", EditTextJsHandler.class);
        JsHandlerFactory.registerJsHandler("moviepro.editText", "d0fKoyViQd33BNovDpSO4H21M9fibqnyQkMXyE9o3/tniuWj+Ra/blRWBsrSfHeEkBQUCC+zaB9ZL7993z7q/Q==", EditTextJsHandler.class);
        // From here on a handler exists only under its prefixed name with a key; a page calling
        // the bare form reaches nothing registered in this method.
        JsHandlerFactory.registerJsHandler("moviepro.getRecentCityList", "cUSLclzUxcwqps7OCQgei+5gde5AACnzZZ27h9fqGbJ8cWR/XqenzYMP8i9m39MJpFFYjg79fws6uDVJr1xItQ==", GetRecentCityListJsHandler.class);
        JsHandlerFactory.registerJsHandler("moviepro.setTitleWithLogo", "VLL5fSePO6e+d+is5fvPqzUJSdH00doff2oyjZzp04EzuHjvhB/51tnR1+lGEPnCLcbcKuTqeAuK+5qiSF0v5Q==", KNBSetTitleAndLogoJsHandler.class);
        JsHandlerFactory.registerJsHandler("moviepro.getSelectCinemaList", "hmatT0+onPFESODwmjqMayMBMf84bx0OCfOUYFt2zY7aqfXz5zCmnTVVzLFx/MSTIv9tIPZhDaaZfNvpK7REpg==", GetSelectCinemaListJsHandler.class);
        // Here and below, the registered name differs from the class it runs: shareDownloadFile
        // runs DownloadFileJsHandler and selectLocation runs MYPTitansNamespace.
        JsHandlerFactory.registerJsHandler("moviepro.shareDownloadFile", "r2cf4rWKRYPSvT5DeFlFu1p9FPJETPxxxtz+rtC09CPOMOFAGil/exNZg9RCjpOxG/X6TUw+Pfcr7yzyYf1+gA==", DownloadFileJsHandler.class);
        JsHandlerFactory.registerJsHandler("moviepro.selectLocation", "hVVXqE/1l4Z5ZsKQgjz5xe6+o8MnuFTZeZ30gQwLj0DlJ7ILe3DoMwdToxzVR71jIWiec9UpPTEdBFVhKIVhFw==", MYPTitansNamespace.class);
        // The one handler no page and no service-loader table names: under the moviepro namespace, without a signature key.
        JsHandlerFactory.registerJsHandler("moviepro.modifyPass", ModifyPassJsHandler.class);
    }
}
