/*
 * Lists three gestures, each paired with a lowercase string from getValue(); ordinals follow
 * declaration order, and ENTRIES holds the constants through EnumEntriesUtils.
 */
package app.compose.screens;

import kotlin.enums.EnumEntries;

import enumsupport.EnumEntriesUtils;

import org.jetbrains.annotations.NotNull;

public enum FeedbackGesture
{
  WIGGLE("wiggle"),
  SNAP("snap"),
  CLAP("clap");
  
  private static final EnumEntries ENTRIES = EnumEntriesUtils.entriesOf(values());
  
  @NotNull
  private final String value;
  
  private FeedbackGesture(String paramString)
  {
    this.value = paramString;
  }
  
  public final String getValue()
  {
    return this.value;
  }
}
