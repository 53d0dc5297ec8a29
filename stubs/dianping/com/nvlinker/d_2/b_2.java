// Stand-in for the maker's network linker SDK: supplies the device's unionid to Logan.
package dianping.com.nvlinker.d_2;

public interface b_2 {
    String a();
}
