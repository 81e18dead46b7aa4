/*
 * Mutable record of one queued log line: a numeric level, a tag, a message chunk and an optional
 * exception, filled by SdkLogger before enqueueing and read by the writer thread.
 */
package com.talletia.sdk.util;

public final class LogEntry
{
  private int level;
  private String message;
  private String tag;
  private Exception exception;

  public final String getTag()
  {
    return this.tag;
  }

  public final void setLevel(int level) {
    this.level = level;
  }

  public final void setException(Exception exception) {
    this.exception = exception;
  }

  public final void setTag(String tag) {
    this.tag = tag;
  }

  public final String getMessage() {
    return this.message;
  }

  public final void setMessage(String message) {
    this.message = message;
  }

  public final Exception getException() {
    return this.exception;
  }

  public final int getLevel() {
    return this.level;
  }
}
