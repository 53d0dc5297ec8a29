// Stand-in for the maker's Picasso fork: which results an image load keeps on disk (obfuscated DiskCacheStrategy).
package com.squareup.picasso;

public enum h_2 {
    ALL, NONE, SOURCE, RESULT
}
