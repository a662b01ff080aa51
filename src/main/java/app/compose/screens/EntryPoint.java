/*
 * Lists three entry points, each holding a fixed string label returned by getValue(); ENTRIES
 * holds the constants through EnumEntriesUtils, in declaration order.
 */
package app.compose.screens;

import kotlin.enums.EnumEntries;

import enumsupport.EnumEntriesUtils;

import org.jetbrains.annotations.NotNull;

public enum EntryPoint
{
  PROFILE("Profile"),
  DISCOVER("Discover"),
  DEEPLINK("Deeplink");
  
  private static final EnumEntries ENTRIES = EnumEntriesUtils.entriesOf(values());
  
  @NotNull
  private final String value;
  
  private EntryPoint(String paramString)
  {
    this.value = paramString;
  }
  
  public final String getValue()
  {
    return this.value;
  }
}
