/*
 * Returns a new decorated media custom view style for notifications on each call.
 */
package app.notify;

import android.app.Notification;

public abstract class NotificationStyles {

  public static Notification.DecoratedMediaCustomViewStyle createDecoratedMediaStyle() {
    return new Notification.DecoratedMediaCustomViewStyle();
  }

}
