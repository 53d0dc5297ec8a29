// Stand-in for the web container's upload-photo call arguments (filled from the page's JSON).
package com.dianping.titansmodel.apimodel;

public class g_2 {
}
