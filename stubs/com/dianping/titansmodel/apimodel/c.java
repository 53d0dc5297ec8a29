// Stand-in for the web container's download-image call arguments (filled from the page's JSON).
package com.dianping.titansmodel.apimodel;

public class c {
}
