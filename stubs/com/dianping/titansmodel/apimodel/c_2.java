// Stand-in for the web container's fingerprint call arguments (filled from the page's JSON).
package com.dianping.titansmodel.apimodel;

public class c_2 {
}
