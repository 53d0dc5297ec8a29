// Stand-in for the web container's login result model that apps extend.
package com.dianping.titansmodel;

public class BaseLoginResult extends h_2 {
}
