// Stand-in for the web container's pay call arguments (filled from the page's JSON).
package com.dianping.titansmodel.apimodel;

public class e_2 {
}
