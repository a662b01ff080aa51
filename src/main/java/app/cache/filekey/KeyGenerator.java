/*
 * Contract that maps an input object plus its Coil request Options to a String key.
 */
package app.cache.filekey;

import coil.request.Options;

public abstract interface KeyGenerator
{
  public abstract String generateKey(Object paramObject, Options paramKeyOptions);
}
