package retrofit.cache;

import java.io.IOException;

/**
 * 表明在缓存中无法找到相关内容
 */
public class CacheNotFoundException extends IOException {
}
