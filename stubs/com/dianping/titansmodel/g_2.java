// Stand-in for the web container's share result model.
package com.dianping.titansmodel;

public class g_2 extends f_2 {
}
