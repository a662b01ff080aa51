/*
 * Turns a File into a key: its path alone, or, with includeTimestamp, the path, a colon and
 * lastModified(), so editing the file changes the key.
 */
package app.cache.filekey;

import coil.request.Options;

import java.io.File;

public final class FileKeyGenerator
  implements KeyGenerator
{
  public final boolean includeTimestamp;
  
  public FileKeyGenerator(boolean paramBoolean)
  {
    this.includeTimestamp = paramBoolean;
  }
  
  @Override
  public final String generateKey(Object paramObject, Options paramKeyOptions)
  {
    File file = (File)paramObject;
    if (this.includeTimestamp)
    {
      return file.getPath() + ':' + file.lastModified();
    }
    return file.getPath();
  }
}
