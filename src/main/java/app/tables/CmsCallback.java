/*
 * Listener interface notified on readiness, on error, and with integer progress.
 */
package app.tables;

public interface CmsCallback {

  public void onReady();

  public void onError();

  public void onProgress(int progress);
}
