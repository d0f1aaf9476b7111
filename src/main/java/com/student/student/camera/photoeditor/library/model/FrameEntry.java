/*
 * Carries one frame's numeric id with its frame and thumbnail URLs; isPro starts at 0 and changes
 * only through direct field writes.
 */
package com.student.student.camera.photoeditor.library.model;

public final class FrameEntry {
  public int frameId;
  public String frameUrl;
  public String thumbUrl;
  public int isPro;

  public FrameEntry(int frameId, String url, String thumbUrl) {
    this.frameId = frameId;
    this.frameUrl = url;
    this.thumbUrl = thumbUrl;
    this.isPro = 0;
  }

  @Override
  public String toString() {
    return "FrameEntry [frameId=" + frameId + ", frameUrl=" + frameUrl
        + ", thumbUrl=" + thumbUrl + ", isPro=" + isPro + "]";
  }
}
