// Stand-in for the maker's JS bridge model: a bridge call's result.
package com.dianping.jsbridge;

public class JsResult {
}
