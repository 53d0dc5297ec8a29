// Stand-in for MRN's bundle md5 helper: the md5 of an installed bundle's zip; no bundles are installed here, so none is known.
package util;

public class BundleMd5Helper {
    public static String getZip0Md5(String bundleName, String version) {
        return null;
    }
}
