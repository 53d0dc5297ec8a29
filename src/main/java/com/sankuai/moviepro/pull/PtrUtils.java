package com.sankuai.moviepro.pull;

/**
 * The pull-to-refresh checks under this package's name; see {@link com.sankuai.moviepro.utils.pull.PtrUtils}.
 */
public class PtrUtils extends com.sankuai.moviepro.utils.pull.PtrUtils {
}
