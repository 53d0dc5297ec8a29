/*
 * Keeps one shared pool built from the application context, and turns an HtmlTemplate into a
 * complete HTML page string emitted by an RxJava Observable. The page holds charset and viewport
 * metadata, the escaped title and stylesheet links, then a body tagged with the escaped theme
 * class, the body markup as given, and script tags at the end.
 */
package com.sankuai.moviepro.utils.movie;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.entities.actordetail.HtmlTemplate;

import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;

public final class ResourcePool {

    /**
     * Both instances start null; getInstance creates the primary one on first use.
     */
    public static ResourcePool primaryInstance;
    public static ResourcePool secondaryInstance;
    public static ChangeQuickRedirect changeQuickRedirect;

    public Context context;

    private ResourcePool(Context context) {
        this.context = context;
    }

    /**
     * Synchronized so two threads can't both see null and build two pools. Only the first caller's
     * context is used and later context arguments are ignored; keeping the application context
     * means the pool never holds an Activity.
     */
    public static synchronized ResourcePool getInstance(Context context) {
        if (primaryInstance == null) {
            primaryInstance = new ResourcePool(context.getApplicationContext());
        }
        return primaryInstance;
    }

    /**
     * Builds the page of a template: its css and scripts by reference, its title, and the body under
     * the theme's class. The page is built when the Observable is subscribed.
     */
    public Observable<String> renderTemplate(final HtmlTemplate template) {
        // fromCallable runs nothing until subscription, so each subscriber builds the page again
        // from the template's fields as they are at that moment, and an exception thrown inside
        // call, such as a null template, reaches the subscriber's onError.
        return Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() {
                StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                        + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">");
                // Title, link hrefs, theme and script srcs all go through htmlEncode, so a quote
                // or angle bracket in them can't close the attribute or tag early.
                html.append("<title>").append(TextUtils.htmlEncode(nonNull(template.title))).append("</title>");
                for (String css : nonNull(template.css)) {
                    html.append("<link rel=\"stylesheet\" href=\"").append(TextUtils.htmlEncode(css)).append("\">");
                }
                html.append("</head><body class=\"").append(TextUtils.htmlEncode(nonNull(template.theme))).append("\">");
                // bodyResponse is appended without escaping, so it must already be HTML markup.
                html.append(nonNull(template.bodyResponse));
                for (String script : nonNull(template.script)) {
                    html.append("<script src=\"").append(TextUtils.htmlEncode(script)).append("\"></script>");
                }
                return html.append("</body></html>").toString();
            }
        });
    }

    /**
     * A null title or theme becomes empty, giving for example <title></title>; without it
     * StringBuilder would append the text "null".
     */
    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    /**
     * A null css or script list becomes an empty list, so its loop adds no tags.
     */
    private static List<String> nonNull(List<String> list) {
        return list == null ? java.util.Collections.<String>emptyList() : list;
    }

    public @interface ResourceType {
    }
}
