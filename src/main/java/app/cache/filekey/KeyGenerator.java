package app.cache.filekey;

import imageloading.KeyOptions;

public abstract interface KeyGenerator
{
  /**
   * Returns the string key for the given object and options.
   */
  public abstract String generateKey(Object paramObject, KeyOptions paramKeyOptions);
}
