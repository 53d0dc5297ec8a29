// Stand-in for the maker's JS bridge model: a bridge call's arguments (filled from the page's JSON).
package com.dianping.jsbridge.model;

public class JsArgs {
}
